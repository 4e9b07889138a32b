/*
 * Binds the dialog_leave_feedback_success layout, whose root is a LinearLayout holding a cancel
 * icon, an OK text and a message text. inflate creates the views, and bind stores the three
 * children in final fields or throws if one is absent.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class DialogLeaveFeedbackSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView butCancel;

  @NonNull
  public final TextView butOk;

  @NonNull
  public final TextView text;

  /**
   * Called only from bind, with the root already cast to LinearLayout.
   */
  private DialogLeaveFeedbackSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView butCancel, @NonNull TextView butOk, @NonNull TextView text) {
    this.rootView = rootView;
    this.butCancel = butCancel;
    this.butOk = butOk;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLeaveFeedbackSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLeaveFeedbackSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent triggers the explicit addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_leave_feedback_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up but_cancel, then but_ok, then text; a root that is not a LinearLayout gets through
   * the lookups and then fails the cast with ClassCastException.
   */
  @NonNull
  public static DialogLeaveFeedbackSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.but_cancel;
      ImageView butCancel = ViewBindings.findChildViewById(rootView, id);
      if (butCancel == null) {
        break missingId;
      }

      id = R.id.but_ok;
      TextView butOk = ViewBindings.findChildViewById(rootView, id);
      if (butOk == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new DialogLeaveFeedbackSuccessBinding((LinearLayout) rootView, butCancel, butOk,
          text);
    }
    // The resource name, such as one ending in id/but_ok, points the message to the layout entry
    // that lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
