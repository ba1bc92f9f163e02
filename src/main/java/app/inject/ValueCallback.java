/*
 * onValue receives the Value itself, and reading its content takes a call to get.
 */
package app.inject;

/** Told when a value is given. */
public interface ValueCallback {
    void onValue(Value value);
}
