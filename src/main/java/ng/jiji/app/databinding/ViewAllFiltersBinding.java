/*
 * Binds the view_all_filters layout, which holds a LinearLayout of filters and a separate view,
 * both under a FrameLayout root. Every inflate call ends in bind. bind looks up llAllFilters and
 * then vFiltersActive by id. It returns a binding over both, or throws naming the first one it
 * could not find.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

/**
 * Binding for R.layout.view_all_filters under a FrameLayout root.
 */
public final class ViewAllFiltersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llAllFilters;

  @NonNull
  public final View vFiltersActive;

  private ViewAllFiltersBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llAllFilters,
      @NonNull View vFiltersActive) {
    this.rootView = rootView;
    this.llAllFilters = llAllFilters;
    this.vFiltersActive = vFiltersActive;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAllFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAllFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent is used only for layout params. The explicit addView
    // below runs only for attachToParent and needs a parent.
    View root = inflater.inflate(R.layout.view_all_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAllFiltersBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    // Lookups stop at the first null and break to the throw. So if llAllFilters is missing,
    // vFiltersActive is never checked and the message names llAllFilters.
    missingId: {
      id = R.id.llAllFilters;
      LinearLayout llAllFilters = ViewBindings.findChildViewById(rootView, id);
      if (llAllFilters == null) {
        break missingId;
      }

      id = R.id.vFiltersActive;
      View vFiltersActive = ViewBindings.findChildViewById(rootView, id);
      if (vFiltersActive == null) {
        break missingId;
      }

      // Reached only when both children exist. The cast requires the layout root to be a
      // FrameLayout.
      return new ViewAllFiltersBinding((FrameLayout) rootView, llAllFilters, vFiltersActive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
