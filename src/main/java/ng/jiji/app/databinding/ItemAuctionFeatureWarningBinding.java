/*
 * Wraps the item_auction_feature_warning layout, whose root is itself a TextView. As a result,
 * bind has no child views to look up and only checks and casts the root.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ng.jiji.app.R;

public final class ItemAuctionFeatureWarningBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemAuctionFeatureWarningBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuctionFeatureWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuctionFeatureWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_auction_feature_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuctionFeatureWarningBinding bind(@NonNull View rootView) {
    // This explicit null check replaces the per-child lookups the other bindings perform. A
    // non-null view that is not a TextView throws ClassCastException in the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAuctionFeatureWarningBinding((TextView) rootView);
  }
}
