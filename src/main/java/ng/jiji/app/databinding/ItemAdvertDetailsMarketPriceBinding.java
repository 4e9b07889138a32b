/*
 * Gives typed access to the market-price item layout, a FrameLayout root holding a
 * MaterialCardView and a TextView. Both inflate overloads end in bind, and bind can also be called
 * on a view inflated elsewhere. bind looks up each child by id in a fixed order and throws on the
 * first one it cannot find, so any binding it returns has every field filled.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ng.jiji.app.R;

/**
 * Binding for R.layout.item_advert_details_market_price under a FrameLayout root.
 */
public final class ItemAdvertDetailsMarketPriceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cvMarketPrice;

  @NonNull
  public final TextView tvMarketPrice;

  private ItemAdvertDetailsMarketPriceBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cvMarketPrice, @NonNull TextView tvMarketPrice) {
    this.rootView = rootView;
    this.cvMarketPrice = cvMarketPrice;
    this.tvMarketPrice = tvMarketPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvertDetailsMarketPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvertDetailsMarketPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent. The parent only supplies layout params, and the addView below does the attaching. A
    // true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_advert_details_market_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvertDetailsMarketPriceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    missingId: {
      id = R.id.cvMarketPrice;
      // findChildViewById searches beneath rootView, not rootView itself. Its result type is
      // inferred from the variable, so a view of another class under this id fails here with
      // ClassCastException rather than giving null.
      MaterialCardView cvMarketPrice = ViewBindings.findChildViewById(rootView, id);
      if (cvMarketPrice == null) {
        break missingId;
      }

      id = R.id.tvMarketPrice;
      TextView tvMarketPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketPrice == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root throws
      // ClassCastException.
      return new ItemAdvertDetailsMarketPriceBinding((FrameLayout) rootView, cvMarketPrice,
          tvMarketPrice);
    }
    // This line is reached only through a break, with id still set to the lookup that failed. If
    // tvMarketPrice is absent, for example, the message ends in the name of R.id.tvMarketPrice in
    // package:id/tvMarketPrice form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
