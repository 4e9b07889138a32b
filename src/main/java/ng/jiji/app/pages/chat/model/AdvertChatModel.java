/*
 * Serves the advert chat screen as its data layer. It forwards feed, send, delete, spam and close
 * requests to the app API, reads and writes the chat database cache, keeps unsent drafts and photo
 * attachments in preferences, and runs image and audio uploads. Sends, cache-feed loads and
 * uploads all queue on one lazily created single-thread executor, so they run one after another in
 * submission order. Upload requests are tracked in two weak maps from request to file path, which
 * isUploadingImages, getUploadingImages, finishUploadTask and cancelAllUploads read or clear.
 * Draft and attachment saves act on the chat room last selected by getDraftMessages or
 * loadCachedAttachments.
 */
package ng.jiji.app.pages.chat.model;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ng.jiji.app.JijiApp;
import ng.jiji.app.config.ChatPrefs;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.net.ApiPrefs;
import ng.jiji.app.pages.chat.IAdvertChatModel;
import ng.jiji.app.pages.chat.IAttachmentUploadCallbacks;
import ng.jiji.app.pages.chat.IAudioUploadCallbacks;
import ng.jiji.app.pages.chat.entities.AdvertCloseResponse;
import ng.jiji.app.pages.chat.entities.ChatAlertsAndWarningsItem;
import ng.jiji.app.pages.chat.entities.ChatDraftMessageItem;
import ng.jiji.app.pages.chat.entities.ChatFeedResponse;
import ng.jiji.app.pages.chat.entities.ChatMessageItem;
import ng.jiji.app.pages.chat.entities.ChatMessageResponse;
import ng.jiji.app.pages.chat.entities.ChatRoomStatus;
import ng.jiji.app.pages.chat.entities.ChatSendResponse;
import ng.jiji.app.pages.chat.entities.ChatShowContactsItem;
import ng.jiji.app.pages.chat.entities.ConversationInfo;
import ng.jiji.app.pages.chat.entities.ImageAttachment;
import ng.jiji.app.pages.lists.dynamic_ads.DynamicAdListParser;
import ng.jiji.app.storage.dbs.ChatsDBOperable;
import ng.jiji.bl_entities.ad.AdItem;
import ng.jiji.bl_entities.ad_list.BaseAdList;
import ng.jiji.networking.base.INetworkRequestCallback;
import ng.jiji.networking.base.NetworkResponse;
import ng.jiji.networking.base.OnFinish;
import ng.jiji.networking.requests.BaseNetworkJSONRequest;
import ng.jiji.networking.requests.BaseNetworkRequest;
import ng.jiji.networking.tasks.BaseNetworkRequestTask;
import ng.jiji.networking.tasks.UploadHandler;
import ng.jiji.utils.files.FilePathSource;
import ng.jiji.utils.interfaces.BaseResponse;
import ng.jiji.utils.interfaces.IApiErrorHandler;
import ng.jiji.utils.interfaces.IBaseRequestCallback;
import ng.jiji.utils.interfaces.Status;
import ng.jiji.utils.json.JSON;

import org.json.JSONObject;

public class AdvertChatModel implements IAdvertChatModel {

    /**
     * Key in the default shared preferences under which saveCameraDestinationUri stores the camera
     * output URI as a string.
     */
    private static final String PREF_IMAGE_URI_PARAM = "photo_image_uri";

    private final Context appContext;
    /**
     * Profile user id read once at construction; draft keys, cache-feed queries and
     * getMyProfileUserId all use this snapshot, not the current profile.
     */
    private final int myUserId;
    /**
     * Held weakly so the model does not keep the error handler alive; sendMessage skips it once it
     * has been collected.
     */
    private final WeakReference<IApiErrorHandler> errorHandler;
    /**
     * Both draft stores are keyed by chat room and need a room selected before saving or removing;
     * see getDraftMessages and loadCachedAttachments.
     */
    private final IMessageStorage draftMessagesStorage;
    private final ChatDraftPhotosStorage draftPhotosStorage;

    private final ChatsDBOperable storage;

