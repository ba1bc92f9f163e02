package viewutils;

/** The view lookups, under the name the main activity uses. */
public final class StateBase extends app.tts.util.StateBase {
}
