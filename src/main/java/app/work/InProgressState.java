/*
 * A stateless marker whose text form is always IN_PROGRESS.
 */
package app.work;

import state.StateBase;

/**
 * Represents an in-progress state.
 */
public final class InProgressState extends StateBase {
    @Override
    public String toString() {
        return "IN_PROGRESS";
    }
}
