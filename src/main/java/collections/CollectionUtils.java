package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The list helper the speech test calls.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The first n items, or all of them when there are fewer. */
    public static <T> List<T> take(Iterable<T> items, int n) {
        return CollectionsKt.take(items, n);
    }
}
