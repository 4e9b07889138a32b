/*
 * Shows a chat conversation as a full-width dialog anchored to the bottom of the screen, for the
 * parent fragment that hosts it. The fragment acts as the view for an AdvertChatPresenter: the
 * presenter pushes the feed, header info, suggestions and dialogs into it, and user actions go
 * back to the presenter. Navigation, errors and toasts are forwarded to the parent, which must
 * implement IChatDialogDelegate. The window does not resize for the soft keyboard. Instead, a
 * sticker panel sized to the remembered keyboard height reserves space below the chat, and
 * setKeyboardMode keeps one mode at a time: none, keyboard or sticker.
 */
package ng.jiji.app.pages.chat.dialog;

import android.app.Dialog;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ng.jiji.app.JijiApp;
import ng.jiji.app.NavigateCallbacks;
import ng.jiji.app.R;
import ng.jiji.app.api.DeepLinkSource;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.api.PageRequestConverter;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.api.model.response.AbuseTypesResponse;
import ng.jiji.app.config.Prefs;
import ng.jiji.app.deeplinks.DeepLink;
import ng.jiji.app.managers.adcontacts.AdItemReferral;
import ng.jiji.app.navigation.NavigationParams;
import ng.jiji.app.pages.chat.AdvertChatPresenter;
import ng.jiji.app.pages.chat.IAdvertChatView;
import ng.jiji.app.pages.chat.entities.ChatDraftMessageItem;
import ng.jiji.app.pages.chat.entities.ChatMessageItem;
import ng.jiji.app.pages.chat.entities.ChatMessageSuggestion;
import ng.jiji.app.pages.chat.entities.ConversationInfo;
import ng.jiji.app.pages.chat.entities.IChronologicalItem;
import ng.jiji.app.pages.chat.entities.ImageAttachment;
import ng.jiji.app.pages.chat.entities.ImageAttachments;
import ng.jiji.app.pages.chat.model.AdvertChatModel;
import ng.jiji.app.pages.chat.model.IStickerLoader;
import ng.jiji.app.pages.chat.model.StickerLoader;
import ng.jiji.app.pages.chat.view.AdvertChatAdapter;
import ng.jiji.app.pages.chat.view.AdvertChatPage;
import ng.jiji.app.pages.chat.view.ChatStickerAdapter;
import ng.jiji.app.pages.chat.view.ChatSuggestionsDelegate;
import ng.jiji.app.ui.advert.AdvertFragment;
import ng.jiji.app.ui.advert.AdvertViewModel;
import ng.jiji.app.ui.seller.ReportAbuseDescriptionDialog;
import ng.jiji.app.ui.seller.ReportAbuseSentDialog;
import ng.jiji.app.ui.seller.ReportAbuseTypesDialog;
import ng.jiji.app.ui.seller.SellerFragment;
import ng.jiji.app.utils.ImageViewExtKt;
import ng.jiji.app.utils.SystemActivityLauncher;
import ng.jiji.app.views.animations.AnimUtils;
import ng.jiji.app.views.contact.ContactButton;
import ng.jiji.app.views.edittext.EditTextFocusHandled;
import ng.jiji.app.views.keyboard.KeyboardHeightObserver;
import ng.jiji.app.views.keyboard.KeyboardHeightProvider;
import ng.jiji.app.views.swipe_refresh.SwipeRefreshLayoutBottom;
import ng.jiji.app.windows.SmallDialogs;
import ng.jiji.app.windows.image.ImagePreviewActivity;
import ng.jiji.app.windows.image.ImagePreviewData;
import ng.jiji.audio.player.AudioPlayingState;
import ng.jiji.bl_entities.ad.Ad;
import ng.jiji.bl_entities.ad.AdItem;
import ng.jiji.imageloader.utils.ImageLoadConfig;
import ng.jiji.utils.dates.DateFormatter;
import ng.jiji.utils.interfaces.Status;
import ng.jiji.utils.json.JSON;
import ng.jiji.utils.texts.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the chat view, click listener, pull-to-refresh listener, keyboard height observer, list
 * touch listener and link handler, all in one object, so adapters and widgets receive `this` for
 * several roles.
 */
