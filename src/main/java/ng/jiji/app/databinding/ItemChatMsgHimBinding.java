/*
 * Holds typed references to the image grid, message text, panel and time label of the
 * item_chat_msg_him layout, whose root is a FrameLayout. Both inflate overloads end in bind, which
 * finds the four children by ID. If one is absent, bind throws with that ID's resource name before
 * any binding object exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class ItemChatMsgHimBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout imageGrid;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout msgPanel;

  @NonNull
  public final TextView time;

  private ItemChatMsgHimBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout imageGrid,
      @NonNull TextView message, @NonNull LinearLayout msgPanel, @NonNull TextView time) {
    this.rootView = rootView;
    this.imageGrid = imageGrid;
    this.message = message;
    this.msgPanel = msgPanel;
    this.time = time;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMsgHimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMsgHimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; when attachToParent is true the
    // root is added just below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_chat_msg_him, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMsgHimBinding bind(@NonNull View rootView) {
    int id;
    // The order of these checks decides which ID is reported when several are absent: imageGrid is
    // checked first and time last.
    missingId: {
      id = R.id.imageGrid;
      FrameLayout imageGrid = ViewBindings.findChildViewById(rootView, id);
      if (imageGrid == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.msg_panel;
      LinearLayout msgPanel = ViewBindings.findChildViewById(rootView, id);
      if (msgPanel == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a root that is not a FrameLayout
      // fails here with ClassCastException.
      return new ItemChatMsgHimBinding((FrameLayout) rootView, imageGrid, message, msgPanel, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
