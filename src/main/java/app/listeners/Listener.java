/*
 * onEvent takes the event as a plain Object, so listeners cast it.
 */
package app.listeners;

/** Told of an event. */
public interface Listener {
    void onEvent(Object event);
}
