package ng.jiji.bl_entities.ad.parsers;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

public interface IListParser<T> {

    /**
     * Appends the parsed items to result and returns it.
     */
    List<T> parseList(JSONArray array, List<T> result);

    List<T> parseList(List<JSONObject> array, List<T> result);

    List<T> parseList(List<JSONObject> array);

    /**
     * Appends the JSON of each item to result and returns it.
     */
    List<JSONObject> saveList(List<? extends T> items, List<JSONObject> result);
}
