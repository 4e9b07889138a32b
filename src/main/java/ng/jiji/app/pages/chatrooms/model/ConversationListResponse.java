/*
 * Parses a JSON conversation-list body into a list of ChatRoom objects, a next-page URL and a
 * total unread count. The nested parser turns each entry of the "messages" array into a room
 * through MessagesConverter.parseChatRoom and drops some rooms. It then decides whether paging
 * continues and builds the immutable result. In the result, hasMore() is derived from whether
 * nextUrl is null, so the parser's choice of nextUrl is the only paging signal.
 */
package ng.jiji.app.pages.chatrooms.model;

import java.util.ArrayList;
import java.util.List;

import ng.jiji.app.pages.chat.entities.ChatRoom;
import ng.jiji.networking.http.HttpHeader;
import ng.jiji.networking.parsers.IObjectParser;
import ng.jiji.utils.json.JSON;

import org.json.JSONArray;
import org.json.JSONObject;

@Deprecated
public class ConversationListResponse {

    public final static class ConversationListParser implements IObjectParser<ConversationListResponse> {

        /**
         * The current user's id, passed to every parsed ChatRoom.
         */
        private final int myUserId;

        public ConversationListParser(int myUserId) {
            this.myUserId = myUserId;
        }

        private List<ChatRoom> parseMessages(JSONArray msgs) {
            List<ChatRoom> rooms = new ArrayList<>();
            if (msgs != null) {
                for (int i = 0; i < msgs.length(); i++) {
                    ChatRoom room = MessagesConverter.parseChatRoom(msgs.optJSONObject(i), myUserId);
                    // Rooms whose getUserId() is 1 are left out. A missing or null "messages"
                    // array gives an empty list, never null.
                    if (room.getUserId() != 1) {
                        rooms.add(room);
                    }
                }
            }
            return rooms;
        }

        @Override
        public ConversationListResponse parse(String body, List<HttpHeader> headers) throws Exception {
            JSONObject jresp = new JSONObject(body);
            List<ChatRoom> data = parseMessages(
                    jresp.optJSONArray("messages")
            );

            String nextUrl = null;

            // Uses the filtered list, so a page whose rooms were all dropped ends paging even when
            // the server sends has_more true. For example, has_more true with zero kept rooms
            // gives hasMore false and nextUrl null.
            boolean hasMore = !data.isEmpty() && jresp.optBoolean("has_more", false);
            if (hasMore) {
                nextUrl = JSON.optString(jresp, "next_url");
                // An empty next_url is turned into null, so hasMore() on the result is false.
                if (nextUrl != null && nextUrl.isEmpty()) {
                    nextUrl = null;
                }
            }

            // Defaults to 0 when the field is missing.
            int totalUnreadCount = jresp.optInt("total_unread_count", 0);

            return new ConversationListResponse(data, nextUrl, totalUnreadCount);
        }

    }

    private final List<ChatRoom> items;
    private final String nextUrl;
    private final int totalUnreadCount;

    private ConversationListResponse(List<ChatRoom> items, String nextUrl, int totalUnreadCount) {
        this.items = items;
        this.nextUrl = nextUrl;
        this.totalUnreadCount = totalUnreadCount;
    }

    public List<ChatRoom> getItems() {
        return items;
    }

    public int getTotalUnreadCount() {
        return totalUnreadCount;
    }

    /**
     * Returns true only when the parsed page had kept rooms, has_more was true and next_url was
     * non-empty.
     */
    public boolean hasMore() {
        return nextUrl != null;
    }

    public String getNextUrl() {
        return nextUrl;
    }
}
