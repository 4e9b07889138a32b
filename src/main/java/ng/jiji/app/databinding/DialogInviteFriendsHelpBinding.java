/*
 * Binds the dialog_invite_friends_help layout: an OK text, a close icon, a terms text and an
 * HtmlTextView under a FrameLayout root. inflate produces the tree and bind fills the final
 * fields, so code that uses the dialog reads views from these fields instead of searching by id.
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

public final class DialogInviteFriendsHelpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView butOk;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView terms;

  @NonNull
  public final HtmlTextView text;

  /**
   * Private, so a half-filled binding cannot exist; bind calls it only after all four lookups
   * succeed.
   */
  private DialogInviteFriendsHelpBinding(@NonNull FrameLayout rootView, @NonNull TextView butOk,
      @NonNull ImageView close, @NonNull TextView terms, @NonNull HtmlTextView text) {
    this.rootView = rootView;
    this.butOk = butOk;
    this.close = close;
    this.terms = terms;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteFriendsHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteFriendsHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; when attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_invite_friends_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the four children in the order but_ok, close, terms, text, and throws
   * NullPointerException for the first one that is absent.
   */
  @NonNull
  public static DialogInviteFriendsHelpBinding bind(@NonNull View rootView) {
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

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.text;
      HtmlTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new DialogInviteFriendsHelpBinding((FrameLayout) rootView, butOk, close, terms, text);
    }
    // getResourceName gives the readable name of id; for example, it ends in id/terms when only
    // the terms lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
