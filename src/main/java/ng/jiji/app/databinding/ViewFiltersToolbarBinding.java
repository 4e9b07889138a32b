/*
 * Binds the view_filters_toolbar layout, whose top level is a merge element, so its views become
 * children of a caller-supplied container. inflate puts the views into that parent and then binds
 * the parent itself. The binding's root is therefore the caller's container, not a view created
 * here. bind throws naming the first of filtersPanel or moreFilters it cannot find.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

/**
 * Binding for R.layout.view_filters_toolbar under a merge root.
 */
public final class ViewFiltersToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout filtersPanel;

  @NonNull
  public final FrameLayout moreFilters;

  private ViewFiltersToolbarBinding(@NonNull View rootView, @NonNull LinearLayout filtersPanel,
      @NonNull FrameLayout moreFilters) {
    this.rootView = rootView;
    this.filtersPanel = filtersPanel;
    this.moreFilters = moreFilters;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns whatever container was passed to inflate or bind, typed only as View because a merge
    // layout has no root of its own.
    return rootView;
  }

  @NonNull
  public static ViewFiltersToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout cannot be inflated without a container, so a null parent is rejected before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A <merge> layout: its views go straight into parent, which is the root.
    inflater.inflate(R.layout.view_filters_toolbar, parent);
    // bind receives the parent, so the lookups search the container that now holds the merged
    // views.
    return bind(parent);
  }

  @NonNull
  public static ViewFiltersToolbarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    // filtersPanel is looked up first, then moreFilters. Any miss breaks to the throw, with id
    // naming that view.
    missingId: {
      id = R.id.filtersPanel;
      LinearLayout filtersPanel = ViewBindings.findChildViewById(rootView, id);
      if (filtersPanel == null) {
        break missingId;
      }

      id = R.id.moreFilters;
      FrameLayout moreFilters = ViewBindings.findChildViewById(rootView, id);
      if (moreFilters == null) {
        break missingId;
      }

      // No cast is needed here, since rootView is kept as a plain View.
      return new ViewFiltersToolbarBinding(rootView, filtersPanel, moreFilters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
