/*
 * Wraps block_top_selection_other_item, whose root FrameLayout is itself the otherMake view. The
 * binding therefore needs no child lookups and cannot fail because of a missing ID.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ng.jiji.app.R;

public final class BlockTopSelectionOtherItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout otherMake;

  private BlockTopSelectionOtherItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout otherMake) {
    this.rootView = rootView;
    this.otherMake = otherMake;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockTopSelectionOtherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockTopSelectionOtherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.block_top_selection_other_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockTopSelectionOtherItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would pass both casts and produce a
    // binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // otherMake and the root are the same object; any change made through one is visible through
    // the other.
    FrameLayout otherMake = (FrameLayout) rootView;

    return new BlockTopSelectionOtherItemBinding((FrameLayout) rootView, otherMake);
  }
}
