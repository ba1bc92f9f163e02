/*
 * Declares the app set ID service feature and the array of all features, which holds only that
 * one.
 */
package appset;

public abstract class AppSetFeatures {

    public static final ServiceFeature APP_SET_ID = new ServiceFeature("app_set_id");

    /**
     * ALL_FEATURES holds the same instance as APP_SET_ID, not a copy.
     */
    public static final ServiceFeature[] ALL_FEATURES = {APP_SET_ID};
}
