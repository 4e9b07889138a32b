/*
 * Binds the item_chat_sticker_him layout, whose FrameLayout root doubles as the message panel and
 * contains a sticker image and a time label. inflate hands the new tree to bind, which checks the
 * two children by ID and throws with the first missing one's name.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class ItemChatStickerHimBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout msgPanel;

  @NonNull
  public final ImageView stickerMsg;

  @NonNull
  public final TextView time;

  private ItemChatStickerHimBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout msgPanel,
      @NonNull ImageView stickerMsg, @NonNull TextView time) {
    this.rootView = rootView;
    this.msgPanel = msgPanel;
    this.stickerMsg = stickerMsg;
    this.time = time;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatStickerHimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatStickerHimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new root rather than the parent. Attaching it below keeps
    // bind working on the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.item_chat_sticker_him, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatStickerHimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The panel is the root itself, cast rather than looked up, so it can never be reported
      // missing. A root that is not a FrameLayout throws ClassCastException here instead.
      FrameLayout msgPanel = (FrameLayout) rootView;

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

      return new ItemChatStickerHimBinding((FrameLayout) rootView, msgPanel, stickerMsg, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
