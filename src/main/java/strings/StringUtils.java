/*
 * Thin wrappers over Kotlin text functions: matches treats two nulls as equal, and contains is
 * case-sensitive.
 */
package strings;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * The string helpers the language list and the speech test call.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean matches(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean contains(CharSequence text, CharSequence part) {
        return StringsKt.contains(text, part, false);
    }

    /** Splits at each delimiter, keeping empty parts. */
    public static List<String> split(CharSequence text, String[] delimiters) {
        // With delimiter "," the text "a,,b" gives "a", "" and "b"; limit 0 puts no cap on the
        // number of parts.
        return StringsKt.split(text, delimiters, false, 0);
    }
}
