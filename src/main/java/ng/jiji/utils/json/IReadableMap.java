package ng.jiji.utils.json;

/**
 * Read access to a string-keyed map of values (a JSONObject, a Bundle or a Map), see JSON.wrap.
 */
public interface IReadableMap {

    boolean has(String key);

    Object get(String key);

    /** The value as a string, or null when absent or null. */
    String getString(String key);

    int getInt(String key, int defValue);

    long getLong(String key, long defValue);
}
