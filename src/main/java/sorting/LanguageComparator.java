/*
 * Compares full display names, worded in the device's display locale, with String.compareTo, so
 * the order goes by character code rather than locale-aware collation.
 */
package sorting;

import java.util.Comparator;
import java.util.Locale;

/**
 * Orders locales by their display name.
 */
public final class LanguageComparator implements Comparator<Locale> {
    @Override
    public int compare(Locale a, Locale b) {
        return a.getDisplayName().compareTo(b.getDisplayName());
    }
}
