/*
 * Converts between JSON and ChatRoom, passing the nested "advert" object to the shared ad-item
 * parser in both directions. The static methods serve direct callers. An instance binds a user id
 * so it can act as an IItemStream, where parseItem and jsonify delegate to those static methods.
 */
package ng.jiji.app.pages.chatrooms.model;

import ng.jiji.app.managers.Parsers;
import ng.jiji.app.pages.chat.entities.ChatRoom;
import ng.jiji.bl_entities.ad.AdItem;
import ng.jiji.bl_entities.ad.parsers.IItemStream;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class MessagesConverter implements IItemStream<ChatRoom> {

    public static ChatRoom parseChatRoom(JSONObject json, int myId) {
        JSONObject jAdvert = json.optJSONObject("advert");
        AdItem advert = null;
        if (jAdvert != null) {
            // advert stays null when the key is absent or is not an object.
            advert = (AdItem) Parsers.forAdItem().parseItem(jAdvert);
        }
        return new ChatRoom(json, myId, advert);
    }

    public static JSONObject toJSON(ChatRoom item) throws JSONException {
        JSONObject json = item.asJSON();
        // The "advert" key is written only when the room has an advert; otherwise whatever asJSON
        // produced is kept as is.
        if (item.advert != null) {
            json.put("advert", Parsers.forAdItem().jsonify(item.advert));
        }
        return json;
    }

    private final int myUserId;

    MessagesConverter(int myUserId) {
        this.myUserId = myUserId;
    }

    @Override
    public ChatRoom parseItem(JSONObject json) {
        return parseChatRoom(json, myUserId);
    }

    @Override
    public boolean shouldJsonify(Object obj) {
        return obj instanceof ChatRoom;
    }

    @Override
    public JSONObject jsonify(Object item) {
        try {
            return MessagesConverter.toJSON((ChatRoom) item);
        } catch (Exception e) {
            return null;
        }
    }
}
