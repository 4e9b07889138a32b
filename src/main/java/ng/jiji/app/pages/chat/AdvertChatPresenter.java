/*
 * Runs one advert chat screen between the current user and one interlocutor about one advert.
 * present() loads cached attachments and a first cached page of messages, then retries stored
 * drafts. It asks the server for page 1 unless the cache already looks current. Later pages come
 * from the server, or from one large cache read once the server reports no more. The lists of
 * messages, contact views, alerts and drafts are merged by createChatFeed into a newest-first feed
 * with drafts on top. A sent message lives as a locally saved draft until the server returns its
 * id, and work that needs the advert waits in a queue until parseAdItem fills it.
 */
package ng.jiji.app.pages.chat;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.core.util.Pair;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import ng.jiji.analytics.events.Event;
import ng.jiji.analytics.events.IEventsLogger;
import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.api.model.response.AbuseTypesResponse;
import ng.jiji.app.api.model.response.BaseResponse;
import ng.jiji.app.api.model.response.ReportAdvertResponse;
import ng.jiji.app.api.model.response.ReportSellerResponse;
import ng.jiji.app.config.ChatPrefs;
import ng.jiji.app.config.Flags;
import ng.jiji.app.config.UserPreferences;
import ng.jiji.app.config.UserRestrictionsManager;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.managers.adcontacts.AdItemReferral;
import ng.jiji.app.mvp.presenter.BasePresenter;
import ng.jiji.app.navigation.NavigationParams;
import ng.jiji.app.pages.chat.entities.ChatAlertsAndWarningsItem;
import ng.jiji.app.pages.chat.entities.ChatDateItem;
import ng.jiji.app.pages.chat.entities.ChatDraftMessageItem;
import ng.jiji.app.pages.chat.entities.ChatFeedResponse;
import ng.jiji.app.pages.chat.entities.ChatMessageItem;
import ng.jiji.app.pages.chat.entities.ChatMessageItemFactory;
import ng.jiji.app.pages.chat.entities.ChatMessageResponse;
import ng.jiji.app.pages.chat.entities.ChatMessageStatus;
import ng.jiji.app.pages.chat.entities.ChatMessageSuggestion;
import ng.jiji.app.pages.chat.entities.ChatRoomStatus;
import ng.jiji.app.pages.chat.entities.ChatShowContactsItem;
import ng.jiji.app.pages.chat.entities.ChatSuggestedMessageResponse;
import ng.jiji.app.pages.chat.entities.ConversationInfo;
import ng.jiji.app.pages.chat.entities.IChronologicalItem;
import ng.jiji.app.pages.chat.entities.ImageAttachment;
import ng.jiji.app.pages.chat.entities.ImageAttachments;
import ng.jiji.app.ui.advert.AdvertViewModel;
import ng.jiji.app.utils.SystemActivityLauncher;
import ng.jiji.app.views.fluentsnackbar.InstantMessageManager;
import ng.jiji.audio.player.AudioPlayingState;
import ng.jiji.audio.recorder.RecordingItem;
import ng.jiji.bl_entities.ad.AdItem;
import ng.jiji.utils.ext.PrimitivesKt;
import ng.jiji.utils.interfaces.Status;
import ng.jiji.utils.json.JSON;
import ng.jiji.utils.texts.Strings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the upload callbacks and Handler.Callback so that one instance receives image and
 * audio upload events and the periodic seek-bar messages it schedules on its own handler.
 */
