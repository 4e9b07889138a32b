/*
 * Inflates or wraps the seller-filters item layout and holds two image views, two text views, two
 * LinearLayout rows and a Space under a LinearLayout root. Both inflate overloads end in bind.
 * bind searches the root's descendants for seven ids in a fixed order and builds the holder only
 * if all are found. The first id that is absent is reported in a NullPointerException.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

/**
 * Binding for R.layout.item_seller_filters under a LinearLayout root.
 */
public final class ItemSellerFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStyleGrid;

  @NonNull
  public final ImageView ivStyleList;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvSortFilter;

  @NonNull
  public final LinearLayout vCategoryFilter;

  @NonNull
  public final LinearLayout vSortFilter;

  /**
   * A Space is matched by its id like any other view, so removing it from the layout makes bind
   * throw.
   */
  @NonNull
  public final Space vSpace;

  /**
   * Private; it is reached only after bind has found every view.
   */
  private ItemSellerFiltersBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStyleGrid,
      @NonNull ImageView ivStyleList, @NonNull TextView tvCategory, @NonNull TextView tvSortFilter,
      @NonNull LinearLayout vCategoryFilter, @NonNull LinearLayout vSortFilter,
      @NonNull Space vSpace) {
    this.rootView = rootView;
    this.ivStyleGrid = ivStyleGrid;
    this.ivStyleList = ivStyleList;
    this.tvCategory = tvCategory;
    this.tvSortFilter = tvSortFilter;
    this.vCategoryFilter = vCategoryFilter;
    this.vSortFilter = vSortFilter;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSellerFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSellerFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater still uses the parent for layout params but returns
    // the layout root. The addView below attaches it when that is asked for.
    View root = inflater.inflate(R.layout.item_seller_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSellerFiltersBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    // The lookup order is ivStyleGrid, ivStyleList, tvCategory, tvSortFilter, vCategoryFilter,
    // vSortFilter, vSpace. A failure stops the chain at once, and the later ids are not checked.
    missingId: {
      id = R.id.ivStyleGrid;
      ImageView ivStyleGrid = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleGrid == null) {
        break missingId;
      }

      id = R.id.ivStyleList;
      ImageView ivStyleList = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleList == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvSortFilter;
      TextView tvSortFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvSortFilter == null) {
        break missingId;
      }

      id = R.id.vCategoryFilter;
      LinearLayout vCategoryFilter = ViewBindings.findChildViewById(rootView, id);
      if (vCategoryFilter == null) {
        break missingId;
      }

      id = R.id.vSortFilter;
      LinearLayout vSortFilter = ViewBindings.findChildViewById(rootView, id);
      if (vSortFilter == null) {
        break missingId;
      }

      id = R.id.vSpace;
      // A view with this id that is not a Space throws ClassCastException at this assignment, not
      // the missing-id error.
      Space vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a LinearLayout.
      return new ItemSellerFiltersBinding((LinearLayout) rootView, ivStyleGrid, ivStyleList,
          tvCategory, tvSortFilter, vCategoryFilter, vSortFilter, vSpace);
    }
    // Only a break reaches this point, and id is set before each search, so the message names the
    // first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
