/*
 * Binds the fragment_adverts layout, rooted in a StatelessFrameLayout, to typed fields. These are
 * a nested binding for the included app bar, a FiltersToolbar, three MaterialButtons, two
 * ScrollView empty states, two TextViews, a RecyclerView and a SwipeRefreshLayout. bind first
 * finds the app bar container and binds it through AppBarSearchBinding, then resolves the other
 * ten children in field order. It returns a binding only when all are present. Both inflate
 * overloads end in bind, so an inflated tree goes through the same checks.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ng.jiji.app.R;
import ng.jiji.app.ui.adverts.FiltersToolbar;
import ng.jiji.app.views.layouts.StatelessFrameLayout;

public final class FragmentAdvertsBinding implements ViewBinding {
  /**
   * Typed as StatelessFrameLayout. bind casts the root to that class, so the layout's root must be
   * one.
   */
  @NonNull
  private final StatelessFrameLayout rootView;

  /**
   * Unlike the other fields, this is a binding object, not a view: it holds the result of
   * AppBarSearchBinding.bind applied to the view found under app_bar.
   */
  @NonNull
  public final AppBarSearchBinding appBar;

  @NonNull
  public final FiltersToolbar filtersBar;

  @NonNull
  public final MaterialButton searchAdsBBackToAuction;

  @NonNull
  public final MaterialButton searchAdsBProceedToMarketplace;

  @NonNull
  public final MaterialButton searchAdsBStartOver;

  @NonNull
  public final ScrollView searchAdsSvEmptyView;

  @NonNull
  public final ScrollView searchAdsSvEmptyViewFromAuction;

  @NonNull
  public final TextView searchAdsTvNoResultsFor;

  @NonNull
  public final TextView searchAdsTvSearchQuery;

  @NonNull
  public final RecyclerView vList;

  @NonNull
  public final SwipeRefreshLayout vSwipe;

  private FragmentAdvertsBinding(@NonNull StatelessFrameLayout rootView,
      @NonNull AppBarSearchBinding appBar, @NonNull FiltersToolbar filtersBar,
      @NonNull MaterialButton searchAdsBBackToAuction,
      @NonNull MaterialButton searchAdsBProceedToMarketplace,
      @NonNull MaterialButton searchAdsBStartOver, @NonNull ScrollView searchAdsSvEmptyView,
      @NonNull ScrollView searchAdsSvEmptyViewFromAuction,
      @NonNull TextView searchAdsTvNoResultsFor, @NonNull TextView searchAdsTvSearchQuery,
      @NonNull RecyclerView vList, @NonNull SwipeRefreshLayout vSwipe) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.filtersBar = filtersBar;
    this.searchAdsBBackToAuction = searchAdsBBackToAuction;
    this.searchAdsBProceedToMarketplace = searchAdsBProceedToMarketplace;
    this.searchAdsBStartOver = searchAdsBStartOver;
    this.searchAdsSvEmptyView = searchAdsSvEmptyView;
    this.searchAdsSvEmptyViewFromAuction = searchAdsSvEmptyViewFromAuction;
    this.searchAdsTvNoResultsFor = searchAdsTvNoResultsFor;
    this.searchAdsTvSearchQuery = searchAdsTvSearchQuery;
    this.vList = vList;
    this.vSwipe = vSwipe;
  }

  @Override
  @NonNull
  public StatelessFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only to build layout params. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_adverts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvertsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      // The app bar is looked up as a plain View because it is bound as a unit rather than used
      // directly. A null here still reports app_bar through the shared failure path.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested bind runs before any later lookup, so anything AppBarSearchBinding.bind throws
      // propagates from here before filters_bar or the other ids are checked.
      AppBarSearchBinding binding_appBar = AppBarSearchBinding.bind(appBar);

      id = R.id.filters_bar;
      FiltersToolbar filtersBar = ViewBindings.findChildViewById(rootView, id);
      if (filtersBar == null) {
        break missingId;
      }

      id = R.id.search_ads_b_back_to_auction;
      MaterialButton searchAdsBBackToAuction = ViewBindings.findChildViewById(rootView, id);
      if (searchAdsBBackToAuction == null) {
        break missingId;
      }

      id = R.id.search_ads_b_proceed_to_marketplace;
      MaterialButton searchAdsBProceedToMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (searchAdsBProceedToMarketplace == null) {
        break missingId;
      }

      id = R.id.search_ads_b_start_over;
      MaterialButton searchAdsBStartOver = ViewBindings.findChildViewById(rootView, id);
      if (searchAdsBStartOver == null) {
        break missingId;
      }

      id = R.id.search_ads_sv_empty_view;
      ScrollView searchAdsSvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (searchAdsSvEmptyView == null) {
        break missingId;
      }

      // If search_ads_sv_empty_view_from_auction is missing, the app bar and the five views before
      // it have already been found and bound. The call still throws, and no binding is returned.
      id = R.id.search_ads_sv_empty_view_from_auction;
      ScrollView searchAdsSvEmptyViewFromAuction = ViewBindings.findChildViewById(rootView, id);
      if (searchAdsSvEmptyViewFromAuction == null) {
        break missingId;
      }

      id = R.id.search_ads_tv_no_results_for;
      TextView searchAdsTvNoResultsFor = ViewBindings.findChildViewById(rootView, id);
      if (searchAdsTvNoResultsFor == null) {
        break missingId;
      }

      id = R.id.search_ads_tv_search_query;
      TextView searchAdsTvSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (searchAdsTvSearchQuery == null) {
        break missingId;
      }

      id = R.id.vList;
      RecyclerView vList = ViewBindings.findChildViewById(rootView, id);
      if (vList == null) {
        break missingId;
      }

      id = R.id.vSwipe;
      SwipeRefreshLayout vSwipe = ViewBindings.findChildViewById(rootView, id);
      if (vSwipe == null) {
        break missingId;
      }

      // The constructor receives binding_appBar, the nested binding, rather than the raw app bar
      // View found earlier.
      return new FragmentAdvertsBinding((StatelessFrameLayout) rootView, binding_appBar,
          filtersBar, searchAdsBBackToAuction, searchAdsBProceedToMarketplace, searchAdsBStartOver,
          searchAdsSvEmptyView, searchAdsSvEmptyViewFromAuction, searchAdsTvNoResultsFor,
          searchAdsTvSearchQuery, vList, vSwipe);
    }
    // Reached only through a break. getResourceName expands the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
