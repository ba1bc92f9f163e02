package app.work;

import state.StateBase;

/**
 * Represents a failed result with a throwable cause.
 */
public final class FailureState extends StateBase {
    public final Throwable cause;

    /**
     * A null cause makes toString throw.
     */
    public FailureState(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public String toString() {
        // A cause with a null message prints "FAILURE (null)".
        return "FAILURE (" + cause.getMessage() + ")";
    }
}
