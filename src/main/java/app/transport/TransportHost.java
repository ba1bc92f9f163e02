/*
 * instance always returns the one object made when the class loads. Its dispatcher is public,
 * mutable and null until assigned.
 */
package app.transport;

/** Holds the dispatcher that sends events. */
public final class TransportHost {
    private static final TransportHost INSTANCE = new TransportHost();
    public Dispatcher dispatcher;

    public static TransportHost instance() {
        return INSTANCE;
    }

    /** Sends one event a number of times. */
    public interface Dispatcher {
        void dispatch(TransportEvent event, int attempts);
    }
}
