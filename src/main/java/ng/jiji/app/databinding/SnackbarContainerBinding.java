/*
 * Wraps the snackbar_container layout, whose binding exposes nothing but its FrameLayout root.
 * inflate builds the view and passes it to bind. Because there are no children to find, bind only
 * checks for a null argument and casts the root.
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

/**
 * Binding for R.layout.snackbar_container under a FrameLayout root, with no child ids to look up.
 */
public final class SnackbarContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SnackbarContainerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; the parent, when present, just supplies layout params, and
    // attachToParent with a null parent cannot be met.
    View root = inflater.inflate(R.layout.snackbar_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarContainerBinding bind(@NonNull View rootView) {
    // The only runtime check: a null rootView throws NullPointerException with the parameter name
    // as its message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is a FrameLayout.
    return new SnackbarContainerBinding((FrameLayout) rootView);
  }
}
