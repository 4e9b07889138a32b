/*
 * Binds the profile ads search block: a search bar with clear and filter icons inside a
 * searchPanel, all under a FrameLayout root. inflate builds the views from the layout resource and
 * passes the root to bind. bind finds the four children by id in a fixed order and wraps them in
 * an immutable holder. Callers then wire text-change and click handling through the public fields,
 * without repeating any lookup.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class BlockProfileAdsSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final FrameLayout searchPanel;

  private BlockProfileAdsSearchBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView clearSearch, @NonNull ImageView filter, @NonNull EditText searchBar,
      @NonNull FrameLayout searchPanel) {
    this.rootView = rootView;
    this.clearSearch = clearSearch;
    this.filter = filter;
    this.searchBar = searchBar;
    this.searchPanel = searchPanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockProfileAdsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockProfileAdsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives false so parent only shapes layout params; addView attaches the views
    // below, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.block_profile_ads_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockProfileAdsSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error below.
    int id;
    // Order is clear_search, filter, search_bar, search_panel. The first missing id ends the
    // search, so the message names only that one, even if later views are also absent.
    missingId: {
      id = R.id.clear_search;
      ImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.filter;
      ImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.search_bar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_panel;
      FrameLayout searchPanel = ViewBindings.findChildViewById(rootView, id);
      if (searchPanel == null) {
        break missingId;
      }

      // Reached with all four views found; the cast throws ClassCastException if the inflated root
      // is not a FrameLayout.
      return new BlockProfileAdsSearchBinding((FrameLayout) rootView, clearSearch, filter, searchBar,
          searchPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
