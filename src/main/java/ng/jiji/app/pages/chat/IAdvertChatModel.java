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

/**
 * Data and cache operations for the advert chat page. Conversations are keyed by advert id plus
 * peer user id.
 */
public interface IAdvertChatModel {

    int getMyProfileUserId();

    String fixAvatarUrl(String thumbUrl);

    /**
     * Feed paging is by offset. The cache variant also takes an explicit limit.
     */
    void loadChatFeed(int advertId, int peerUserId, int offset, boolean callbacksOnlyOnNetworkAnswer, INetworkRequestCallback<ChatFeedResponse> callbacks);
    void loadChatFeedFromCache(int advertId, int peerUserId, int offset, int limit, IBaseRequestCallback<ChatFeedResponse> callbacks);
    void sendMessage(int peerUserId, JSONObject extraParams, String message, IBaseRequestCallback<ChatSendResponse> callbacks);
    void loadAdvert(int adId, INetworkRequestCallback<BaseAdList> callbacks);
    AdItem getAdFromCache(int adId);
    void saveAdItemToCache(AdItem adItem);
    void saveCameraDestinationUri(Uri uri);

    void cancelAllUploads();
    /**
     * Uploads are tracked by chat uuid, and finishUploadTask and the upload callbacks report the
     * same uuid.
     */
    void uploadAttachment(String chatUuid, IAttachmentUploadCallbacks callbacks);
    void uploadAudioFile(String chatUuid, IAudioUploadCallbacks callbacks);
    boolean isUploadingImages();
    Collection<String> getUploadingImages();
    void finishUploadTask(String chatUuid, boolean updateChat);

    MediaPlayer provideMediaPlayer(String audioFileUrl);

    String getString(int resId);

    void addUserToSpam(int userId, OnFinish callbacks);
    void removeUserFromSpam(int userId, OnFinish callbacks);
    void moveConversationToSpam(int advertId);
    void removeConversationFromSpam(int advertId);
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
     * Drafts are stored per conversation, like cached messages and attachments.
     */
    Collection<? extends ChatDraftMessageItem> getDraftMessages(int advertId, int peerUserId);
    void saveDraftMessage(ChatDraftMessageItem item);
    /**
     * This takes the base ChatMessageItem type, while saveDraftMessage takes ChatDraftMessageItem.
     */
    void removeDraftMessage(ChatMessageItem item);

    void saveMessagesToCache(List<ChatMessageItem> items);
    /**
     * The hasMore flag is stored with each page of alerts or phone views.
     */
    void saveAlertsAndWarningsToCache(int advertId, int peerUserId, List<ChatAlertsAndWarningsItem> items, boolean hasMore);
    void savePhoneViewsToCache(int advertId, int peerUserId, List<ChatShowContactsItem> items, boolean hasMore);
}
