/*
 * Gives typed references to the views of the item_steps_step layout, so callers skip their own id
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * seven children by id in a fixed order and returns a binding over them, or throws naming the
 * first id it could not find. Every field is final and is set once, in the private constructor.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

/**
 * Binding for R.layout.item_steps_step under a LinearLayout root.
 */
public final class ItemStepsStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEmoji;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vCircleNextStep;

  @NonNull
  public final View vCircleStep;

  @NonNull
  public final View vLineNextStep;

  @NonNull
  public final View vLinePreviousStep;

  /**
   * Private, so instances come only from bind, which has already checked that each view is
   * non-null.
   */
  private ItemStepsStepBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEmoji,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull View vCircleNextStep,
      @NonNull View vCircleStep, @NonNull View vLineNextStep, @NonNull View vLinePreviousStep) {
    this.rootView = rootView;
    this.tvEmoji = tvEmoji;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vCircleNextStep = vCircleNextStep;
    this.vCircleStep = vCircleStep;
    this.vLineNextStep = vLineNextStep;
    this.vLinePreviousStep = vLinePreviousStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStepsStepBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepsStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so a given parent only supplies layout params. Attaching is
    // done in the next step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_steps_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStepsStepBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, with id still
    // holding the id that failed. Lookups run top to bottom, so when several views are missing
    // only the first one (tvEmoji before tvSubtitle, and so on) is reported.
    missingId: {
      id = R.id.tvEmoji;
      TextView tvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoji == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vCircleNextStep;
      View vCircleNextStep = ViewBindings.findChildViewById(rootView, id);
      if (vCircleNextStep == null) {
        break missingId;
      }

      id = R.id.vCircleStep;
      View vCircleStep = ViewBindings.findChildViewById(rootView, id);
      if (vCircleStep == null) {
        break missingId;
      }

      id = R.id.vLineNextStep;
      View vLineNextStep = ViewBindings.findChildViewById(rootView, id);
      if (vLineNextStep == null) {
        break missingId;
      }

      id = R.id.vLinePreviousStep;
      View vLinePreviousStep = ViewBindings.findChildViewById(rootView, id);
      if (vLinePreviousStep == null) {
        break missingId;
      }

      // The cast holds only when the layout root is a LinearLayout. Any other root fails here with
      // ClassCastException, even after every child was found.
      return new ItemStepsStepBinding((LinearLayout) rootView, tvEmoji, tvSubtitle, tvTitle,
          vCircleNextStep, vCircleStep, vLineNextStep, vLinePreviousStep);
    }
    // Turns the numeric id into its resource name (package:type/entry), so the exception names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
