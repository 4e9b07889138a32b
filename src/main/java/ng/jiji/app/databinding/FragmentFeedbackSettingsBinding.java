/*
 * Exposes the views of fragment_feedback_settings: a MaterialButton, a SwitchMaterial and two hint
 * TextViews, all final and set once. bind locates each by id beneath the root and hands them to
 * the private constructor. inflate creates the tree and delegates to bind, so either entry path
 * yields a fully populated binding or an exception.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import ng.jiji.app.R;

/**
 * Binding for R.layout.fragment_feedback_settings under a LinearLayout root.
 */
public final class FragmentFeedbackSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bBuyBoost;

  @NonNull
  public final SwitchMaterial sFeedback;

  @NonNull
  public final TextView tvBuyBoostHint;

  @NonNull
  public final TextView tvFeedbackHint;

  private FragmentFeedbackSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bBuyBoost, @NonNull SwitchMaterial sFeedback,
      @NonNull TextView tvBuyBoostHint, @NonNull TextView tvFeedbackHint) {
    this.rootView = rootView;
    this.bBuyBoost = bBuyBoost;
    this.sFeedback = sFeedback;
    this.tvBuyBoostHint = tvBuyBoostHint;
    this.tvFeedbackHint = tvFeedbackHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false, which is how the one-argument overload
    // calls this method.
    View root = inflater.inflate(R.layout.fragment_feedback_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackSettingsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    // Lookups run in declaration order, and the first null leaves the block with id still naming
    // that view.
    missingId: {
      id = R.id.bBuyBoost;
      MaterialButton bBuyBoost = ViewBindings.findChildViewById(rootView, id);
      if (bBuyBoost == null) {
        break missingId;
      }

      id = R.id.sFeedback;
      // The typed assignment requires the view under sFeedback to be a SwitchMaterial. Any other
      // class there throws ClassCastException instead of reaching the missing-view error.
      SwitchMaterial sFeedback = ViewBindings.findChildViewById(rootView, id);
      if (sFeedback == null) {
        break missingId;
      }

      id = R.id.tvBuyBoostHint;
      TextView tvBuyBoostHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyBoostHint == null) {
        break missingId;
      }

      id = R.id.tvFeedbackHint;
      TextView tvFeedbackHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackHint == null) {
        break missingId;
      }

      return new FragmentFeedbackSettingsBinding((LinearLayout) rootView, bBuyBoost, sFeedback,
          tvBuyBoostHint, tvFeedbackHint);
    }
    // For example, a layout lacking only tvFeedbackHint passes three checks and breaks on the
    // fourth, and the message names tvFeedbackHint's resource. A NullPointerException is thrown
    // rather than a partial binding being returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
