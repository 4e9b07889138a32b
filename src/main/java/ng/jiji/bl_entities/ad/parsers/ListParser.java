/*
 * Turns JSON lists into items through the parser stream and items back into JSON through the
 * writer stream, so reading and writing may use different streams. Each parseList overload appends
 * to the list it returns. One bad entry never stops a list, because add catches and prints parse
 * failures.
 */
package ng.jiji.bl_entities.ad.parsers;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses lists with one stream and writes them with another. Entries that are not objects, that
 * fail to parse or that the writer refuses are skipped.
 */
public class ListParser<T> implements IListParser<T> {

    /**
     * The reader's items may be a subtype of T.
     */
    private final IItemStream<? extends T> parser;
    /**
     * The writer's item type is not fixed: shouldJsonify decides which objects it handles.
     */
    private final IItemStream<?> writer;

    public ListParser(IItemStream<? extends T> parser, IItemStream<?> writer) {
        this.parser = parser;
        this.writer = writer;
    }

    /**
     * Null entries, which optJSONObject also gives for non-object array entries, are skipped. A
     * null result from parseItem, such as for an advert without an id, is also skipped.
     */
    private void add(JSONObject json, List<T> result) {
        if (json == null) return;
        try {
            T item = parser.parseItem(json);
            if (item != null) result.add(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<T> parseList(JSONArray array, List<T> result) {
        if (array != null) {
            for (int i = 0; i < array.length(); i++) add(array.optJSONObject(i), result);
        }
        return result;
    }

    @Override
    public List<T> parseList(List<JSONObject> array, List<T> result) {
        if (array != null) {
            for (JSONObject json : array) add(json, result);
        }
        return result;
    }

    @Override
    public List<T> parseList(List<JSONObject> array) {
        // A new ArrayList is created, so the caller gets a list it can change.
        return parseList(array, new ArrayList<>());
    }

    @Override
    public List<JSONObject> saveList(List<? extends T> items, List<JSONObject> result) {
        if (items != null) {
            for (T item : items) {
                // Items the writer refuses are skipped before jsonify is called, and a null from
                // jsonify is also skipped.
                if (!writer.shouldJsonify(item)) continue;
                JSONObject json = writer.jsonify(item);
                if (json != null) result.add(json);
            }
        }
        return result;
    }
}
