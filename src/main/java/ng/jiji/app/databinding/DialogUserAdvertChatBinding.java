/*
 * Gives typed access to the views of the user advert chat layout: the back and send controls, the
 * chat text box, the message and sticker lists, a swipe container, header and title views, status
 * and response-time indicators, and the suggestion and disabled-chat blocks. Both inflate
 * overloads pass the new root to bind. bind looks up each required child in turn and throws on the
 * first one absent; otherwise it hands all views to the private constructor. The root FrameLayout
 * is stored twice, as rootView and as dialogContainer, and is never looked up by ID.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;
import ng.jiji.app.views.edittext.EditTextFocusHandled;
import ng.jiji.app.views.image.AvatarImageView;
import ng.jiji.app.views.swipe_refresh.SwipeRefreshLayoutBottom;

/** Bound view for R.layout.dialog_user_advert_chat. */
public final class DialogUserAdvertChatBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageButton back;
    public final LinearLayout blockSuggestionsContainer;
    public final LinearLayout chatBar;
    public final FrameLayout chatBottomBlock;
    /**
     * EditTextFocusHandled is the app's own input class. The lookup result is assigned with only
     * an implicit cast, so a view of another class under chatBox fails with ClassCastException in
     * bind.
     */
    public final EditTextFocusHandled chatBox;
    public final TextView chatDisabledBlock;
    public final FrameLayout chatPanel;
    public final ImageView chatSend;
    /**
     * This field is typed as a plain View, so any view class with this ID satisfies the lookup;
     * only an absent view fails.
     */
    public final View chatStatusColor;
    public final LinearLayout chatWindow;
    public final ImageView chooseSticker;
    /**
     * This is the same object as rootView: bind assigns the cast root here instead of searching
     * for it.
     */
    public final FrameLayout dialogContainer;
    public final FrameLayout dialogHeader;
    public final RecyclerView list;
    public final AvatarImageView menuPhoto;
    public final RecyclerView stickerPanel;
    public final SwipeRefreshLayoutBottom swipe;
    public final TextView title;
    public final TextView userResponseTime;

    /**
     * Every view arrives already verified by bind. The argument order must match the call in bind
     * exactly, because several neighbouring parameters share a type (LinearLayout, FrameLayout,
     * ImageView, RecyclerView, TextView), and a swap would still compile while binding the wrong
     * view.
     */
    private DialogUserAdvertChatBinding(FrameLayout rootView, ImageButton back, LinearLayout blockSuggestionsContainer, LinearLayout chatBar, FrameLayout chatBottomBlock, EditTextFocusHandled chatBox, TextView chatDisabledBlock, FrameLayout chatPanel, ImageView chatSend, View chatStatusColor, LinearLayout chatWindow, ImageView chooseSticker, FrameLayout dialogContainer, FrameLayout dialogHeader, RecyclerView list, AvatarImageView menuPhoto, RecyclerView stickerPanel, SwipeRefreshLayoutBottom swipe, TextView title, TextView userResponseTime) {
        this.rootView = rootView;
        this.back = back;
        this.blockSuggestionsContainer = blockSuggestionsContainer;
        this.chatBar = chatBar;
        this.chatBottomBlock = chatBottomBlock;
        this.chatBox = chatBox;
        this.chatDisabledBlock = chatDisabledBlock;
        this.chatPanel = chatPanel;
        this.chatSend = chatSend;
        this.chatStatusColor = chatStatusColor;
        this.chatWindow = chatWindow;
        this.chooseSticker = chooseSticker;
        this.dialogContainer = dialogContainer;
        this.dialogHeader = dialogHeader;
        this.list = list;
        this.menuPhoto = menuPhoto;
        this.stickerPanel = stickerPanel;
        this.swipe = swipe;
        this.title = title;
        this.userResponseTime = userResponseTime;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DialogUserAdvertChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogUserAdvertChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the FrameLayout root rather than parent, so bind can
        // cast it. If attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.dialog_user_advert_chat, parent, false);
        if (attachToParent) { parent.addView(root); }
        return DialogUserAdvertChatBinding.bind(root);
    }

    @SuppressWarnings("ConstantConditions")
    public static DialogUserAdvertChatBinding bind(View root) {
        int id;
        // Each step sets id before its lookup, so a break leaves id naming the first missing view
        // in this order. For example, with chat_window and list both absent, the block exits at
        // chat_window, the later lookups never run, and the message names chat_window.
        id_missing: {
            id = R.id.back;
            ImageButton back = ViewBindings.findChildViewById(root, id);
            if (back == null) { break id_missing; }
            id = R.id.block_suggestions_container;
            LinearLayout blockSuggestionsContainer = ViewBindings.findChildViewById(root, id);
            if (blockSuggestionsContainer == null) { break id_missing; }
            id = R.id.chat_bar;
            LinearLayout chatBar = ViewBindings.findChildViewById(root, id);
            if (chatBar == null) { break id_missing; }
            id = R.id.chat_bottom_block;
            FrameLayout chatBottomBlock = ViewBindings.findChildViewById(root, id);
            if (chatBottomBlock == null) { break id_missing; }
            id = R.id.chatBox;
            EditTextFocusHandled chatBox = ViewBindings.findChildViewById(root, id);
            if (chatBox == null) { break id_missing; }
            id = R.id.chat_disabled_block;
            TextView chatDisabledBlock = ViewBindings.findChildViewById(root, id);
            if (chatDisabledBlock == null) { break id_missing; }
            id = R.id.chatPanel;
            FrameLayout chatPanel = ViewBindings.findChildViewById(root, id);
            if (chatPanel == null) { break id_missing; }
            id = R.id.chatSend;
            ImageView chatSend = ViewBindings.findChildViewById(root, id);
            if (chatSend == null) { break id_missing; }
            id = R.id.chat_status_color;
            View chatStatusColor = ViewBindings.findChildViewById(root, id);
            if (chatStatusColor == null) { break id_missing; }
            id = R.id.chat_window;
            LinearLayout chatWindow = ViewBindings.findChildViewById(root, id);
            if (chatWindow == null) { break id_missing; }
            id = R.id.choose_sticker;
            ImageView chooseSticker = ViewBindings.findChildViewById(root, id);
            if (chooseSticker == null) { break id_missing; }
            // The root is cast here without a lookup, after choose_sticker and before
            // dialog_header. If the root is not a FrameLayout and every earlier child was found, a
            // ClassCastException is thrown here instead of the missing-view exception.
            FrameLayout dialogContainer = (FrameLayout) root;
            id = R.id.dialog_header;
            FrameLayout dialogHeader = ViewBindings.findChildViewById(root, id);
            if (dialogHeader == null) { break id_missing; }
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(root, id);
            if (list == null) { break id_missing; }
            id = R.id.menu_photo;
            AvatarImageView menuPhoto = ViewBindings.findChildViewById(root, id);
            if (menuPhoto == null) { break id_missing; }
            id = R.id.sticker_panel;
            RecyclerView stickerPanel = ViewBindings.findChildViewById(root, id);
            if (stickerPanel == null) { break id_missing; }
            id = R.id.swipe;
            SwipeRefreshLayoutBottom swipe = ViewBindings.findChildViewById(root, id);
            if (swipe == null) { break id_missing; }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(root, id);
            if (title == null) { break id_missing; }
            id = R.id.user_response_time;
            TextView userResponseTime = ViewBindings.findChildViewById(root, id);
            if (userResponseTime == null) { break id_missing; }
            // The arguments follow the constructor's parameter list. The first argument and
            // dialogContainer are the same root object.
            return new DialogUserAdvertChatBinding((FrameLayout) root, back, blockSuggestionsContainer, chatBar, chatBottomBlock, chatBox, chatDisabledBlock, chatPanel, chatSend, chatStatusColor, chatWindow, chooseSticker, dialogContainer, dialogHeader, list, menuPhoto, stickerPanel, swipe, title, userResponseTime);
        }
        // Reached only by a break; getResourceName turns id into a readable name for the thrown
        // message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
