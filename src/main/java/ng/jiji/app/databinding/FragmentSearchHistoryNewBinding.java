/*
 * Gives typed access to nine children of the fragment_search_history_new layout, whose root is a
 * ScrollView. The children are four LinearLayouts, two RecyclerViews, two TextViews and a
 * FlowLimitedLayout. inflate builds the tree, attaches it if asked, and passes it to bind. bind
 * resolves every child by ID and either returns the holder or throws for the first one that is
 * absent.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;
import ng.jiji.app.views.layouts.FlowLimitedLayout;

public final class FragmentSearchHistoryNewBinding implements ViewBinding {
  /**
   * This is the same object bind receives, cast once to ScrollView so that getRoot can return that
   * type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView clearSearchHistory;

  @NonNull
  public final TextView clearViewHistory;

  @NonNull
  public final LinearLayout searchHistory;

  /**
   * Nothing in this class sets an adapter on searches or views; configuring both lists is left to
   * the code holding the binding.
   */
  @NonNull
  public final RecyclerView searches;

  @NonNull
  public final LinearLayout searchesPanel;

  /**
   * The lookup below yields the custom FlowLimitedLayout type directly, so callers need no further
   * cast to use its own methods.
   */
  @NonNull
  public final FlowLimitedLayout topSearchesLayout;

  @NonNull
  public final LinearLayout topSearchesPanel;

  @NonNull
  public final RecyclerView views;

  @NonNull
  public final LinearLayout viewsPanel;

  /**
   * The constructor is only reachable from bind, so every argument has already passed its null
   * check.
   */
  private FragmentSearchHistoryNewBinding(@NonNull ScrollView rootView,
      @NonNull TextView clearSearchHistory, @NonNull TextView clearViewHistory,
      @NonNull LinearLayout searchHistory, @NonNull RecyclerView searches,
      @NonNull LinearLayout searchesPanel, @NonNull FlowLimitedLayout topSearchesLayout,
      @NonNull LinearLayout topSearchesPanel, @NonNull RecyclerView views,
      @NonNull LinearLayout viewsPanel) {
    this.rootView = rootView;
    this.clearSearchHistory = clearSearchHistory;
    this.clearViewHistory = clearViewHistory;
    this.searchHistory = searchHistory;
    this.searches = searches;
    this.searchesPanel = searchesPanel;
    this.topSearchesLayout = topSearchesLayout;
    this.topSearchesPanel = topSearchesPanel;
    this.views = views;
    this.viewsPanel = viewsPanel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchHistoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for layout params but not attached by the inflater.
    // This keeps the returned view the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_search_history_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchHistoryNewBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before the lookup, so breaking out leaves id pointing at the
    // failing view. Because the steps run in field order, the first absent view wins.
    missingId: {
      id = R.id.clear_search_history;
      TextView clearSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchHistory == null) {
        break missingId;
      }

      id = R.id.clear_view_history;
      TextView clearViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearViewHistory == null) {
        break missingId;
      }

      id = R.id.search_history;
      LinearLayout searchHistory = ViewBindings.findChildViewById(rootView, id);
      if (searchHistory == null) {
        break missingId;
      }

      id = R.id.searches;
      RecyclerView searches = ViewBindings.findChildViewById(rootView, id);
      if (searches == null) {
        break missingId;
      }

      id = R.id.searches_panel;
      LinearLayout searchesPanel = ViewBindings.findChildViewById(rootView, id);
      if (searchesPanel == null) {
        break missingId;
      }

      id = R.id.top_searches_layout;
      // If a view of another class carried this ID, the assignment would throw ClassCastException
      // rather than take the null branch below.
      FlowLimitedLayout topSearchesLayout = ViewBindings.findChildViewById(rootView, id);
      if (topSearchesLayout == null) {
        break missingId;
      }

      id = R.id.top_searches_panel;
      LinearLayout topSearchesPanel = ViewBindings.findChildViewById(rootView, id);
      if (topSearchesPanel == null) {
        break missingId;
      }

      id = R.id.views;
      RecyclerView views = ViewBindings.findChildViewById(rootView, id);
      if (views == null) {
        break missingId;
      }

      id = R.id.views_panel;
      LinearLayout viewsPanel = ViewBindings.findChildViewById(rootView, id);
      if (viewsPanel == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; any other root type fails here even though
      // every child was found.
      return new FragmentSearchHistoryNewBinding((ScrollView) rootView, clearSearchHistory,
          clearViewHistory, searchHistory, searches, searchesPanel, topSearchesLayout,
          topSearchesPanel, views, viewsPanel);
    }
    // The resource name, not the raw integer, goes into the message so the failing entry can be
    // read directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
