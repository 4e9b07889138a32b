/*
 * Binds the item_settings layout, a ConstraintLayout row with icons, two barriers and title and
 * value texts. Inflation produces the root, and bind resolves seven children by id in a fixed
 * order, then reuses the root as llBackground. If any child is missing, no binding is built, and a
 * NullPointerException names the first absent id.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class ItemSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  /**
   * barrier and leftIconBarrier are constraint helpers, not visible content, yet bind treats both
   * as required, like every other field.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivState;

  @NonNull
  public final Barrier leftIconBarrier;

  /**
   * Same instance as rootView. It is typed ConstraintLayout because bind casts the root to that
   * class.
   */
  @NonNull
  public final ConstraintLayout llBackground;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private ItemSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull Barrier barrier,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivState,
      @NonNull Barrier leftIconBarrier, @NonNull ConstraintLayout llBackground,
      @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.barrier = barrier;
    this.ivIcon = ivIcon;
    this.ivState = ivState;
    this.leftIconBarrier = leftIconBarrier;
    this.llBackground = llBackground;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is built with no parent and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true. The following addView
    // does the attaching, so a null parent is only valid when attachToParent is false.
    View root = inflater.inflate(R.layout.item_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which the single error path reports.
    int id;
    missingId: {
      // The first missing id wins. For example, if both ivIcon and tvValue are absent, the message
      // names ivIcon, because it is checked earlier.
      final AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, R.id.appCompatImageView);
      if (appCompatImageView == null) {
        id = R.id.appCompatImageView;
        break missingId;
      }

      final Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.barrier);
      if (barrier == null) {
        id = R.id.barrier;
        break missingId;
      }

      final AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.ivIcon);
      if (ivIcon == null) {
        id = R.id.ivIcon;
        break missingId;
      }

      final AppCompatImageView ivState = ViewBindings.findChildViewById(rootView, R.id.ivState);
      if (ivState == null) {
        id = R.id.ivState;
        break missingId;
      }

      final Barrier leftIconBarrier = ViewBindings.findChildViewById(rootView, R.id.leftIconBarrier);
      if (leftIconBarrier == null) {
        id = R.id.leftIconBarrier;
        break missingId;
      }

      // Not a lookup: the root itself becomes llBackground. A root that is not a ConstraintLayout
      // throws ClassCastException here, before tvTitle and tvValue are checked.
      final ConstraintLayout llBackground = (ConstraintLayout) rootView;

      final TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      final TextView tvValue = ViewBindings.findChildViewById(rootView, R.id.tvValue);
      if (tvValue == null) {
        id = R.id.tvValue;
        break missingId;
      }

      return new ItemSettingsBinding((ConstraintLayout) rootView, appCompatImageView, barrier, ivIcon,
          ivState, leftIconBarrier, llBackground, tvTitle, tvValue);
    }
    // getResourceName gives the readable name of the failing id, which the message includes
    // instead of the raw number.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
