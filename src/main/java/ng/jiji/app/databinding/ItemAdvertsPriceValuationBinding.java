/*
 * Binds the item_adverts_price_valuation layout, a FrameLayout root with two required children:
 * the valuation TextView and its ClipCornersLayout container. inflate builds the layout detached
 * and passes its root to bind. bind checks valuation first and then valuation_container, and
 * throws naming the first one it cannot find.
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

import ng.jiji.app.R;
import ng.jiji.app.views.ClipCornersLayout;

public final class ItemAdvertsPriceValuationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView valuation;

  /**
   * The view with this id must be a ClipCornersLayout or a subclass; otherwise the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ClipCornersLayout valuationContainer;

  private ItemAdvertsPriceValuationBinding(@NonNull FrameLayout rootView,
      @NonNull TextView valuation, @NonNull ClipCornersLayout valuationContainer) {
    this.rootView = rootView;
    this.valuation = valuation;
    this.valuationContainer = valuationContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvertsPriceValuationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvertsPriceValuationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so root is always the item's own view. A true
    // attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_adverts_price_valuation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvertsPriceValuationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.valuation;
      TextView valuation = ViewBindings.findChildViewById(rootView, id);
      if (valuation == null) {
        break missingId;
      }

      id = R.id.valuation_container;
      ClipCornersLayout valuationContainer = ViewBindings.findChildViewById(rootView, id);
      if (valuationContainer == null) {
        break missingId;
      }

      // Both lookups succeeded. If the root is not a FrameLayout, the cast here throws
      // ClassCastException.
      return new ItemAdvertsPriceValuationBinding((FrameLayout) rootView, valuation,
          valuationContainer);
    }
    // For example, if valuation is present but valuation_container is absent, the message names
    // valuation_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
