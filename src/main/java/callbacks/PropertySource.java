/*
 * Pairs a rethrow hook for PropertySourceException with a lookup by name that also receives a
 * default value.
 */
package callbacks;

/**
 * A library callback that AppStateHelper implements and nothing calls: rethrow rethrows,
 * getProperty reads a property.
 */
public interface PropertySource {
    Object rethrow(PropertySourceException exception);

    String getProperty(String propertyName, String defaultValue);
}
