/*
 * Binds the dialog_invite_contacts_redeem_success layout, whose FrameLayout root holds an OK text,
 * a close icon and an HtmlTextView. Callers either inflate a fresh tree or bind one they already
 * have; in both cases each child is looked up once and kept in a final public field.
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

public final class DialogInviteContactsRedeemSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView butOk;

  @NonNull
  public final ImageView close;

  @NonNull
  public final HtmlTextView text;

  /**
   * Reachable only through bind, which passes views it has already checked for null.
   */
  private DialogInviteContactsRedeemSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull TextView butOk, @NonNull ImageView close, @NonNull HtmlTextView text) {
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

  /**
   * Inflates with no parent and without attaching, by delegating to the three-argument form.
   */
  @NonNull
  public static DialogInviteContactsRedeemSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteContactsRedeemSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, so the optional addView below is the only
    // place where it joins parent.
    View root = inflater.inflate(R.layout.dialog_invite_contacts_redeem_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is but_ok, close, text; when the first two are found but text is not, id holds
   * R.id.text and the exception names it.
   */
  @NonNull
  public static DialogInviteContactsRedeemSuccessBinding bind(@NonNull View rootView) {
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

      return new DialogInviteContactsRedeemSuccessBinding((FrameLayout) rootView, butOk, close,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