    /**
     * Image upload requests mapped to their file paths. Weak keys let an entry vanish once nothing
     * else references the request, and the synchronized wrapper guards individual map calls.
     */
    private final Map<BaseNetworkRequest<?>, String> uploadImageTasks =
            Collections.synchronizedMap(new WeakHashMap<>());
    /**
     * Same for audio uploads; entries are added by uploadAudioFile and removed only by
     * cancelAllUploads or by weak-key collection.
     */
    private final Map<BaseNetworkRequest<?>, String> uploadAudioTasks =
            Collections.synchronizedMap(new WeakHashMap<>());
    /**
     * Null until first needed, and null again after cancelAllUploads shuts it down.
     */
    private ExecutorService executor;

    public AdvertChatModel(Context appContext, IApiErrorHandler errorHandler) {
        this.appContext = appContext;
        storage = new ChatsDBOperable();

        myUserId = ProfileManager.instance.getUserId();
        this.errorHandler = new WeakReference<>(errorHandler);
        draftMessagesStorage = new ChatDraftMessageStorage(appContext);
        draftPhotosStorage = new ChatDraftPhotosStorage(appContext);
    }

    /**
     * Creates the single-thread executor on demand, so work submitted after cancelAllUploads runs
     * on a fresh executor instead of the shut-down one.
     */
    private ExecutorService getExecutor() {
        if (executor == null) executor = Executors.newSingleThreadExecutor();
        return executor;
    }

    @Override
    public String fixAvatarUrl(String url) {
        return ApiPrefs.fixAvatar(url);
    }

    @Override
    public void loadAdvert(int advertId, INetworkRequestCallback<BaseAdList> callback) {
        JijiApp.app().getApi().getAdItem(advertId, new DynamicAdListParser(0, 0), callback);
    }

    @Override
    public void savePhoneViewsToCache(
            int advertId, int toUserId, List<ChatShowContactsItem> items, boolean replaceAll) {
        storage.write((db) -> db.replaceShowContacts(items, replaceAll, advertId, toUserId));
    }

    @Override
    public void saveAlertsAndWarningsToCache(
            int advertId, int toUserId, List<ChatAlertsAndWarningsItem> items, boolean replaceAll) {
        storage.write((db) ->
                db.replaceAlertsAndWarnings(items, replaceAll, advertId, toUserId));
    }

    @Override
    public void loadChatFeed(
            int advertId,
            int toUserId,
            int page,
            boolean showAdult,
            INetworkRequestCallback<ChatFeedResponse> callback) {
        JijiApp.app().getApi().advertChat(
                advertId, toUserId, page, showAdult, ChatFeedResponse.class, callback);
    }

    @Override
    public void sendMessage(
            int userId, JSONObject message, String listingId, IBaseRequestCallback<ChatSendResponse> callback) {
        // Wraps the caller's callback so account-level failures also reach the shared error
        // handler before the caller sees the response.
        BaseNetworkRequestTask sendTask = JijiApp.app().getApi().createSendChatMessageTask(
                userId, message, listingId, new ChatSendResponse(),
                new INetworkRequestCallback<ChatSendResponse>() {
                    @Override
                    public void onResult(NetworkResponse<ChatSendResponse> response) {
                        // Unauthorized, suspected and blocked statuses go to the error handler if
                        // it is still alive; other failures and all successes reach only the
                        // caller's callback.
                        if (!response.isSuccess()) {
                            switch (response.getStatus()) {
                                case S_UNAUTHORIZED:
                                case S_USER_SUSPECTED:
                                case S_USER_BLOCKED:
                                    IApiErrorHandler handler = errorHandler.get();
                                    if (handler != null) {
                                        handler.handleError(
                                                response.getStatus(), response.getErrorBody());
                                    }
                                    break;
                            }
                        }
                        // Runs for every outcome, including the three statuses handled above, so
                        // the caller always gets the response.
                        callback.onResult(response);
                    }
                }
        );
        // Queued on the shared executor, so a send waits behind any earlier upload or cache load.
        getExecutor().execute(sendTask);
    }

    @Override
    public void deleteChatMessage(long messageId, OnFinish callback) {
        JijiApp.app().getApi().deleteChatMessage(messageId, callback);
    }

    @Override
    public void addUserToSpam(int userId, OnFinish onFinish) {
        JijiApp.app().getApi().advertChatSpamUser(userId, onFinish);
    }

    @Override
    public void removeUserFromSpam(int userId, OnFinish onFinish) {
        JijiApp.app().getApi().advertChatNotSpamUser(userId, onFinish);
    }

