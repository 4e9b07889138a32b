/*
 * Gives typed access to the three views of the dialog_invite_contacts_hint layout: an OK text, a
 * close icon and an HtmlTextView. inflate creates the tree, and bind resolves each child once into
 * a final field, failing at once when one is absent.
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
import ng.jiji.app.views.labels.HtmlTextView;

public final class DialogInviteContactsHintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView butOk;

  @NonNull
  public final ImageView close;

  @NonNull
  public final HtmlTextView text;

  /**
   * Private; bind is the only caller, so every field is non-null.
   */
  private DialogInviteContactsHintBinding(@NonNull FrameLayout rootView, @NonNull TextView butOk,
      @NonNull ImageView close, @NonNull HtmlTextView text) {
    this.rootView = rootView;
    this.butOk = butOk;
    this.close = close;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteContactsHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteContactsHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; the view is attached below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_invite_contacts_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks but_ok, close and text in that order; if both close and text are absent, only close is
   * reported.
   */
  @NonNull
  public static DialogInviteContactsHintBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.but_ok;
      TextView butOk = ViewBindings.findChildViewById(rootView, id);
      if (butOk == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.text;
      HtmlTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout, or it throws ClassCastException.
      return new DialogInviteContactsHintBinding((FrameLayout) rootView, butOk, close, text);
    }
    // Converts the failing id to its resource name, so the message reads like id/text rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
