/*
 * Gives typed access to the deliveries item: a RecyclerView plus two card-and-text pairs for show
 * and hide, under a LinearLayout root. Either inflate builds the views and forwards the root to
 * bind. bind resolves the five children in field order and builds the binding only when all of
 * them are found. Otherwise it throws a NullPointerException that carries the first missing view's
 * resource name.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ng.jiji.app.R;

/**
 * Binding for R.layout.item_advert_details_deliveries under a LinearLayout root.
 */
public final class ItemAdvertDetailsDeliveriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cvHide and cvShow, with tvHide and tvShow, are stored as independent references; nothing in
   * this class toggles their visibility or links one to another.
   */
  @NonNull
  public final MaterialCardView cvHide;

  @NonNull
  public final MaterialCardView cvShow;

  @NonNull
  public final RecyclerView rvDeliveries;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvShow;

  private ItemAdvertDetailsDeliveriesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvHide, @NonNull MaterialCardView cvShow,
      @NonNull RecyclerView rvDeliveries, @NonNull TextView tvHide, @NonNull TextView tvShow) {
    this.rootView = rootView;
    this.cvHide = cvHide;
    this.cvShow = cvShow;
    this.rvDeliveries = rvDeliveries;
    this.tvHide = tvHide;
    this.tvShow = tvShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvertDetailsDeliveriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvertDetailsDeliveriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout root, not parent, so bind receives the view it
    // casts; the parent only shapes layout params, and attachToParent true requires it to be
    // non-null.
    View root = inflater.inflate(R.layout.item_advert_details_deliveries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvertDetailsDeliveriesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    missingId: {
      id = R.id.cvHide;
      // findChildViewById is generic, so if this id sat on a view that is not a MaterialCardView,
      // the assignment throws ClassCastException before the null check runs.
      MaterialCardView cvHide = ViewBindings.findChildViewById(rootView, id);
      if (cvHide == null) {
        break missingId;
      }

      id = R.id.cvShow;
      MaterialCardView cvShow = ViewBindings.findChildViewById(rootView, id);
      if (cvShow == null) {
        break missingId;
      }

      // Example: with both cards present and rvDeliveries absent, the block exits here with id set
      // to rvDeliveries; tvHide and tvShow are never looked up.
      id = R.id.rvDeliveries;
      RecyclerView rvDeliveries = ViewBindings.findChildViewById(rootView, id);
      if (rvDeliveries == null) {
        break missingId;
      }

      id = R.id.tvHide;
      TextView tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tvShow;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed, so with a missing child and a
      // wrong root type the missing-view error is the one reported.
      return new ItemAdvertDetailsDeliveriesBinding((LinearLayout) rootView, cvHide, cvShow,
          rvDeliveries, tvHide, tvShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
