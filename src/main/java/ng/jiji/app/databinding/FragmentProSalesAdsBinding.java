/*
 * Wraps the pro-sales ads screen so callers reach its search box, clear icon, list, empty-state
 * text and included action-button layout through typed fields instead of repeated lookups. Both
 * inflate overloads end in bind, which can also be called on a view that already exists. bind
 * resolves each required child in a fixed order and only then builds the instance, so every field
 * is set once and never changes.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

/**
 * Binding for R.layout.fragment_pro_sales_ads under a FrameLayout root.
 */
public final class FragmentProSalesAdsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to FrameLayout only after every child lookup
   * has succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * Holds the binding of the included layout rather than its raw view, so that layout's children
   * are reached through this object.
   */
  @NonNull
  public final FabActionLayoutBinding fabLayout;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvEmpty;

  private FragmentProSalesAdsBinding(@NonNull FrameLayout rootView, @NonNull EditText etSearch,
      @NonNull FabActionLayoutBinding fabLayout, @NonNull ImageView ivClear,
      @NonNull RecyclerView rvList, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.fabLayout = fabLayout;
    this.ivClear = ivClear;
    this.rvList = rvList;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params from a container are applied and nothing is
   * attached.
   */
  @NonNull
  public static FragmentProSalesAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only to build layout params; attaching is done afterwards
   * with addView, so attachToParent set to true needs a non-null parent.
   */
  @NonNull
  public static FragmentProSalesAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pro_sales_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProSalesAdsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    // Each break skips the constructor and goes to the error below with id still holding the first
    // required view that was not found; if etSearch is found but fabLayout is not, the message
    // names fabLayout.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fabLayout;
      View fabLayout = ViewBindings.findChildViewById(rootView, id);
      if (fabLayout == null) {
        break missingId;
      }
      // Binding the include here means a problem inside it surfaces before ivClear, rvList and
      // tvEmpty are looked up.
      FabActionLayoutBinding binding_fabLayout = FabActionLayoutBinding.bind(fabLayout);

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new FragmentProSalesAdsBinding((FrameLayout) rootView, etSearch, binding_fabLayout,
          ivClear, rvList, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
