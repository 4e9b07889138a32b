/*
 * Wraps the block_do_not_pay_in_advance layout. inflate expands it without attaching, adds it to
 * the parent when asked, then hands the root to bind. bind only rejects a null root and casts the
 * root to LinearLayout, so the caller works with the root itself.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ng.jiji.app.R;

/**
 * Binding for R.layout.block_do_not_pay_in_advance under a LinearLayout root, with no child ids to
 * look up.
 */
public final class BlockDoNotPayInAdvanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BlockDoNotPayInAdvanceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockDoNotPayInAdvanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockDoNotPayInAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means the call returns the layout's root rather than the parent,
    // whatever attachToParent says.
    View root = inflater.inflate(R.layout.block_do_not_pay_in_advance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockDoNotPayInAdvanceBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would reject a null root. The cast of null would succeed
    // and getRoot would then return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a LinearLayout.
    return new BlockDoNotPayInAdvanceBinding((LinearLayout) rootView);
  }
}
