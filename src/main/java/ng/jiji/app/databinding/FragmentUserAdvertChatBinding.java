/*
 * Wraps the fragment_user_advert_chat layout in an object with typed fields for its RelativeLayout
 * root and seventeen children. Among them are two RecyclerViews, a SwipeRefreshLayoutBottom, an
 * EditTextFocusHandled, a RecordButton and RecordView, and a nested binding for an included block.
 * inflate builds the view tree and passes it to bind. bind resolves each id in a fixed order,
 * wraps the buyer_attention view in its own binding, and only then constructs the instance. Any
 * lookup that returns null ends bind with an exception naming that id, so a partly filled binding
 * is never returned.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;
import ng.jiji.app.views.edittext.EditTextFocusHandled;
import ng.jiji.app.views.swipe_refresh.SwipeRefreshLayoutBottom;
import ng.jiji.audio.recorder.RecordButton;
import ng.jiji.audio.recorder.RecordView;

public final class FragmentUserAdvertChatBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView attach;

  @NonNull
  public final LinearLayout attachmentsContainer;

  @NonNull
  public final HorizontalScrollView attachmentsScroll;

  @NonNull
  public final LinearLayout blockSuggestionsContainer;

  @NonNull
  public final RecordButton btnRecord;

  /**
   * Holds a binding object rather than a View: bind finds buyer_attention as a plain View and
   * passes it to BlockDoNotPayInAdvanceBinding.bind.
   */
  @NonNull
  public final BlockDoNotPayInAdvanceBinding buyerAttention;

  @NonNull
  public final LinearLayout chatBar;

  @NonNull
  public final FrameLayout chatBottomBlock;

  @NonNull
  public final EditTextFocusHandled chatBox;

  @NonNull
  public final TextView chatDisabledBlock;

  @NonNull
  public final FrameLayout chatPanel;

  @NonNull
  public final ImageView chatSend;

  @NonNull
  public final ImageView chooseSticker;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecordView recordView;

  @NonNull
  public final RecyclerView stickerPanel;

  @NonNull
  public final SwipeRefreshLayoutBottom swipe;

  /**
   * Private. The argument order must match the call in bind, where buyerAttention receives the
   * wrapped binding, not the raw View.
   */
  private FragmentUserAdvertChatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView attach,
      @NonNull LinearLayout attachmentsContainer, @NonNull HorizontalScrollView attachmentsScroll,
      @NonNull LinearLayout blockSuggestionsContainer, @NonNull RecordButton btnRecord,
      @NonNull BlockDoNotPayInAdvanceBinding buyerAttention, @NonNull LinearLayout chatBar,
      @NonNull FrameLayout chatBottomBlock, @NonNull EditTextFocusHandled chatBox,
      @NonNull TextView chatDisabledBlock, @NonNull FrameLayout chatPanel,
      @NonNull ImageView chatSend, @NonNull ImageView chooseSticker, @NonNull RecyclerView list,
      @NonNull RecordView recordView, @NonNull RecyclerView stickerPanel,
      @NonNull SwipeRefreshLayoutBottom swipe) {
    this.rootView = rootView;
    this.attach = attach;
    this.attachmentsContainer = attachmentsContainer;
    this.attachmentsScroll = attachmentsScroll;
    this.blockSuggestionsContainer = blockSuggestionsContainer;
    this.btnRecord = btnRecord;
    this.buyerAttention = buyerAttention;
    this.chatBar = chatBar;
    this.chatBottomBlock = chatBottomBlock;
    this.chatBox = chatBox;
    this.chatDisabledBlock = chatDisabledBlock;
    this.chatPanel = chatPanel;
    this.chatSend = chatSend;
    this.chooseSticker = chooseSticker;
    this.list = list;
    this.recordView = recordView;
    this.stickerPanel = stickerPanel;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserAdvertChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root is detached and the caller adds
    // getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserAdvertChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent, if any, only supplies layout params.
    // addView below runs only on request and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_user_advert_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserAdvertChatBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it.
    int id;
    // Seventeen lookups run in a fixed order, and the first null stops them. If chatBox and swipe
    // are both absent, id holds chatBox's value when the block is left, so the message names
    // chatBox alone.
    missingId: {
      id = R.id.attach;
      // The assignment checks the found view's class, so a view with this id of another type
      // throws ClassCastException instead of the missing-view error.
      ImageView attach = ViewBindings.findChildViewById(rootView, id);
      if (attach == null) {
        break missingId;
      }

      id = R.id.attachmentsContainer;
      LinearLayout attachmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsContainer == null) {
        break missingId;
      }

      id = R.id.attachmentsScroll;
      HorizontalScrollView attachmentsScroll = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsScroll == null) {
        break missingId;
      }

      id = R.id.block_suggestions_container;
      LinearLayout blockSuggestionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (blockSuggestionsContainer == null) {
        break missingId;
      }

      id = R.id.btn_record;
      RecordButton btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.buyer_attention;
      // Typed as a plain View because it is only passed to the nested binding's bind below, not
      // stored itself.
      View buyerAttention = ViewBindings.findChildViewById(rootView, id);
      if (buyerAttention == null) {
        break missingId;
      }
      // Runs inside the block but has no null check after it; any exception it throws leaves this
      // method directly, not through the missing-id report below.
      BlockDoNotPayInAdvanceBinding buyerAttentionBinding = BlockDoNotPayInAdvanceBinding.bind(buyerAttention);

      id = R.id.chat_bar;
      LinearLayout chatBar = ViewBindings.findChildViewById(rootView, id);
      if (chatBar == null) {
        break missingId;
      }

      id = R.id.chat_bottom_block;
      FrameLayout chatBottomBlock = ViewBindings.findChildViewById(rootView, id);
      if (chatBottomBlock == null) {
        break missingId;
      }

      id = R.id.chatBox;
      EditTextFocusHandled chatBox = ViewBindings.findChildViewById(rootView, id);
      if (chatBox == null) {
        break missingId;
      }

      id = R.id.chat_disabled_block;
      TextView chatDisabledBlock = ViewBindings.findChildViewById(rootView, id);
      if (chatDisabledBlock == null) {
        break missingId;
      }

      id = R.id.chatPanel;
      FrameLayout chatPanel = ViewBindings.findChildViewById(rootView, id);
      if (chatPanel == null) {
        break missingId;
      }

      id = R.id.chatSend;
      ImageView chatSend = ViewBindings.findChildViewById(rootView, id);
      if (chatSend == null) {
        break missingId;
      }

      id = R.id.choose_sticker;
      ImageView chooseSticker = ViewBindings.findChildViewById(rootView, id);
      if (chooseSticker == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.record_view;
      RecordView recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.sticker_panel;
      RecyclerView stickerPanel = ViewBindings.findChildViewById(rootView, id);
      if (stickerPanel == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayoutBottom swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout, even after
      // all seventeen children were found.
      return new FragmentUserAdvertChatBinding((RelativeLayout) rootView, attach,
          attachmentsContainer, attachmentsScroll, blockSuggestionsContainer, btnRecord,
          buyerAttentionBinding, chatBar, chatBottomBlock, chatBox, chatDisabledBlock, chatPanel,
          chatSend, chooseSticker, list, recordView, stickerPanel, swipe);
    }
    // Reached only by break. id is the resource id of the lookup that failed, turned into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
