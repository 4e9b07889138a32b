/*
 * Binds the view_all_filters_old layout, whose FrameLayout root holds a filter button, an
 * all-filters frame and a count text. inflate builds the tree and defers to bind. bind resolves
 * the three children in order and, on the first absent one, throws a NullPointerException carrying
 * that id's resource name.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class ViewAllFiltersOldBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout filterBtn;

  @NonNull
  public final FrameLayout llAllFilters;

  @NonNull
  public final TextView moreFiltersCnt;

  private ViewAllFiltersOldBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout filterBtn,
      @NonNull FrameLayout llAllFilters, @NonNull TextView moreFiltersCnt) {
    this.rootView = rootView;
    this.filterBtn = filterBtn;
    this.llAllFilters = llAllFilters;
    this.moreFiltersCnt = moreFiltersCnt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAllFiltersOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAllFiltersOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens through the explicit
    // addView, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.view_all_filters_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAllFiltersOldBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.filter_btn;
      // Lookups stop at the first missing id: if filter_btn is absent, the other two are never
      // searched and the message names filter_btn.
      LinearLayout filterBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.llAllFilters;
      FrameLayout llAllFilters = ViewBindings.findChildViewById(rootView, id);
      if (llAllFilters == null) {
        break missingId;
      }

      id = R.id.more_filters_cnt;
      TextView moreFiltersCnt = ViewBindings.findChildViewById(rootView, id);
      if (moreFiltersCnt == null) {
        break missingId;
      }

      // All three children exist at this point; the root is cast to FrameLayout, which fails with
      // ClassCastException for any other root type.
      return new ViewAllFiltersOldBinding((FrameLayout) rootView, filterBtn, llAllFilters,
          moreFiltersCnt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
