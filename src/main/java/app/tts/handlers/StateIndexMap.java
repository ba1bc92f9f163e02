package app.tts.handlers;

import androidx.work.WorkInfo;

/**
 * Maps the ordinal of a work state to the branch index used by {@link MainStateUpdater}.
 */
public abstract class StateIndexMap {
    public static final int[] ordinalMap;

    static {
        // Ordinals 1, 2, 3 and 5 map to branches 1 to 4; every other ordinal stays 0 and matches
        // no branch.
        int[] map = new int[WorkInfo.State.values().length];
        try {
            map[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[2] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            map[3] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            map[5] = 4;
        } catch (NoSuchFieldError e4) {
        }
        ordinalMap = map;
    }
}
