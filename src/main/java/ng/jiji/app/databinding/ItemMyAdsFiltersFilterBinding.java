/*
 * Binds item_my_ads_filters_filter, a MaterialCardView root with two required children, ivIcon and
 * tvText, found by id in that order. The inflate overloads create the tree and pass its root to
 * bind, which throws NullPointerException naming the first missing child. No child field refers to
 * the root itself here.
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

public final class ItemMyAdsFiltersFilterBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvText;

  private ItemMyAdsFiltersFilterBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAdsFiltersFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAdsFiltersFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. Attaching is a separate addView call,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_ads_filters_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAdsFiltersFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a MaterialCardView
      // fails here with ClassCastException.
      return new ItemMyAdsFiltersFilterBinding((MaterialCardView) rootView, ivIcon, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
