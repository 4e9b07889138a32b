/*
 * Binds the advert top banner item, whose only named view is its FrameLayout root. bind does no
 * child lookup; it casts the root once per field, so flBackground and getRoot return the same
 * object.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ng.jiji.app.R;

/**
 * Binding for R.layout.item_advert_details_ad_top_banner under a FrameLayout root; flBackground is
 * the root itself.
 */
public final class ItemAdvertDetailsAdTopBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBackground;

  private ItemAdvertDetailsAdTopBannerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flBackground) {
    this.rootView = rootView;
    this.flBackground = flBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvertDetailsAdTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvertDetailsAdTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_advert_details_ad_top_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvertDetailsAdTopBannerBinding bind(@NonNull View rootView) {
    // Because no child is searched for, this null check is the only failure bind reports itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root rather than finding it by id is what makes flBackground and rootView the
    // same view; a non-FrameLayout root throws ClassCastException here.
    FrameLayout flBackground = (FrameLayout) rootView;

    return new ItemAdvertDetailsAdTopBannerBinding((FrameLayout) rootView, flBackground);
  }
}
