/*
 * Gives typed access to the views of the dialog_feedback_appeal_submitted layout. inflate builds
 * the view tree and passes its root to bind, which looks up each child once and stores it in a
 * final field, so the instance keeps pointing at the same views for its whole lifetime.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class DialogFeedbackAppealSubmittedBinding implements ViewBinding {
  /**
   * Top of the inflated tree; getRoot returns it, and dialogFeedbackAppealSubmittedContainer holds
   * the same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout dialogFeedbackAppealSubmittedBlock;

  @NonNull
  public final FrameLayout dialogFeedbackAppealSubmittedContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogFeedbackAppealSubmittedBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeButton,
      @NonNull ConstraintLayout dialogFeedbackAppealSubmittedBlock,
      @NonNull FrameLayout dialogFeedbackAppealSubmittedContainer, @NonNull ImageView image,
      @NonNull TextView message, @NonNull TextView okButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dialogFeedbackAppealSubmittedBlock = dialogFeedbackAppealSubmittedBlock;
    this.dialogFeedbackAppealSubmittedContainer = dialogFeedbackAppealSubmittedContainer;
    this.image = image;
    this.message = message;
    this.okButton = okButton;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static DialogFeedbackAppealSubmittedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackAppealSubmittedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater take layout params from parent without attaching the view;
    // attaching happens only on request below, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_feedback_appeal_submitted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id when rootView lacks a required child; a
   * root that is not a FrameLayout fails the casts below with ClassCastException.
   */
  @NonNull
  public static DialogFeedbackAppealSubmittedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialog_feedback_appeal_submitted_block;
      ConstraintLayout dialogFeedbackAppealSubmittedBlock = ViewBindings.findChildViewById(rootView, id);
      if (dialogFeedbackAppealSubmittedBlock == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup and no null check.
      FrameLayout dialogFeedbackAppealSubmittedContainer = (FrameLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.okButton;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogFeedbackAppealSubmittedBinding((FrameLayout) rootView, closeButton,
          dialogFeedbackAppealSubmittedBlock, dialogFeedbackAppealSubmittedContainer, image,
          message, okButton, title);
    }
    // getResourceName turns the numeric id into its full name; for example, the name ends in
    // id/okButton when closeButton, the block, image and message were found but okButton was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
