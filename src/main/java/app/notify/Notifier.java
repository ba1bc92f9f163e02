/*
 * event is a mutable Object field, null until set.
 */
package app.notify;

/** Holds the event handed to listeners. */
public final class Notifier {
    public Object event;
}
