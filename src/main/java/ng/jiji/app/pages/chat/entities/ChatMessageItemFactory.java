/*
 * Builds outgoing draft messages from the current user (myId) to the other party (userId) about
 * one advert, for text, sticker and audio content. Every draft gets a local id and date from the
 * two shared counters, status SENDING, the mine flag, and an extraParams JSON object with
 * advert_id plus the content fields. Calling setLastMessage with the newest known message before
 * creating drafts places their ids and dates after it. The counters only grow, so each new draft
 * has a larger id and a later date than the previous one.
 */
package ng.jiji.app.pages.chat.entities;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChatMessageItemFactory {

	private final int userId;
	private final int advertId;
	private final int myId;

	private long lastMessageId;
	private long lastMessageDate;

	public ChatMessageItemFactory(int userId, int advertId, int myId) {
		this.userId = userId;
		this.advertId = advertId;
		this.myId = myId;
		lastMessageId = 0;
		lastMessageDate = System.currentTimeMillis();
	}

	/**
	 * Raises the counters and never lowers them. Example: setLastMessage(42, 5000) on a fresh
	 * factory sets lastMessageId to max(0, 1000042) = 1000042, so the next draft id is 1000043.
	 * The date becomes 5001 only if that exceeds the clock value taken at construction.
	 */
	public void setLastMessage(long id, long date) {
		lastMessageId = Math.max(lastMessageId, id + 1000000);
		lastMessageDate = Math.max(lastMessageDate, date + 1);
	}

	private long generateNewMessageId() {
		return ++lastMessageId;
	}

	/**
	 * Stores and returns the clock or the previous date plus one, whichever is larger, so two
	 * drafts made in the same millisecond still get distinct, increasing dates.
	 */
	private long generateNewMessageDate() {
		return lastMessageDate = Math.max(System.currentTimeMillis(), lastMessageDate + 1);
	}

	public ChatDraftMessageItem createTextMessage(String message,
	                                              String quickMessageType, JSONObject fields,
	                                              JSONArray imageIds, JSONArray imageUrls) {
		final ChatDraftMessageItem messageItem = new ChatDraftMessageItem(
				generateNewMessageId(), advertId, myId,
				userId, 0, message,
				null, generateNewMessageDate(),
				null, ChatMessageStatus.SENDING, null, imageIds,
				null);

		messageItem.setQuickMessageType(quickMessageType);
		messageItem.setQuickMessageFields(fields);

		messageItem.setIsMine(true);
		final JSONObject extraParams = new JSONObject();
		try {
			extraParams.put("advert_id", advertId);
			extraParams.putOpt("text", message);
			// type and fields are written only for quick messages; putOpt skips null values.
			if (quickMessageType != null) {
				extraParams.putOpt("type", quickMessageType);
				extraParams.putOpt("fields", fields);
			}
			if (imageUrls != null && imageUrls.length() > 0) {
				extraParams.put("images", imageUrls);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		messageItem.setExtraParams(extraParams);

		return messageItem;
	}

	public ChatDraftMessageItem createStickerMessage(String stickerId) {
		final ChatDraftMessageItem messageItem = new ChatDraftMessageItem(
				generateNewMessageId(), advertId, myId,
				userId, 0, null,
				null, generateNewMessageDate(),
				null, ChatMessageStatus.SENDING, stickerId, null,
				null);
		messageItem.setIsMine(true);
		final JSONObject extraParams = new JSONObject();
		try {
			extraParams.put("advert_id", advertId);
			extraParams.putOpt("sticker_id", stickerId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		messageItem.setExtraParams(extraParams);

		return messageItem;
	}

	public ChatDraftMessageItem createAudioMessage(String audioFileUrl, String audio) {
		final ChatDraftMessageItem messageItem = new ChatDraftMessageItem(
				generateNewMessageId(), advertId, myId,
				userId, 0, null,
				null, generateNewMessageDate(),
				null, ChatMessageStatus.SENDING, null, null,
				audioFileUrl);
		messageItem.setIsMine(true);
		final JSONObject extraParams = new JSONObject();
		try {
			extraParams.put("advert_id", advertId);
			extraParams.putOpt("audio", audio);
		} catch (Exception e) {
			e.printStackTrace();
		}
		messageItem.setExtraParams(extraParams);

		return messageItem;
	}

}
