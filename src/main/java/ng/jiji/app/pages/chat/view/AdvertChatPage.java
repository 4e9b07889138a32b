/*
 * Shows one chat conversation tied to an advert and a user, acting as the view for
 * AdvertChatPresenter. The presenter is created in onViewCreated over an AdvertChatModel; it
 * pushes feed items, header data, attachments and dialogs back through the IAdvertChatView
 * methods, while clicks, text edits, recordings and dialog results are forwarded to it. The bottom
 * input switches between three modes held in keyboardMode: system keyboard, a sticker grid sized
 * to the last measured keyboard height, or neither. The window is set not to resize, so the page
 * reserves that space itself, and measured keyboard heights are persisted per orientation in
 * shared preferences. Images still uploading are tracked by local path and redrawn next to saved
 * attachments whenever showAttachments runs.
 */
package ng.jiji.app.pages.chat.view;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.adapters.cells.AttachmentViewHolder;
import ng.jiji.app.api.DeepLinkSource;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.api.model.response.AbuseTypesResponse;
import ng.jiji.app.common.page.base.view.BasePage;
import ng.jiji.app.config.Flags;
import ng.jiji.app.config.Prefs;
import ng.jiji.app.deeplinks.DeepLink;
import ng.jiji.app.managers.adcontacts.AdItemReferral;
import ng.jiji.app.navigation.NavigationParams;
import ng.jiji.app.pages.ILeavePageHandler;
import ng.jiji.app.pages.chat.AdvertChatPresenter;
import ng.jiji.app.pages.chat.IAdvertChatView;
import ng.jiji.app.pages.chat.entities.ChatDraftMessageItem;
import ng.jiji.app.pages.chat.entities.ChatMessageItem;
import ng.jiji.app.pages.chat.entities.ChatMessageSuggestion;
import ng.jiji.app.pages.chat.entities.ChatRoom;
import ng.jiji.app.pages.chat.entities.ConversationInfo;
import ng.jiji.app.pages.chat.entities.IChronologicalItem;
import ng.jiji.app.pages.chat.entities.ImageAttachment;
import ng.jiji.app.pages.chat.entities.ImageAttachments;
import ng.jiji.app.pages.chat.model.AdvertChatModel;
import ng.jiji.app.pages.chat.model.IStickerLoader;
import ng.jiji.app.pages.chat.model.StickerLoader;
import ng.jiji.app.presentation.AppHint;
import ng.jiji.app.presentation.HintsPageHelper;
import ng.jiji.app.ui.advert.AdvertFragment;
import ng.jiji.app.ui.advert.AdvertViewModel;
import ng.jiji.app.ui.dialog.ContactSellerDialog;
import ng.jiji.app.ui.seller.ReportAbuseDescriptionDialog;
import ng.jiji.app.ui.seller.ReportAbuseSentDialog;
import ng.jiji.app.ui.seller.ReportAbuseTypesDialog;
import ng.jiji.app.ui.seller.SellerFragment;
import ng.jiji.app.ui.util.ext.ContextKt;
import ng.jiji.app.utils.ImageViewExtKt;
import ng.jiji.app.utils.SystemActivityLauncher;
import ng.jiji.app.views.animations.AnimUtils;
import ng.jiji.app.views.bars.AppTab;
import ng.jiji.app.views.bars.BarAppearance;
import ng.jiji.app.views.bars.TopBar;
import ng.jiji.app.views.contact.ContactButton;
import ng.jiji.app.views.edittext.EditTextFocusHandled;
import ng.jiji.app.views.fluentsnackbar.ISnackbarDelegate;
import ng.jiji.app.views.keyboard.KeyboardHeightObserver;
import ng.jiji.app.views.keyboard.KeyboardHeightProvider;
import ng.jiji.app.views.swipe_refresh.SwipeRefreshLayoutBottom;
import ng.jiji.app.windows.SmallDialogs;
import ng.jiji.app.windows.image.IImageUploadPage;
import ng.jiji.app.windows.image.ImagePickerDelegate;
import ng.jiji.app.windows.image.ImagePreviewActivity;
import ng.jiji.app.windows.image.ImagePreviewData;
import ng.jiji.audio.player.AudioPlayingState;
import ng.jiji.audio.recorder.OnAudioRecordListener;
import ng.jiji.audio.recorder.OnRecordClickListener;
import ng.jiji.audio.recorder.RecordButton;
import ng.jiji.audio.recorder.RecordView;
import ng.jiji.audio.recorder.RecordingItem;
import ng.jiji.bl_entities.ad.Ad;
import ng.jiji.bl_entities.ad.AdItem;
import ng.jiji.imageloader.utils.ImageLoadConfig;
import ng.jiji.utils.collections.Sets;
import ng.jiji.utils.dates.DateFormatter;
import ng.jiji.utils.images.FileCache;
import ng.jiji.utils.json.JSON;
import ng.jiji.utils.permissions.PermissionManager;
import ng.jiji.utils.texts.TextUtils;
import ng.jiji.utils.threads.Threads;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The page implements the listener interfaces itself, so one onClick and one onTouch dispatch on
 * view ids for the list cells, top bar and input bar. The adapter, the sticker adapter and the
 * attachment holders are all given this page as their click listener.
 */
