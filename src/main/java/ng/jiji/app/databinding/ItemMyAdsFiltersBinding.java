/*
 * Binds item_my_ads_filters, whose MaterialCardView root is both the binding root and the
 * cvCategory field, with two required children, ivArrow and tvCategory. Bind takes the root
 * directly and looks up only the children. When one is missing it throws NullPointerException
 * naming that id. The inflate overloads build the tree and delegate to bind.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ng.jiji.app.R;

public final class ItemMyAdsFiltersBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cvCategory;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final TextView tvCategory;

  private ItemMyAdsFiltersBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvCategory, @NonNull AppCompatImageView ivArrow,
      @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.cvCategory = cvCategory;
    this.ivArrow = ivArrow;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAdsFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAdsFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_ads_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAdsFiltersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cvCategory is the root cast to MaterialCardView, so it and getRoot return the same object.
      // No id is set at this step, and a root of another type throws ClassCastException before any
      // child is checked.
      MaterialCardView cvCategory = (MaterialCardView) rootView;

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // Reached only when ivArrow was found, so if both are missing the message names ivArrow.
      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      return new ItemMyAdsFiltersBinding((MaterialCardView) rootView, cvCategory, ivArrow,
          tvCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
