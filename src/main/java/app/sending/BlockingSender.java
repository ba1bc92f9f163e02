/*
 * Only a mutable transport reference, which stays null until something assigns it.
 */
package app.sending;

import app.transport.EventTransport;

/** Sends events right away over its transport. */
public final class BlockingSender {
    public EventTransport transport;
}
