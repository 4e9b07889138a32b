/*
 * Wraps the item_chat_msg_my layout: a FrameLayout root holding an image grid, message text, a
 * loading circle, a status image and a time label inside two linear containers. inflate builds the
 * view tree and defers to bind. bind resolves seven children by ID in declaration order and calls
 * the constructor only once all are present; otherwise it throws with the missing ID's name.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;
import ng.jiji.app.views.loaders.LoadingTimeCircle;

public final class ItemChatMsgMyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout imageGrid;

  @NonNull
  public final LoadingTimeCircle loading;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout msgContainer;

  /**
   * Unlike the audio and sticker layouts in this package, the panel here is a LinearLayout found
   * by its own ID. It is a child of the root, not the root itself.
   */
  @NonNull
  public final LinearLayout msgPanel;

  @NonNull
  public final AppCompatImageView statusImg;

  @NonNull
  public final TextView time;

  private ItemChatMsgMyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout imageGrid,
      @NonNull LoadingTimeCircle loading, @NonNull TextView message,
      @NonNull LinearLayout msgContainer, @NonNull LinearLayout msgPanel,
      @NonNull AppCompatImageView statusImg, @NonNull TextView time) {
    this.rootView = rootView;
    this.imageGrid = imageGrid;
    this.loading = loading;
    this.message = message;
    this.msgContainer = msgContainer;
    this.msgPanel = msgPanel;
    this.statusImg = statusImg;
    this.time = time;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMsgMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMsgMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params at this point and attachment happens
    // below. A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_chat_msg_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMsgMyBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the lookup in progress, so breaking out after a null result leaves the
    // exact missing view's ID for the error message.
    missingId: {
      id = R.id.imageGrid;
      FrameLayout imageGrid = ViewBindings.findChildViewById(rootView, id);
      if (imageGrid == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingTimeCircle loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.msg_container;
      LinearLayout msgContainer = ViewBindings.findChildViewById(rootView, id);
      if (msgContainer == null) {
        break missingId;
      }

      id = R.id.msg_panel;
      LinearLayout msgPanel = ViewBindings.findChildViewById(rootView, id);
      if (msgPanel == null) {
        break missingId;
      }

      id = R.id.status_img;
      AppCompatImageView statusImg = ViewBindings.findChildViewById(rootView, id);
      if (statusImg == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ItemChatMsgMyBinding((FrameLayout) rootView, imageGrid, loading, message,
          msgContainer, msgPanel, statusImg, time);
    }
    // bind fails fast with the resource name rather than returning a binding with null fields,
    // which keeps every public field non-null as annotated.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
