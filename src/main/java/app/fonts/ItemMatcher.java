/*
 * Contract for finding an item's index and testing whether it matches.
 */
package app.fonts;

public interface ItemMatcher {
    int indexOf(Object item);

    boolean matches(Object item);
}