public class AdvertChatPage extends BasePage implements IAdvertChatView, ILeavePageHandler, ISnackbarDelegate, IImageUploadPage, View.OnClickListener, SwipeRefreshLayoutBottom.OnRefreshListener, INewChatMessagesObserver,
        KeyboardHeightObserver, View.OnTouchListener, OnRecordClickListener, TextUtils.ILinkClickListener {

    /**
     * Holds the one image-attachment popup that is tracked at a time; each new popup from
     * showPreviewPopup or showCancelPopup dismisses and replaces it. Message popups use a separate
     * local menu.
     */
    private PopupMenu popupMenu;


    @Override
    protected int getAdjustWindowMode() {
        // The soft keyboard neither resizes nor pans the window here; the page makes room itself
        // by keeping the sticker panel at keyboard height beneath the input bar (see
        // setKeyboardMode).
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
    }

    /**
     * Which input surface is open below the chat box: the system keyboard, the sticker grid, or
     * none.
     */
    public enum ChatKeyboardMode { KEYBOARD, STICKER, NONE; }

    /**
     * Thumbnails for images still uploading, keyed by local file path. Display order comes from
     * each holder's ordinal, not from the map, and adding the same path again replaces the earlier
     * holder.
     */
    private final Map<String, AttachmentViewHolder> uploadingAttachmentsViews = new LinkedHashMap<>();
    /**
     * Starts null rather than NONE, so the first setKeyboardMode(NONE, false) call in initSubViews
     * gets past the unchanged-mode guard and applies the NONE layout.
     */
    private ChatKeyboardMode keyboardMode = null;

    private KeyboardHeightProvider keyboardHeightProvider;
    /**
     * Set on ACTION_DOWN when a tap on the list should only close the keyboard or sticker panel,
     * and read back on ACTION_UP in onTouch.
     */
    private boolean clickHandled = false;

    /**
     * Last real keyboard heights in pixels, loaded from preferences and updated by
     * onKeyboardHeightChanged. 0 means unknown, and values of 100 or less are never applied to the
     * sticker panel.
     */
    private int keyboardPortraitHeight = 0;
    private int keyboardLandscapeHeight = 0;

    /**
     * Next ordinal given to an uploading thumbnail; it grows by one per started upload, so later
     * picks sort after earlier ones.
     */
    private int uploadingAttachmentsOrder = 1;

    private AdvertChatPresenter presenter;
    private SwipeRefreshLayoutBottom swipe;
    private AdvertChatAdapter adapter;

    private ImageView stickerKBSwitch;
    private IStickerLoader stickerLoader;
    private RecyclerView stickerPanel;
    private ChatStickerAdapter stickerAdapter;
    /**
     * Sticker ids are fetched only the first time the sticker panel opens.
     */
    private boolean isFirstStickerInteraction = true;
    private ChatSuggestionsDelegate quickMessageHandler;

    private LinearLayout blockSuggestionsContainer;
    private View suggestionsBlock;

    private ImageView chatSend;
    private View attach;

    private View chatPanel;
    private View chatDisabledBlock;
    private View chatBar;
    private LinearLayout attachmentsContainer;
    private View attachmentsScroll;

    private View userCall;
    private ImageView userPhoto;
    private TextView userTitle;

    private ImageView advertImage;
    private TextView advertPrice;
    private TextView advertRegion;
    private TextView advertTitle;
    private View advertPanel;
    private View otherUnreadChatsIndicator;

    private ImagePickerDelegate imagePickerHelper;

    private RecyclerView list;
    private EditTextFocusHandled chatText;

    private RecordButton voiceRecord;
    private RecordView voiceRecordPanel;

    /**
     * sendTargetVisibility caches whether the send button is currently shown; hasTextInput and
     * hasAttachments are the two inputs that updateSendButtonState combines into it.
     */
    private boolean sendTargetVisibility = false;
    private boolean hasTextInput = false;
    private boolean hasAttachments = false;

    private final DateFormatter dateFormatter;
    /**
     * Set once hints have been requested, so onResume schedules them only once per page instance.
     */
    private boolean hintIsShown = false;
    private HintsPageHelper hintsHelper;

    private View markAsSoldBlock;
    private View markAsSoldButton;
    private View closeSoldSuggestionButton;

    public AdvertChatPage() {
        // Content layout resource for this page, assigned through the inherited field.
        layout_2 = R.layout.fragment_user_advert_chat;

        // Chat timestamps are formatted in the time zone that the app preferences hold for the
        // country.
        dateFormatter = new DateFormatter(JijiApp.app().getConfigProvider()
                .getPrefs()
                .getCountryTimeZone()
        );
    }

    @Override // BasePage
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        SharedPreferences preferences = Prefs.settings();

        // Restores heights saved under these keys by onKeyboardHeightChanged, so the sticker panel
        // can match the keyboard before the keyboard has been measured in this session.
        keyboardPortraitHeight = preferences.getInt("kb_portrait", 0);
        keyboardLandscapeHeight = preferences.getInt("kb_landscape", 0);

        keyboardHeightProvider = new KeyboardHeightProvider(getActivity());

        // Starting the provider is deferred with post, so it runs after the current layout pass
        // once the view hierarchy is in place.
        view.post(() -> keyboardHeightProvider.start());
        stickerLoader = new StickerLoader(getContext());

        // Views and listeners are bound before the presenter exists. The listeners read presenter
        // only when they fire, and present() below can then call back into views that are already
        // bound.
        initSubViews(view);

        presenter = new AdvertChatPresenter(this, new AdvertChatModel(getContext(), this),
                JijiApp.app().getEventsManager());
        // Both saved state and request params are passed in; choosing between them is left to the
        // presenter.
        presenter.setInitialData(savedInstanceState, request.getParams());
        presenter.present();

        // With the reversed list layout, position 0 is the bottom of the feed, so this brings the
        // newest end into view.
        scrollToEnd();
    }

    /**
     * Created on first use and then reused. The scroll listener checks the field directly, so it
     * skips hint updates until this accessor has run once.
     */
    private HintsPageHelper hintsHelper() {
        if (hintsHelper == null) {
            hintsHelper = new HintsPageHelper(callbacks.hintsPresenter(), 0, 0);
        }
        return hintsHelper;
    }

    /**
     * Read by showHintIfNeeded to tell the hints helper whether the list is at rest.
     */
    private boolean isScrollStateIdle = true;

    private void initSubViews(View view) {
        list = view.findViewById(R.id.list);
        list.setOnTouchListener(this);

        // reverseLayout is true: adapter position 0 is drawn at the bottom and the list grows
        // upward, which is why scrollToEnd targets position 0.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, true);

        list.setLayoutManager(layoutManager);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScrollStateIdle = true;
                    // The helper is notified only if it already exists, so scrolling alone never
                    // creates it.
                    if (!isFinishing() && hintsHelper != null) {
                        hintsHelper.onUserFinishedScrolling();
                    }
                }
            }
        });

        chatDisabledBlock = view.findViewById(R.id.chat_disabled_block);
        chatPanel = view.findViewById(R.id.chatPanel);
        chatBar = view.findViewById(R.id.chat_bar);
        attachmentsContainer = view.findViewById(R.id.attachmentsContainer);
        attachmentsScroll = view.findViewById(R.id.attachmentsScroll);

        stickerKBSwitch = view.findViewById(R.id.choose_sticker);
        stickerKBSwitch.setOnClickListener(this);
        stickerPanel = view.findViewById(R.id.sticker_panel);

        // Before any measurement in this session, the sticker panel takes the stored height for
        // the current orientation. Stored values of 100 px or less are skipped and the layout's
        // own height stays.
        switch (getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                if (keyboardPortraitHeight > 100) {
                    ViewGroup.LayoutParams p = stickerPanel.getLayoutParams();
                    p.height = keyboardPortraitHeight;
                    stickerPanel.setLayoutParams(p);
                }
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                if (keyboardLandscapeHeight > 100) {
                    ViewGroup.LayoutParams p = stickerPanel.getLayoutParams();
                    p.height = keyboardLandscapeHeight;
                    stickerPanel.setLayoutParams(p);
                }
                break;
        }

        // Column count is screen width divided by the sticker cell size using integer division.
        // For example, 1080 px over a 180 px cell gives 6 columns, and 1100 px still gives 6.
        stickerPanel.setLayoutManager(new StaggeredGridLayoutManager(
                getResources().getDisplayMetrics().widthPixels / getResources().getDimensionPixelSize(R.dimen.sticker_cell_size),
                StaggeredGridLayoutManager.VERTICAL
        ));
        stickerAdapter = new ChatStickerAdapter(getContext(), stickerLoader, this) ;
        stickerPanel.setAdapter(stickerAdapter);

        chatSend = view.findViewById(R.id.chatSend);
        chatSend.setOnClickListener(this);
        // Hidden at start; updateSendButtonState shows it only while there is text or an
        // attachment.
        chatSend.setVisibility(View.GONE);

        attach = view.findViewById(R.id.attach);
        attach.setOnClickListener(this);

        // record audio
        voiceRecordPanel = view.findViewById(R.id.record_view);
        // Recordings are written into the same cache directory that is used for images.
        voiceRecordPanel.setAudioDirectory(
                FileCache.imageDir(getContext()));
        voiceRecordPanel.setOnRecordListener(new OnAudioRecordListener() {
            @Override
            public void onRecordFinished(RecordingItem recordingItem) {
                // Recorder callbacks are moved onto the UI thread before they touch the presenter
                // or views, since they may arrive from another thread.
                Threads.runOnUI(() -> presenter.uploadAudio(recordingItem));
            }

            @Override
            public void onError(final int recordState) {
                // Only record state 3 stops the timer and resets the record views; other error
                // states are ignored here.
                if (recordState == 3) {
                    Threads.runOnUI(() -> {
                        voiceRecordPanel.recordTimerStop();
                        voiceRecordPanel.stopRecordingnResetViews(voiceRecord);
                    });
                }
            }

            @Override
            public void onRecordingStarted() {
                Threads.runOnUI(voiceRecordPanel::recordTimerStart);
            }
        });

        voiceRecord = view.findViewById(R.id.btn_record);
        voiceRecord.setOnRecordClickListener(this);
        voiceRecord.setRecordView(voiceRecordPanel);

        // When the voice-message feature flag is off, the record button starts hidden.
        if (!Flags.isActive("app_voice_messages")) {
            voiceRecord.setVisibility(View.GONE);
        }

        // Puts the input area into its closed state, with the sticker panel gone and the sticker
        // icon shown, without moving focus.
        setKeyboardMode(ChatKeyboardMode.NONE, false);

        adapter = new AdvertChatAdapter(getContext(), dateFormatter,
                stickerLoader, this, this, new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                // Only drags by the user seek playback; programmatic progress changes also fire
                // this callback and are ignored. The seek bar's tag carries the message it belongs
                // to.
                if (!fromUser) return;
                presenter.seekPlayingAudioProgress((ChatMessageItem) seekBar.getTag(), i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override public void onStopTrackingTouch(SeekBar seekBar) {}
        });
        // When the adapter reports its items as shown (with 5 as its second argument), older
        // messages are requested from the presenter, unless the page is closing.
        adapter.setItemsShownListener(() -> {
            if (!isFinishing()) {
                presenter.getNextMessages();
            }
        }, 5);

        final RecyclerView.ItemAnimator list_iAnim = list.getItemAnimator();
        // Change animations are turned off, so a rebound item updates in place instead of
        // cross-fading.
        if (list_iAnim instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) list_iAnim).setSupportsChangeAnimations(false);
        }

        list.setAdapter(adapter);

        chatText = view.findViewById(R.id.chatBox);
        // Gaining focus enters KEYBOARD mode with applyFocus false, because focus is already in
        // the box, and scrolls to the newest message after layout. Losing focus closes the input
        // only when the keyboard mode was active, so switching to stickers is not undone.
        chatText.setFocusListener((hasFocus, focusChangingAction) -> {
            if (hasFocus) {
                setKeyboardMode(ChatKeyboardMode.KEYBOARD, false);
                list.post(this::scrollToEnd);
            } else if (keyboardMode == ChatKeyboardMode.KEYBOARD) {
                setKeyboardMode(ChatKeyboardMode.NONE, false);
            }
        });
        // Any of these IME actions sends the message: the list is scrolled, the input is closed
        // with focus cleared, then the text is sent. Other actions return false so the default
        // handling applies.
        chatText.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_GO:
                case EditorInfo.IME_ACTION_DONE:
                case EditorInfo.IME_ACTION_NEXT:
                case EditorInfo.IME_ACTION_SEND:
                case EditorInfo.IME_ACTION_SEARCH:
                    list.post(this::scrollToEnd);
                    setKeyboardMode(ChatKeyboardMode.NONE, true);
                    sendMessage();
                    return true;
            }
            return false;
        });

        chatText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // The send button is refreshed only when the text crosses between empty and
                // non-empty. Typing "a" and then "ab" triggers one update, not two.
                final int length = s == null ? 0 : s.length();
                if (hasTextInput != length > 0) {
                    hasTextInput = length > 0;
                    updateSendButtonState();
                }
            }
        });

        swipe = view.findViewById(R.id.swipe);
        swipe.setOnRefreshListener(this);
        swipe.setColorSchemeColors(getResources().getColor(R.color.green50));

        blockSuggestionsContainer = view.findViewById(R.id.block_suggestions_container);

        // abuse reason list
        getChildFragmentManager().setFragmentResultListener("REPORT_ABUSE_TYPES_DIALOG", this, (requestKey, result) -> {
            // Dialog results come in through the child fragment manager under request keys that
            // must match the ones the dialogs publish. A result without a selected type is
            // dropped, and report_advert defaults to false when absent.
            AbuseTypesResponse.AbuseType selectedAbuseType = result.getParcelable("selected_abuse_type");
            boolean reportAdvert = result.getBoolean("report_advert", false);
            if (selectedAbuseType != null) {
                presenter.onSellerAbuseTypeSelected(selectedAbuseType, reportAdvert);
            }
        });

        // abuse report form
        getChildFragmentManager().setFragmentResultListener("REPORT_ABUSE_DESCRIPTION_DIALOG", this, (requestKey, result) -> {
            // The description form is forwarded only when both the abuse type and the description
            // are present.
            AbuseTypesResponse.AbuseType abuseType = result.getParcelable("abuse_type");
            boolean reportAdvert = result.getBoolean("report_advert", false);
            String description = result.getString("description");
            if (abuseType != null && description != null) {
                presenter.onReportAbuseSendFormClicked(abuseType, description, reportAdvert);
            }
        });

        // abuse report sent dialog
        getChildFragmentManager().setFragmentResultListener("ReportAbuseSentDialog", this, (requestKey, data) -> {
            // Hide takes precedence: if both flags are set, only the hide action runs.
            boolean hideSeller = data.getBoolean("hide_seller", false);
            boolean blockSeller = data.getBoolean("block_seller", false);
            if (hideSeller) {
                presenter.onReportAbuseHideSellerClicked();
            } else if (blockSeller) {
                presenter.onReportAbuseBlockSellerClicked();
            }
        });

        // phone selection
        getChildFragmentManager().setFragmentResultListener("CONTACT_SELLER_DIALOG", this, (key, bundle) -> {
            // A selected phone wins over a copy request. When only RESULT_PHONE_COPY is set, the
            // number goes to the clipboard and a "copied" toast is shown.
            String phone = bundle.getString("RESULT_PHONE");
            String phoneCopyToBuffer = bundle.getString("RESULT_PHONE_COPY");
            if (phone != null) {
                presenter.onPhoneSelected(phone);
            } else if (phoneCopyToBuffer != null) {
                ContextKt.copyTextToClip(getContext(), "CLIP_PHONE", phoneCopyToBuffer, (isCopied) -> {
                    showToastMessage("", R.string.copied);
                    return null;
                });
            }
        });
    }

    /**
     * Shows send in place of attach and record when there is text or at least one attachment, and
     * the reverse otherwise. The cached flag skips the work when nothing changed. For example,
     * with empty text and one attachment added, the flag becomes true, send appears, and attach
     * and record hide.
     */
    private void updateSendButtonState() {
        final boolean sendButtonNeeded = this.hasAttachments || this.hasTextInput;
        if (this.sendTargetVisibility != sendButtonNeeded) {
            this.sendTargetVisibility = sendButtonNeeded;
            if (this.sendTargetVisibility) {
                chatSend.setVisibility(View.VISIBLE);
                attach.setVisibility(View.GONE);
                voiceRecord.setVisibility(View.GONE);
            } else {
                chatSend.setVisibility(View.GONE);
                attach.setVisibility(View.VISIBLE);
                voiceRecord.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Created on first use; pickImage and onModalActivityResult both go through this accessor, so
     * they share one delegate.
     */
    private ImagePickerDelegate getImagePickerHelper() {
        if (imagePickerHelper == null) {
            imagePickerHelper = new ImagePickerDelegate(this, ImagePickerDelegate.CropType.CHAT);
        }
        return imagePickerHelper;
    }

    @Override
    public void onDestroy() {
        // Each cleanup has its own try, so a failure in the sticker loader does not skip
        // cancelling uploads or the super call.
        try {
            stickerLoader.shutdown();
        } catch (Exception e) { e.printStackTrace(); }

        try {
            presenter.cancelAllUploadTasks();
        } catch (Exception e) { e.printStackTrace(); }

        super.onDestroy();
    }

    @Override // IAdvertChatView
    public void openAdvert(AdItem item) {
        // Opens the advert page tagged with the CHAT referral name and the item's listing id.
        open(AdvertFragment.Companion.makePageRequest(item.getId(), "", AdItemReferral.CHAT.getName() , 0,
                item.getXListingID()));
    }

    @Override // IAdvertChatView
    public void openUserAds(int userId, ConversationInfo conversation) {
        // The conversation argument is not used; only the user id selects the seller page.
        open(SellerFragment.Companion.makePageRequest(userId, null));
    }

    @Override
    public void openMessages(boolean replace) {
        // With replace, the messages list is swapped in for this page with animation instead of
        // being stacked on top of it.
        if (replace) {
            callbacks().getRouter().openWithAnim(RequestBuilder.makeUserMessages(),
                    NavigationParams.REPLACE());
        } else {
            open(RequestBuilder.makeUserMessages());
        }
    }

    @Override // IAdvertChatView
    public void showAttachments(ImageAttachments attachments, Collection<String> uploadingAttachments) {
        // Rebuilds the strip from scratch: saved attachments come first in the given order, then
        // the uploading thumbnails. Uploading views are reused, not inflated again.
        attachmentsContainer.removeAllViews();

        // An upload still in progress counts as an attachment even when the presenter's list is
        // empty, so the send button stays visible.
        this.hasAttachments = (attachments != null && attachments.count() > 0) || !uploadingAttachmentsViews.isEmpty();
        if (this.hasAttachments) {
            LayoutInflater li = LayoutInflater.from(getContext());
            if (attachments != null) {
                for (ImageAttachment image : attachments) {
                    try {
                        AttachmentViewHolder vh = new AttachmentViewHolder(li.inflate(AttachmentViewHolder.LAYOUT, attachmentsContainer, false), this);
                        vh.fill(image);
                        attachmentsContainer.addView(vh.itemView);
                    } catch (Exception e) { e.printStackTrace(); }
                }
            }
            if (!uploadingAttachmentsViews.isEmpty()) {
                List<AttachmentViewHolder> list = new ArrayList<>(uploadingAttachmentsViews.values());
                // AttachmentViewHolder is Comparable; sorting orders the uploading thumbnails by
                // the ordinals assigned in showNewAttachmentUploadStarted.
                Collections.sort(list);
                for (AttachmentViewHolder v : list) {
                    attachmentsContainer.addView(v.itemView);
                }
            }

            attachmentsScroll.setVisibility(View.VISIBLE);
            // A bottom padding of one menu offset keeps the last message clear of the attachment
            // strip; the padding drops back to 0 when the strip hides.
            list.setPadding(list.getPaddingLeft(), list.getPaddingTop(),
                    list.getPaddingRight(), getResources().getDimensionPixelSize(R.dimen.default_menu_offset));

            scrollToEnd();
        } else {
            attachmentsScroll.setVisibility(View.GONE);
            list.setPadding(list.getPaddingLeft(), list.getPaddingTop(),
                    list.getPaddingRight(), 0);
        }
        this.updateSendButtonState();
    }

    @Override
    protected BarAppearance getBottomBarAppearance() {
        return BarAppearance.HIDDEN;
    }

    @Override // IAdvertChatView
    public void scrollToEnd() {
        list.scrollToPosition(0);
    }

    @Override
    public void showUserDeleted() {
        // Replaces the input bar with the disabled-chat notice.
        chatDisabledBlock.setVisibility(View.VISIBLE);
        chatBar.setVisibility(View.GONE);
    }

    @Override // IAdvertChatView
    public void showConversationInfo(ConversationInfo conversation, AdItem item) {
        // The top bar may not hold this page's layout yet, so it is filled and bound here first.
        if (userTitle == null || userPhoto == null) // for safety
            updateBars(callbacks);
        // Falls back to the literal title "Chat" when there is no conversation or user name; names
        // are rendered as HTML.
        userTitle.setText(conversation == null || conversation.getUserName() == null ? "Chat" :
                TextUtils.html(conversation.getUserName()));
        ImageViewExtKt.loadImage(userPhoto,
                conversation != null ? conversation.getUserAvatarUrl() : null,
                ImageLoadConfig.avatar().crossFade(false));

        // The call button appears only when the conversation has a phone for the user.
        userCall.setVisibility(conversation != null && conversation.hasUserPhone() ? View.VISIBLE : View.GONE);

        if (item != null) {
            advertPanel.setTag(item);
            advertPanel.setVisibility(View.VISIBLE);
            advertPanel.setOnClickListener(this);

            // With the advert panel shown, the top padding is the chat menu height plus 10 dp. On
            // a screen with density 2.0, that is the menu height plus 20 px.
            list.setPadding(list.getPaddingLeft(),
                    getResources().getDimensionPixelSize(R.dimen.chat_menu_height)
                            + (int) (10 * getResources().getDisplayMetrics().density),
                    list.getPaddingRight(), list.getPaddingBottom());

            advertTitle.setText(item.getTitle());
            advertPrice.setText(item.getPriceText());

            String region = item.getRegion();
            // The region line is set only when the region is non-empty; otherwise the view keeps
            // its current text.
            if (!region.isEmpty()) {
                advertRegion.setText(String.format(" • %s", region));
            }
            ImageViewExtKt.loadImage(advertImage, item.getImgUrl(),
                    ImageLoadConfig.defaultConfig().crossFade(false));
        } else {
            // Without an advert, only the default menu offset is reserved at the top.
            list.setPadding(list.getPaddingLeft(),
                    getResources().getDimensionPixelSize(R.dimen.default_menu_offset),
                    list.getPaddingRight(), list.getPaddingBottom());
            advertPanel.setVisibility(View.GONE);
        }

    }

    @Override
    public void showCallSlowReplyUser(boolean show) {
        adapter.showCallSlowReplyUser(show);
    }

    @Override
    public void showChatFeed(List<IChronologicalItem> items, boolean needsScrolling) {
        // needsScrolling is passed through to the adapter unchanged.
        adapter.setItems(items, needsScrolling);
    }


    @SuppressLint("CheckResult")
    @Override
    public void onResume() {
        super.onResume();

        // The keyboard observer is attached only while the page is resumed and is removed in
        // onPause. The shared keyboard helper is disabled meanwhile, so this page handles the
        // keyboard itself.
        keyboardHeightProvider.setKeyboardHeightObserver(this);
        callbacks.getKeyboardHelper().setDisabled(true);

        if (!hintIsShown) {
            // Hints wait 300 ms after resume and are requested only once per page instance.
            list.postDelayed(this::showHintIfNeeded, 300);
        }
    }

    @Override
    public void showSuggestCloseAd(boolean show) {
        if (show) {
            markAsSoldBlock.setVisibility(View.VISIBLE);
            // Click listeners are attached again each time the block is shown; hiding leaves them
            // set on views that cannot be reached.
            closeSoldSuggestionButton.setOnClickListener(v -> {
                presenter.declineSoldSuggestion();
            });
            markAsSoldButton.setOnClickListener(v -> {
                presenter.acceptSoldSuggestion();
            });
        } else {
            markAsSoldBlock.setVisibility(View.GONE);
        }
    }

    private void showHintIfNeeded() {
        if (isFinishing())
            return;

        // Each hint gets the current scroll-idle flag and its anchor view. The sticker hint is
        // skipped while the sticker panel is open, and the call hint while the call button is not
        // visible.
        hintsHelper().showHint(AppHint.CHAT_ATTACH, isScrollStateIdle, attach);

        if (keyboardMode != ChatKeyboardMode.STICKER) {
            hintsHelper().showHint(AppHint.CHAT_STICKERS, isScrollStateIdle, stickerKBSwitch);
        }

        hintsHelper().showHint(AppHint.CHAT_AUDIO, isScrollStateIdle, voiceRecord);

        if (userCall != null && userCall.getVisibility() == View.VISIBLE) {
            hintsHelper().showHint(AppHint.CHAT_CALL, isScrollStateIdle, userCall);
        }

        // Marked as shown once the hints are requested, whether or not the helper displayed any of
        // them.
        hintIsShown = true;
    }

    @Override
    public void onPause() {
        super.onPause();


        // Reverses onResume: the observer is removed, the helper re-enabled, the input closed and
        // any recording stopped. The last two steps are guarded separately, so a failure in one
        // still lets the other run.
        keyboardHeightProvider.setKeyboardHeightObserver(null);
        callbacks.getKeyboardHelper().setDisabled(false);
        try { setKeyboardMode(ChatKeyboardMode.NONE, true); }
        catch (Exception e) { e.printStackTrace(); }
        try { voiceRecordPanel.stopRecord(true); }
        catch (Exception e) { e.printStackTrace(); }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Each time the page becomes visible, the presenter is asked to decide whether the
        // conversation needs reloading.
        presenter.refreshIfNeeded();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public int getTopBarLayout() {
        return R.layout.menu_chat_advert;
    }

    @Override
    protected Set<Integer> getTopBarButtons() {
        // Top bar buttons this page needs; the ids match those bound in setupTopBar and dispatched
        // in onClick.
        return Sets.newHashSet(R.id.back, R.id.title, R.id.more, R.id.menu_photo, R.id.call);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter is null if state is saved before onViewCreated has run; saving errors are
        // logged and not rethrown.
        try {
            if (presenter != null) {
                presenter.saveInstanceState(outState);
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    public PageRequest request() {
        return request;
    }

    @Override
    protected AdvertChatPresenter presenter() {
        return presenter;
    }

    /**
     * Builds a preview list of url objects from the message's image URLs and clamps the index into
     * range. With 3 images, index 5 becomes 2 and -1 becomes 0.
     */
    private void previewImages(ChatMessageItem item, int selectedIndex) {
        JSONArray array = new JSONArray();
        JSONArray images = item.getImages();
        for (int i = 0; i < images.length(); i++) {
            try {
                array.put(new JSONObject().put("url", images.optString(i)));
            } catch (Exception e) { e.printStackTrace(); }
        }
        if (selectedIndex < 0) selectedIndex = 0;
        else if (selectedIndex >= array.length()) selectedIndex = array.length() - 1;

        previewImages(array, selectedIndex);
    }

    @Override // IAdvertChatView
    public void previewImages(JSONArray images, int selectedIndex) {
        // A null list is ignored. The presenter's advert id and title are sent to the preview
        // screen along with the images.
        if (images == null)
            return;

        ImagePreviewActivity.start(requireActivity(), new ImagePreviewData(images.toString(),
                null,
                selectedIndex,
                presenter.ad.getId(),
                presenter.ad.getTitle(), false, null, null,
                false,
                true,
                null, null, null));
    }

    @Override // IAdvertChatView
    public void setupChatBox(boolean isEnabled, boolean clearText) {
        // Only the panel's enabled flag changes. clearText empties the box, which also hides send
        // through the text watcher when no attachments remain.
        chatPanel.setEnabled(isEnabled);

        if (clearText) {
            chatText.setText(null);
        }
    }

    @Override // IAdvertChatView
    public void setLoadingState(boolean isLoading) {
        swipe.setRefreshing(isLoading);
    }

    private void sendMessage() {
        Editable editableText = chatText.getText();
        // Text is trimmed before sending, and a null editable becomes an empty string; whether
        // empty text is sent is decided by the presenter.
        presenter.sendTextMessage(editableText == null ? "" : editableText.toString().trim());
    }

    @Override
    protected CharSequence getTitle() {
        // Uses the plain chat title until the presenter knows the user name, then a template with
        // the name, rendered as HTML.
        if (presenter == null || presenter.getUserName() == null)
            return getString(R.string.chat);
        else
            return TextUtils.html(
                    getString(R.string.chat_user_tmpl, presenter.getUserName()));
    }

    @Override // Page
    public void setupTopBar(final TopBar topbar) {
        // Binds the top bar views whenever the bar is set up; showConversationInfo relies on
        // userTitle and userPhoto from here.
        super.setupTopBar(topbar);

        View more = topbar.findViewById(R.id.more);
        more.setOnClickListener(this);

        userPhoto = topbar.findViewById(R.id.menu_photo);
        userPhoto.setOnClickListener(this);
        userTitle = topbar.findViewById(R.id.title);

        advertImage = topbar.findViewById(R.id.adImage);
        advertPrice = topbar.findViewById(R.id.adPrice);
        advertRegion = topbar.findViewById(R.id.adRegion);
        advertTitle = topbar.findViewById(R.id.adTitle);
        advertPanel = topbar.findViewById(R.id.advertPanel);

        otherUnreadChatsIndicator = topbar.findViewById(R.id.other_unread_chats);
        // The unread indicator starts hidden and is then set from the stored unread count.
        otherUnreadChatsIndicator.setVisibility(View.GONE);
        showNewChatMessagesIndicator();


        userCall = topbar.findViewById(R.id.call);

        // The mark-as-sold block starts hidden until showSuggestCloseAd(true) is called.
        markAsSoldBlock = topbar.findViewById(R.id.mark_sold_block);
        markAsSoldBlock.setVisibility(View.GONE);
        markAsSoldButton = markAsSoldBlock.findViewById(R.id.mark_as_sold);
        closeSoldSuggestionButton = markAsSoldBlock.findViewById(R.id.close_sold_suggestion);
    }

    private void imageClicked(View view, AttachmentViewHolder vh) {
        // An attachment that can still be cancelled gets view and cancel options; any other gets
        // view and remove options.
        if (vh.canBeCancelled()) showCancelPopup(view, vh);
        else showPreviewPopup(view, vh);
    }

    private void showPreviewPopup(View view, AttachmentViewHolder vh) {
        // Closes any earlier popup first, so that popupMenu tracks a single menu.
        if (popupMenu != null) {
            try { popupMenu.dismiss(); }
            catch (Exception e) { e.printStackTrace(); }
            popupMenu = null;
        }
        final Context c = getContext();
        // No menu is built once the page has lost its context.
        if (c == null) return;
        popupMenu = new PopupMenu(c, view);
        popupMenu.getMenu().add(Menu.FIRST, R.id.menu_view, Menu.FIRST, getString(R.string.view));
        popupMenu.getMenu().add(Menu.FIRST, R.id.delete_photo, Menu.FIRST, getString(R.string.chat_remove_image));
        popupMenu.getMenu().add(Menu.FIRST, R.id.delete_all_photos, Menu.FIRST, getString(R.string.chat_remove_all_images));
        popupMenu.setOnMenuItemClickListener(item -> {
            int itemId = item.getItemId();
            if (itemId == R.id.menu_view) {
                previewImage(vh.attachment.getPath());
                return true;
            } else if (itemId == R.id.delete_photo) {
                presenter.removeAttachment(vh.attachment);
                return true;
            } else if (itemId == R.id.delete_all_photos) {
                presenter.removeAllAttachments();
                return true;
            }
            return false;
        });
        popupMenu.show();
    }

    private void showCancelPopup(View view, AttachmentViewHolder vh) {
        if (popupMenu != null) {
            try { popupMenu.dismiss(); }
            catch (Exception e) { e.printStackTrace(); }
            popupMenu = null;
        }
        final Context c = getContext();
        if (c == null) return;
        popupMenu = new PopupMenu(c, view);
        popupMenu.getMenu().add(Menu.FIRST, R.id.menu_view, Menu.FIRST, getString(R.string.view));
        popupMenu.getMenu().add(Menu.FIRST, R.id.menu_cancel, Menu.FIRST, getString(R.string.chat_cancel_upload));
        popupMenu.getMenu().add(Menu.FIRST, R.id.menu_cancel_all, Menu.FIRST, getString(R.string.chat_cancel_all_uploads));
        popupMenu.setOnMenuItemClickListener(item -> {
            int itemId = item.getItemId();
            if (itemId == R.id.menu_view) {
                previewImage(vh.attachment.getPath());
                return true;
            } else if (itemId == R.id.menu_cancel) {
                // Cancels by local path, the same key used for the thumbnail in
                // uploadingAttachmentsViews.
                presenter.cancelUploadTask(vh.attachment.getPath());
                return true;
            } else if (itemId == R.id.menu_cancel_all) {
                presenter.cancelAllUploadTasks();
                return true;
            }
            return false;
        });
        popupMenu.show();
    }

    private void previewImage(String path) {
        try {
            if (path.startsWith("/"))
                path = "file://" + path;
            previewImages(new JSONArray().put(new JSONObject().put("url", path)), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onModalActivityResult(int requestCode, int resultCode, Intent data) {
        // The image picker sees the result first; only results it does not consume reach the base
        // page.
        if (!getImagePickerHelper().onActivityResult(getContext(), requestCode, resultCode, data)) {
            super.onModalActivityResult(requestCode, resultCode, data);
        }
    }

    private void showToolbar(final View anchor) {
        if (isFinishing()) return;

        // Builds the bottom action sheet; the spam row label switches between move-to-spam and
        // restore depending on the conversation's spam state.
        new SmallDialogs.Builder(getContext(), R.layout.dialog_bottom_chat_actions, true)
                .withLabel(R.id.tvSpam, getString(presenter.isSpam() ? R.string.chat_restore_from_spam : R.string.chat_move_to_spam))
                .withButtons(new int[]{R.id.llAds, R.id.llDelete, R.id.llSpam, R.id.llBlockSeller, R.id.llReportSeller}, v -> {
                    if (v.getId() == R.id.llAds) {
                        presenter.openUserAds();
                    } else if (v.getId() == R.id.llDelete) {
                        SmallDialogs.confirm(getContext(), null, getString(R.string.chat_delete_chat_message),
                                getString(R.string.ok_upper), (dialog, which) -> presenter.onDeleteChatConfirm());
                    } else if (v.getId() == R.id.llSpam) {
                        // For a chat that is not spam, the user is asked to confirm; restoring
                        // from spam needs no confirmation.
                        if (!presenter.isSpam()) {
                            reportSpamUser();
                        } else {
                            presenter.notSpamConversation();
                        }
                    } else if (v.getId() == R.id.llBlockSeller) {
                        presenter.onReportAbuseBlockSellerClicked();
                    } else if (v.getId() == R.id.llReportSeller) {
                        presenter.onReportSellerClicked();
                    }
                })
                .show();
    }

    @Override
    public void showReportAbuseTypesDialog(
            @NotNull List<AbuseTypesResponse.AbuseType> abuseTypes,
            boolean isReportingAdvert
    ) {
        // The abuse dialogs answer through the fragment result listeners registered in
        // initSubViews.
        ReportAbuseTypesDialog.Companion.show(getChildFragmentManager(), abuseTypes, isReportingAdvert, null);
    }

    @Override
    public void showReportAbuseDescriptionDialog(@NotNull AbuseTypesResponse.AbuseType abuseType,
                                                 boolean reportAdvert, String urlToPrefill, String descriptionToPrefill) {
        ReportAbuseDescriptionDialog.Companion.show(getChildFragmentManager(),
                abuseType, reportAdvert, urlToPrefill, descriptionToPrefill);
    }

    @Override
    public void showSellerReportSentDialog() {
        ReportAbuseSentDialog.Companion.show(getChildFragmentManager());
    }


    private void reportSpamUser() {
        String userName = presenter.getUserName();
        // A missing or blank name is shown as "this user" in the confirmation.
        if (userName == null || userName.trim().isEmpty()) userName = "this user";
        final String message = getString(R.string.confirm_spam_tmpl, userName);
        View v = SmallDialogs.confirmUserDialog(getContext(),
                message,
                R.string.confirm_spam_ok, view -> presenter.spamConversation());
        try {
            final String avatar = presenter.getConversationInfo().getUserAvatarUrl();
            // The avatar is loaded into the dialog only when the URL is non-empty and has no
            // /static/ segment. Lookup errors are logged, and the dialog still shows.
            if (avatar != null && !avatar.isEmpty() && !avatar.contains("/static/")) {
                ImageViewExtKt.loadImage((ImageView) v.findViewById(R.id.profile_photo), avatar,
                        ImageLoadConfig.avatar());
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    @Override // View.OnClickListener
    public void onClick(View view) {
        // All dispatch is wrapped, so a failed cast of a view tag or a presenter error is logged
        // instead of crashing the page.
        try {
            int id = view.getId();
            if (id == R.id.suggestion) { // chat quick message suggestion
                if (view.getTag() instanceof ChatMessageSuggestion) {
                    // "make an offer" suggestions open the offer dialog, others fill the text box
                    ChatMessageSuggestion suggestion = (ChatMessageSuggestion) view.getTag();
                    // The check ignores case and needs both words anywhere in the label, so "Make
                    // an offer" and "MAKE OFFER" both match.
                    String label = suggestion.getLabel().toLowerCase();
                    if (label.contains("make") && label.contains("offer")) {
                        showMakeAnOfferSuggestion(suggestion);
                    } else {
                        getQuickMessageHandler().onQuickMessageClicked((ChatMessageSuggestion) view.getTag());
                    }
                }
            } else if (id == R.id.imgPlay) { // play audio
                presenter.playPauseAudio((ChatMessageItem) view.getTag());
            } else if (id == R.id.choose_sticker) {
                toggleStickerMenu();
            } else if (id == R.id.sticker) {
                // The sticker id comes from the tag; the toggle afterwards switches from the
                // sticker panel back to the keyboard.
                presenter.sendStickerMessage((String) view.getTag());
                toggleStickerMenu();
            } else if (id == R.id.attach) {
                getImagePickerHelper().pickImage(getActivity(), true);
            } else if (id == R.id.advert_call) { // call the user
                presenter.showContactPhoneNumber();
            } else if (id == R.id.advert_msg) { // contact the user
                super.onClick(view);
            } else if (id == R.id.more) {
                showToolbar(view);
            } else if (id == R.id.title || id == R.id.menu_photo) {
                presenter.openUserAds();
            } else if (id == R.id.call) { // call the user
                presenter.onPhoneClick();
            } else if (id == R.id.chatSend) {
                sendMessage();
            } else if (id == R.id.attachment) {
                imageClicked(view, (AttachmentViewHolder) view.getTag());
            } else if (id == R.id.delete_photo) {
                presenter.removeAttachment((ImageAttachment) view.getTag());
            } else if (id == R.id.image0) {
                // image0 to image3 map to indexes 0 to 3 of the message's images.
                previewImages((ChatMessageItem) view.getTag(), 0);
            } else if (id == R.id.image1) {
                previewImages((ChatMessageItem) view.getTag(), 1);
            } else if (id == R.id.image2) {
                previewImages((ChatMessageItem) view.getTag(), 2);
            } else if (id == R.id.image3) {
                previewImages((ChatMessageItem) view.getTag(), 3);
            } else if (id == R.id.advertPanel) {
                presenter.openAd();
            } else if (id == R.id.back) {
                getRouter().goBack();
            } else if (id == R.id.msg_panel || id == R.id.sticker_msg || id == R.id.msg_container) {
                // Taps on a message body, sticker or message container open the per-message action
                // menu.
                showPopupMenuForMessage(view);
            } else {
                super.onClick(view);
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    private void showMakeAnOfferSuggestion(ChatMessageSuggestion suggestion) {
        try {
            String title = suggestion.getLabel();
            AdItem ad = presenter.ad;
            // When bulk prices exist, the text of the first one is appended to the dialog title.
            if (ad.getPriceObj() != null && ad.getPriceObj().getBulkPrices() != null && ad.getPriceObj().getBulkPrices().size() > 0) {
                Ad.Price.BulkPrice bulkPrice = (Ad.Price.BulkPrice) ad.getPriceObj().getBulkPrices().get(0);
                title += " (" + getString(R.string.for_search, bulkPrice.getText()) + ")";
            }
            // Offer bounds are 70% and 150% of the advert price, computed with long arithmetic. A
            // price of 10000 gives 7000 and 15000; integer division drops remainders, so a price
            // of 15 gives 10 and 22.
            getQuickMessageHandler().showMakeAnOfferDialog(getContext(), this.presenter.ad,
                    title,
                    ad.getPriceAmount() * 7L / 10L,
                    ad.getPriceAmount() * 15L / 10L,
                    v -> {
                        // The chosen price from the button tag is handed to the suggestion handler
                        // with the suggestion, and then the current box contents are sent.
                        String price = (String) v.getTag();
                        getQuickMessageHandler().onQuickMessageReady(suggestion, JSON.obj("price", price));
                        sendMessage();
                    });
        } catch (final Exception e) { e.printStackTrace(); }
    }

    @Override
    public void askForVoiceAndFileWritePermission() {
        // Audio recording permission is requested when either the audio check or the file check
        // fails.
        if (!PermissionManager.INSTANCE.hasAudioRecordPermission(getContext()) ||
                !PermissionManager.INSTANCE.hasFileReadWritePermissions(getContext())) {
            PermissionManager.INSTANCE.requestAudioRecordPermission(getActivity(), (requestCode, grantResults) -> {

            });
        }
    }

    @Override
    public void showContactPhoneNumber(String phone) {
        // The adapter's phone button may be null, for example before that cell is bound; in that
        // case the number is not shown.
        ContactButton showPhoneButton = adapter.getShowPhoneButton();
        if (showPhoneButton != null) {
            showPhoneButton.getTextView().setText(phone);
        }
    }

    @Override
    public void showContactSellerDialog(AdvertViewModel.ShowContactSellerDialog model) {
        ContactSellerDialog.Companion.show(this, model);
    }

    @Override
    public void setShowContactEnabled(boolean enabled) {
        ContactButton showPhoneButton = adapter.getShowPhoneButton();
        if (showPhoneButton != null) {
            showPhoneButton.setEnabled(enabled);
        }
    }

    private ChatSuggestionsDelegate getQuickMessageHandler() {
        if (this.quickMessageHandler == null) {
            // The callback records the active suggestion and its attributes in the presenter, then
            // replaces the box text with the text it is given.
            this.quickMessageHandler = new ChatSuggestionsDelegate(getActivity(), (suggestion, newText, attrs) -> {
                presenter.setCurrentQuickMessage(suggestion, attrs);
                chatText.setText(newText);
            });
        }
        return this.quickMessageHandler;
    }

    private void showPopupMenuForMessage(View touchedView) {
        if (touchedView.getTag() != null && touchedView.getTag() instanceof ChatMessageItem) {
            Context c = getContext();
            if (c == null) return;
            ChatMessageItem item = (ChatMessageItem) touchedView.getTag();
            // Retry applies only to own messages that failed. Delete applies to those and to own
            // messages not yet seen. Copy applies only to text messages without a sticker or
            // audio. If none of these apply, no menu opens.
            final boolean canBeRetried = item.isMine() && item.isError();
            final boolean canBeDeleted = (canBeRetried) || (item.isMine() && !item.isSeen());
            final boolean canBeCopied = !item.hasSticker() && !item.hasAudio() && item.hasMessage();
            if (canBeDeleted || canBeCopied || canBeRetried) {
                final String message = item.getMessage();
                PopupMenu popupMenu = new PopupMenu(c, touchedView, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                popupMenu.inflate(R.menu.popup_chat_message);
                popupMenu.getMenu().findItem(R.id.menu_chat_delete).setVisible(canBeDeleted);
                popupMenu.getMenu().findItem(R.id.menu_chat_copy).setVisible(canBeCopied);
                popupMenu.getMenu().findItem(R.id.menu_chat_retry).setVisible(canBeRetried);
                popupMenu.setOnMenuItemClickListener(menuItem -> {
                    int itemId = menuItem.getItemId();
                    if (itemId == R.id.menu_chat_copy) {
                        // The message text is used both as the clip label and as its content.
                        ClipboardManager cManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        cManager.setPrimaryClip(ClipData.newPlainText(message, message));
                    } else if (itemId == R.id.menu_chat_delete) {
                        // The input is closed before a confirmation dialog can appear.
                        setKeyboardMode(ChatKeyboardMode.NONE, true);

                        // Messages that are sending or have failed are deleted without asking;
                        // others go through the confirmation dialog.
                        if (item.isSending() || item.isError()) // do not ask for confirmation while it's not sent
                            presenter.deleteMessage(item);
                        else showConfirmDeleteMessage(item);
                    } else if (itemId == R.id.menu_chat_retry) {
                        // A retryable message is passed to the presenter as a draft message.
                        presenter.retrySendMessage((ChatDraftMessageItem) item);
                    }
                    return true;
                });
                popupMenu.show();
            }
        }
    }


    private void showConfirmDeleteMessage(final ChatMessageItem item) {
        new SmallDialogs.Builder(getContext(), R.layout.dialog_confirm)
                .withButtons(new int[]{R.id.confirm, R.id.cancel}, v -> {
                    // Deletion happens only from the confirm button; cancel just closes the
                    // dialog.
                    if (v.getId() == R.id.confirm) presenter.deleteMessage(item);
                })
                .withLabel(R.id.confirm, R.string.yes_exclamation)
                .withLabel(R.id.cancel, R.string.no)
                .withLabel(R.id.title, R.string.delete_message_confirmation)
                .show();
    }


    @Override
    public void onRefresh() {
        // Pulling to refresh asks the presenter to sync messages and dismisses any snackbar.
        presenter.synchronizeMessages();
        hideSnackbar();
    }

    @Override // IAdvertChatView
    public void showNewAttachmentUploadStarted(String path) {
        final AttachmentViewHolder vh = new AttachmentViewHolder(
                LayoutInflater.from(getContext()).inflate(AttachmentViewHolder.LAYOUT, attachmentsContainer, false),
                this);
        try {
            // The ordinal is taken before fill, so sorting in showAttachments keeps the order of
            // picks.
            vh.setOrdered(uploadingAttachmentsOrder++);
            vh.fill(new ImageAttachment(-1L, path));
        } catch (Exception e) { e.printStackTrace(); }
        // Stored even if fill failed, so the upload keeps a holder for progress updates; it
        // appears on screen only at the next showAttachments.
        uploadingAttachmentsViews.put(path, vh);
    }

    @Override // IAdvertChatView
    public void showAttachmentUploadCancelled(String path) {
        // Only the map entry is dropped; the view leaves the strip when showAttachments next
        // rebuilds it.
        uploadingAttachmentsViews.remove(path);
    }

    @Override
    public void showAudioMessageState(ChatMessageItem item, AudioPlayingState state) {
        adapter.showAudioMessageState(item, state);
    }

    @Override
    public void updateAudioUploadProgress(String path, int progress, int total, String url) {
    }

    @Override
    public void showAudioPlayingProgress(ChatMessageItem item, int current, int duration) {
        adapter.showAudioPlayingProgress(item, current, duration);
    }

    @Override
    public void updateAttachmentUploadProgress(String path, int done, int total, long uploadedId) {
        // Progress for paths no longer tracked is ignored. A positive uploadedId marks the holder
        // uploaded and stops tracking, and 1-of-1 progress without an id also stops tracking.
        AttachmentViewHolder vh = uploadingAttachmentsViews.get(path);
        if (vh != null) {
            vh.updateProgress(done, total);
            if (uploadedId > 0) {
                vh.setUploaded(uploadedId);
                uploadingAttachmentsViews.remove(path);
            } else if (done == 1 && total == 1) {
                uploadingAttachmentsViews.remove(path);
            }
        }
    }

    @Override // IImageUploadPage
    public void onPhotoReadyToUpload(String path) {
        presenter.uploadImage(path);
    }

    @Override // IImageUploadPage
    public boolean onMultiplePhotosReadyToUpload(String[] paths) {
        // Multiple picks are handed to the presenter and reported as handled.
        presenter.uploadImages(paths);
        return true;
    }

    @Override // IAdvertChatView
    public void fillSuggestionsBlock(List<ChatMessageSuggestion> suggestions) {
        LayoutInflater li = LayoutInflater.from(getContext());
        // The block is inflated once and reused; later calls only refill its row.
        if (suggestionsBlock == null) {
            suggestionsBlock = li.inflate(R.layout.block_chat_quick_messages, blockSuggestionsContainer, false);
            blockSuggestionsContainer.addView(suggestionsBlock, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A null or empty list hides the container but keeps the inflated block for later calls.
        if (suggestions == null || suggestions.size() == 0) {
            blockSuggestionsContainer.setVisibility(View.GONE);
        } else {
            blockSuggestionsContainer.setVisibility(View.VISIBLE);
            LinearLayout container = suggestionsBlock.findViewById(R.id.chat_suggestions);
            container.removeAllViews();
            final int suggestionPadding = (int) (10 * getContext().getResources().getDisplayMetrics().density);
            List<View> suggestionViews = new ArrayList<>();
            for (int i = 0; i < suggestions.size(); i++) {
                ChatMessageSuggestion suggestion = suggestions.get(i);
                TextView blockView = (TextView) li.inflate(R.layout.block_chat_message_suggestion, container, false);
                blockView.setText(suggestion.getLabel());
                blockView.setTag(suggestion);
                blockView.setOnClickListener(this);
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Each chip gets a right margin of 10 dp, and the first also gets a left margin of
                // the same size; at density 3.0 that is 30 px.
                p.setMargins(i == 0 ? suggestionPadding : 0, 0, suggestionPadding, 0);
                blockView.setLayoutParams(p);
                container.addView(blockView);
                suggestionViews.add(blockView);
            }
            AnimUtils.animateBlocksLoaded(suggestionViews);
        }
    }

    @Override
    public int getSnackbarBottomOffset() {
        // The offset falls back from the laid-out height to the measured height, and then to the
        // default menu height when the bar has not been measured yet.
        if (isFinishing()) return 0;
        int height = chatBar.getHeight();
        if (height == 0) {
            height = chatBar.getMeasuredHeight();
        }
        if (height == 0) {
            height = getResources().getDimensionPixelSize(R.dimen.default_menu_height);
        }
        return height;
    }

    @Override
    protected AppTab getBottomBarTab() {
        return AppTab.MESSAGES;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onDetach() {
        // Closed on detach; onPause has already removed this page as the observer.
        if (keyboardHeightProvider != null) {
            keyboardHeightProvider.close();
        }
        super.onDetach();
    }

    private void showNewChatMessagesIndicator() {
        if (otherUnreadChatsIndicator != null) {
            // Visibility follows the unread count stored in preferences, not a value passed in.
            otherUnreadChatsIndicator.setVisibility(
                    Prefs.settings().getInt("unread_messages_count", 0) > 0 ? View.VISIBLE : View.GONE
            );
        }
    }

    @Override
    public void onNewChatMessageReceived(List<ChatRoom> ignoredChats) {
        if (isFinishing()) return; // ignore if page already closing
        if (presenter == null) return;

        // A room with the same user and advert triggers a sync. If it was the only room, the
        // indicator is left alone; with two rooms and one matching, the chat syncs and the
        // indicator is updated too.
        for (final ChatRoom c : ignoredChats) {
            if (presenter.userId == c.getUserId() &&
                presenter.advertId == c.getAdvertId()) {
                onRefresh(); // sync messages
                if (ignoredChats.size() == 1) // show other chat update only if there were more than 1 chat in list
                    return;
            }
        }

        showNewChatMessagesIndicator();
    }

    private void toggleStickerMenu() {
        // The sticker button alternates between the sticker panel and the keyboard, moving focus
        // each time.
        if (keyboardMode == ChatKeyboardMode.STICKER)
            setKeyboardMode(ChatKeyboardMode.KEYBOARD, true);
        else setKeyboardMode(ChatKeyboardMode.STICKER, true);
    }

    @Override // KeyboardHeightObserver
    public void onKeyboardHeightChanged(int height, int orientation) {
        if (height <= 100) { // ignore "false" height values
            return;
        }

        // Each orientation keeps its own height in memory and in preferences; writes happen only
        // when the height changes.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (keyboardPortraitHeight != height) {
                keyboardPortraitHeight = height;
                Prefs.settings().edit()
                        .putInt("kb_portrait", keyboardPortraitHeight)
                        .apply();
            }
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (keyboardLandscapeHeight != height) {
                keyboardLandscapeHeight = height;
                Prefs.settings().edit()
                        .putInt("kb_landscape", keyboardLandscapeHeight)
                        .apply();
            }
        }

        // chat sticker panel
        ViewGroup.LayoutParams params = stickerPanel.getLayoutParams();
        // The panel is resized to the latest height for either orientation, so it matches the
        // keyboard it replaces.
        if (params.height != height) {
            params.height = height;
            stickerPanel.setLayoutParams(params);
        }
    }

    private void setKeyboardMode(ChatKeyboardMode mode, boolean applyFocus) {
        final ChatKeyboardMode prevMode = this.keyboardMode;
        // A request for the current mode does nothing, including any focus handling.
        if (prevMode == mode)
            return;

        this.keyboardMode = mode;

        if (mode != ChatKeyboardMode.NONE) {
            ViewGroup.LayoutParams params = stickerPanel.getLayoutParams();
            // When opening any input while the panel has no usable height yet (under 100 px), the
            // default keyboard height resource is used.
            if (params.height < 100) {
                // force default height to sticker panel
                params.height = stickerPanel.getResources().getDimensionPixelSize(R.dimen.default_keyboard_height);
                stickerPanel.setLayoutParams(params);
            }
        }

        switch (mode) {
            case KEYBOARD: {
                // Coming from stickers, the panel stays visible; otherwise it is INVISIBLE. Either
                // way it keeps its layout space, so the input bar stays raised by the keyboard
                // height.
                stickerPanel.setVisibility(prevMode == ChatKeyboardMode.STICKER ? View.VISIBLE : View.INVISIBLE);
                stickerKBSwitch.setImageResource(R.drawable.ic_sticker);
                if (applyFocus) {
                    chatText.requestFocus();
                    // SHOW_IMPLICIT asks for the keyboard once focus has moved into the box.
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(chatText, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
            }

            case STICKER: {
                if (this.isFirstStickerInteraction) {
                    this.isFirstStickerInteraction = false;
                    stickerLoader.loadAllStickerIds(response -> {
                        // The result is dropped if the page is closing or the call failed.
                        if (isFinishing() || !response.isSuccess()) return;
                        stickerAdapter.setStickers(response.getResult());
                    });
                }
                stickerPanel.setVisibility(View.VISIBLE);
                stickerKBSwitch.setImageResource(R.drawable.ic_keyboard);
                if (applyFocus) {
                    if (prevMode == ChatKeyboardMode.KEYBOARD) {
                        // Leaving keyboard mode clears the box's focus as well as hiding the
                        // keyboard; from other modes, only the keyboard is hidden.
                        callbacks.getKeyboardHelper().unfocusViewAndHideKeyboard(chatText);
                    } else callbacks.hideSoftKeyboard();
                }
                break;
            }

            case NONE: {
                // GONE frees the panel's space, so the input bar drops to the bottom.
                stickerPanel.setVisibility(View.GONE);
                stickerKBSwitch.setImageResource(R.drawable.ic_sticker);
                if (applyFocus) {
                    if (prevMode == ChatKeyboardMode.KEYBOARD) {
                        callbacks.getKeyboardHelper().unfocusViewAndHideKeyboard(chatText);
                    } else callbacks.hideSoftKeyboard();
                }
                break;
            }
        }
    }

    @Override // View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The first tap on the list while the keyboard or stickers are open is consumed: the down
        // is claimed, and the up closes the input instead of reaching the message views. Otherwise
        // the up calls performClick and the event is not consumed.
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                if (keyboardMode == ChatKeyboardMode.KEYBOARD || keyboardMode == ChatKeyboardMode.STICKER) {
                    clickHandled = true;
                    return true;
                }
                clickHandled = false;
                break;
            case MotionEvent.ACTION_UP:
                if (clickHandled) {
                    setKeyboardMode(ChatKeyboardMode.NONE, true);
                    clickHandled = false;
                    return true;
                }
                view.performClick();
                break;
        }
        return false;
    }

    @Override
    public boolean requestLeavePage() {
        // Back first closes an open sticker panel and keeps the page; a second back leaves.
        if (keyboardMode == ChatKeyboardMode.STICKER) {
            setKeyboardMode(ChatKeyboardMode.NONE, true);
            return false;
        }
        return true;
    }


    @Override // IAdvertChatView
    public void showRateAppIfNeeded() {
        callbacks().rateApp(1);
    }

    @Override // IAdvertChatView
    public void showBuyerAttention(boolean show) {
        adapter.setShowBuyerAttention(show);
    }

    @Override
    public void onLinkClicked(String link) {
        // tel: links start a call; if launching fails, a wrong-number message is shown.
        if (link.startsWith("tel:")) {
            try {
                new SystemActivityLauncher().call(
                        AdvertChatPage.this,
                        Uri.parse(link)
                );
            } catch (Exception e) {
                showInstantMessage(1000, R.string.wrong_phone_number);
                e.printStackTrace();
            }
        } else {
            // Other links are tried as in-app deep links with the chat-message source;
            // unrecognised ones open as URLs.
            PageRequest request = DeepLink.parseDeepLink(link, DeepLinkSource.CHAT_MESSAGE);
            if (request != null) {
                callbacks().openDeeplinkRequest(request);
            } else {
                openUrl(link);
            }
        }
    }

    @Override
    public String getPageName() {
        return "Chat";
    }
}
