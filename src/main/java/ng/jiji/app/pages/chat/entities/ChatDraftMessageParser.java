/*
 * Converts cached chat messages between JSONObject and ChatMessageItem or ChatDraftMessageItem for
 * one advert and the current user. parse and parseDraft read the same keys. They differ in the
 * status used when none is stored, SEEN or ERROR, and drafts also read extra_params. toJSON writes
 * those keys back, so its output can be fed to either parser. Dates are kept both as raw
 * milliseconds and as text in the country time zone. The text form is read only when the raw value
 * is missing or zero.
 */
package ng.jiji.app.pages.chat.entities;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import ng.jiji.app.JijiApp;
import ng.jiji.utils.json.JSON;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChatDraftMessageParser {

    private final int advertId;
    private final int myUserId;
    private final DateFormat dateFormat;

    public ChatDraftMessageParser(int advertId, int myUserId) {
        this.advertId = advertId;
        this.myUserId = myUserId;
        // Locale.US keeps month names in English whatever the device locale is, so the same text
        // parses back on any device.
        this.dateFormat = new SimpleDateFormat("HH:mm 'on' MMM dd, yyyy", Locale.US);
        // Formatting and parsing both use the configured country time zone, so the text
        // round-trips to the same millisecond value.
        this.dateFormat.setTimeZone(TimeZone.getTimeZone(JijiApp.app().getConfigProvider().getPrefs().getCountryTimeZone()));
    }

    /**
     * Any parse failure yields 0, the same value the callers use for an unknown date.
     */
    private long parseDate(String date) {
        try {
            return dateFormat.parse(date).getTime();
        } catch (Exception ignored) {
            return 0L;
        }
    }

    private String formatDate(long timestamp) {
        // 0 maps to null, and putOpt skips null values, so the text key is simply left out.
        if (timestamp == 0) return null;
        try {
            return dateFormat.format(timestamp);
        } catch (Exception ignored) {
            return null;
        }
    }

    public ChatMessageItem parse(JSONObject json) {
        // date_raw wins whenever it is nonzero. date_created is parsed only as a fallback.
        long dateRaw = json.optLong("date_raw", 0L);
        if (dateRaw == 0L) {
            final String date = JSON.optString(json, "date_created");
            if (date != null) {
                dateRaw = parseDate(date);
            }
        }

        // A single image_url is merged into the images array without duplicates. For example,
        // images ["a"] with image_url "b" gives ["a","b"], while image_url "a" leaves ["a"]. With
        // no array at all, "b" alone becomes ["b"].
        JSONArray images = json.optJSONArray("images");
        String imageUrl = JSON.optString(json, "image_url");
        if (imageUrl != null) {
            if (images == null) {
                images = new JSONArray().put(imageUrl);
            }
            else if (!JSON.arrayContains(images, imageUrl)) {
                    images.put(imageUrl);
            }
        }

        ChatMessageItem item = new ChatMessageItem(
                json.optLong("msg_id", 0),
                advertId,
                json.optInt("from_user_id", 0),
                json.optInt("to_user_id", 0),
                json.optInt("type", 0),
                JSON.optString(json, "text"),
                JSON.optString(json, "subject"),
                dateRaw,
                null,
                ChatMessageStatus.parse(JSON.optString(json, "status"), ChatMessageStatus.SEEN),
                JSON.optString(json, "sticker_id"),
                images,
                JSON.optString(json, "audio")
        );
        // date_seen is kept as the raw text found in the JSON. getDateSeenTimestamp converts it
        // later.
        item.setDateSeen(JSON.optString(json, "date_seen"));

        // Ownership is decided by comparing the sender with the user id given to this parser, not
        // by a stored flag.
        item.setIsMine(item.getFromUserId() == myUserId);
        return item;
    }

    public ChatDraftMessageItem parseDraft(JSONObject json) {
        long dateRaw = json.optLong("date_raw", 0L);
        if (dateRaw == 0L) {
            final String date = JSON.optString(json, "date_created");
            if (date != null) {
                dateRaw = parseDate(date);
            }
        }

        JSONArray images = json.optJSONArray("images");
        String imageUrl = JSON.optString(json, "image_url");
        if (imageUrl != null) {
            if (images == null) {
                images = new JSONArray().put(imageUrl);
            }
            else if (!JSON.arrayContains(images, imageUrl)) {
                    images.put(imageUrl);
            }
        }

        ChatDraftMessageItem item = new ChatDraftMessageItem(
                json.optLong("msg_id", 0),
                advertId,
                json.optInt("from_user_id", 0),
                json.optInt("to_user_id", 0),
                json.optInt("type", 0),
                JSON.optString(json, "text"),
                JSON.optString(json, "subject"),
                dateRaw,
                null,
                ChatMessageStatus.parse(JSON.optString(json, "status"), ChatMessageStatus.ERROR),
                JSON.optString(json, "sticker_id"),
                images,
                JSON.optString(json, "audio")
        );
        item.setDateSeen(JSON.optString(json, "date_seen"));

        item.setIsMine(item.getFromUserId() == myUserId);
        // A missing extra_params key leaves the draft's extras null.
        item.setExtraParams(json.optJSONObject("extra_params"));

        return item;
    }

    public JSONObject toJSON(ChatMessageItem item) {
        JSONObject json = new JSONObject();
        try {
            json.put("msg_id", item.getId());
            json.put("from_user_id", item.getFromUserId());
            json.put("to_user_id", item.getToUserId());
            json.put("type", item.getType());

            json.putOpt("text", item.getMessage());
            json.putOpt("subject", item.getSubject());

            json.putOpt("date_created", formatDate(item.getDateCreatedTimestamp()));
            // date_raw is always written, so a round trip through parse restores the exact
            // millisecond value rather than the minute-precision text.
            json.putOpt("date_raw", item.getDateCreatedTimestamp());
            json.putOpt("status", item.getStatus().getName());

            json.putOpt("sticker_id", item.getStickerId());
            json.putOpt("images", item.getImages());
            json.putOpt("audio", item.getAudioFileUrl());

            // The seen time is re-rendered through getDateSeenTimestamp and this parser's format.
            // parse later stores that text back unchanged.
            json.putOpt("date_seen", formatDate(item.getDateSeenTimestamp()));

            if (item instanceof ChatDraftMessageItem)
                json.putOpt("extra_params", ((ChatDraftMessageItem) item).getExtraParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Each entry goes through parse, not parseDraft, so items come back as plain messages with the
     * SEEN default and no extras.
     */
    public List<ChatMessageItem> parseList(JSONArray array) {
        List<ChatMessageItem> list = new ArrayList<>();
        for (int i = 0; i < array.length(); ++i) {
            list.add(parse(array.optJSONObject(i)));
        }
        return list;
    }

}
