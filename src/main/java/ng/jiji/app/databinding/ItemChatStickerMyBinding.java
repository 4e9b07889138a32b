/*
 * Binds the item_chat_sticker_my layout: a FrameLayout root that is also the message panel,
 * holding a loading circle, a status image, a sticker image and a time label inside a linear
 * container. inflate creates the tree and passes its root to bind. bind resolves five children by
 * ID and either builds the binding or throws naming the first absent ID.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;
import ng.jiji.app.views.loaders.LoadingTimeCircle;

public final class ItemChatStickerMyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingTimeCircle loading;

  @NonNull
  public final LinearLayout msgContainer;

  @NonNull
  public final FrameLayout msgPanel;

  @NonNull
  public final AppCompatImageView statusImg;

  @NonNull
  public final ImageView stickerMsg;

  @NonNull
  public final TextView time;

  /**
   * The constructor is private, so instances come only from bind, after every child reference has
   * been checked non-null.
   */
  private ItemChatStickerMyBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingTimeCircle loading, @NonNull LinearLayout msgContainer,
      @NonNull FrameLayout msgPanel, @NonNull AppCompatImageView statusImg,
      @NonNull ImageView stickerMsg, @NonNull TextView time) {
    this.rootView = rootView;
    this.loading = loading;
    this.msgContainer = msgContainer;
    this.msgPanel = msgPanel;
    this.statusImg = statusImg;
    this.stickerMsg = stickerMsg;
    this.time = time;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatStickerMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatStickerMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new root rather than the parent; adding it manually
    // afterwards keeps bind working on the layout's own root.
    View root = inflater.inflate(R.layout.item_chat_sticker_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatStickerMyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading;
      LoadingTimeCircle loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.msg_container;
      LinearLayout msgContainer = ViewBindings.findChildViewById(rootView, id);
      if (msgContainer == null) {
        break missingId;
      }

      // This is taken from the root without a null check, so this field and getRoot return the
      // same FrameLayout.
      FrameLayout msgPanel = (FrameLayout) rootView;

      id = R.id.status_img;
      AppCompatImageView statusImg = ViewBindings.findChildViewById(rootView, id);
      if (statusImg == null) {
        break missingId;
      }

      id = R.id.sticker_msg;
      ImageView stickerMsg = ViewBindings.findChildViewById(rootView, id);
      if (stickerMsg == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ItemChatStickerMyBinding((FrameLayout) rootView, loading, msgContainer, msgPanel,
          statusImg, stickerMsg, time);
    }
    // Only a break reaches here, with id left at the failed lookup; for example, a missing
    // status_img yields a message naming the status_img resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
