/*
 * Binds the display style item: a LinearLayout root that also serves as vContainer, plus one
 * LinearLayout and two ImageViews found by id. The inflate methods delegate to bind, which checks
 * the three children in order. Only after those checks does it alias the root and construct the
 * holder.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

/**
 * Binding for R.layout.item_display_style under a LinearLayout root; vContainer is the root itself.
 */
public final class ItemDisplayStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout filtersPanel;

  @NonNull
  public final ImageView ivStyleGrid;

  @NonNull
  public final ImageView ivStyleList;

  /**
   * The same object as rootView, assigned from a cast rather than found by id.
   */
  @NonNull
  public final LinearLayout vContainer;

  private ItemDisplayStyleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout filtersPanel, @NonNull ImageView ivStyleGrid,
      @NonNull ImageView ivStyleList, @NonNull LinearLayout vContainer) {
    this.rootView = rootView;
    this.filtersPanel = filtersPanel;
    this.ivStyleGrid = ivStyleGrid;
    this.ivStyleList = ivStyleList;
    this.vContainer = vContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDisplayStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDisplayStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_display_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks filtersPanel, ivStyleGrid and ivStyleList in that order and stops at the first one
   * missing.
   */
  @NonNull
  public static ItemDisplayStyleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    missingId: {
      id = R.id.filtersPanel;
      LinearLayout filtersPanel = ViewBindings.findChildViewById(rootView, id);
      if (filtersPanel == null) {
        break missingId;
      }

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

      // Unlike the cast in the other root-aliasing bindings, this one runs after the lookups. A
      // missing child is therefore reported before any ClassCastException for a wrong root type.
      LinearLayout vContainer = (LinearLayout) rootView;

      return new ItemDisplayStyleBinding((LinearLayout) rootView, filtersPanel, ivStyleGrid,
          ivStyleList, vContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name of the first child not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
