package app.futures;

/** The result of a stopped task. */
public final class StoppedMarker {
}
