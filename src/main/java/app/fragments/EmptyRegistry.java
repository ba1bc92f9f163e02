/*
 * A shared EMPTY instance that pairs Kotlin's empty set with an insertion-ordered map that starts
 * empty.
 */
package app.fragments;

import java.util.LinkedHashMap;
import java.util.Set;

import kotlin.collections.EmptySet;

public final class EmptyRegistry {
    public static final EmptyRegistry EMPTY = new EmptyRegistry();
    public final Set emptySet;
    public final LinkedHashMap entries;

    public EmptyRegistry() {
        this.emptySet = EmptySet.INSTANCE;
        this.entries = new LinkedHashMap<>();
    }
}
