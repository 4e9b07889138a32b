/*
 * Keeps the photo attachments of an unsent message in a preferences file, as one JSON array string
 * per chat room. setCurrentChatRoom picks the key that getAll, saveList and clear then read, write
 * or remove, so it must be called first.
 */
package ng.jiji.app.pages.chat.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ng.jiji.app.config.BasePrefs;
import ng.jiji.app.pages.chat.entities.ImageAttachment;

import org.json.JSONArray;
import org.json.JSONObject;

class ChatDraftPhotosStorage extends BasePrefs {

    private String cacheKey;

    ChatDraftPhotosStorage(Context context) {
        super("chat_attachments");
    }

    void setCurrentChatRoom(int advertId, int userId, int myUserId) {
        // For example, user 7, advert 100 and partner 42 give the key 7_100_42.
        cacheKey = myUserId + "_" + advertId + "_" + userId;
    }

    public List<ImageAttachment> getAll() {
        List<ImageAttachment> list = new ArrayList<>();
        // An exception stops the loop, but attachments already added are still returned.
        try {
            JSONArray array = getJSONArray(cacheKey);
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = array.optJSONObject(i);
                    list.add(new ImageAttachment(json));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    void saveList(List<ImageAttachment> items) {
        // Null or empty input removes the room's key instead of storing an empty array.
        if (items == null || items.isEmpty()) {
            clear();
            return;
        }
        try {
            JSONArray array = new JSONArray();
            for (ImageAttachment item : items) {
                array.put(item.toJSON());
            }
            edit().putString(cacheKey, array.toString()).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clear() {
        edit().remove(cacheKey).apply();
    }
}
