/*
 * Inflates or wraps the quick-filters panel layout, whose LinearLayout root holds several nested
 * LinearLayout panels and a container. bind finds five of those views by id in a fixed order. It
 * does not look up quickFiltersRoot: that field is the root view itself, cast to LinearLayout. The
 * constructor therefore receives the root twice, once as rootView and once as quickFiltersRoot.
 * Either every field is filled, or the id of the first view that could not be found is thrown.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

/**
 * Binding for R.layout.item_quick_filters_panel under a LinearLayout root; quickFiltersRoot is the
 * root itself.
 */
public final class ItemQuickFiltersPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout filtersPanel;

  @NonNull
  public final LinearLayout filtersPanelSecond;

  @NonNull
  public final LinearLayout fitlerPanelThird;

  @NonNull
  public final LinearLayout fixedFiltersPanel;

  /**
   * The same object as rootView. It is kept as a public field so callers can reach the root
   * through this name as well as through getRoot.
   */
  @NonNull
  public final LinearLayout quickFiltersRoot;

  @NonNull
  public final LinearLayout vContainer;

  private ItemQuickFiltersPanelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout filtersPanel, @NonNull LinearLayout filtersPanelSecond,
      @NonNull LinearLayout fitlerPanelThird, @NonNull LinearLayout fixedFiltersPanel,
      @NonNull LinearLayout quickFiltersRoot, @NonNull LinearLayout vContainer) {
    this.rootView = rootView;
    this.filtersPanel = filtersPanel;
    this.filtersPanelSecond = filtersPanelSecond;
    this.fitlerPanelThird = fitlerPanelThird;
    this.fixedFiltersPanel = fixedFiltersPanel;
    this.quickFiltersRoot = quickFiltersRoot;
    this.vContainer = vContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickFiltersPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickFiltersPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout root rather than the parent. When
    // attaching is requested, addView below does it after inflation.
    View root = inflater.inflate(R.layout.item_quick_filters_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickFiltersPanelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    // The lookups run in the order filtersPanel, filtersPanelSecond, fitlerPanelThird,
    // fixedFiltersPanel, vContainer. Only the first missing one is reported, even if several are
    // missing.
    missingId: {
      id = R.id.filtersPanel;
      LinearLayout filtersPanel = ViewBindings.findChildViewById(rootView, id);
      if (filtersPanel == null) {
        break missingId;
      }

      id = R.id.filtersPanelSecond;
      LinearLayout filtersPanelSecond = ViewBindings.findChildViewById(rootView, id);
      if (filtersPanelSecond == null) {
        break missingId;
      }

      id = R.id.fitlerPanelThird;
      LinearLayout fitlerPanelThird = ViewBindings.findChildViewById(rootView, id);
      if (fitlerPanelThird == null) {
        break missingId;
      }

      id = R.id.fixedFiltersPanel;
      LinearLayout fixedFiltersPanel = ViewBindings.findChildViewById(rootView, id);
      if (fixedFiltersPanel == null) {
        break missingId;
      }

      // There is no search here, because findChildViewById looks only below the root, so the
      // root's own id would never match. The cast also leaves id unchanged, and no break follows
      // it, so the error message never names this view.
      LinearLayout quickFiltersRoot = (LinearLayout) rootView;

      id = R.id.vContainer;
      LinearLayout vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      // The first two arguments are the same view. A non-LinearLayout root would already have
      // failed at the quickFiltersRoot cast above.
      return new ItemQuickFiltersPanelBinding((LinearLayout) rootView, filtersPanel,
          filtersPanelSecond, fitlerPanelThird, fixedFiltersPanel, quickFiltersRoot, vContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
