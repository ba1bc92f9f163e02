package state;

/** Base of the work states (success, in progress, failure). */
public abstract class StateBase {
}
