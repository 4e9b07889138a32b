/*
 * Wraps the light-green tag button layout, whose root is itself a TextView. bind does no child
 * lookup. It casts the root and stores the same object as both rootView and duration, so text or
 * style set through duration changes the root view directly.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ng.jiji.app.R;

public final class BlockLightGreenTagButtonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView duration;

  private BlockLightGreenTagButtonBinding(@NonNull TextView rootView, @NonNull TextView duration) {
    this.rootView = rootView;
    this.duration = duration;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockLightGreenTagButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockLightGreenTagButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.block_light_green_tag_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockLightGreenTagButtonBinding bind(@NonNull View rootView) {
    // With no ids to search, an explicit null check stands in for the missing-view error. A root
    // that is not a TextView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView duration = (TextView) rootView;

    return new BlockLightGreenTagButtonBinding((TextView) rootView, duration);
  }
}
