/*
 * Keeps chat state in the private "conversations" SharedPreferences file. Static methods store a
 * last-sync timestamp per chat room status, and instance methods store, per advert and sender
 * pair, whether the sold suggestion was declined. expireConversationsCache clears the whole file,
 * so it also drops the declined flags.
 */
package ng.jiji.app.config;

import android.content.Context;
import android.content.SharedPreferences;

import ng.jiji.app.JijiApp;
import ng.jiji.app.pages.chat.entities.ChatRoomStatus;

@Deprecated
public class ChatPrefs {

    private static final String PREF_NAME = "conversations";
    private static final String PREF_LAST_SYNC_TIME_PREFIX = "conversations_sync_time_";

    /**
     * Looked up when the instance is created and used by the instance methods; the static methods
     * look the file up again on each call.
     */
    private SharedPreferences prefs = chatPrefs();

    public static long getChatsRefreshTime(ChatRoomStatus status) {
        // The key is the prefix plus the status's toString, and 0 means no sync time has been
        // stored.
        return chatPrefs().getLong(PREF_LAST_SYNC_TIME_PREFIX + status.toString(), 0);
    }

    public static void setChatsRefreshTime(ChatRoomStatus status, long time) {
        chatPrefs().edit()
                .putLong(PREF_LAST_SYNC_TIME_PREFIX + status.toString(), time)
                .apply();
    }

    public static void expireConversationsCache() {
        chatPrefs().edit().clear().apply();
    }

    private static SharedPreferences chatPrefs() {
        return JijiApp.app().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setSoldSuggestionDeclined(long adId, long senderId, boolean value) {
        // The key joins both ids; for example, adId 12 and senderId 34 give
        // "closead_declined_12_34".
        prefs.edit()
                .putBoolean("closead_declined_" + adId + "_" + senderId, value)
                .apply();
    }

    public boolean isSoldSuggestionDeclined(long adId, long senderId) {
        return prefs.getBoolean("closead_declined_" + adId + "_" + senderId, false);
    }
}
