/*
 * Stateless static helpers. join and build only forward to concat, so all three return the same
 * text for the same arguments.
 */
package app.util;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * String helpers. concat, join and build make text in place of the "+" operator: every argument
 * is turned into text with String.valueOf (null becomes "null") and the pieces are joined with no
 * separator. split and trim are the Kotlin text functions for Java callers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            // Example: concat("a", null, 3) gives "anull3", and a call with no arguments gives an
            // empty result.
            builder.append(String.valueOf(part));
        }
        return builder.toString();
    }

    public static String join(Object... parts) {
        return concat(parts);
    }

    /** Whether both are equal (both null counts as equal). */
    public static boolean isSame(Object a, Object b) {
        // When a is non-null, a's own equals decides.
        return a == null ? b == null : a.equals(b);
    }

    public static String build(Object... parts) {
        return concat(parts);
    }

    /** Splits at every occurrence of any delimiter, case-sensitively and without a limit. */
    public static List<String> split(CharSequence text, String[] delimiters) {
        // Example: splitting "a,,b;c" at "," and ";" gives "a", "", "b" and "c". Adjacent
        // delimiters leave empty pieces.
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** Drops leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
