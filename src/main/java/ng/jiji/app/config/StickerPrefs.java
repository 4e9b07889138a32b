/*
 * Caches sticker groups in a "stickers" store as one JSON array string and records the time of the
 * last write.
 */
package ng.jiji.app.config;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ng.jiji.app.pages.chat.entities.StickerGroup;

import org.json.JSONArray;
import org.json.JSONObject;

@Deprecated
public class StickerPrefs extends BasePrefs {

    public StickerPrefs(Context context) {
        super("stickers");
    }

    /**
     * Entries that are not JSON objects are skipped. Returns null when no groups array is read.
     */
    public List<StickerGroup> getStickerGroups() {
        JSONArray json = getJSONArray("groups");
        if (json != null) {
            StickerGroup.Parser parser = new StickerGroup.Parser();
            List<StickerGroup> list = new ArrayList<>();
            for (int i = 0; i < json.length(); i++) {
                JSONObject item = json.optJSONObject(i);
                if (item != null) {
                    list.add(parser.parse(item));
                }
            }
            return list;
        }
        return null;
    }

    /**
     * Every save stamps update_time, even for a null or empty list. In that case the groups key is
     * removed instead of an empty array being stored.
     */
    public void saveStickerGroups(List<StickerGroup> groups) {
        if (groups == null || groups.isEmpty()) {
            edit().remove("groups").putLong("update_time", System.currentTimeMillis()).apply();
            return;
        }

        JSONArray json = new JSONArray();
        StickerGroup.Parser parser = new StickerGroup.Parser();
        for (StickerGroup group : groups) {
            json.put(parser.toJSON(group));
        }

        edit().putString("groups", json.toString()).putLong("update_time", System.currentTimeMillis()).apply();
    }

    public long getUpdateTime() {
        return getLong("update_time", 0);
    }
}
