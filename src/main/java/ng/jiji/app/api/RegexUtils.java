package ng.jiji.app.api;

import java.util.regex.Pattern;

/**
 * Checks on the path segments of site links. An id is digits only; a category tag is an id, a
 * hyphen and a slug ("123-iphone"); a slug is made of letters, digits, '-' and '_' with at least
 * one letter, so an id is never a slug.
 */
public class RegexUtils {

    private static final Pattern ID = Pattern.compile("\\d+");
    private static final Pattern CATEGORY_TAG = Pattern.compile("\\d+-[\\p{L}\\d_-]*\\p{L}[\\p{L}\\d_-]*");
    private static final Pattern SLUG = Pattern.compile("[\\p{L}\\d_-]*\\p{L}[\\p{L}\\d_-]*");

    public static boolean isId(String value) {
        return value != null && ID.matcher(value).matches();
    }

    public static boolean isCategoryTag(String value) {
        return value != null && CATEGORY_TAG.matcher(value).matches();
    }

    public static boolean isSlug(String value) {
        return value != null && SLUG.matcher(value).matches();
    }

    /**
     * Turns a slug back into words: "toyota-camry_2010" gives "toyota camry 2010". Runs of
     * separators give one space, and the ends are trimmed.
     */
    public static String decodeSlug(String slug) {
        if (slug == null) return "";
        return slug.replaceAll("[-_]+", " ").trim();
    }
}
