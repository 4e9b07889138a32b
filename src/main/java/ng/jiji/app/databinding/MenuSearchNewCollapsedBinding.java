/*
 * Inflates the menu_search_new_collapsed layout directly into a caller-supplied parent and exposes
 * its SearchBarNew. Unlike the other bindings, the root it keeps is that parent itself. getRoot
 * therefore returns the container the layout was inflated into, not a view created by the
 * inflation.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;
import ng.jiji.app.views.searchbar.SearchBarNew;

public final class MenuSearchNewCollapsedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SearchBarNew searchPanel;

  private MenuSearchNewCollapsedBinding(@NonNull View rootView,
      @NonNull SearchBarNew searchPanel) {
    this.rootView = rootView;
    this.searchPanel = searchPanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuSearchNewCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The inflated views go straight into parent, so a null parent is rejected up front with the
    // message "parent" despite the non-null annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent. That is why bind is then
    // called on parent and the search panel is looked up beneath it.
    inflater.inflate(R.layout.menu_search_new_collapsed, parent);
    return bind(parent);
  }

  @NonNull
  public static MenuSearchNewCollapsedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.search_panel;
      SearchBarNew searchPanel = ViewBindings.findChildViewById(rootView, id);
      if (searchPanel == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any container type can serve as the root here.
      return new MenuSearchNewCollapsedBinding(rootView, searchPanel);
    }
    // Only one view is checked, so a failure here always names search_panel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
