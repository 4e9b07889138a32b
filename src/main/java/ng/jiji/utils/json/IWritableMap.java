package ng.jiji.utils.json;

/**
 * A readable map that can also be written, as returned by JSON.wrap.
 */
public interface IWritableMap extends IReadableMap {

    /** Stores value under key; a null value removes the key. */
    void put(String key, Object value);
}
