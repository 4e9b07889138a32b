package ng.jiji.utils.interfaces;

import org.json.JSONObject;

/**
 * Converts an item to JSON and back.
 */
public interface IJSONConverter<T> {

    T parse(JSONObject data);

    JSONObject toJSON(T source);
}
