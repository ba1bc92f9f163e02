package app.worker;

/** A token sent with a notification. */
public final class Token {
}
