package ng.jiji.utils.texts;

/**
 * Null-safe string comparison and joining.
 */
public final class Strings {

    private Strings() {
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** True when both are null or equal. */
    public static boolean compare(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Like compare(a, b), but with nullEqualsEmpty null and "" count as the same value. */
    public static boolean compare(String a, String b, boolean nullEqualsEmpty) {
        if (nullEqualsEmpty) {
            if (a == null) a = "";
            if (b == null) b = "";
        }
        return compare(a, b);
    }

    public static String join(CharSequence separator, Iterable<?> items) {
        StringBuilder sb = new StringBuilder();
        if (items == null) return "";
        for (Object item : items) {
            if (sb.length() > 0) sb.append(separator);
            sb.append(item);
        }
        return sb.toString();
    }

    public static String join(CharSequence separator, Object[] items) {
        return items == null ? "" : join(separator, java.util.Arrays.asList(items));
    }
}
