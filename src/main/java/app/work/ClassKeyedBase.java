/*
 * Stores the worker Class given at construction as the final key subclasses build on.
 */
package app.work;

/** Base of builders keyed by a worker class. */
public class ClassKeyedBase {
    public final Class key;

    public ClassKeyedBase(Class key) {
        this.key = key;
    }
}
