/*
 * Gives typed access to the vertical_recycler_view layout, whose root is itself a RecyclerView and
 * which has no child views to look up.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ng.jiji.app.R;

public final class VerticalRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private VerticalRecyclerViewBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; with attachToParent true the root is added to parent
    // explicitly, which throws if parent is null.
    View root = inflater.inflate(R.layout.vertical_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalRecyclerViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the view given is not a RecyclerView.
    return new VerticalRecyclerViewBinding((RecyclerView) rootView);
  }
}
