/*
 * backend stays null until assigned; createEvent takes an EventPriority and returns a
 * TransportEvent.
 */
package app.transport;

/** A transport and the backend that builds its events. */
public class EventTransport {
    public Backend backend;

    /** Builds events of a priority. */
    public interface Backend {
        TransportEvent createEvent(app.priority.EventPriority priority);
    }
}
