/*
 * Immutable wrapper around a feature name string, such as the app set ID feature.
 */
package appset;

/** A named feature of a service API. */
public final class ServiceFeature {
    public final String name;

    public ServiceFeature(String name) {
        this.name = name;
    }
}
