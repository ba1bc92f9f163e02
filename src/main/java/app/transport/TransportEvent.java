package app.transport;

/** An event ready to send. */
public class TransportEvent {
}
