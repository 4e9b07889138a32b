/*
 * Binds fragment_home, whose root is a CoordinatorLayout holding an AppBarLayout, two
 * MaterialCardViews, a RecyclerView and two TextViews. bind checks those six ids in order and
 * passes the views to the private constructor, and getRoot returns the root typed as a
 * CoordinatorLayout. Both inflate overloads create the layout and then call bind, so no binding
 * exists with a missing view.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

import ng.jiji.app.R;

/**
 * Binding for R.layout.fragment_home under a CoordinatorLayout root.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This field is typed directly as the AppBarLayout found by R.id.appBar, so here the id refers
   * to a plain widget rather than an included layout wrapped in a nested binding.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialCardView cvRegion;

  @NonNull
  public final MaterialCardView cvSearch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopRegion;

  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialCardView cvRegion, @NonNull MaterialCardView cvSearch,
      @NonNull RecyclerView rvList, @NonNull TextView tvTitle, @NonNull TextView tvTopRegion) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cvRegion = cvRegion;
    this.cvSearch = cvSearch;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
    this.tvTopRegion = tvTopRegion;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated CoordinatorLayout itself, which bind
    // needs. With true, it would return parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cvRegion;
      MaterialCardView cvRegion = ViewBindings.findChildViewById(rootView, id);
      if (cvRegion == null) {
        break missingId;
      }

      id = R.id.cvSearch;
      MaterialCardView cvSearch = ViewBindings.findChildViewById(rootView, id);
      if (cvSearch == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopRegion;
      TextView tvTopRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRegion == null) {
        break missingId;
      }

      // The cast of the root to CoordinatorLayout comes last, so calling bind with a view of
      // another type throws ClassCastException only when all six children were found.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, appBar, cvRegion, cvSearch,
          rvList, tvTitle, tvTopRegion);
    }
    // With rvList missing, the first three lookups pass and id is R.id.rvList, so the message ends
    // with its resource name. The later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