    @Override
    public void cancelAllUploads() {
        // shutdown refuses new work but lets already queued tasks finish; nulling the field makes
        // the next getExecutor call build a new executor.
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
        // Each tracked request is asked to cancel, including requests registered before their task
        // started, and then both maps are emptied.
        for (BaseNetworkRequest<?> o : uploadImageTasks.keySet()) {
            o.cancel();
        }
        uploadImageTasks.clear();
        for (BaseNetworkRequest<?> o : uploadAudioTasks.keySet()) {
            o.cancel();
        }
        uploadAudioTasks.clear();
    }

    @Override
    public boolean isUploadingImages() {
        // True while any image request is still tracked; finishUploadTask, cancelAllUploads or
        // collection of the request object makes it false.
        return !uploadImageTasks.isEmpty();
    }

    @Override
    public void loadChatFeedFromCache(
            int advertId, int toUserId,
            int limit, int offset,
            IBaseRequestCallback<ChatFeedResponse> callback) {
        // The task runs on the shared executor and posts its result back to the main thread
        // itself.
        getExecutor().execute(new LoadChatFeedFromCacheTask(
                storage, advertId, toUserId, myUserId, limit, offset, callback));
    }

    /**
     * Reads one page of a cached conversation off the main thread and hands it to the callback on
     * the main looper.
     */
    private static class LoadChatFeedFromCacheTask implements Runnable {

        private final ChatsDBOperable storage;
        private final int advertId;
        /**
         * The other participant's id, passed in as toUserId by loadChatFeedFromCache.
         */
        private final int userId;
        /**
         * The signed-in user's id, taken from myUserId.
         */
        private final int myId;
        private final IBaseRequestCallback<ChatFeedResponse> callback;
        private final int limit;
        private final int offset;

        LoadChatFeedFromCacheTask(
                ChatsDBOperable storage, int advertId, int userId, int myId,
                int limit, int offset, IBaseRequestCallback<ChatFeedResponse> callback) {
            this.storage = storage;
            this.advertId = advertId;
            this.userId = userId;
            this.myId = myId;
            this.callback = callback;
            this.limit = limit;
            this.offset = offset;
        }

