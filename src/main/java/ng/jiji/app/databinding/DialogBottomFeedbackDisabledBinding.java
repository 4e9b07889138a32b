/*
 * Wraps the views of the dialog_bottom_feedback_disabled layout so callers reach them through
 * typed fields instead of repeated lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind finds four required children by ID and only then calls the private
 * constructor, so every instance holds non-null views. bind can also be called directly on a tree
 * inflated elsewhere, as long as that tree's root is a LinearLayout.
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

import com.google.android.material.button.MaterialButton;

import ng.jiji.app.R;

public final class DialogBottomFeedbackDisabledBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton feedbackDisabledBCancel;

  @NonNull
  public final MaterialButton feedbackDisabledBYes;

  @NonNull
  public final ImageView feedbackDisabledIvClose;

  @NonNull
  public final TextView feedbackDisabledTvHtml;

  private DialogBottomFeedbackDisabledBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton feedbackDisabledBCancel, @NonNull MaterialButton feedbackDisabledBYes,
      @NonNull ImageView feedbackDisabledIvClose, @NonNull TextView feedbackDisabledTvHtml) {
    this.rootView = rootView;
    this.feedbackDisabledBCancel = feedbackDisabledBCancel;
    this.feedbackDisabledBYes = feedbackDisabledBYes;
    this.feedbackDisabledIvClose = feedbackDisabledIvClose;
    this.feedbackDisabledTvHtml = feedbackDisabledTvHtml;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomFeedbackDisabledBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout params from a parent and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomFeedbackDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always attaching false lets the inflater build layout params for the
    // root from parent's type without adding it. Attachment is done separately below, so bind sees
    // the same root either way. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.dialog_bottom_feedback_disabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomFeedbackDisabledBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the first required view
    // that was not found. Lookups run in declaration order and stop at the first miss.
    missingId: {
      id = R.id.feedback_disabled_b_cancel;
      MaterialButton feedbackDisabledBCancel = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDisabledBCancel == null) {
        break missingId;
      }

      id = R.id.feedback_disabled_b_yes;
      MaterialButton feedbackDisabledBYes = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDisabledBYes == null) {
        break missingId;
      }

      id = R.id.feedback_disabled_iv_close;
      ImageView feedbackDisabledIvClose = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDisabledIvClose == null) {
        break missingId;
      }

      id = R.id.feedback_disabled_tv_html;
      TextView feedbackDisabledTvHtml = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDisabledTvHtml == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all four
      // children exist.
      return new DialogBottomFeedbackDisabledBinding((LinearLayout) rootView,
          feedbackDisabledBCancel, feedbackDisabledBYes, feedbackDisabledIvClose,
          feedbackDisabledTvHtml);
    }
    // Example: if feedback_disabled_b_cancel is found but feedback_disabled_b_yes is not, id still
    // holds the second ID and the message ends with its full resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