public class AdvertChatPresenter extends BasePresenter<IAdvertChatView>
		implements IAttachmentUploadCallbacks, IAudioUploadCallbacks, Handler.Callback {

	/**
	 * Keys read from the incoming JSON params in setInitialData; INTERLOCUTOR_ID and ADVERT_ID are
	 * also written back by getPageParameters. USER_STATUS_DELETED is compared against the
	 * interlocutor status to switch the screen into its deleted-user state.
	 */
	public static class Param {
		public static final String INTERLOCUTOR_ID = "user_id";
		public static final String ADVERT_ID = "advert_id";
		public static final String IS_SPAM = "is_spam";
		public static final String USER_NAME = "user_name";
		public static final String USER_AVATAR_URL = "user_avatar_url";
		public static final String USER_PHONE = "user_phone";

		/**
		 * Keys of the nested response-time object; the last two are looked up inside the
		 * USER_RESPONSE_TIME object, not at the top level of the params.
		 */
		static final String USER_RESPONSE_TIME = "user_response_time";
		static final String USER_RESPONSE_TIME_COLOR_STATE = "color_state";
		static final String USER_RESPONSE_TIME_MESSAGE = "message";

		static final String USER_STATUS = "user_status";
		static final String USER_STATUS_DELETED = "deleted";
	}

	/**
	 * Receives the interlocutor phone from fetchPhoneNumber, either at once or later when the
	 * advert arrives, so implementations must not assume they run synchronously.
	 */
	interface IPhoneNumberFetched {
		void onPhoneFetched(String phoneNumber);
	}

	/**
	 * Size of the first cache read in present(). If exactly 24 messages come back, more may be
	 * cached, so hasMoreCachedMessages is set; for example 24 rows gives true and 17 rows gives
	 * false.
	 */
	private static final int CACHE_MESSAGES_PAGE_SIZE = 24;
	/**
	 * Upper bound on image attachments per message, compared with attachments.count(); only
	 * finished uploads are in that list, because onAttachmentUploadFinished is where items are
	 * added.
	 */
	private static final int MESSAGE_ATTACHMENTS_LIMIT = 20;

	/**
	 * Bundle key under which saveInstanceState stores the camera image URI and setInitialData
	 * reads it back.
	 */
	private static final String PREF_IMAGE_URI_PARAM = "photo_image_uri";

	/**
	 * The what-code for the repeating seek-bar update on this presenter's handler; it only has to
	 * differ from other codes sent to the same handler.
	 */
	private static final int MSG_UPDATE_AUDIO_SEEK_BAR = 1927;

	private final IEventsLogger eventsManager;

	/**
	 * userId is the interlocutor and advertId the advert, both read from params in setInitialData;
	 * they stay 0 when the params lack them.
	 */
	public int userId, advertId;
	/**
	 * The current user's profile id, read in setInitialData; it decides isMine on messages, the
	 * buyer warning and the ad owner flag.
	 */
	private int myId;

	private final IAdvertChatModel model;
	/**
	 * Interlocutor details. It can be null until params, the cache or the first server page supply
	 * it, and several methods dereference it directly.
	 */
	private ConversationInfo info;

	private boolean isSpam;

	// загрузка следующей порции сообщений
	private boolean loading;
	// следующая страница для загрузки с сервиса
	private int nextPage;

	/**
	 * The first showContactPhoneNumber call reveals the number and sets this flag; every later
	 * call dials instead.
	 */
	private boolean isPhoneNumberShown = false;

	public AdItem ad = null;
	/**
	 * Loaded messages with index 0 treated as the newest: the factory is seeded from element 0,
	 * and sent drafts are inserted at 0.
	 */
	private final List<ChatMessageItem> messages = new ArrayList<>();
	/**
	 * Unsent messages, newest inserted at index 0; they persist through model.saveDraftMessage and
	 * are reloaded in present().
	 */
	private final List<ChatDraftMessageItem> draftMessages = new ArrayList<>();
	/**
	 * Images already uploaded for the next message; it is cleared as soon as a text message is
	 * built from it.
	 */
	private final ImageAttachments attachments;
	/**
	 * Survives activity recreation through the Bundle key and is also handed to
	 * model.saveCameraDestinationUri.
	 */
	private Uri cameraImageUri;

	private ChatMessageItemFactory messageFactory;
	/**
	 * mediaPlayer and currentAudioMessage together describe current playback;
	 * stopPlayingAndReleaseMediaPlayer resets both.
	 */
	private MediaPlayer mediaPlayer;
	private ChatMessageItem currentAudioMessage = null;

	/**
	 * hasMoreMessages mirrors the server's has-more flag; hasMoreCachedMessages allows one more
	 * cache read when the server has nothing more. isCloseSuggested records a server suggestion to
	 * close the ad.
	 */
	private boolean hasMoreMessages = false;
	private boolean hasMoreCachedMessages = false;
	private boolean isCloseSuggested = false;
	/**
	 * Sets, so an equal item seen again on a repeated page is not added twice.
	 */
	private final Set<ChatShowContactsItem> phoneViews = new HashSet<>();
	private final Set<ChatAlertsAndWarningsItem> alerts = new HashSet<>();
	/**
	 * Chat room id from the first server page; 0 means unknown, and onDeleteChatConfirm does
	 * nothing in that state.
	 */
	private int roomId = 0;

	/**
	 * Filled from the first server page and used only by onPhoneClick to choose between a direct
	 * call and the contact dialog.
	 */
	private List<String> userPhones = new ArrayList<>();
	private int adsCount = 0;
	private String lastSeen = "";

	/**
	 * Set from the server feed, and set locally after a successful seller report, so the report
	 * flow shows the already-sent dialog instead of the form.
	 */
	private boolean isSellerReported = false;

	// операции, ожидающие получения объявления
	private Queue<Runnable> adRelatedOperationsQueue;

	/**
	 * Attachments start empty; cached ones are added in present(), and other state waits for
	 * setInitialData.
	 */
	public AdvertChatPresenter(IAdvertChatView view, IAdvertChatModel model, IEventsLogger eventsManager) {
		super(view);
		this.model = model;
		this.attachments = new ImageAttachments(new ArrayList<>());
		this.eventsManager = eventsManager;
	}

	/**
	 * Must run before present(): it sets the ids, myId and info that loading depends on. loading
	 * is reset so the first load is not blocked.
	 */
	public void setInitialData(Bundle savedInstanceState, JSONObject params) {
		loading = false;

		// входящие параметры
		try {
			// getInt throws on non-integer values; the exception is caught below, and any id not
			// yet read keeps its earlier value.
			if (params != null) {
				if (params.has(Param.ADVERT_ID))
					advertId = params.getInt(Param.ADVERT_ID);
				if (params.has(Param.INTERLOCUTOR_ID))
					userId = params.getInt(Param.INTERLOCUTOR_ID);
			}
		} catch (JSONException jsonEx) {
			jsonEx.printStackTrace();
		}

		isSpam = false;
		try {
			if (params != null) {
				// optBoolean falls back to false on a missing or non-boolean key, so isSpam is
				// false unless the params say otherwise.
				isSpam = params.optBoolean(Param.IS_SPAM, false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Read before any message is converted, because toChatMessageItems and the factory both
		// compare ids against myId.
		myId = model.getMyProfileUserId();

		// With no params, info stays null here and is filled later from the cache in present() or
		// from the first server page.
		if (params != null) {
			String name = JSON.optString(params, Param.USER_NAME);
			String avatarUrl = JSON.optString(params, Param.USER_AVATAR_URL);
			if (avatarUrl != null)
				avatarUrl = model.fixAvatarUrl(avatarUrl);
			String userPhone = JSON.optString(params, Param.USER_PHONE);
			String replyColorScheme = null;
			String replyMessage = null;
			// Reply colour and reply text come from a nested object; both stay null when it is
			// absent.
			JSONObject responseTime = params.optJSONObject(Param.USER_RESPONSE_TIME);
			if (responseTime != null) {
				replyColorScheme = JSON.optString(responseTime, Param.USER_RESPONSE_TIME_COLOR_STATE);
				replyMessage = JSON.optString(responseTime, Param.USER_RESPONSE_TIME_MESSAGE);
			}
			String userStatus = JSON.optString(params, Param.USER_STATUS);
			info = new ConversationInfo(advertId, userId, name, avatarUrl, userPhone,
					userStatus, replyColorScheme, replyMessage);
		}

		// получаем из состояния путь к изображению, сфотканому камерой
		if (savedInstanceState != null && savedInstanceState.containsKey(PREF_IMAGE_URI_PARAM)) {
			// Restores the URI of a photo taken before the screen was recreated, so the pending
			// camera result can still find its file.
			cameraImageUri = Uri.parse(savedInstanceState.getString(PREF_IMAGE_URI_PARAM));
		}
	}

	/**
	 * Entry point after setInitialData. It shows what is cached at once and then decides, in the
	 * cache callback, whether a server request is needed.
	 */
	public void present() {
		ad = model.getAdFromCache(advertId);
		// The buyer warning is shown when the advert is not cached or belongs to someone else; it
		// is hidden only when the cached ad's owner equals myId.
		view.showBuyerAttention(ad == null || ad.getAdUserId() != myId);

		// The cached info wins, but fields missing from it are filled from the params-built info.
		// For example, a cached entry without an avatar URL takes the one passed in params before
		// replacing info.
		ConversationInfo cachedInfo = model.getConversationInfoFromCache(advertId, userId);
		if (info == null) info = cachedInfo;
		else if (cachedInfo != null) {
			if (cachedInfo.getUserAvatarUrl() == null && info.getUserAvatarUrl() != null)
				cachedInfo.setUserAvatarUrl(info.getUserAvatarUrl());
			if (cachedInfo.getUserName() == null && info.getUserName() != null)
				cachedInfo.setUserName(info.getUserName());
			if (cachedInfo.getUserPhone() == null && info.getUserPhone() != null)
				cachedInfo.setUserPhone(info.getUserPhone());

			info = cachedInfo;
		}
		// Either argument may be null at this point, since the ad and info can both still be
		// unknown.
		view.showConversationInfo(info, ad); // показываем информацию об абоненте

		// A deleted interlocutor gets the deleted-user state; otherwise the slow-reply prompt is
		// shown or hidden according to info.
		if (info != null && Param.USER_STATUS_DELETED.equals(info.getUserStatus())) {
			view.showUserDeleted();
		} else {
			view.showCallSlowReplyUser(isNeedShowCallSlowReplyUser());
		}

		// вложения из кэша
		attachments.getAttachments().addAll(model.loadCachedAttachments(advertId, userId));
		// постим сообщение чтобы отобразить уже загруженные вложения
		showAttachments();

		// начинаем загрузку
		this.loading = true;
		// загружаем данные из кэша и постим сообщение для отображения ленты
		model.loadChatFeedFromCache(advertId, userId, CACHE_MESSAGES_PAGE_SIZE, 0, response -> {
			// Cleared first, so that the getFirstMessages call at the end of this callback is not
			// rejected by its own loading check.
			this.loading = false;
			if (response.isSuccess()) {
				ChatFeedResponse result = response.getResult();
				if (result.getMessages() != null) {
					messages.addAll(toChatMessageItems(result.getMessages()));
				}

				// The factory is seeded with the newest message's id and date so drafts it creates
				// follow the latest known message.
				if (!messages.isEmpty()) {
					getChatMessageItemFactory().setLastMessage(
							messages.get(0).getId(),
							messages.get(0).getDateRaw());
				}

				if (result.getShowContacts() != null) {
					phoneViews.addAll(result.getShowContacts());
				}

				if (result.getAlerts() != null) {
					alerts.addAll(result.getAlerts());
				}

				// More cached rows may exist only when a full page of 24 came back; a null message
				// list counts as no more.
				hasMoreCachedMessages = result.getMessages() != null &&
						result.getMessages().size() == CACHE_MESSAGES_PAGE_SIZE;
			}

			// уже могли куда-то выйти навигацией - тогда не будем больше ничего делать
			if (view == null || view.isFinishing()) return;

			// загружаем черновики
			draftMessages.addAll(model.getDraftMessages(advertId, userId));
			// Drafts left from an earlier session are sent again before the feed is first drawn,
			// so they appear with SENDING status.
			if (!draftMessages.isEmpty()) {
				retryAllDraftMessages();
			}

			// The first display is not animated because it replaces an empty list.
			displayChatFeed(false);

			// если объявление уже есть и диалог не устарел, то запрашиваем сервис
			// только когда последнее сообщение от собеседника и шаблонов сообщений нет
			if (ad != null && !info.isExpired()) {
				if (messages.isEmpty() || messages.get(0).getFromUserId() != userId)
					return;
				if (quickMessagesList != null && !quickMessagesList.isEmpty())
					return;
			}

			// получаем первую порцию сообщений с сервиса
			getFirstMessages();
		});
	}

	/**
	 * Converts server or cache rows into items. imageUrl is merged into the images array without
	 * duplicating it: images [a, b] with imageUrl b stay [a, b], and with imageUrl c become [a, b,
	 * c]. A null type or date becomes 0, and SEEN is passed to parse as its fallback status.
	 */
	private List<ChatMessageItem> toChatMessageItems(List<ChatMessageResponse> response) {
		return Stream.of(response).map(m -> {
			JSONArray imageUrlArray = null;
			if (m.getImages() != null && !m.getImages().isEmpty()) {
				imageUrlArray = new JSONArray(m.getImages());
			}
			if (m.getImageUrl() != null) {
				// imageUrl добавляем, если его нет среди изображений
				if (imageUrlArray == null) {
					imageUrlArray = new JSONArray()
							.put(m.getImageUrl());
				} else if (Stream.of(m.getImages())
						.noneMatch(i -> i.equals(m.getImageUrl()))) {
					imageUrlArray.put(m.getImageUrl());
				}
			}
			ChatMessageItem item = new ChatMessageItem(
					m.getId(),
					advertId,
					m.getFromUserId(),
					m.getToUserId(),
					m.getType() == null ? 0 : m.getType(),
					m.getText(),
					m.getSubject(),
					m.getDateRaw() == null ? 0 : m.getDateRaw(),
					m.getDateSeen(),
					ChatMessageStatus.parse(m.getStatus(), ChatMessageStatus.SEEN),
					m.getStickerId(),
					imageUrlArray,
					m.getAudio());
			// isMine is derived here from the sender id, not taken from the response.
			item.setIsMine(m.getFromUserId() == myId);
			return item;
		}).toList();
	}

	/**
	 * Проверяем нужна ли синхронизация диалога с сервером
	 */
	public void refreshIfNeeded() {
		// The cache check runs on AsyncTask's serial background executor. Only an expired or
		// missing entry posts a synchronizeMessages call back to the main handler, and that call
		// is skipped if the weak reference has been cleared.
		final WeakReference<AdvertChatPresenter> reference = new WeakReference<>(this);
		final IAdvertChatModel model = this.model;
		final Handler handler = getHandler();
		AsyncTask.SERIAL_EXECUTOR.execute(() -> {
			ConversationInfo info = model.getConversationInfoFromCache(advertId, userId);
			if (info == null || info.isExpired()) {
				handler.post(() -> {
					AdvertChatPresenter instance = reference.get();
					if (instance != null) {
						instance.synchronizeMessages();
					}
				});
			}
		});
	}

	/**
	 * Reads up to 1000 cached rows from offset 0 and replaces all three lists rather than
	 * appending. It then clears hasMoreCachedMessages, so getNextMessages uses this path at most
	 * once until getFirstMessages resets state.
	 */
	private void loadMoreMessagesFromCache() {
		model.loadChatFeedFromCache(advertId, userId, 1000, 0, response -> {
			this.loading = false;
			if (response.isSuccess()) {
				ChatFeedResponse result = response.getResult();
				this.messages.clear();
				if (result.getMessages() != null) {
					messages.addAll(toChatMessageItems(result.getMessages()));
				}

				this.phoneViews.clear();
				if (result.getShowContacts() != null) {
					phoneViews.addAll(result.getShowContacts());
				}

				this.alerts.clear();
				if (result.getAlerts() != null) {
					alerts.addAll(result.getAlerts());
				}

				// The lists are updated even when the view is gone; only drawing is skipped.
				if (view != null && !view.isFinishing()) {
					displayChatFeed(false);
				}

				hasMoreCachedMessages = false;
			}
		});
	}

	/**
	 * Built lazily with the ids current at first use, so it must not be called before
	 * setInitialData has set userId, advertId and myId.
	 */
	private ChatMessageItemFactory getChatMessageItemFactory() {
		if (messageFactory == null) {
			messageFactory = new ChatMessageItemFactory(userId, advertId, myId);
		}
		return messageFactory;
	}

	// текущее быстрое сообщение
	private ChatMessageSuggestion currentQuickMessage;
	// список шаблонов сообщений для подстановки
	private List<ChatMessageSuggestion> quickMessagesList;

	/**
	 * Stores the filled-in field values on the suggestion itself, and sendTextMessage later reads
	 * them back through getValues(). Passing null clears the selection without touching values.
	 */
	public void setCurrentQuickMessage(ChatMessageSuggestion message, JSONObject values) {
		this.currentQuickMessage = message;
		if (message != null)
			message.setFieldValues(values);
	}

	/**
	 * advertId is added only when positive, so a chat with no advert is described by the
	 * interlocutor id alone.
	 */
	@Override
	public Map<String, Object> getPageParameters() {
		Map<String, Object> map = new HashMap<>();
		map.put(Param.INTERLOCUTOR_ID, userId);
		if (advertId > 0)
			map.put(Param.ADVERT_ID, advertId);
		return map;
	}

	/**
	 * Shows both finished attachments and the model's in-progress uploads, so a new upload appears
	 * before it completes.
	 */
	private void showAttachments() {
		if (view == null || view.isFinishing()) return;
		view.showAttachments(
				this.attachments,
				model.getUploadingImages());
	}

	/**
	 * Marks info expired before loading so the fresh first page is treated as authoritative; it
	 * has no effect while another load is running, because getFirstMessages returns early.
	 */
	public void synchronizeMessages() {
		info.setExpired();
		getFirstMessages();
	}

	/**
	 * False while info is unknown.
	 */
	private boolean isNeedShowCallSlowReplyUser() {
		return info != null && info.isUserReplySlow();
	}

	/**
	 * Runs the action now if the advert is known, otherwise queues it in FIFO order. parseAdItem
	 * drains the queue, so queued actions run only once the first server page brings advert info.
	 */
	private void performAdRelatedOperation(Runnable runnable) {
		if (ad != null)  runnable.run();
		else {
			if (adRelatedOperationsQueue == null)
				adRelatedOperationsQueue = new LinkedList<>();
			adRelatedOperationsQueue.add(runnable);
		}
	}

	/**
	 * Builds the advert from the first page's advert info, marking it mine when its owner id
	 * equals myId. It caches the ad, then runs the queued advert-dependent actions before
	 * refreshing the header.
	 */
	private void parseAdItem(ChatFeedResponse.ChatAdvertInfo details) {
		// получили данные для перехода в объявление
		ad = new AdItem(
				details.getId(),
				details.getImgUrl(),
				details.getPriceFormatted(),
				details.getPriceType(),
				details.getRegionId(),
				details.getStatus(),
				details.getTitle(),
				details.getUserId(),
				details.getUserId() == myId);
		// устанавливаем имя региона
		try {
			// A failed region lookup only leaves the region name unset; the rest of the advert is
			// still used.
			ad.setRegion(JijiApp.app().getRegionsProvider().getRegion(details.getRegionId()).name);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Cached so that the next present() can find the ad without waiting for the server.
		model.saveAdItemToCache(ad);

		// обновляем телефон собеседника из объявления
		if (ad.getUserPhone() != null && !ad.getUserPhone().isEmpty() &&
				!ad.getUserPhone().equals(info.getUserPhone())) {
			info.setUserPhone(ad.getUserPhone());
			model.saveConversationInfoToCache(info);
		}

		// выполняем все операции,
		// которые дожидались объявление
		if (adRelatedOperationsQueue != null) {
			Runnable runnable;
			while ((runnable = adRelatedOperationsQueue.poll()) != null) {
				try {
					runnable.run();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		// The view check comes after the queue drain, so queued non-UI work still runs when the
		// screen is closing.
		if (view == null || view.isFinishing()) return;
		view.showConversationInfo(info, ad);

		if (info != null && Param.USER_STATUS_DELETED.equals(info.getUserStatus())) {
			view.showUserDeleted();
		} else if (isNeedShowCallSlowReplyUser()) {
			view.showCallSlowReplyUser(true);
		}
	}

	/**
	 * Resets paging to page 1 and re-enables server paging, and switches off the cache fallback.
	 * It is a no-op while any load is running.
	 */
	private void getFirstMessages() {
		if (loading) return;
		loading = true;
		hasMoreCachedMessages = false;
		hasMoreMessages = true;
		nextPage = 1;
		loadMessagesFromServer();
	}

	/**
	 * Called on scroll. The server is preferred while it reports more pages; only after that does
	 * the single large cache read run.
	 */
	public void getNextMessages() {
		if (loading) return;
		if (hasMoreMessages) {
			loading = true;
			hasMoreCachedMessages = false;
			loadMessagesFromServer();
			return;
		} else if (hasMoreCachedMessages) {
			loading = true;
			loadMoreMessagesFromCache();
		}
	}

	/**
	 * Shared by first and later pages. nextPage is advanced only on success, so a failed page is
	 * requested again on the next call.
	 */
	private void loadMessagesFromServer() {
		view.setLoadingState(true);

		// Captured before the request, because nextPage is incremented inside the callback.
		final boolean firstPage = (nextPage == 1);

		// Adult content is requested only when that flag is active and the restrictions manager
		// rates the current profile as adult.
		boolean showAdult = Flags.isActive("app_19549") &&
				UserRestrictionsManager.Companion.isAdult(
						UserPreferences.instance,
						ProfileManager.instance.getProfile()
				);

		model.loadChatFeed(advertId, userId, nextPage, showAdult, response -> {
			// Cleared before the view check so that paging is not stuck if the screen closed
			// during the request.
			loading = false;
			if (view == null || view.isFinishing()) return;

			view.setLoadingState(false);

			// Success needs both the transport status and the success flag inside the response
			// body.
			if (response.isSuccess() && response.getResult() != null &&
					response.getResult().isSuccess()) {
				ChatFeedResponse result = response.getResult();

				if (result.getSellerReported() != null)
					this.isSellerReported = result.getSellerReported();

				boolean quickMessagesUpdated = false;
				// Advert, interlocutor info, templates and room id are taken only from page 1;
				// later pages contribute only messages, contact views and alerts.
				if (firstPage) {
					if (result.getAdvertInfo() != null) {
						parseAdItem(result.getAdvertInfo());
					}

					// A null advert info or a null suggest-close value both count as false.
					isCloseSuggested = result.getAdvertInfo() != null &&
							result.getAdvertInfo().getSuggestClose() != null &&
							result.getAdvertInfo().getSuggestClose();
					// The close-ad banner is shown only when the user has not already declined it
					// for this advert and interlocutor pair.
					if (isCloseSuggested && !getChatPrefs().isSoldSuggestionDeclined(advertId, userId)) {
						showSuggestCloseAd(true);
					}

					// A missing phone list keeps the previous list; adsCount and lastSeen are
					// always overwritten.
					if (result.getOtherUserPhones() != null) {
						userPhones = result.getOtherUserPhones();
					}
					adsCount = result.getAdvertCount();
					lastSeen = result.getLastSeen();

					// получаем информацию о собеседнике
					ConversationInfo newInfo = new ConversationInfo(
							advertId,
							userId,
							result.getOtherUserName(),
							result.getOtherUserAvatarUrl(),
							result.getOtherUserPhone(),
							result.getOtherUserStatus(),
							result.getUserResponseTime() == null ? null : result.getUserResponseTime().getColorState(),
							result.getUserResponseTime() == null ? null : result.getUserResponseTime().getMessage());
					// Info is written to the cache when it was missing or when updateWithInfo
					// reports a change, so an unchanged page causes no write.
					if (info == null) {
						info = newInfo;
						model.saveConversationInfoToCache(info);
					} else if (info.updateWithInfo(newInfo)) {
						model.saveConversationInfoToCache(info);
					}
					view.showConversationInfo(info, ad);
					// For a deleted interlocutor the templates are dropped and no suggestions are
					// offered.
					if (info != null && Param.USER_STATUS_DELETED.equals(info.getUserStatus())) {
						view.showUserDeleted();
						quickMessagesList = null;
					} else {
						// получаем шаблоны сообщений
						List<ChatMessageSuggestion> newQuickMessages = toChatMessageSuggestions(result.getSuggestedMessages());

						// Templates count as changed when counts differ or any template at the
						// same index differs. For example, old 2 and new 2 with the last template
						// changed gives true, old 0 and new 3 gives true, and old 0 and new 0
						// gives false.
						int oldCount = quickMessagesList != null ? quickMessagesList.size() : 0;
						int newCount = newQuickMessages != null ? newQuickMessages.size() : 0;

						if (oldCount == newCount && newCount > 0) {
							for (int i = quickMessagesList.size() - 1; i >= 0; i--) {
								if (!Strings.compare(quickMessagesList.get(i).getTemplate(),
										newQuickMessages.get(i).getTemplate())) {
									quickMessagesUpdated = true;
									break;
								}
							}
						} else if (oldCount > 0 || newCount > 0) {
							quickMessagesUpdated = true;
						}

						quickMessagesList = newQuickMessages;

						view.showCallSlowReplyUser(isNeedShowCallSlowReplyUser());
					}
					// A null room id becomes 0, which keeps chat deletion disabled.
					roomId = response.getResult().getRoomId() == null ? 0 : response.getResult().getRoomId();
				}

				// сохраняем показ телефона в локальные сообщения
				if (firstPage) phoneViews.clear();

				// On page 1 the contact-view set has just been cleared and is refilled here;
				// firstPage is passed on to the cache call as well.
				if (result.getShowContacts() != null && !result.getShowContacts().isEmpty()) {
					phoneViews.addAll(result.getShowContacts());
					model.savePhoneViewsToCache(advertId, userId, result.getShowContacts(), firstPage);
				}

				// Unlike contact views, alerts are not cleared on page 1; new ones are added to
				// the set.
				if (result.getAlerts() != null && !result.getAlerts().isEmpty()) {
					alerts.addAll(result.getAlerts());
					model.saveAlertsAndWarningsToCache(advertId, userId, result.getAlerts(), firstPage);
				}

				// newMessages keeps the same indexes as result.getMessages(), which the merge loop
				// below relies on.
				List<ChatMessageItem> newMessages = result.getMessages() == null ?
						new ArrayList<>() : toChatMessageItems(result.getMessages());

				// обновляем уже загруженные объекты сообщений
				if (firstPage || messages.isEmpty()) {
					messages.clear();
					messages.addAll(newMessages);

					if (!messages.isEmpty()) {
						getChatMessageItemFactory().setLastMessage(
								messages.get(0).getId(),
								messages.get(0).getDateRaw());
					}
					model.saveMessagesToCache(messages);
				} else if (result.getMessages() != null && !result.getMessages().isEmpty()) {
					// Later pages are merged by id. Unknown ids are appended at the older end,
					// known ones are updated in place, and only new or changed items are saved.
					// For example, a page with ids 5 and 4 where 5 is already loaded and unchanged
					// appends 4 and saves only 4.
					List<ChatMessageItem> updatedMessages = new ArrayList<>();
					Map<Long, ChatMessageItem> idToItems = new HashMap<>();
					for (ChatMessageItem i : messages)
						idToItems.put(i.getId(), i);

					for (int i = result.getMessages().size() - 1; i >= 0; i--) {
						ChatMessageItem newItem = newMessages.get(i);
						ChatMessageItem existingItem = idToItems.get(newItem.getId());
						if (existingItem == null) {
							// добавляем к загруженным сообщения, их еще нет там
							messages.add(newItem);
							updatedMessages.add(newItem);
						} else if (existingItem.updateWithItem(newItem)) {
							// найденное сообщение изменилось - сохраняем в обновленные
							updatedMessages.add(newItem);
						}
					}

					if (!updatedMessages.isEmpty())
						model.saveMessagesToCache(updatedMessages);
				}

				// A null has-more flag counts as false, which ends server paging.
				hasMoreMessages = result.getHasMore() != null && result.getHasMore();

				// постим сообщение для обновления ленты
				displayChatFeed(firstPage);

				// Updated templates are shown after 500 ms and the list is then scrolled to the
				// end; otherwise only page 1 scrolls, after a 1 ms delay.
				if (quickMessagesUpdated) {
					// сначала постим сообщение с обновленными шаблонами
					postDelayedSafe(() -> {
						view.fillSuggestionsBlock(quickMessagesList);
						view.scrollToEnd();
					}, 500);
				} else if (firstPage) {
					// ждем 1ms для прорисовки UI и прокрутки до конца
					postDelayedSafe(view::scrollToEnd, 1);
				}

				nextPage++;
			} else {
				// Authorisation and blocked-user statuses go to the view's error handler; any
				// other failure shows a no-connection message.
				switch (response.getStatus()) {
					case S_UNAUTHORIZED:
					case S_USER_BLOCKED:
						view.handleError(response.getStatus(), response.getErrorBody());
						break;
					default:
						// показываем уведомление об ошибке
						view.showInstantMessage(1000, R.string.error_chat_no_conn);
				}
			}
		});
	}

	/**
	 * Returns null instead of an empty list, which the caller counts as 0 templates.
	 */
	private List<ChatMessageSuggestion> toChatMessageSuggestions(
			List<ChatSuggestedMessageResponse> suggestedMessages) {
		if (suggestedMessages == null || suggestedMessages.isEmpty()) return null;
		return Stream.of(suggestedMessages)
				.map(m -> new ChatMessageSuggestion(
						m.getLabel(),
						m.getTemplate(),
						m.getType(),
						m.getFieldParams(),
						null))
				.toList();
	}

	/**
	 * Сохраняет состояние чата для предотвращения потери данных
	 *
	 * @param outState Bundle для сохранения
	 */
	public void saveInstanceState(Bundle outState) {
		// Writes the camera URI to both the Bundle and the model, so either can recover the
		// pending photo; errors are only logged.
		if (cameraImageUri != null) {
			try {
				outState.putString(PREF_IMAGE_URI_PARAM, cameraImageUri.toString());
				model.saveCameraDestinationUri(cameraImageUri);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Получаем имя абонента, для обновления в активности
	 */
	public String getUserName() {
		// Requires info to be set.
		return info.getUserName();
	}

	/**
	 * Отсылаем текстовое сообщение
	 */
	public void sendTextMessage(String message) {
		// Refuses to send while images are still uploading, and requires either text or at least
		// one uploaded attachment.
		if (view == null || view.isFinishing()) return;
		if (model.isUploadingImages()) {
			view.showInstantMessage(1000, R.string.wait_attachments_uploading);
			return;
		} else if ((message == null || message.isEmpty()) &&
				(attachments == null || attachments.count() == 0)) {
			view.showInstantMessage(1000, R.string.empty_chat_message_err);
			return;
		}

		// The chat box is locked before the draft is built so a second tap cannot send the same
		// text twice.
		view.setupChatBox(true, true); // блокируем окошко на время отправки

		// создаем сообщение
		String type = currentQuickMessage == null ? null : currentQuickMessage.getType();
		JSONObject extParams = null;
		if (currentQuickMessage != null) {
			extParams = currentQuickMessage.getValues();
		}

		// добавляем вложения
		JSONArray imageUrls = null, imageIds = null;
		// Attachment URLs and ids move into this message, and the list and its cache are cleared
		// before the network call. A failed send therefore does not put them back into the picker.
		if (attachments.count() > 0) {
			imageUrls = attachments.getImageUrls();
			imageIds = attachments.getImageIds();

			// очищаем список вложений и его кэш
			attachments.clear();
			model.saveAttachmentsToCache(Collections.emptyList());
			showAttachments();
		}

		final ChatDraftMessageItem m = getChatMessageItemFactory()
				.createTextMessage(message, type,
						extParams, imageUrls, imageIds);
		m.setListingId(ad == null ? null : ad.getXListingID());

		// The draft is saved and shown before the request, so it survives a crash or a failed send
		// and can be retried.
		addDraftMessage(m);
		sendMessage(m);
	}

	/**
	 * Persists the draft and puts it first in memory. Drawing is posted to the handler so it
	 * happens after the current call returns.
	 */
	private void addDraftMessage(ChatDraftMessageItem message) {
		// добавляем в кэшированные черновики
		model.saveDraftMessage(message);
		// новый черновик помещаем в начало, так как он должен иметь самое последнее дату/время
		draftMessages.add(0, message);

		// выводим его
		getHandler().post(() -> {
			if (view == null || view.isFinishing()) return;
			displayChatFeed(true);
			view.scrollToEnd();
		});
	}

	/**
	 * Отправляем сообщение со стикером
	 */
	public void sendStickerMessage(String stickerId) {
		// The event tag combines the interlocutor and advert ids, with the sticker id as the
		// value.
		eventsManager.log(new Event.SimpleTagEvent(
				"sticker_clicked", userId + "_" + advertId, stickerId));
		final ChatDraftMessageItem m = getChatMessageItemFactory().createStickerMessage(stickerId);
		m.setListingId(ad == null ? null : ad.getXListingID());

		addDraftMessage(m);
		sendMessage(m);
	}

	/**
	 * Отправляем аудиосообщение после загрузки аудиофайла
	 *
	 * @param audioFileUrl локальный путь к аудиофайлу
	 */
	private void sendAudioMessage(String audioFileUrl, String uploadedAudioFileUrl) {
		// ищем сообщение среди черновиков
		final ChatDraftMessageItem m = (ChatDraftMessageItem)
				Stream.of(draftMessages)
						.filter(it -> audioFileUrl.equals(it.getAudioFileUrl()))
						.findFirst().orElse(null);
		// черновик мог быть удален во время загрузки
		if (m == null) return;

		// Finds the draft by its local file path and stores the uploaded URL under "audio" in its
		// params, saving the draft again only when the value changed. If the draft was deleted
		// during upload nothing is sent.
		try {
			// в параметры добавляем параметр с URL аудиофайла
			JSONObject params = m.getExtraParams();
			String oldAudioFileUrl = params.optString("audio");
			if (!uploadedAudioFileUrl.equals(oldAudioFileUrl)) {
				params.put("audio", uploadedAudioFileUrl);
				// обновляем черновик
				model.saveDraftMessage(m);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		sendMessage(m);
	}

	/**
	 * Sends any kind of draft. A positive message id means success: the draft becomes a real
	 * message, caches are updated and tracking runs. On failure, a bare S_ERROR with no error text
	 * keeps the draft marked ERROR for retry, and every other failure discards it.
	 */
	private void sendMessage(final ChatDraftMessageItem m) {
		// отправляем сообщение (текстовое с вложениями, аудио или стикер)
		model.sendMessage(userId, m.getExtraParams(), m.getListingId(), response -> {
			if (response.isSuccess() &&
					response.getResult() != null && response.getResult().getMessageId() > 0) {
				// переносим черновик в список сообщений с id от сервиса
				addNewMessageFromDraft(m, response.getResult().getMessageId());
				// сбрасываем кеш диалогов
				model.invalidateConversationsCache();

				// помечаем диалог устаревшим и сохраняем снова
				info.setExpired();
				// Info is marked expired so that the next refreshIfNeeded resynchronises with the
				// server, and the room is recorded as active.
				model.saveConversationInfoToCache(info);
				model.saveConversationStatus(advertId, userId, ChatRoomStatus.ACTIVE);

				// отправлено сообщение с предопределенным шаблоном
				// проверяем, это быстрое сообщение или "сделать предложение"
				if (currentQuickMessage != null) {
					// A make-an-offer template is also tracked as a price offer before the
					// selection is cleared.
					if ("make_an_offer".equals(currentQuickMessage.getType())) {
						// трекаем предложение цены
						Pair<String, String> sourceParam = new Pair<>(AdItemReferral.CHAT.getName(), "0");
						JijiApp.app().getGlobalViewsTracker()
								.trackAdvertMakeOffer(advertId, ad, sourceParam);
					}
					currentQuickMessage = null;
				}
				JijiApp.app().getGlobalViewsTracker().trackAdvertSendMessage(advertId, ad);

				if (view == null || view.isFinishing()) return;

				displayChatFeed(true); // показываем отправленное сообщение
				if (!draftMessages.isEmpty()) { // доп. задержка, если есть еще неотправленные сообщения
					// Another scroll is queued when more drafts are pending, because they stay on
					// top of the feed.
					postDelayedSafe(view::scrollToEnd, 1);
				}
				// A server close-ad suggestion shows the banner and resets the declined flag;
				// otherwise the rate-app prompt may be shown.
				if (response.getResult().isCloseAdSuggested()) {
					isCloseSuggested = true;
					showSuggestCloseAd(true);
					getChatPrefs().setSoldSuggestionDeclined(advertId, userId, false);
				} else {
					view.showRateAppIfNeeded();
				}
			} else {
				// With server error text, the feed is redrawn at once without the discarded draft;
				// otherwise it is redrawn after 250 ms.
				final String errText = response.getResult() == null ? null : response.getResult().getError();
				// проверяем на недоступность сервиса
				if (errText == null && response.getStatus() == Status.S_ERROR) {
					m.setStatus(ChatMessageStatus.ERROR);
					model.saveDraftMessage(m);
				} else {
					// удаляем черновик из кэша
					removeDraftMessage(m);
				}

				if (view == null || view.isFinishing()) return;
				if (errText != null) {
					view.showInstantMessage(1000, errText);
					displayChatFeed(true);  // обновляем ленту без этого сообщения черновика
				} else {
					// небольшая задержка перед обновлением ленты
					postDelayedSafe(() -> displayChatFeed(true), 250);
				}
			}
		});
	}

	/**
	 * Only showing the banner is logged; hiding it is not.
	 */
	private void showSuggestCloseAd(boolean show) {
		if (show) {
			JijiApp.app().getEventsManager().log(new Event.SimpleTagEvent(
					"suggest_close_ad", advertId + "_" + userId, "show"));
		}
		view.showSuggestCloseAd(show);
	}

	/**
	 * Удаляет черновик из кэша и из списка черновиков
	 */
	private void removeDraftMessage(ChatDraftMessageItem m) {
		model.removeDraftMessage(m);
		draftMessages.remove(m);
	}

	/**
	 * Переносит черновик в список сообщений с id от сервиса,
	 * исходному черновику тоже назначается новый id
	 *
	 * @param messageDraft черновик в списке
	 * @param newId        новый ID сообщения
	 */
	private void addNewMessageFromDraft(ChatDraftMessageItem messageDraft, int newId) {
		// Moves a sent draft into messages. The copy takes the server id and a date no earlier
		// than now: a draft dated ahead of the device clock keeps its own date, otherwise the
		// current time is used. It is inserted as the newest message and cached unless the draft
		// carried images.
		model.removeDraftMessage(messageDraft);
		draftMessages.remove(messageDraft);

		ChatMessageItem newM = messageDraft.copy();

		// ID меняем сразу у обоих моделей
		messageDraft.setId(newId);
		newM.setId(newId);
		newM.setDate(Math.max(messageDraft.getDateRaw(), System.currentTimeMillis()));
		newM.setDateSeen(null);
		// The server returns only an id, so DELIVERED is set locally.
		newM.setStatus(ChatMessageStatus.DELIVERED); // нельзя получить состояние, поэтому статус - доставлено

		// добавляем в список для отображения
		messages.add(0, newM);

		// сохраняем в кэше сообщений, если нет изображений
		if (!messageDraft.hasImage())
			model.saveMessagesToCache(Collections.singletonList(newM));
	}

	/**
	 * Looks for a phone first in info and then in the advert. Failing both, it waits for the
	 * advert, and that later call may pass a null phone.
	 */
	private void fetchPhoneNumber(IPhoneNumberFetched listener) {
		if (info != null && info.getUserPhone() != null)
			listener.onPhoneFetched(info.getUserPhone());
		else if (ad != null && ad.getUserPhone() != null)
			listener.onPhoneFetched(ad.getUserPhone());
		else {
			// дожидаемся объявления и берем телефон из него
			performAdRelatedOperation(() -> {
				if (ad != null) listener.onPhoneFetched(ad.getUserPhone());
			});
		}
	}

	/**
	 * Does nothing until info exists and the first page supplied at least one phone. A single
	 * phone is dialled directly unless that flag is active; otherwise the multi-phone dialog
	 * opens.
	 */
	public void onPhoneClick() {
		performAdRelatedOperation(() -> onAdContactViewed(ad));
		if( info != null &&
				userPhones.size() > 0) {
			String avatarUrl = info.getUserAvatarUrl();
			String last_seen_date = lastSeen;
			String user_name = info.getUserName();

			String role = "";
			AdvertViewModel.ShowContactSellerDialog show_contact_seller_dialog =
					new AdvertViewModel.ShowContactSellerDialog(userPhones, false, avatarUrl,
							user_name, role, last_seen_date, adsCount);
			if(!Flags.isActive("app_19106") && userPhones.size() <= 1) {
				Intent intent = new SystemActivityLauncher().createPhoneCallIntent(userPhones.get(0));
				view.startActivity(intent);
			} else {
				view.showContactSellerDialog(show_contact_seller_dialog);
			}
		}
	}

	/**
	 * The contact-view event waits for the advert, so it may be logged after the call has started.
	 */
	public void makeCall() {
		performAdRelatedOperation(() -> onAdContactViewed(ad));
		fetchPhoneNumber(this::callNumber);
	}

	/**
	 * Ignores null or empty input. A comma-separated list is cut to its first entry, so "a, b"
	 * dials "a".
	 */
	private void callNumber(String phoneNumber) {
		if (phoneNumber == null || phoneNumber.isEmpty()) return;
		try {
			if (phoneNumber.contains(","))
				phoneNumber = phoneNumber.split(",")[0].trim();
		} catch (Exception e) {
			e.printStackTrace();
		}
		performAdRelatedOperation(() -> onAdContactCalled(ad));
		Intent intent = new SystemActivityLauncher().createPhoneCallIntent(phoneNumber);
		view.startActivity(intent);
	}

	/**
	 * The button is disabled until a phone is fetched. The first call shows the number and logs a
	 * view, and later calls dial.
	 */
	public void showContactPhoneNumber() {
		view.setShowContactEnabled(false);
		fetchPhoneNumber(phoneNumber -> {
			if (view == null || view.isFinishing()) return;
			view.setShowContactEnabled(true);
			if (!isPhoneNumberShown) {
				isPhoneNumberShown = true;
				view.showContactPhoneNumber(phoneNumber);
				performAdRelatedOperation(() -> onAdContactViewed(ad));
			} else {
				callNumber(phoneNumber);
			}
		});
	}

	private void onAdContactViewed(AdItem ad) {
		eventsManager.log(new Event.ShowContact(ad, "chat", null));
	}

	private void onAdContactCalled(AdItem ad) {
		eventsManager.log(new Event.CallContact(ad, "chat", null));
	}

	public void openAd() {
		performAdRelatedOperation(() -> view.openAdvert(ad));
	}

	public void openUserAds() {
		view.openUserAds(userId, info);
	}

	/**
	 * Needs a room id from the first server page. On success it shows a confirmation and returns
	 * to the message list, and on failure it shows a delete error.
	 */
	public void onDeleteChatConfirm() {
		if (roomId > 0) {
			JijiApp.app().getApi().profileMessagesRoomStatus(
					roomId, "deleted", BaseResponse.class, response -> {
						if (view() == null) return;

						if (view.handleError(response.getStatus(),
								response.getErrorBody())) return;
						if (response.getResult().isSuccess()) {
							view.showInstantMessage(1000, R.string.chat_deleted);
							view.openMessages(true);
						} else {
							view.showInstantMessage(1000, R.string.delete_message_error);
						}
					});
		}
	}

	public boolean isSpam() {
		return isSpam;
	}

	/**
	 * Local spam state and the conversation list change only on S_OK. The toast and navigation are
	 * skipped when the view handles the status as an error.
	 */
	public void spamConversation() {
		model.addUserToSpam(userId, (body, status) -> {
			if (status == Status.S_OK) {
				isSpam = true;
				model.moveConversationToSpam(userId);
				model.invalidateConversationsCache();
			}
			if (view == null || view.handleError(status, body)) return;
			view.showInstantMessage(1000, R.string.chat_to_spam);
			view.openMessages(true);
		});
	}

	/**
	 * Mirrors spamConversation, but stays on this screen after success.
	 */
	public void notSpamConversation() {
		model.removeUserFromSpam(userId, (body, status) -> {
			if (status == Status.S_OK) {
				isSpam = false;
				model.removeConversationFromSpam(userId);
				model.invalidateConversationsCache();
			}
			if (view == null || view.handleError(status, body)) return;
			view.showInstantMessage(1000, R.string.chat_from_span);
		});
	}

	/**
	 * @return Информация об абоненте
	 */
	public ConversationInfo getConversationInfo() {
		return info;
	}

	/**
	 * A null path means the chooser returned nothing; when the limit is reached the upload is
	 * refused with a message.
	 */
	public void uploadImage(String imagePath) {
		if (imagePath == null) {
			view.showInstantMessage(2000, R.string.bad_image_chosen);
			return;
		}

		if (attachments.count() >= MESSAGE_ATTACHMENTS_LIMIT) {
			// количество вложений уже максимально
			view.showInstantMessage(2000,
					String.format(Locale.US,
							model.getString(R.string.chat_attachments_limit_reached_tmpl),
							MESSAGE_ATTACHMENTS_LIMIT));
		} else {
			uploadAttachmentImage(imagePath);
			showAttachments();
		}
	}

	/**
	 * When the selection would pass the limit, only the first paths that fit are used. For
	 * example, with 18 attachments and 5 paths, 2 are taken, and the limit message is always shown
	 * in that branch. Null paths are skipped and reported.
	 */
	public void uploadImages(String[] imagePaths) {
		final int currentAttachmentsCount = attachments.count();
		if (currentAttachmentsCount >= MESSAGE_ATTACHMENTS_LIMIT) {
			// количество вложений уже максимально
			view.showInstantMessage(2000,
					String.format(Locale.US,
							model.getString(R.string.chat_attachments_limit_reached_tmpl),
							MESSAGE_ATTACHMENTS_LIMIT));
		} else if (imagePaths.length + currentAttachmentsCount > MESSAGE_ATTACHMENTS_LIMIT) {
			// лимит будет превышен - берем только те, которые можем
			final int allowedAttachementsCount =
					MESSAGE_ATTACHMENTS_LIMIT - currentAttachmentsCount;
			String[] tempImagePathes = new String[allowedAttachementsCount];
			System.arraycopy(imagePaths, 0, tempImagePathes, 0, allowedAttachementsCount);

			// загружаем доступные, пустые пропускаем
			boolean hasEmptyImages = false;
			for (int i = 0; i < allowedAttachementsCount; i++) {
				if (tempImagePathes[i] == null) hasEmptyImages = true;
				else uploadAttachmentImage(tempImagePathes[i]);
			}
			if (hasEmptyImages) {
				view.showInstantMessage(2000, R.string.chat_attachment_not_found);
			}
			// так же пишем, что лимит исчерпан
			view.showInstantMessage(2000,
					String.format(Locale.US,
							model.getString(R.string.chat_attachments_limit_reached_tmpl),
							MESSAGE_ATTACHMENTS_LIMIT));
			showAttachments();
		} else {
			// можем загрузить все
			for (String imagePath : imagePaths) {
				if (imagePath == null)
					view.showInstantMessage(2000, R.string.chat_attachment_not_found);
				else uploadAttachmentImage(imagePath);
			}
			showAttachments();
		}
	}

	/**
	 * Starts the model upload with this presenter as callback and shows a progress placeholder for
	 * the path.
	 */
	private void uploadAttachmentImage(String imagePath) {
		model.uploadAttachment(imagePath, this);
		view.showNewAttachmentUploadStarted(imagePath);
	}

	/**
	 * The true flag marks the task as cancelled; the upload callbacks pass false when a task ends
	 * normally.
	 */
	public void cancelUploadTask(String filePath) {
		model.finishUploadTask(filePath, true);
		view.showAttachmentUploadCancelled(filePath);
		showAttachments();
	}

	/**
	 * Cancels every upload and also stops audio playback.
	 */
	public void cancelAllUploadTasks() {
		model.cancelAllUploads();

		// остановка воспроизводимого аудиофайла
		stopPlayingAndReleaseMediaPlayer();

		showAttachments();
	}

	/**
	 * The cache is rewritten only when an item was actually removed, but the removal message is
	 * shown either way.
	 */
	public void removeAttachment(ImageAttachment attachment) {
		try {
			if (attachments.remove(attachment.getId())) {
				model.saveAttachmentsToCache(attachments.getAttachments());
			}
			view.showInstantMessage(1000, R.string.chat_attachment_removed);
			showAttachments();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Clears the list and its cache together so a later present() does not restore the removed
	 * images.
	 */
	public void removeAllAttachments() {
		attachments.clear();
		model.saveAttachmentsToCache(Collections.emptyList());
		view.showInstantMessage(1000, R.string.chat_all_attachment_removed);
		showAttachments();
	}

	/**
	 * Sorts drafts oldest first (the negated comparison of o2 with o1 is ascending) so they are
	 * sent in creation order. Audio drafts without an uploaded URL restart their upload if the
	 * file is readable. Drafts that cannot be sent are removed after the loop, so the list is not
	 * changed while it is being iterated.
	 */
	private void retryAllDraftMessages() {
		if (draftMessages.isEmpty()) return;

		Collections.sort(draftMessages, (o1, o2) -> -Long.compare(o2.getDateRaw(), o1.getDateRaw()));

		List<ChatDraftMessageItem> invalidMessages = new ArrayList<>();
		for (ChatDraftMessageItem m : draftMessages) {
			// аудиофайл еще не загружен на сервис
			if (m.hasAudio() && m.getExtraParams().isNull("audio")) {
				if (new File(m.getAudioFileUrl()).canRead()) {
					m.setStatus(ChatMessageStatus.SENDING);
					view.updateAudioUploadProgress(m.getAudioFileUrl(), 0, 1, null);

					// стартуем загрузку аудиофайла
					model.uploadAudioFile(m.getAudioFileUrl(), this);
					continue;
				}

				// локального файла больше нет - черновик не отправить
				invalidMessages.add(m);
				continue;
			}

			// есть параметры - можно отправлять
			if (m.getExtraParams() != null) {
				m.setStatus(ChatMessageStatus.SENDING);
				sendMessage(m);
			} else {
				invalidMessages.add(m);
			}
		}

		// удаляем черновики, которые нельзя отправить
		for (ChatDraftMessageItem m : invalidMessages)
			removeDraftMessage(m);
	}

	/**
	 * Redraws with SENDING status before the request so the retry is visible at once.
	 */
	public void retrySendMessage(ChatDraftMessageItem message) {
		// ставим статус отправки
		message.setStatus(ChatMessageStatus.SENDING);
		displayChatFeed(true);

		// отправляем его
		sendMessage(message);
	}

	/**
	 * A local draft still sending or in error is removed without a server call. Other messages are
	 * deleted on the server, and only a response with status "ok" removes them from the cache and
	 * the feed.
	 */
	public void deleteMessage(ChatMessageItem message) {
		if (message instanceof ChatDraftMessageItem &&
				(message.isSending() || message.isError())) {
			removeDraftMessage((ChatDraftMessageItem) message);
			displayChatFeed(true);
			return;
		}

		final long messageId = message.getId();
		model.deleteChatMessage(message.getId(), (result, status) -> {
			// Deletion counts only with a body, S_OK, and status "ok".
			boolean deleted = result != null &&
					status == Status.S_OK &&
					"ok".equals(JSON.optString(result, "status"));

			// сообщение удалено на сервисе - убираем из ленты
			if (deleted) {
				// удаляем из кэшированных сообщений
				model.removeMessageFromCache(messageId);
				// сбрасываем кэш списка диалогов
				model.invalidateConversationsCache();
				// если объект не найден, ищем сообщение по id
				if (!messages.remove(message)) {
					for (ChatMessageItem m : messages)
						if (m.getId() == messageId) {
							messages.remove(m);
							break;
						}
				}
			}

			if (view == null || view.handleError(status, result)) return;

			if (deleted) {
				displayChatFeed(true);
			} else {
				// The error text is taken from "error", then "message", then the default string.
				String error = null;
				if (result != null) {
					error = JSON.optString(result, "error");
					if (error == null || error.isEmpty())
						error = JSON.optString(result, "message");
				}
				if (error == null || error.isEmpty())
					error = model.getString(R.string.delete_message_error);
				view.showInstantMessage(1000, error);
			}
		});
	}

	/**
	 * Rebuilds the whole feed from the four collections on each call; the view receives null when
	 * all are empty.
	 */
	private void displayChatFeed(boolean animated) {
		List<IChronologicalItem> chatItems = createChatFeed(
				messages, phoneViews, alerts, draftMessages);

		view.showChatFeed(chatItems, animated);
	}

	/**
	 * Создание ленты сообщений
	 */
	private List<IChronologicalItem> createChatFeed(
			List<ChatMessageItem> messages,
			Collection<ChatShowContactsItem> phoneViews,
			Collection<ChatAlertsAndWarningsItem> alerts,
			List<ChatDraftMessageItem> draftMessages) {
		// Returns null, not an empty list, when there is nothing to show.
		if (messages.isEmpty() && phoneViews.isEmpty() &&
				alerts.isEmpty() && draftMessages.isEmpty()) return null;

		List<IChronologicalItem> items = new ArrayList<>(messages);
		// добавляем информацию о просмотре телефонного номера и предупреждения в ленту
		items.addAll(phoneViews);
		items.addAll(alerts);

		// добавляем разделители по дням
		Calendar cal = GregorianCalendar.getInstance();
		// Adds one date separator per local calendar day. Each item's time is cut to midnight, and
		// the set removes repeats, so messages at 09:00 and 18:00 on the same day produce a single
		// separator at 00:00. One Calendar instance is reused for every item.
		items.addAll(Stream.of(
				Stream.of(items).map(x -> {
					cal.setTimeInMillis(x.getDateRaw());
					cal.set(Calendar.HOUR_OF_DAY, 0);
					cal.set(Calendar.MINUTE, 0);
					cal.set(Calendar.SECOND, 0);
					cal.set(Calendar.MILLISECOND, 0);
					return cal.getTimeInMillis();
				}).collect(Collectors.toSet()))
				.map(ChatDateItem::new)
				.toList());

		// Sorts newest first. On equal dates, pairs involving an alert or a contact view are
		// ordered by ascending id, and other pairs by descending id.
		Collections.sort(items, (o1, o2) -> {
			int c = Long.compare(o2.getDateRaw(), o1.getDateRaw());
			if (c == 0) {
				// принудительное размещение у одинаковой даты
				if (o1 instanceof ChatAlertsAndWarningsItem ||
						o2 instanceof ChatAlertsAndWarningsItem ||
						o1 instanceof ChatShowContactsItem ||
						o2 instanceof ChatShowContactsItem) {
					return Long.compare(o1.getId(), o2.getId());
				}
				return Long.compare(o2.getId(), o1.getId());
			}
			return c;
		});

		// This sorts the caller's draft list in place, newest first, and puts all drafts ahead of
		// every other item whatever their dates.
		Collections.sort(draftMessages, (o1, o2) -> Long.compare(o2.getDateRaw(), o1.getDateRaw()));
		items.addAll(0, draftMessages);

		return items;
	}

	/**
	 * An image upload reports progress as parts of total; the id slot stays 0 until the upload
	 * finishes.
	 */
	@Override
	public void onAttachmentUploadProgress(String imagePath, int parts, int total) {
		if (view == null || view.isFinishing()) return;
		view.updateAttachmentUploadProgress(imagePath, parts, total, 0);
	}

	/**
	 * The attachment is added and cached before the view check, so a finished upload is kept even
	 * if the screen has closed.
	 */
	@Override
	public void onAttachmentUploadFinished(final String imagePath, long id) {
		// добавляем во вложения и кэш
		attachments.add(id, imagePath);
		model.saveAttachmentsToCache(attachments.getAttachments());
		model.finishUploadTask(imagePath, false);

		if (view == null || view.isFinishing()) return;
		view.updateAttachmentUploadProgress(imagePath, 1, 1, id);
		showAttachments();
	}

	/**
	 * The task is finished normally and its progress set to complete with id 0, which leaves the
	 * image out of the attachment list.
	 */
	@Override
	public void onAttachmentUploadError(String imagePath, String errorMessage) {
		model.finishUploadTask(imagePath, false);

		if (view == null || view.isFinishing()) return;
		if (errorMessage != null)
			view.showInstantMessage(2000, errorMessage);
		view.updateAttachmentUploadProgress(imagePath, 1, 1, 0);

		showAttachments();
	}

	/**
	 * The draft is shown at once with no uploaded URL, and the upload starts next.
	 * onAudioUploadFinished later fills the URL and sends the message.
	 */
	public void uploadAudio(RecordingItem audio) {
		final ChatDraftMessageItem emtyMessage = getChatMessageItemFactory()
				.createAudioMessage(audio.getFilePath(), null);
		emtyMessage.setListingId(ad == null ? null : ad.getXListingID());

		addDraftMessage(emtyMessage);

		view.updateAudioUploadProgress(audio.getFilePath(), 0, 1, null);

		model.uploadAudioFile(audio.getFilePath(), this);
	}

	@Override
	public void onAudioUploadProgress(String filePath, int parts, int total) {
		if (view == null || view.isFinishing()) return;
		view.updateAudioUploadProgress(filePath, parts, total, null);

	}

	/**
	 * The URL is shown only if the screen is alive, but the message is sent in every case.
	 */
	@Override
	public void onAudioUploadFinished(String filePath, String url) {
		if (view != null && !view.isFinishing()) {
			view.updateAudioUploadProgress(filePath, 1, 1, url);
		}

		// отправляем сообщение с аудиофайлом
		sendAudioMessage(filePath, url);
	}

	/**
	 * The removeMessage flag decides between dropping the draft and keeping it marked ERROR for a
	 * manual retry; the feed is redrawn in both cases.
	 */
	@Override
	public void onAudioUploadError(String audioFilePath, String errorMessage, boolean removeMessage) {
		final ChatDraftMessageItem draftMessage = (ChatDraftMessageItem)
				Stream.of(draftMessages)
						.filter(it -> audioFilePath.equals(it.getAudioFileUrl()))
						.findFirst().orElse(null);

		if (draftMessage != null) {
			if (removeMessage) {
				// удаляем черновик сообщения
				removeDraftMessage(draftMessage);
			} else {
				// помечаем сообщение ошибкой и сохраняем его
				draftMessage.setStatus(ChatMessageStatus.ERROR);
				model.saveDraftMessage(draftMessage);
			}
		}

		if (view == null || view.isFinishing()) return;
		view.updateAudioUploadProgress(audioFilePath, 1, 1, null);
		if (errorMessage != null)
			view.showInstantMessage(1000, errorMessage);

		// в любом случае - обновляем окошко чата
		displayChatFeed(true);
	}

	/**
	 * The same item (by reference) toggles pause and resume and starts or stops the 100 ms
	 * progress updates. Another item releases the old player and prepares a new one
	 * asynchronously; it starts in onPrepared, and completion releases it again.
	 */
	public void playPauseAudio(ChatMessageItem messageItem) {
		if (currentAudioMessage == messageItem) {
			if (mediaPlayer != null) {
				final AudioPlayingState state;

				if (mediaPlayer.isPlaying()) {
					mediaPlayer.pause();
					state = AudioPlayingState.PAUSED;
					getHandler().removeMessages(MSG_UPDATE_AUDIO_SEEK_BAR);
				} else {
					mediaPlayer.start();
					state = AudioPlayingState.PLAYING;
					getHandler().sendEmptyMessageDelayed(MSG_UPDATE_AUDIO_SEEK_BAR, 100);
				}
				view.showAudioMessageState(messageItem, state);
			}
		} else {
			stopPlayingAndReleaseMediaPlayer();

			mediaPlayer = model.provideMediaPlayer(messageItem.getAudioFileUrl());
			if (mediaPlayer != null) {
				// запоминаем воспроизводимое аудиосообщение
				currentAudioMessage = messageItem;

				// отображаем состояние
				view.showAudioMessageState(currentAudioMessage, AudioPlayingState.PLAYING);

				// обрабатываем события медиаплеера
				mediaPlayer.setOnErrorListener((player, what, extra) -> {
					Log.e("media", String.format(Locale.US, "%d, %d", what, extra));
					return false;
				});

				mediaPlayer.setOnPreparedListener(mp -> {
					getHandler().sendEmptyMessageDelayed(MSG_UPDATE_AUDIO_SEEK_BAR, 100);
					if (!mp.isPlaying()) {
						mp.start();
					}
				});

				mediaPlayer.setOnCompletionListener(mp -> {
					stopPlayingAndReleaseMediaPlayer();
				});

				// начинаем готовить аудио плеер для воспроизведения
				mediaPlayer.prepareAsync();
			}
		}
	}

	/**
	 * Resets the playing item's state on screen, releases the player and stops the progress
	 * messages. It is safe to call when nothing is playing.
	 */
	private void stopPlayingAndReleaseMediaPlayer() {
		if (currentAudioMessage != null) {
			if (view != null && !view.isFinishing()) {
				view.showAudioMessageState(currentAudioMessage, AudioPlayingState.NOT_PLAYING);
			}
			currentAudioMessage = null;
		}

		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}

		// останавливаем обновление прогресса воспроизведения
		getHandler().removeMessages(MSG_UPDATE_AUDIO_SEEK_BAR);
	}

	/**
	 * The inherited handler is created lazily on the main looper with this presenter as callback,
	 * so handleMessage receives the seek-bar messages.
	 */
	@Override
	public Handler getHandler() {
		if (handler == null)
			handler = new Handler(Looper.getMainLooper(), this);
		return handler;
	}

	/**
	 * Each update reschedules itself every 100 ms while an item is playing. The message is
	 * consumed even when nothing is playing, which ends the loop.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == MSG_UPDATE_AUDIO_SEEK_BAR) {
			if (currentAudioMessage != null) {
				view.showAudioPlayingProgress(currentAudioMessage,
						mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration());

				// отправка периодических сообщений
				getHandler().sendEmptyMessageDelayed(MSG_UPDATE_AUDIO_SEEK_BAR, 100);
			}
			return true;
		}
		return false;
	}

	/**
	 * seekPostition is a percentage of the duration, so 25 on a 60000 ms clip seeks to 15000 ms. A
	 * seek meant for a different message than the current one is ignored.
	 */
	public void seekPlayingAudioProgress(ChatMessageItem messageItem, int seekPostition) {
		if (mediaPlayer != null) {
			if (currentAudioMessage == null) {
				currentAudioMessage = messageItem;
			} else if (!currentAudioMessage.equals(messageItem)) {
				return;
			}
			mediaPlayer.seekTo(mediaPlayer.getDuration() * seekPostition / 100);
		}
	}

	/**
	 * The declined flag is stored per advert and interlocutor, so the first server page will not
	 * show the banner again.
	 */
	public void declineSoldSuggestion() {
		getChatPrefs().setSoldSuggestionDeclined(advertId, userId, true);
		showSuggestCloseAd(false);
	}

	private ChatPrefs chatPrefs;

	/**
	 * Created on first use.
	 */
	private ChatPrefs getChatPrefs() {
		if (chatPrefs == null) {
			chatPrefs = new ChatPrefs();
		}
		return chatPrefs;
	}

	/**
	 * A non-"ok" result string is shown as the error text. A null result or an "ok" result counts
	 * as success: it hides the banner and marks the cached ad closed.
	 */
	public void acceptSoldSuggestion() {
		JijiApp.app().getEventsManager().log(new Event.SimpleTagEvent(
				"suggest_close_ad", advertId + "_" + userId, "close_ad"));
		model.closeAd(advertId, response -> {
			if (handleError(response.getStatus(), response.getErrorBody())) return;
			if (response.getResult() != null && response.getResult().getResult() != null &&
					!"ok".equals(response.getResult().getResult())) {
				view.showInstantMessage(1000, response.getResult().getResult());
			} else {
				showSuggestCloseAd(false);
				if (ad != null) ad.setStatus("closed");
				view.showConversationInfo(info, ad);
				view.showInstantMessage(1000, R.string.ad_closed);
			}
		});
	}

	/**
	 * Unauthorised users get the login error path. An already reported seller gets the sent
	 * dialog; otherwise the abuse types are fetched and offered.
	 */
	public void onReportSellerClicked() {
		boolean authorized = ProfileManager.instance.hasProfile();
		if (!authorized) {
			view.handleError(Status.S_UNAUTHORIZED, null);
		} else {
			if (isSellerReported) {
				view.showSellerReportSentDialog();
			} else {
				JijiApp.app().getApi().getSellerAbuseTypes(response -> {
					if (handleError(response.getStatus(), response.getErrorBody())) return;
					view.showReportAbuseTypesDialog(response.getResult().getAbuseTypes(), false);
				});
			}
		}
	}

	/**
	 * Opens the description form with no prior text and no matched word.
	 */
	public void onSellerAbuseTypeSelected(AbuseTypesResponse.AbuseType type, boolean sendToDb) {
		view.showReportAbuseDescriptionDialog(type, sendToDb, null, null);
	}

	/**
	 * sendToDb chooses an advert report over a seller report. An error reopens the form with the
	 * user's text and the matched word from the error. Only a successful seller report sets
	 * isSellerReported.
	 */
	public void onReportAbuseSendFormClicked(final AbuseTypesResponse.AbuseType type, final String message,
			final boolean sendToDb) {
		// отправить форму
		if (sendToDb) {
			// жалоба на объявление
			JijiApp.app().getApi().reportAdvert(advertId, type.getDb(), message, response -> {
				if (handleError(response.getStatus(), response.getErrorBody())) return;
				ReportAdvertResponse result = response.getResult();
				if ("error".equals(result.getStatus()) && result.getError() != null) {
					String matchedStopword = result.getError() == null ? null : result.getError().getText().get(0);
					view.showReportAbuseDescriptionDialog(type, sendToDb, message,
							matchedStopword);
				} else {
					// выводим сообщение, что все прошло успешно
					view.showSellerReportSentDialog();
				}
			});
		} else {
			// жалоба на продавца
			JijiApp.app().getApi().reportSeller(userId, type.getDb(), message, response -> {
				if (handleError(response.getStatus(), response.getErrorBody())) return;
				ReportSellerResponse result = response.getResult();
				if ("error".equals(result.getStatus()) && result.getErrors() != null) {
					String matchedStopword = result.getErrors() == null ? null :
							result.getErrors().getText() == null ? result.getErrors().getType() :
									result.getErrors().getText();
					view.showReportAbuseDescriptionDialog(type, sendToDb,
							message, matchedStopword);
				} else {
					isSellerReported = true;
					// выводим сообщение, что все прошло успешно
					view.showSellerReportSentDialog();
				}
			});
		}
	}

	/**
	 * After blocking the seller's ads, it navigates to the message list with history cleared and
	 * then shows the confirmation. The builder is created before navigation, while the callbacks
	 * are still reachable.
	 */
	public void onReportAbuseHideSellerClicked() {
		JijiApp.app().userContentManager().blockUserAds(view, userId, response -> {
			if (isFinishing()) return;
			InstantMessageManager.Builder newMessage =
					view.callbacks().getInstantMessageManager()
							.newMessage(R.string.you_wont_see_ads_from_this_seller)
							.duration(2000)
							.maxLines(2)
							.icon(R.drawable.state_ok)
							.compoundDrawablePadding(PrimitivesKt.dpToPx(10));
			view.callbacks().getRouter().openWithAnim(
					RequestBuilder.makeUserMessages(),
					NavigationParams.CLEAR_HISTORY());
			newMessage.show();
		});
	}

	/**
	 * Same flow as hiding the seller, but blocks all of the user's content and uses its own
	 * confirmation text.
	 */
	public void onReportAbuseBlockSellerClicked() {
		JijiApp.app().userContentManager().blockUserContent(view, userId, response -> {
			if (isFinishing()) return;
			InstantMessageManager.Builder newMessage =
					view.callbacks().getInstantMessageManager()
							.newMessage(R.string.you_wont_see_content_from_this_user)
							.duration(2000)
							.maxLines(2)
							.icon(R.drawable.state_ok)
							.compoundDrawablePadding(PrimitivesKt.dpToPx(10));
			view.callbacks().getRouter().openWithAnim(
					RequestBuilder.makeUserMessages(),
					NavigationParams.CLEAR_HISTORY());
			newMessage.show();
		});

	}

	/**
	 * Called from the multi-phone dialog; the chosen number goes through the same trimming and
	 * call logging as other calls.
	 */
	public void onPhoneSelected(String phoneNumber) {
		callNumber(phoneNumber);

	}
}