        @Override
        public void run() {
            // All three lists come from a single storage read, and each query receives the same
            // limit and offset, for example limit 20 and offset 40 for messages, contact views and
            // alerts alike.
            ChatFeedResponse feed = storage.read((db) -> {
                List<ChatMessageResponse> messages = db.getMessages(advertId, myId, userId, limit, offset);
                List<ChatShowContactsItem> showContacts = db.getAllShowContacts(advertId, userId, limit, offset);
                List<ChatAlertsAndWarningsItem> alertsAndWarnings = db.getAllAlertsAndWarnings(advertId, userId, limit, offset);
                return new ChatFeedResponse(messages, showContacts, alertsAndWarnings);
            });
            // With a null callback the result is discarded; otherwise delivery moves to the main
            // thread, and a null feed from the read is reported as S_ERROR with that null body.
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(() ->
                        callback.onResult(
                                new BaseResponse<>(
                                        feed,
                                        feed == null ? Status.S_ERROR : Status.S_OK)));
            }
        }
    }

    @Override
    public void saveMessagesToCache(List<ChatMessageItem> messages) {
        storage.write((db) -> db.replaceMessages(messages));
    }

    @Override
    public void saveConversationInfoToCache(ConversationInfo conversationInfo) {
        storage.write((db) ->
                db.replaceConversationInfos(Collections.singletonList(conversationInfo)));
    }

    @Override
    public void saveAdItemToCache(AdItem ad) {
        storage.write((db) -> db.replaceAds(Collections.singletonList(ad)));
    }

    @Override
    public void saveConversationStatus(int advertId, int userId, ChatRoomStatus status) {
        storage.write((db) -> db.changeConversationStatus(advertId, userId, status));
    }

    @Override
    public void invalidateConversationsCache() {
        ChatPrefs.expireConversationsCache();
    }

    @Override
    public void moveConversationToSpam(int advertId) {
        storage.write((db) -> db.moveConversationsToSpam(advertId));
    }

    @Override
    public void removeConversationFromSpam(int advertId) {
        storage.write((db) -> db.moveConversationsFromSpam(advertId));
    }

    @Override
    public void removeMessageFromCache(long messageId) {
        storage.write((db) -> db.removeMessage(messageId));
    }

    @Override
    public void closeAd(int advertId, INetworkRequestCallback<AdvertCloseResponse> callback) {
        JijiApp.app().getApi().userAdvertClose(advertId, AdvertCloseResponse.class, callback);
    }

    @Override
    public int getMyProfileUserId() {
        return myUserId;
    }

    @Override
    public Collection<String> getUploadingImages() {
        // Returns the map's live values view, so paths disappear from it as uploads are finished,
        // cancelled or collected.
        return uploadImageTasks.values();
    }

    @Override
    public void uploadAudioFile(String path, IAudioUploadCallbacks callbacks) {
        // The file is sent with an explicit audio MIME type rather than one derived from the path.
        BaseNetworkJSONRequest audioUploadRequest = JijiApp.app().getApi()
                .uploadChatAudioRequest(new FilePathSource(path, "audio/mp4a-latm"));

        AudioUploadHandler handler = new AudioUploadHandler(path, callbacks);
        BaseNetworkRequestTask uploadPhotoTask = JijiApp.app().getApi().createTask(audioUploadRequest, handler);
        // Registered before execution so cancelAllUploads can reach a request whose task is still
        // waiting in the queue.
        uploadAudioTasks.put(audioUploadRequest, path);
        getExecutor().execute(uploadPhotoTask);
    }

    @Override
    public void saveDraftMessage(ChatDraftMessageItem message) {
        // Stored under the room chosen by the last getDraftMessages call.
        draftMessagesStorage.add(message);
    }

    @Override
    public void removeDraftMessage(ChatMessageItem message) {
        draftMessagesStorage.remove(message);
    }

    @Override
    public Collection<? extends ChatDraftMessageItem> getDraftMessages(int advertId, int userId) {
        // Selects the room first because the draft store builds its keys from it; later
        // saveDraftMessage and removeDraftMessage calls use this same room.
        draftMessagesStorage.setCurrentChatRoom(advertId, userId, myUserId);
        return draftMessagesStorage.getAll();
    }

    @Override
    public void uploadAttachment(String filePath, IAttachmentUploadCallbacks callbacks) {
        BaseNetworkJSONRequest photoUploadRequest = JijiApp.app().getApi().uploadChatImageRequest(filePath);

        AttachmentUploadHandler handler = new AttachmentUploadHandler(filePath, callbacks);
        BaseNetworkRequestTask uploadPhotoTask = JijiApp.app().getApi().createTask(photoUploadRequest, handler);
        // Tracked by file path so finishUploadTask can later find the request by that path.
        uploadImageTasks.put(photoUploadRequest, filePath);
        getExecutor().execute(uploadPhotoTask);
    }

    @Override
    public void finishUploadTask(String path, boolean cancel) {
        try {
            // Removes only the first entry whose path matches, so if two uploads share a path one
            // stays tracked. The break right after the remove matters, because continuing the
            // iteration after a structural change would throw ConcurrentModificationException; the
            // catch logs any exception instead of passing it on.
            for (Map.Entry<BaseNetworkRequest<?>, String> entry : uploadImageTasks.entrySet()) {
                if (entry.getValue().equals(path)) {
                    uploadImageTasks.remove(entry.getKey());
                    if (cancel) entry.getKey().cancel();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveCameraDestinationUri(Uri uri) {
        // apply writes asynchronously; a null uri throws before anything is stored.
        PreferenceManager.getDefaultSharedPreferences(appContext).edit()
                .putString(PREF_IMAGE_URI_PARAM, uri.toString())
                .apply();
    }

    @Override
    public String getString(int id) {
        return appContext.getString(id);
    }

    @Override
    public void saveAttachmentsToCache(List<ImageAttachment> attachments) {
        // Saved under the room last selected by loadCachedAttachments; a null or empty list
        // removes that room's entry.
        draftPhotosStorage.saveList(attachments);
    }

    @Override
    public List<ImageAttachment> loadCachedAttachments(int advertId, int toUserId) {
        // Selects the room first, so later saveAttachmentsToCache calls write to the same room.
        draftPhotosStorage.setCurrentChatRoom(advertId, toUserId, myUserId);
        return draftPhotosStorage.getAll();
    }

    @Override
    public MediaPlayer provideMediaPlayer(String path) {
        MediaPlayer mediaPlayer = null;
        try {
            String uri = path.startsWith("/") ? "file://" + path : path;

            // The returned player has its data source set but is not prepared; the caller must
            // prepare it before playback.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(uri);
            return mediaPlayer;

        } catch (Exception e) {
            e.printStackTrace();
            // On failure the half-built player is released and null returned; a null path fails at
            // startsWith before any player exists, so only null is returned.
            if (mediaPlayer != null) mediaPlayer.release();
            return null;
        }
    }

    /**
     * Turns upload events into audio callbacks; the callbacks are held weakly, so a closed screen
     * is not kept alive and events after it is collected are dropped.
     */
    private static class AudioUploadHandler extends UploadHandler<String> {

        private final WeakReference<IAudioUploadCallbacks> callbacksWeak;

        private AudioUploadHandler(String path, IAudioUploadCallbacks callbacks) {
            super(path);
            this.callbacksWeak = new WeakReference<>(callbacks);
        }

        @Override
        protected void onUploadProgress(String path, int progress, int max) {
            IAudioUploadCallbacks callbacks = callbacksWeak.get();
            if (callbacks != null) callbacks.onAudioUploadProgress(path, progress, max);
        }

        @Override
        protected void onRequestFinished(String path, JSONObject response, int statusCode) {
            IAudioUploadCallbacks callbacks = callbacksWeak.get();
            if (callbacks == null) return;

            // Success needs status "ok" and a non-null name field, which is handed back as the
            // uploaded file name; e.g. status ok with name a.m4a calls onAudioUploadFinished with
            // a.m4a.
            if (response != null && "ok".equals(JSON.optString(response, "status"))) {
                try {
                    String fileName = JSON.optString(response, "name");
                    if (fileName != null) {
                        callbacks.onAudioUploadFinished(path, fileName);
                        return;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Every other outcome is an error whose text comes from the result field; the third
            // argument is true only when such text was found.
            String errorMessage = response != null ? JSON.optString(response, "result") : null;
            callbacks.onAudioUploadError(path, errorMessage, errorMessage != null);
        }

        @Override
        protected void onUploadError(String path, boolean canceled, String message) {
            IAudioUploadCallbacks callbacks = callbacksWeak.get();
            if (callbacks != null) callbacks.onAudioUploadError(path, message, canceled);
        }
    }

    /**
     * Same pattern for image attachments, but success reads a numeric image id and error text
     * comes from the message field.
     */
    private static class AttachmentUploadHandler extends UploadHandler<String> {

        private final WeakReference<IAttachmentUploadCallbacks> callbacksWeak;

        private AttachmentUploadHandler(String path, IAttachmentUploadCallbacks callbacks) {
            super(path);
            this.callbacksWeak = new WeakReference<>(callbacks);
        }

        @Override
        protected void onUploadProgress(String s, int progress, int max) {
            IAttachmentUploadCallbacks callbacks = callbacksWeak.get();
            if (callbacks != null) callbacks.onAttachmentUploadProgress(s, progress, max);
        }

        @Override
        protected void onRequestFinished(String path, JSONObject response, int statusCode) {
            IAttachmentUploadCallbacks callbacks = callbacksWeak.get();
            if (callbacks == null) return;

            if (response != null && "ok".equals(JSON.optString(response, "status"))) {
                try {
                    // A missing result object or image_id throws and is caught, falling through to
                    // the error path; an id of 0 or less, e.g. status ok with image_id 0, is also
                    // reported as an error.
                    long photoId = response.getJSONObject("result").getLong("image_id");
                    if (photoId > 0) {
                        callbacks.onAttachmentUploadFinished(path, photoId);
                        return;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            callbacks.onAttachmentUploadError(
                    path, response != null ? JSON.optString(response, "message") : null);
        }

        @Override
        protected void onUploadError(String s, boolean canceled, String message) {
            IAttachmentUploadCallbacks callbacks = callbacksWeak.get();
            if (callbacks != null) callbacks.onAttachmentUploadError(s, message);
        }
    }

    @Override
    public ConversationInfo getConversationInfoFromCache(int advertId, int userId) {
        // The caller waits for the database read and gets its result directly; the executor is not
        // used here or in getAdFromCache.
        return storage.read((db) -> db.getConversationInfo(advertId, userId));
    }

    @Override
    public AdItem getAdFromCache(int advertId) {
        return storage.read((db) -> db.getAdInfo(advertId));
    }
}
