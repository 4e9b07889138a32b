package ng.jiji.bl_entities.ad.parsers;

import org.json.JSONObject;

/**
 * Reads items from JSON and writes them back; jsonify is called only for objects that
 * shouldJsonify accepts.
 */
public interface IItemStream<T> {

    T parseItem(JSONObject json);

    boolean shouldJsonify(Object obj);

    JSONObject jsonify(Object item);
}
