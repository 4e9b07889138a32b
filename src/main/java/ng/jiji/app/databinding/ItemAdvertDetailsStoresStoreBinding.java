/*
 * Gives typed access to one store entry, a LinearLayout root with a nested LinearLayout and five
 * TextViews for address, region, status, time and tips. The inflate overloads create the view tree
 * and hand its root to bind, which also accepts a view from elsewhere. bind resolves each child by
 * id in order, starting with llWorkingTime and ending with tvTips. The first missing one raises an
 * exception naming it, so a returned binding has no null field.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

/**
 * Binding for R.layout.item_advert_details_stores_store under a LinearLayout root.
 */
public final class ItemAdvertDetailsStoresStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWorkingTime;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvRegionName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  /**
   * Private constructor, reachable only from bind after all six lookups succeed; it stores each
   * view in its matching final field.
   */
  private ItemAdvertDetailsStoresStoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWorkingTime, @NonNull TextView tvAddress,
      @NonNull TextView tvRegionName, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.llWorkingTime = llWorkingTime;
    this.tvAddress = tvAddress;
    this.tvRegionName = tvRegionName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvertDetailsStoresStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvertDetailsStoresStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the entry's own root, which bind needs. The
    // parent gives only layout params until addView attaches it, and a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_advert_details_stores_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a LinearLayout whose descendants carry all six ids with matching
   * classes.
   */
  @NonNull
  public static ItemAdvertDetailsStoresStoreBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    missingId: {
      id = R.id.llWorkingTime;
      // llWorkingTime is a LinearLayout found as a descendant of the LinearLayout root.
      // findChildViewById searches only below the root, so the root itself cannot match this id.
      LinearLayout llWorkingTime = ViewBindings.findChildViewById(rootView, id);
      if (llWorkingTime == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      // A view under this id that is not a TextView throws ClassCastException here instead of
      // returning null.
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvRegionName;
      TextView tvRegionName = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout and throws ClassCastException otherwise.
      return new ItemAdvertDetailsStoresStoreBinding((LinearLayout) rootView, llWorkingTime,
          tvAddress, tvRegionName, tvStatus, tvTime, tvTips);
    }
    // id holds the lookup whose break fired. If tvStatus is found but tvTime is not, the message
    // names R.id.tvTime, and tvTips is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
