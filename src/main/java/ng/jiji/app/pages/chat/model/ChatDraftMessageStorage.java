/*
 * Keeps unsent chat messages in a preferences file, one JSON string per draft, under keys made
 * from the current chat room plus the message id. setCurrentChatRoom must run before add, remove
 * or getAll, since they all use the key prefix and parser it builds. getAll scans every stored key
 * and parses only those under the current prefix.
 */
package ng.jiji.app.pages.chat.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import ng.jiji.app.config.BasePrefs;
import ng.jiji.app.pages.chat.entities.ChatDraftMessageItem;
import ng.jiji.app.pages.chat.entities.ChatDraftMessageParser;
import ng.jiji.app.pages.chat.entities.ChatMessageItem;

import org.json.JSONObject;

public class ChatDraftMessageStorage extends BasePrefs implements IMessageStorage {

    private String cachePrefix;
    private ChatDraftMessageParser parser;

    public ChatDraftMessageStorage(Context context) {
        super("chat_draft");
    }

    @Override
    public void setCurrentChatRoom(int advertId, int userId, int myUserId) {
        // The trailing underscore keeps rooms apart: user 7, advert 100 and partner 4 give
        // 7_100_4_, which does not match the draft key 7_100_42_5 of partner 42.
        cachePrefix = myUserId + "_" + advertId + "_" + userId + "_";
        parser = new ChatDraftMessageParser(advertId, myUserId);
    }

    @Override
    public void add(ChatDraftMessageItem message) {
        prefs.edit()
                .putString(cachePrefix + message.getId(), parser.toJSON(message).toString())
                .apply();
    }

    @Override
    public void remove(ChatMessageItem message) {
        prefs.edit().remove(cachePrefix + message.getId()).apply();
    }

    @Override
    public Collection<? extends ChatDraftMessageItem> getAll() {
        Collection<ChatDraftMessageItem> messages = new ArrayList<>();

        for (Map.Entry<String, ?> o : prefs.getAll().entrySet()) {
            if (o.getKey().startsWith(cachePrefix)) {
                // Entries that fail to parse, or that parse to null, are skipped, so one bad draft
                // does not hide the rest.
                try {
                    JSONObject json = new JSONObject((String) o.getValue());
                    ChatDraftMessageItem message = parser.parseDraft(json);
                    if (message != null) {
                        messages.add(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return messages;
    }

    @Override
    public void clear() {
        // Not limited to cachePrefix: the clear is applied through the base class editor without
        // filtering keys.
        edit().clear().apply();
    }
}
