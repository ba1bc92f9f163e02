package app.work;

import state.StateBase;

/**
 * Represents a successful result.
 */
public final class SuccessState extends StateBase {
    @Override
    public String toString() {
        // Fixed label, the same for every instance.
        return "SUCCESS";
    }
}