public class ChatDialogFragment extends DialogFragment
    implements
        IAdvertChatView,
        View.OnClickListener,
        SwipeRefreshLayoutBottom.OnRefreshListener,
        KeyboardHeightObserver,
        View.OnTouchListener,
        TextUtils.ILinkClickListener
{

    /**
     * Bundle keys written by getInstance and read back in onViewCreated; the two must stay in
     * step.
     */
    private static String ARG_MESSAGE = "ARG_MESSAGE";
    private static String ARG_CHAT_PAGE_REQUEST = "ARG_CHAT_PAGE_REQUEST";

    /**
     * Parent fragment cast in onViewCreated; most navigation, keyboard-helper and error calls go
     * through it, and isFinishing consults it.
     */
    private IChatDialogDelegate page;
    private View chatWindowBlock;
    /**
     * Restored from the JSON string in the arguments; stays null when absent or unparsable, and
     * then the presenter gets null params.
     */
    private PageRequest chatPageRequest;

    private RecyclerView list;
    private View chatDisabledBlock;
    private View chatPanel;
    private View chatBar;
    private ImageView stickerKBSwitch;
    private RecyclerView stickerPanel;
    /**
     * Starts as null rather than NONE so that the first setKeyboardMode(NONE, ...) call in
     * initSubViews is not skipped by the equality check.
     */
    private AdvertChatPage.ChatKeyboardMode keyboardMode = null;
    /**
     * Set on a list touch-down while the keyboard or sticker panel is open, so the matching
     * touch-up closes it instead of acting as a click.
     */
    private boolean clickHandled = false;

    private AdvertChatAdapter adapter;

    private EditTextFocusHandled chatText;
    private ImageView chatSend;
    private SwipeRefreshLayoutBottom swipe;

    private ImageView userPhoto;
    private TextView userTitle;
    private View userColorStatus;
    private TextView userResponseTime;

    private LinearLayout blockSuggestionsContainer;
    private View suggestionsBlock;

    // Listener to Android to get the Keyboard Height
    private KeyboardHeightProvider keyboardHeightProvider;

    // Values are set to 0 as default.
    // This way, the panel will not appear before the initial calculation of the keyboard height,
    // when the user presses an EditText
    private int keyboardPortraitHeight = 0;
    /**
     * Read from preferences before initSubViews so the sticker panel starts at the last measured
     * keyboard height for the current orientation.
     */
    private int keyboardLandscapeHeight = 0;

    private AdvertChatPresenter presenter;
    private ChatStickerAdapter stickerAdapter;
    /**
     * Sticker ids are fetched only on the first switch to STICKER mode; this flag is cleared
     * before the request, so a failed load is not retried during this fragment's life.
     */
    private boolean isFirstStickerInteraction = true;
    private IStickerLoader stickerLoader;
    private @Nullable ChatMessageSuggestion initialQuickMessage;
    private @Nullable String initialMessageText;
    private ChatSuggestionsDelegate quickMessageHandler;

    /**
     * Built once per instance with the country time zone from prefs, and passed to the chat
     * adapter for message dates.
     */
    private final DateFormatter dateFormatter;

    /**
     * Uses the app-wide config at construction time, so JijiApp must already be initialised when
     * the fragment is instantiated, including on restore.
     */
    public ChatDialogFragment() {
        dateFormatter = new DateFormatter(
                JijiApp.app().getConfigProvider().getPrefs().getCountryTimeZone()
        );
    }

    /**
     * Also used by onCreateDialog, so the dialog and the fragment share one style.
     */
    @Override
    public int getTheme() {
        return R.style.StaticBottomDialogTheme;
    }

    /**
     * Builds the Dialog with a back-press override: while the sticker panel is open, back closes
     * the panel and hides the keyboard; otherwise it dismisses as usual.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog =
                new Dialog(
                        requireContext(),
                        getTheme()
                ) {
                    @Override
                    public void onBackPressed() {
                        if (keyboardMode == AdvertChatPage.ChatKeyboardMode.STICKER) {
                            setKeyboardMode(
                                    AdvertChatPage.ChatKeyboardMode.NONE,
                                    true
                            );
                        } else {
                            super.onBackPressed();
                        }

                    }
                };

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Window attributes are applied here and again in onViewCreated and onStart; setupWindow
        // is idempotent, so repeated calls only reassert the same values.
        setupWindow(dialog);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.dialog_user_advert_chat, container,false);
    }

    /**
     * Reads the arguments and wires the views before building the presenter. The order matters:
     * page must be set before initSubViews, because setKeyboardMode checks isFinishing, which asks
     * page, and with page null the initial NONE mode would be skipped. The presenter is created
     * after initSubViews, so the header title set there uses the generic chat label.
     */
    @Override
    public void onViewCreated(
            @NonNull View view,
            @Nullable Bundle savedInstanceState
    ) {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(ARG_MESSAGE)) {
                initialMessageText = args.getString(ARG_MESSAGE);
            }

            if (args.containsKey(ARG_CHAT_PAGE_REQUEST)) {
                try {
                    chatPageRequest = PageRequestConverter.INSTANCE.fromJSON(
                            new JSONObject(
                                    args.getString(ARG_CHAT_PAGE_REQUEST)
                            )
                    );
                } catch (Exception e) {
                    // A bad request string is only logged; the dialog still opens, with null
                    // params passed to the presenter.
                    e.printStackTrace();
                }
            }
        }

        view.setOnClickListener(this);
        // Throws ClassCastException if the parent fragment does not implement IChatDialogDelegate.
        page = (IChatDialogDelegate) requireParentFragment();

        SharedPreferences sp = Prefs.settings();
        // Heights are stored under separate keys per orientation by onKeyboardHeightChanged; 0
        // means not yet measured.
        keyboardPortraitHeight = sp.getInt("kb_portrait", 0);
        keyboardLandscapeHeight = sp.getInt("kb_landscape", 0);

        keyboardHeightProvider = new KeyboardHeightProvider(getActivity());
        // start after the view is attached
        view.post(() -> keyboardHeightProvider.start());

        stickerLoader = new StickerLoader(
                getContext()
        );

        initSubViews(view);

        presenter = new AdvertChatPresenter(
                this,
                new AdvertChatModel(
                        getContext(),
                        this
                ),
                JijiApp.app().getEventsManager()
        );
        // savedInstanceState lets the presenter restore what saveInstanceState wrote; the params
        // come from the deserialised request when present.
        presenter.setInitialData(
                savedInstanceState,
                chatPageRequest != null ? chatPageRequest.getParams() : null
        );
        presenter.present();
        // With the reversed layout, position 0 sits at the bottom, so this starts the feed at its
        // newest edge.
        scrollToEnd();
        setupWindow(getDialog());

        // Applies a pending quick message once and clears it, so a later view creation does not
        // reapply it.
        if (initialQuickMessage != null) {
            presenter.setCurrentQuickMessage(
                    initialQuickMessage,
                    initialQuickMessage.getValues()
            );
            initialQuickMessage = null;
        }

        // When text is prefilled, the chat window slides in from one menu height below while
        // fading in, and the keyboard is not opened automatically. Without prefilled text, the
        // keyboard is opened after a short delay.
        if (initialMessageText != null) {
            chatText.setText(initialMessageText);
            initialMessageText = null;

            // Start state for the animation below: fully transparent and pushed down by
            // default_menu_height pixels, then animated to 0 offset and full opacity over 150 ms
            // after 50 ms.
            chatWindowBlock.setAlpha(0f);
            chatWindowBlock.setTranslationY(
                    getResources().getDimensionPixelSize(R.dimen.default_menu_height)
            );

            chatWindowBlock.animate()
                    .translationY(0)
                    .alpha(1f)
                    .setStartDelay(50)
                    .setDuration(150)
                    .start();
        } else {
            // Delayed so the dialog window is shown before focus is requested and the soft input
            // is asked to appear.
            view.postDelayed(
                    () -> {
                        setKeyboardMode(
                                AdvertChatPage.ChatKeyboardMode.KEYBOARD,
                                true
                        );
                    },
                    300
            );
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setupWindow(getDialog());
    }

    /**
     * Makes the dialog window fill the screen and sit at the bottom. SOFT_INPUT_ADJUST_NOTHING
     * stops the keyboard from resizing or panning the window, so keyboard space is handled by the
     * sticker panel. If copying the current attributes fails, the fresh LayoutParams defaults are
     * used with the overrides below.
     */
    private void setupWindow(
            @Nullable Dialog dialog
    ) {
        if (dialog == null) return;
        Window window = dialog.getWindow();
        if (window == null) return;
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        try {
            lp.copyFrom(window.getAttributes());
        } catch (Exception x) {
            x.printStackTrace();
        }
        //This makes the dialog take up the full width
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0;
        lp.verticalMargin = 0;
        lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
        lp.gravity = Gravity.BOTTOM;
        lp.horizontalWeight = 1;
        window.setAttributes(lp);
        // Set both in the attributes and through setSoftInputMode so the window's input mode ends
        // as ADJUST_NOTHING.
        window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        );
    }

    /**
     * Finds and wires every view, adapter and listener. It runs before the presenter exists, so
     * the presenter is only reached from callbacks that fire later, and the title check below sees
     * a null presenter on first creation.
     */
    private void initSubViews(View v) {
        chatWindowBlock = v.findViewById(R.id.chat_window);
        chatWindowBlock.setOnClickListener(this);
        list = v.findViewById(R.id.list);
        list.setOnTouchListener(this);
        // reverseLayout is true, so adapter position 0 is laid out at the bottom and the list
        // grows upward; scrollToEnd relies on this by scrolling to position 0.
        LinearLayoutManager llm = new LinearLayoutManager(
                getContext(),
                RecyclerView.VERTICAL,
                true
        );
        list.setLayoutManager(llm);

        chatDisabledBlock = v.findViewById(R.id.chat_disabled_block);
        chatPanel = v.findViewById(R.id.chatPanel);
        chatBar = v.findViewById(R.id.chat_bar);
        // sticker keyboard
        stickerKBSwitch = v.findViewById(R.id.choose_sticker);
        stickerKBSwitch.setOnClickListener(this);
        stickerPanel = v.findViewById(R.id.sticker_panel);

        // Only portrait and landscape are handled; for any other orientation value the panel keeps
        // its layout height until setKeyboardMode or onKeyboardHeightChanged sets one.
        switch (getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                // set panel height if we have any value in settings
                if (keyboardPortraitHeight > 0) {
                    ViewGroup.LayoutParams lp = stickerPanel.getLayoutParams();
                    lp.height = keyboardPortraitHeight;
                    stickerPanel.setLayoutParams(lp);
                }
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                // set panel height if we have any value in settings
                if (keyboardLandscapeHeight > 0) {
                    ViewGroup.LayoutParams lp = stickerPanel.getLayoutParams();
                    lp.height = keyboardLandscapeHeight;
                    stickerPanel.setLayoutParams(lp);
                }
                break;
        }

        // Column count is screen width divided by the sticker cell size, using integer division;
        // for example, 1080 px with 120 px cells gives 9 columns, and 1000 px gives 8.
        stickerPanel.setLayoutManager(
                new StaggeredGridLayoutManager(
                        getResources().getDisplayMetrics().widthPixels
                                / getResources().getDimensionPixelSize(R.dimen.sticker_cell_size),
                        RecyclerView.VERTICAL
                )
        );
        stickerAdapter = new ChatStickerAdapter(
                getContext(),
                stickerLoader,
                this
        );
        stickerPanel.setAdapter(stickerAdapter);

        // initial keyboard state
        setKeyboardMode(
                AdvertChatPage.ChatKeyboardMode.NONE,
                false
        );

        chatSend = v.findViewById(R.id.chatSend);
        chatSend.setOnClickListener(this);
        // Hidden at start to match sendTargetVisibility = false; updateSendButtonState shows it
        // once the text box is non-empty.
        chatSend.setVisibility(View.GONE);
        adapter = new AdvertChatAdapter(
                requireContext(),
                dateFormatter,
                stickerLoader,
                this,
                this,
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Only user drags seek the audio; programmatic progress updates from
                        // showAudioPlayingProgress also fire this callback and must not seek. The
                        // SeekBar's tag must hold its ChatMessageItem.
                        if (fromUser) {
                            presenter.seekPlayingAudioProgress(
                                    (ChatMessageItem) seekBar.getTag(),
                                    progress
                            );
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) { }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) { }
                }
        );
        // Asks the presenter for the next page of messages when the adapter reports items shown,
        // unless the fragment is finishing.
        adapter.setItemsShownListener(
                () -> {
                    if (!isFinishing()) presenter.getNextMessages();
                },
                5
        );
        RecyclerView.ItemAnimator itemAnimator = list.getItemAnimator();
        // Turning off change animations avoids cross-fading bound items each time a row is
        // updated, for example on audio progress.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        list.setAdapter(adapter);

        chatText = v.findViewById(R.id.chatBox);
        // Focus changes move between KEYBOARD and NONE without driving the IME (false), since
        // gaining or losing focus already shows or hides it. Losing focus only resets the mode
        // when it was KEYBOARD, so switching to stickers is not undone.
        chatText.setFocusListener((hasFocus, action) -> {
            if (hasFocus) {
                setKeyboardMode(
                        AdvertChatPage.ChatKeyboardMode.KEYBOARD,
                        false
                );
                // Posted so the scroll happens after the layout change caused by the mode switch.
                list.post(this::scrollToEnd);
            } else if (keyboardMode == AdvertChatPage.ChatKeyboardMode.KEYBOARD) {
                setKeyboardMode(
                        AdvertChatPage.ChatKeyboardMode.NONE,
                        false
                        );
            }
        });
        // Any of these IME actions sends the message and closes the keyboard; returning true
        // consumes the action, while other actions return false and keep default handling.
        chatText.setOnEditorActionListener((textView, action, keyEvent) -> {
            switch (action) {
                case EditorInfo.IME_ACTION_GO:
                case EditorInfo.IME_ACTION_SEARCH:
                case EditorInfo.IME_ACTION_SEND:
                case EditorInfo.IME_ACTION_NEXT:
                case EditorInfo.IME_ACTION_DONE:
                    list.post(this::scrollToEnd);
                    setKeyboardMode(AdvertChatPage.ChatKeyboardMode.NONE, true);
                    sendMessage();
                    return true;
            }
            return false;
        });
        chatText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(
                    CharSequence charSequence,
                    int i,
                    int i1,
                    int i2
            ) { }

            @Override
            public void onTextChanged(
                    CharSequence charSequence,
                    int i,
                    int i1,
                    int i2
            ) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only transitions between empty and non-empty reach updateSendButtonState; for
                // example, typing a second character changes nothing, while deleting the last one
                // hides the button.
                int len = (editable == null ? 0 : editable.length());
                boolean hasInput = len > 0;

                if (hasTextInput != hasInput) {

                    hasTextInput = hasInput;

                    updateSendButtonState();
                }
            }
        });


        //swipe and refresh
        swipe = (SwipeRefreshLayoutBottom) v.findViewById(R.id.swipe);
        swipe.setOnRefreshListener(this);
        swipe.setColorSchemeColors(getResources().getColor(R.color.green50));

        blockSuggestionsContainer = v.findViewById(R.id.block_suggestions_container);

        View header = v.findViewById(R.id.dialog_header);
        header.findViewById(R.id.back).setOnClickListener(this);
        userPhoto = (ImageView) header.findViewById(R.id.menu_photo);
        userPhoto.setOnClickListener(this);
        userTitle = (TextView) header.findViewById(R.id.title);
        userTitle.setOnClickListener(this);
        if (presenter != null && presenter.getUserName() != null) {
            userTitle.setText(
                    TextUtils.html(
                            getString(
                                    R.string.chat_user_tmpl,
                                    presenter.getUserName()
                            )
                    )
            );
        } else {
            userTitle.setText(R.string.chat);
        }
        userColorStatus = header.findViewById(R.id.chat_status_color);
        userResponseTime = header.findViewById(R.id.user_response_time);

        // Result from the abuse-type picker: the chosen type and whether the advert, not only the
        // seller, is reported. Nothing happens if no type came back.
        getChildFragmentManager().setFragmentResultListener(
                "REPORT_ABUSE_TYPES_DIALOG",
                this,
                (requestKey, result) -> {
                    AbuseTypesResponse.AbuseType selectedType = result.getParcelable("selected_abuse_type");
                    boolean reportAdvert = result.getBoolean("report_advert", false);
                    if (selectedType != null) {
                        presenter.onSellerAbuseTypeSelected(selectedType, reportAdvert);
                    }
                }
        );

        // Result from the description form; the report is sent only when both the abuse type and
        // the description are present.
        getChildFragmentManager().setFragmentResultListener(
                "REPORT_ABUSE_DESCRIPTION_DIALOG",
                this,
                (requestKey, result) -> {
                    AbuseTypesResponse.AbuseType abuseType = result.getParcelable("abuse_type");
                    boolean reportAdvert = result.getBoolean("report_advert", false);
                    String description = result.getString("description");

                    if (abuseType != null && description != null) {
                        presenter.onReportAbuseSendFormClicked(abuseType, description, reportAdvert);
                    }
                }
        );

        // Result from the report-sent dialog; if both flags are true, only hide-seller is acted
        // on.
        getChildFragmentManager().setFragmentResultListener(
                "ReportAbuseSentDialog",
                this,
                (requestKey, result) -> {
                    boolean hideSeller = result.getBoolean("hide_seller", false);
                    boolean blockSeller = result.getBoolean("block_seller", false);

                    if (hideSeller) {
                        presenter.onReportAbuseHideSellerClicked();
                    } else if (blockSeller) {
                        presenter.onReportAbuseBlockSellerClicked();
                    }
                }
        );
    }

    private boolean hasTextInput = false;
    private boolean sendTargetVisibility = false;
    /**
     * Applies hasTextInput to the send button only when it differs from the last applied state, so
     * repeated calls do not reset visibility.
     */
    private void updateSendButtonState() {
        if (sendTargetVisibility != hasTextInput) {
            sendTargetVisibility = hasTextInput;
            if (sendTargetVisibility) {
                chatSend.setVisibility(View.VISIBLE);
            } else {
                chatSend.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each cleanup step has its own try block so a failure in the first still lets upload tasks be
     * cancelled and super.onDestroy run.
     */
    @Override
    public void onDestroy() {
        try {
            stickerLoader.shutdown();
        } catch (Exception x) {
            x.printStackTrace();
        }
        try {
            presenter.cancelAllUploadTasks();
        } catch (Exception x) {
            x.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Opens the advert page through the parent with the CHAT referral and the ad's listing id.
     */
    @Override
    public void openAdvert(AdItem ad) {
        page.open(
                AdvertFragment.Companion.makePageRequest(
                        ad.getId(),
                        "",
                        AdItemReferral.CHAT.getName(),
                        0,
                        ad.getXListingID()
                )
        );
    }

    @Override
    public void openUserAds(
            int userId,
            ConversationInfo conversationInfo
    ) {
        page.open(
                SellerFragment.Companion.makePageRequest(
                        userId,
                        null
                )
        );
    }

    /**
     * replaceCurrent swaps the current page in the router for the messages list; otherwise the
     * list is pushed on top.
     */
    @Override
    public void openMessages(boolean replaceCurrent) {
        if (replaceCurrent) {
            page.callbacks().getRouter().openWithAnim(
                    RequestBuilder.makeUserMessages(),
                    NavigationParams.REPLACE()
            );
        } else {
            page.open(RequestBuilder.makeUserMessages());
        }
    }

    @Override
    public NavigateCallbacks callbacks() {
        return page.callbacks();
    }

    @Override
    public void open(PageRequest request) {
        page.open(request);
    }

    /**
     * Drops the list's bottom padding to 0 and re-checks the send button state.
     */
    @Override
    public void showAttachments(
            @Nullable ImageAttachments attachments,
            @Nullable Collection<String> errorIds
    ) {
        list.setPadding(
                list.getPaddingLeft(),
                list.getPaddingTop(),
                list.getPaddingRight(),
                0
        );

        updateSendButtonState();
    }

    /**
     * Position 0 is the bottom item because of the reversed layout, so this shows the newest edge
     * of the feed.
     */
    @Override
    public void scrollToEnd() {
        list.scrollToPosition(0);
    }

    /**
     * Swaps the input bar for the disabled-chat notice.
     */
    @Override
    public void showUserDeleted() {
        chatDisabledBlock.setVisibility(View.VISIBLE);
        chatBar.setVisibility(View.GONE);
    }

    /**
     * Fills the header from the conversation and sets the list's top padding. A null conversation
     * or user name falls back to the literal title "Chat", and a null conversation passes a null
     * avatar URL to the loader.
     */
    @Override
    public void showConversationInfo(
            ConversationInfo conversationInfo,
            @Nullable AdItem ad
    ) {
        userTitle.setText(
                conversationInfo == null || conversationInfo.getUserName() == null
                        ? "Chat"
                        : TextUtils.html(conversationInfo.getUserName())
        );

        ImageViewExtKt.loadImage(
                userPhoto,
                conversationInfo == null ? null : conversationInfo.getUserAvatarUrl(),
                ImageLoadConfig.avatar()
        );

        if (ad != null) {
            // With an ad, top padding is the chat menu height plus 10 dp converted to pixels; for
            // example, at density 2.0 that adds 20 px.
            list.setPadding(
                    list.getPaddingLeft(),
                    getResources().getDimensionPixelSize(R.dimen.chat_menu_height)
                            + (int) (getResources().getDisplayMetrics().density * 10F),
                    list.getPaddingRight(),
                    list.getPaddingBottom()
            );
        } else {
            list.setPadding(
                    list.getPaddingLeft(),
                    getResources().getDimensionPixelSize(R.dimen.default_menu_offset),
                    list.getPaddingRight(),
                    list.getPaddingBottom()
            );
        }

        if (conversationInfo != null
                && conversationInfo.getUserResponseTimeColorState() != null
        ) {
            // Maps the response-time state to a dot colour: "active" green, "default" orange,
            // "medium" grey. Any other string, or a missing state, hides the dot. The "default"
            // case is a string value, separate from the switch's default branch.
            switch (conversationInfo.getUserResponseTimeColorState()) {
                case "active":
                    userColorStatus.setVisibility(View.VISIBLE);
                    userColorStatus.setBackgroundResource(R.drawable.oval_green_stroke1_white);
                    break;
                case "default":
                    userColorStatus.setVisibility(View.VISIBLE);
                    userColorStatus.setBackgroundResource(R.drawable.oval_orange_stroke1_white);
                    break;
                case "medium":
                    userColorStatus.setVisibility(View.VISIBLE);
                    userColorStatus.setBackgroundResource(R.drawable.oval_bgrey_stroke1_white);
                    break;
                default:
                    userColorStatus.setVisibility(View.GONE);
                    break;
            }
        } else {
            userColorStatus.setVisibility(View.GONE);
        }
        if (conversationInfo != null
                && conversationInfo.getUserResponseTimeMessage() != null
        ) {
            userResponseTime.setVisibility(View.VISIBLE);
            userResponseTime.setText(conversationInfo.getUserResponseTimeMessage());
        } else {
            userResponseTime.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCallSlowReplyUser(boolean show) {
        adapter.showCallSlowReplyUser(show);
    }

    @Override
    public void showChatFeed(
            List<IChronologicalItem> items,
            boolean lastHasStartLabel
    ) {
        adapter.setItems(items, lastHasStartLabel);
    }

    /**
     * The keyboard observer is attached only while resumed, and the parent's keyboard helper is
     * disabled meanwhile so it does not act on this dialog's keyboard changes; onPause reverses
     * both.
     */
    @Override
    public void onResume() {
        super.onResume();
        keyboardHeightProvider.setKeyboardHeightObserver(this);
        page.callbacks().getKeyboardHelper().setDisabled(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        keyboardHeightProvider.setKeyboardHeightObserver(null);
        page.callbacks().getKeyboardHelper().setDisabled(false);
        try {
            // Closes the keyboard or sticker panel on pause; wrapped because this may run while
            // the view or the parent is being torn down.
            setKeyboardMode(
                    AdvertChatPage.ChatKeyboardMode.NONE,
                    true
            );
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            if (presenter != null) {
                presenter.saveInstanceState(outState);
            }
        } catch (Exception x) {
            x.printStackTrace();
        }
    }


    /**
     * Turns the message's image URL strings into objects of the form {"url": ...} and opens the
     * preview at a clamped index. For example, with 3 images an index of 5 becomes 2 and −1
     * becomes 0; with no images the result is −1.
     */
    private void previewImages(
            ChatMessageItem item,
            int index
    ) {
        JSONArray imgs = item.getImages();
        JSONArray urls = new JSONArray();
        for (int i = 0; i < imgs.length(); ++i) {
            try {
                JSONObject urlObj = new JSONObject()
                        .put("url", imgs.optString(i));
                urls.put(urlObj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        index = index < 0
                    ? 0
                    : (index >= urls.length()
                        ? urls.length() - 1
                        : index);

        previewImages(urls, index);
    }

    /**
     * Starts the full-screen image preview with the JSON array as a string and the presenter's
     * current ad id and title; presenter.ad must be non-null here.
     */
    @Override
    public void previewImages(
            JSONArray imgs,
            int index
    ) {
        if (imgs == null) return;

        ImagePreviewActivity.start(
                requireActivity(),
                new ImagePreviewData(
                        imgs.toString(),
                        null,
                        index,
                        presenter.ad.getId(),
                        presenter.ad.getTitle(),
                        false,
                        null,
                        null,
                        false,
                        true,
                        null,
                        null,
                        null
                )
        );
    }

    /**
     * Enables or disables the input panel, and clears the typed text when asked; clearing also
     * hides the send button through the text watcher.
     */
    @Override
    public void setupChatBox(
            boolean enabledChatBox,
            boolean resetMessageText
    ) {
        chatPanel.setEnabled(enabledChatBox);
        if (resetMessageText) chatText.setText(null);
    }

    @Override
    public void setLoadingState(boolean loadingState) {
        swipe.setRefreshing(loadingState);
    }

    /**
     * Sends the trimmed box text; a null text becomes the empty string, which is still passed to
     * the presenter.
     */
    private void sendMessage() {
        CharSequence seq = chatText.getText();
        String msg = seq == null ? "" : seq.toString().trim();
        presenter.sendTextMessage(msg);
    }

    /**
     * Routes clicks by view id. Clicks from adapter rows carry their item in the view tag, and the
     * casts below rely on that tag type. Ids not listed here go to the parent page, and any
     * exception is logged so a bad click cannot crash the dialog.
     */
    @Override
    public void onClick(View v) {
        try {
            int id = v.getId();
            if (id == R.id.chat_window) {
                // Tapping the chat window outside the input closes an open keyboard or sticker
                // panel.
                if (keyboardMode != AdvertChatPage.ChatKeyboardMode.NONE) {
                    setKeyboardMode(
                            AdvertChatPage.ChatKeyboardMode.NONE,
                            true
                    );
                }
            } else if (id == R.id.dialog_container) {
                dismiss();
            } else if (id == R.id.imgPlay) {
                presenter.playPauseAudio(
                    (ChatMessageItem) v.getTag()
                );
            } else if (id == R.id.sticker) {
                // Sends the sticker named by the tag, then toggles, which moves from STICKER mode
                // back to KEYBOARD.
                presenter.sendStickerMessage((String) v.getTag());
                toggleStickerMenu();
            } else if (id == R.id.choose_sticker) {
                toggleStickerMenu();
            } else if (id == R.id.call) {
                presenter.makeCall();
            } else if (id == R.id.image0) {
                previewImages((ChatMessageItem) v.getTag(), 0);
            } else if (id == R.id.image1) {
                previewImages((ChatMessageItem) v.getTag(), 1);
            } else if (id == R.id.image2) {
                previewImages((ChatMessageItem) v.getTag(), 2);
            } else if (id == R.id.image3) {
                previewImages((ChatMessageItem) v.getTag(), 3);
            } else if (id == R.id.msg_panel
                       || id == R.id.sticker_msg
                       || id == R.id.msg_container) {
                showPopupMenuForMessage(v);
            } else if (id == R.id.back) {
                dismiss();
            } else if (id == R.id.chatSend) {
                sendMessage();
            } else if (id == R.id.title
                       || id == R.id.menu_photo) {
                presenter.openUserAds();
            } else if (id == R.id.advert_call) {
                presenter.showContactPhoneNumber();
            } else if (id == R.id.delete_photo) {
                presenter.removeAttachment((ImageAttachment) v.getTag());
            } else if (id == R.id.suggestion) {
                // Suggestions whose lowercased label contains both "make" and "offer", such as
                // "Make an offer", open the price picker; every other suggestion goes to the quick
                // message handler.
                if (v.getTag() instanceof ChatMessageSuggestion) {
                    ChatMessageSuggestion s = ((ChatMessageSuggestion) v.getTag());
                    String label = s.getLabel().toLowerCase();
                    if (label.contains("make")
                            && label.contains("offer"))
                    {
                        showMakeAnOfferSuggestion(s);
                    } else
                        getQuickMessageHandler().onQuickMessageClicked(
                                (ChatMessageSuggestion) v.getTag()
                        );
                }
            } else {
                page.onClick(v);
            }
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    /**
     * Opens the price picker for the make-an-offer suggestion. The price bounds are 70% and 150%
     * of the ad price in long arithmetic; for example, a price of 10000 gives 7000 and 15000. When
     * the ad has bulk prices, the first one's text is appended to the caption in parentheses. The
     * chosen price arrives as the clicked view's tag; it is stored on the suggestion as {"price":
     * ...}, and then the chat box is sent.
     */
    private void showMakeAnOfferSuggestion(
            ChatMessageSuggestion s
    ) {
        try {
            String baseCaption = s.getLabel();
            String caption = presenter.ad.getBulkPricesCount() > 0
                    ? baseCaption + " ("
                        + getString(
                                R.string.for_search,
                                ((Ad.Price.BulkPrice) presenter.ad.getPriceObj().getBulkPrices().get(0)).getText()
                            )
                        + ")"
                    : baseCaption;
            getQuickMessageHandler().showMakeAnOfferDialog(
                    getContext(),
                    presenter.ad,
                    caption,
                    presenter.ad.getPriceAmount() * 7L / 10L,
                    presenter.ad.getPriceAmount() * 15L / 10L,
                    v -> {
                        String price = (String) v.getTag();

                        getQuickMessageHandler().onQuickMessageReady(
                                s,
                                JSON.obj("price", price)
                        );
                        sendMessage();
                    }
            );
        } catch (Exception x) { x.printStackTrace(); }
    }

    @Override
    public void showContactPhoneNumber(String phoneNumber) {
        // The adapter's phone button is null when no such row is bound, in which case nothing is
        // shown.
        ContactButton contactButton = adapter.getShowPhoneButton();
        if (contactButton != null) {
            contactButton.getTextView().setText(phoneNumber);
        }
    }

    @Override
    public void setShowContactEnabled(boolean isEnabled) {
        ContactButton contactButton = adapter.getShowPhoneButton();
        if (contactButton != null) {
            contactButton.setEnabled(isEnabled);
        }
    }

    /**
     * Created lazily. Its callback stores the chosen quick message with its attrs and puts the
     * built text into the chat box.
     */
    private ChatSuggestionsDelegate getQuickMessageHandler() {
        if (quickMessageHandler == null) {
            quickMessageHandler = new ChatSuggestionsDelegate(
                    getActivity(),
                    (qm, msg, attrs) -> {
                        presenter.setCurrentQuickMessage(qm, attrs);
                        chatText.setText(msg);
                    }
            );
        }
        return quickMessageHandler;
    }

    @Override
    public void showReportAbuseTypesDialog(
            List<AbuseTypesResponse.AbuseType> types,
            boolean reportAdvert
    ) {
        ReportAbuseTypesDialog.Companion.show(
                getChildFragmentManager(),
                types,
                reportAdvert,
                null
        );
    }

    @Override
    public void showReportAbuseDescriptionDialog(
            AbuseTypesResponse.AbuseType abuseType,
            boolean reportAdvert,
            String title,
            String subtitle
    ) {
        ReportAbuseDescriptionDialog.Companion.show(
                getChildFragmentManager(),
                abuseType,
                reportAdvert,
                title,
                subtitle
        );
    }

    @Override
    public void showSellerReportSentDialog() {
        ReportAbuseSentDialog.Companion.show(getChildFragmentManager());
    }

    /**
     * Builds a long-press menu for a message tagged on the view. Retry needs an own message in
     * error; delete also allows an own message not yet seen; copy needs plain text without a
     * sticker or audio. Retry implies delete, so the menu is shown when delete or copy applies.
     */
    private void showPopupMenuForMessage(View v) {
        if (v.getTag() == null || !(v.getTag() instanceof ChatMessageItem))
            return;

        Context c = getContext();
        if (c == null) return;
        final ChatMessageItem item = (ChatMessageItem) v.getTag();
        boolean canRetry =
                item.isMine()
                        && item.isError();
        boolean canDelete =
                canRetry
                        || (item.isMine() && !item.isSeen());
        boolean canCopy =
                !item.hasSticker()
                        && !item.hasAudio()
                        && item.hasMessage();

        if (canDelete || canCopy) {
            final String str = item.getMessage();
            PopupMenu popupMenu = new PopupMenu(c, v, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            popupMenu.inflate(R.menu.popup_chat_message);
            popupMenu.getMenu()
                    .findItem(R.id.menu_chat_delete)
                    .setVisible(canDelete);
            popupMenu.getMenu()
                    .findItem(R.id.menu_chat_copy)
                    .setVisible(canCopy);
            popupMenu.getMenu()
                    .findItem(R.id.menu_chat_retry)
                    .setVisible(canRetry);
            popupMenu.setOnMenuItemClickListener(item1 -> {
                int itemId = item1.getItemId();
                if (itemId == R.id.menu_chat_copy) {
                    ClipboardManager clipboard =
                            (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // The copied text is used both as the clip label and as its content.
                    ClipData clip = ClipData.newPlainText(str, str);
                    if (clipboard != null)
                    clipboard.setPrimaryClip(clip);
                } else if (itemId == R.id.menu_chat_delete) {
                    setKeyboardMode(
                            AdvertChatPage.ChatKeyboardMode.NONE,
                            true
                    );
                    // Messages still sending or in error are removed at once; delivered ones need
                    // confirmation first.
                    if (item.isSending() || item.isError()) {
                        presenter.deleteMessage(item);
                    } else {
                        showConfirmDeleteMessage(item);
                    }
                } else if (itemId == R.id.menu_chat_retry) {
                    // Assumes a message in error state is a ChatDraftMessageItem; another subclass
                    // here would throw ClassCastException, which the menu listener does not catch.
                    presenter.retrySendMessage((ChatDraftMessageItem) item);
                }
                return true;
            });
            popupMenu.show();
        }
    }

    /**
     * Deletes the message only when the confirm button is pressed; cancel just closes the dialog.
     */
    private void showConfirmDeleteMessage(ChatMessageItem item) {
        new SmallDialogs.Builder(getContext(), R.layout.dialog_confirm)
                .withButtons(
                        new int[]{R.id.confirm, R.id.cancel},
                        v -> {
                            if (v.getId() == R.id.confirm) {
                                presenter.deleteMessage(item);
                            }
                        })
                .withLabel(R.id.confirm, R.string.yes_exclamation)
                .withLabel(R.id.cancel, R.string.no)
                .withLabel(R.id.title, R.string.delete_message_confirmation)
                .show();
    }

    /**
     * Pull-to-refresh re-syncs messages with the presenter and clears the parent's pending instant
     * message queue.
     */
    @Override
    public void onRefresh() {
        presenter.synchronizeMessages();
        page.callbacks()
                .getInstantMessageManager()
                .clearMessageQueue();
    }

    @Override
    public void showAudioMessageState(
            ChatMessageItem msg,
            AudioPlayingState state
    ) {
        adapter.showAudioMessageState(msg, state);
    }

    @Override
    public void showAudioPlayingProgress(
            ChatMessageItem item,
            int position,
            int maxPos
    ) {
        adapter.showAudioPlayingProgress(item, position, maxPos);
    }

    /**
     * Inflates the suggestions block once and reuses it, rebuilding its chips on every call. A
     * null or empty list hides the container. Each chip gets 10 dp right margin and the first also
     * 10 dp left margin; for example, at density 3.0 that is 30 px.
     */
    @Override
    public void fillSuggestionsBlock(
            List<ChatMessageSuggestion> suggestions
    ) {
        LayoutInflater inflater = getLayoutInflater();
        if (suggestionsBlock == null) {
            suggestionsBlock = inflater.inflate(
                    R.layout.block_chat_quick_messages,
                    blockSuggestionsContainer,
                    false
            );
            blockSuggestionsContainer.addView(
                    suggestionsBlock,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }

        if (suggestions == null || suggestions.size() == 0) {
            blockSuggestionsContainer.setVisibility(View.GONE);
        } else {
            blockSuggestionsContainer.setVisibility(View.VISIBLE);
            LinearLayout sugs = (LinearLayout) suggestionsBlock.findViewById(
                    R.id.chat_suggestions
            );
            sugs.removeAllViews();

            // getApplicationContext here is this class's override, which asks the parent page.
            int px = (int) (10 * getApplicationContext().getResources().getDisplayMetrics().density);

            List<View> views = new ArrayList<>();
            for (int i = 0; i < suggestions.size(); i++) {
                ChatMessageSuggestion s = suggestions.get(i);
                TextView t = (TextView) inflater.inflate(
                        R.layout.block_chat_message_suggestion,
                        sugs,
                        false
                );
                t.setText(s.getLabel());
                t.setTag(s);
                t.setOnClickListener(this);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
                lp.setMargins(i == 0 ? px : 0, 0, px, 0);
                t.setLayoutParams(lp);
                sugs.addView(t);
                views.add(t);
            }
            // Only the chips created in this call are animated.
            AnimUtils.animateBlocksLoaded(views);
        }
    }

    /**
     * Releases the keyboard height provider started in onViewCreated.
     */
    @Override
    public void onDetach() {
        keyboardHeightProvider.close();
        super.onDetach();
    }

    /**
     * Switches between the sticker panel and the keyboard.
     */
    private void toggleStickerMenu() {
        // If the sticker panel is shown, go back to the keyboard
        if (this.keyboardMode == AdvertChatPage.ChatKeyboardMode.STICKER) {
            setKeyboardMode(
                    AdvertChatPage.ChatKeyboardMode.KEYBOARD,
                    true
            );
        }
        // else we have to open it
        else {
            setKeyboardMode(
                    AdvertChatPage.ChatKeyboardMode.STICKER,
                    true
            );
        }
    }

    /**
     * The user opened the keyboard, save the new size
     */
    // Called when the keyboard height has changed, 0 means keyboard is closed,
    // >= 1 means keyboard is opened.
    @Override
    public void onKeyboardHeightChanged(int oldHeight, int orientation) {
        // Non-positive heights mean the keyboard is closed; nothing is stored and the panel keeps
        // its size.
        if (oldHeight <= 0) return;

        // Saves the height for the current orientation only when it changed. For other orientation
        // values nothing is persisted, but the panel is still resized below.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (keyboardPortraitHeight != oldHeight) {
                keyboardPortraitHeight = oldHeight;

                SharedPreferences sp = Prefs.settings();
                sp.edit().putInt("kb_portrait", keyboardPortraitHeight).apply();
            }
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (keyboardLandscapeHeight != oldHeight) {
                keyboardLandscapeHeight = oldHeight;

                SharedPreferences sp = Prefs.settings();
                sp.edit().putInt("kb_landscape", keyboardLandscapeHeight).apply();
            }
        }

        // Keeps the sticker panel as tall as the keyboard, so switching between the two does not
        // move the chat above them.
        ViewGroup.LayoutParams layoutParams = stickerPanel.getLayoutParams();
        if (layoutParams.height != oldHeight) {
            layoutParams.height = oldHeight;
            stickerPanel.setLayoutParams(layoutParams);
        }
    }

    /**
     * Single place that changes keyboardMode. It resizes the chat window, shows or hides the
     * sticker panel and, when allowSwitchingKeyboard is true, also drives the soft keyboard. Calls
     * with the current mode, or while finishing, do nothing. Callers pass false when the keyboard
     * is already appearing or hiding on its own, as on focus changes.
     */
    private void setKeyboardMode(
            AdvertChatPage.ChatKeyboardMode mode,
            boolean allowSwitchingKeyboard
    ) {
        if (keyboardMode == mode) return;
        if (isFinishing()) return;

        AdvertChatPage.ChatKeyboardMode oldMode = keyboardMode;
        keyboardMode = mode;

        ViewGroup.LayoutParams chatLp = chatWindowBlock.getLayoutParams();

        // Any open mode makes the chat window full height, so the input rises above the space
        // reserved by the sticker panel. The panel gets the default keyboard height if no measured
        // height has been applied yet. NONE restores the fixed dialog height.
        if (mode != AdvertChatPage.ChatKeyboardMode.NONE) {
            ViewGroup.LayoutParams stickerLp = stickerPanel.getLayoutParams();
            if (stickerLp.height == 0) {
                stickerLp.height = stickerPanel.getResources().getDimensionPixelSize(R.dimen.default_keyboard_height);
                stickerPanel.setLayoutParams(stickerLp);
            }
            chatLp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            chatLp.height = chatWindowBlock.getResources()
                                    .getDimensionPixelSize(R.dimen.chat_dialog_height);
        }
        chatWindowBlock.setLayoutParams(chatLp);

        switch (mode) {
            case STICKER:
                if (isFirstStickerInteraction) {
                    isFirstStickerInteraction = false;
                    // Ignores the result once finishing, and on failure leaves the adapter without
                    // stickers.
                    stickerLoader.loadAllStickerIds(response -> {
                        if (isFinishing()) return;
                        if (response.isSuccess()) {
                            stickerAdapter.setStickers(
                                    response.getResult()
                            );
                        }
                    });
                }

                stickerPanel.setVisibility(View.VISIBLE);
                stickerKBSwitch.setImageResource(R.drawable.ic_keyboard);
                if (allowSwitchingKeyboard) {
                    // Coming from KEYBOARD, the helper also clears focus from the text box;
                    // otherwise the keyboard is simply asked to hide.
                    if (oldMode == AdvertChatPage.ChatKeyboardMode.KEYBOARD) {
                        page.callbacks()
                                .getKeyboardHelper()
                                .unfocusViewAndHideKeyboard(chatText);
                    } else {
                        page.callbacks().hideSoftKeyboard();
                    }
                }
                break;
            case KEYBOARD:
                // INVISIBLE, unlike GONE, keeps the panel's space in the layout, so it holds room
                // under the soft keyboard, which overlays the window. When coming from STICKER, it
                // stays visible until the keyboard covers it, which avoids a jump.
                stickerPanel.setVisibility(
                        oldMode == AdvertChatPage.ChatKeyboardMode.STICKER
                                ? View.VISIBLE
                                : View.INVISIBLE
                );

                stickerKBSwitch.setImageResource(R.drawable.ic_sticker);
                if (allowSwitchingKeyboard) {
                    chatText.requestFocus();
                    // SHOW_IMPLICIT asks for the keyboard as if the user had focused the field; a
                    // null InputMethodManager just skips it.
                    InputMethodManager imgr = (InputMethodManager) requireContext()
                            .getSystemService(
                                    Context.INPUT_METHOD_SERVICE
                            );
                    if (imgr != null) {
                        imgr.showSoftInput(chatText, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
                break;
            case NONE:
                stickerPanel.setVisibility(View.GONE);
                stickerKBSwitch.setImageResource(R.drawable.ic_sticker);
                if (allowSwitchingKeyboard) {
                    if (oldMode == AdvertChatPage.ChatKeyboardMode.KEYBOARD) {
                        page.callbacks()
                                .getKeyboardHelper()
                                .unfocusViewAndHideKeyboard(chatText);
                    } else {
                        page.callbacks().hideSoftKeyboard();
                    }
                }
                break;
        }
    }

    /**
     * While the keyboard or sticker panel is open, a list touch-down is consumed and the matching
     * touch-up closes it instead of clicking or scrolling. Otherwise the touch-up triggers
     * performClick, and returning false lets the RecyclerView handle the touch normally.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (keyboardMode == AdvertChatPage.ChatKeyboardMode.KEYBOARD
                        || keyboardMode == AdvertChatPage.ChatKeyboardMode.STICKER)
                {
                    clickHandled = true;
                    return true;
                }
                clickHandled = false;
                break;
            case MotionEvent.ACTION_UP:
                if (clickHandled) {
                    setKeyboardMode(AdvertChatPage.ChatKeyboardMode.NONE, true);
                    clickHandled = false;
                    return true;
                }
                v.performClick();
                break;
        }
        return false;
    }

    @Override
    public void showAttachmentUploadCancelled(String filePath) {
    }

    @Override
    public void showContactSellerDialog(AdvertViewModel.ShowContactSellerDialog dialog) {
    }

    @Override
    public void updateAttachmentUploadProgress(
            final String filePath,
            int progress,
            int total,
            long imageId
    ) {
    }

    @Override
    public void updateAudioUploadProgress(
            String filePath,
            int progress,
            int total,
            String url
    ) {

    }

    @Override
    public void showNewAttachmentUploadStarted(String filePath) {
    }

    @Override
    public void showRateAppIfNeeded() {

    }

    @Override
    public void showSuggestCloseAd(boolean enabled) {

    }

    /**
     * Forwards the flag to the adapter, which controls the buyer attention row.
     */
    @Override
    public void showBuyerAttention(boolean enabled) {
        adapter.setShowBuyerAttention(enabled);
    }

    @Override
    public void showInstantMessage(int duration, int message, Object... params) {
        page.showInstantMessage(duration, message, params);
    }

    @Override
    public void showInstantMessage(
            int duration,
            String message,
            Object... params
    ) {
        page.showInstantMessage(duration, message, params);
    }

    /**
     * Delegates to the parent page, so it fails with NullPointerException if called before
     * onViewCreated assigns page.
     */
    @Override
    public Context getApplicationContext() {
        return page.getApplicationContext();
    }

    /**
     * Reports finishing when the fragment is not added, is detached or removing, or has already
     * saved state; otherwise it follows the parent page. With no parent yet it also reports true,
     * which makes setKeyboardMode and the async callbacks skip their work.
     */
    @Override
    public boolean isFinishing() {
        if (!isAdded() || isDetached() || isRemoving() || isStateSaved()) return true;
        if (page != null) return page.isFinishing();
        return true;
    }

    @Override
    public boolean handleError(Status status, JSONObject error) {
        return page.handleError(status ,error);
    }

    @Override
    public boolean handleError(
            Status status,
            JSONObject error,
            View.OnClickListener refreshListener
    ) {
        return page.handleError(status, error, refreshListener);
    }

    /**
     * Builds the fragment with its arguments: an empty or null message is not stored, and the
     * request is stored as a JSON string that onViewCreated parses back.
     */
    public static ChatDialogFragment getInstance(
            @Nullable String message,
            @Nullable PageRequest chatRequest
    ) {
        ChatDialogFragment fragment = new ChatDialogFragment();
        Bundle bundle = new Bundle();
        if (message != null && !message.isEmpty()) {
            bundle.putString(ARG_MESSAGE, message);
        }
        if (chatRequest != null) {
            bundle.putString(
                    ARG_CHAT_PAGE_REQUEST,
                    PageRequestConverter.INSTANCE.asJSON(chatRequest).toString()
            );
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Handles links tapped in messages. "tel:" links start a call through the launcher and show a
     * short wrong-number toast on failure. Other URLs are opened as in-app deep links from a chat
     * message when they parse, and otherwise as ACTION_VIEW intents, which throw
     * ActivityNotFoundException if no app can handle them.
     */
    @Override
    public void onLinkClicked(String url) {
        if (url.startsWith("tel:")) {
            try {
                new SystemActivityLauncher().call(
                        page.callbacks(),
                        Uri.parse(url)
                );
            } catch (Exception x) {
                showInstantMessage(
                        1000,
                        R.string.wrong_phone_number
                );
                x.printStackTrace();
            }
        } else {
            PageRequest deeplink = DeepLink.parseDeepLink(
                    url,
                    DeepLinkSource.CHAT_MESSAGE);
            if (deeplink != null) {
                page.callbacks().openDeeplinkRequest(deeplink);
            } else {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        }
    }
}
