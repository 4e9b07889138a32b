/*
 * Declares the data side of an advert chat: loading the message feed and the advert, sending
 * messages, uploading image and audio attachments, and spam, delete and close-ad actions. It also
 * covers the local cache of messages, drafts, attachments, alerts, phone views and conversation
 * info. Network work reports through callback objects. Cache lookups such as getAdFromCache and
 * getConversationInfoFromCache return their values directly.
 */
package ng.jiji.app.pages.chat;

import android.media.MediaPlayer;
import android.net.Uri;

import java.util.Collection;
import java.util.List;

import ng.jiji.app.pages.chat.entities.AdvertCloseResponse;
import ng.jiji.app.pages.chat.entities.ChatAlertsAndWarningsItem;
import ng.jiji.app.pages.chat.entities.ChatDraftMessageItem;
import ng.jiji.app.pages.chat.entities.ChatFeedResponse;
import ng.jiji.app.pages.chat.entities.ChatMessageItem;
import ng.jiji.app.pages.chat.entities.ChatRoomStatus;
import ng.jiji.app.pages.chat.entities.ChatSendResponse;
import ng.jiji.app.pages.chat.entities.ChatShowContactsItem;
import ng.jiji.app.pages.chat.entities.ConversationInfo;
import ng.jiji.app.pages.chat.entities.ImageAttachment;
import ng.jiji.bl_entities.ad.AdItem;
import ng.jiji.bl_entities.ad_list.BaseAdList;
import ng.jiji.networking.base.INetworkRequestCallback;
import ng.jiji.networking.base.OnFinish;
import ng.jiji.utils.interfaces.IBaseRequestCallback;

import org.json.JSONObject;

public interface IAdvertChatModel {

    int getMyProfileUserId();

    String fixAvatarUrl(String thumbUrl);

    /**
     * Feed paging is by page number. The cache variant takes a limit and an offset.
     */
    void loadChatFeed(int advertId, int peerUserId, int page, boolean showAdult, INetworkRequestCallback<ChatFeedResponse> callbacks);
    void loadChatFeedFromCache(int advertId, int peerUserId, int limit, int offset, IBaseRequestCallback<ChatFeedResponse> callbacks);
    void sendMessage(int peerUserId, JSONObject extraParams, String listingId, IBaseRequestCallback<ChatSendResponse> callbacks);
    void loadAdvert(int adId, INetworkRequestCallback<BaseAdList> callbacks);
    /**
     * Synchronous cache lookup, unlike loadAdvert, which answers through a callback.
     */
    AdItem getAdFromCache(int adId);
    void saveAdItemToCache(AdItem adItem);
    /**
     * Stores the Uri handed to the camera as its output target, so the captured file can be found
     * after the capture finishes.
     */
    void saveCameraDestinationUri(Uri uri);

    void cancelAllUploads();
    /**
     * Uploads are tracked by local file path, and finishUploadTask and the upload callbacks report
     * the same path.
     */
    void uploadAttachment(String filePath, IAttachmentUploadCallbacks callbacks);
    /**
     * Audio uploads report through their own callback type, which carries the final URL as a
     * String rather than an image id.
     */
    void uploadAudioFile(String filePath, IAudioUploadCallbacks callbacks);
    boolean isUploadingImages();
    Collection<String> getUploadingImages();
    /**
     * cancel tells the implementation whether the task at this path ended by cancellation or by
     * normal completion.
     */
    void finishUploadTask(String filePath, boolean cancel);

    MediaPlayer provideMediaPlayer(String audioFileUrl);

    String getString(int resId);

    /**
     * Spam marking by user takes an OnFinish callback. The conversation-level variants below take
     * only an advert id and give no completion signal.
     */
    void addUserToSpam(int userId, OnFinish callbacks);
    void removeUserFromSpam(int userId, OnFinish callbacks);
    void moveConversationToSpam(int advertId);
    void removeConversationFromSpam(int advertId);
    /**
     * Message ids are long here, matching ChatMessageItem.getId and removeMessageFromCache.
     */
    void deleteChatMessage(long messageId, OnFinish callbacks);

    void closeAd(int advertId, INetworkRequestCallback<AdvertCloseResponse> callbacks);

    void invalidateConversationsCache();
    ConversationInfo getConversationInfoFromCache(int advertId, int peerUserId);
    void saveConversationInfoToCache(ConversationInfo info);
    void saveConversationStatus(int advertId, int peerUserId, ChatRoomStatus status);
    void removeMessageFromCache(long messageId);

    List<ImageAttachment> loadCachedAttachments(int advertId, int peerUserId);
    void saveAttachmentsToCache(List<ImageAttachment> images);

    /**
     * The wildcard return type lets callers read drafts but not add to the returned collection.
     */
    Collection<? extends ChatDraftMessageItem> getDraftMessages(int advertId, int peerUserId);
    void saveDraftMessage(ChatDraftMessageItem item);
    /**
     * Takes the plain ChatMessageItem type, so a draft can be removed through a reference to its
     * base type.
     */
    void removeDraftMessage(ChatMessageItem item);

    void saveMessagesToCache(List<ChatMessageItem> items);
    /**
     * replaceAll (true for the first page) clears the cached alerts or phone views first.
     */
    void saveAlertsAndWarningsToCache(int advertId, int peerUserId, List<ChatAlertsAndWarningsItem> items, boolean replaceAll);
    /**
     * Follows the same replaceAll rule as saveAlertsAndWarningsToCache.
     */
    void savePhoneViewsToCache(int advertId, int peerUserId, List<ChatShowContactsItem> items, boolean replaceAll);
}
