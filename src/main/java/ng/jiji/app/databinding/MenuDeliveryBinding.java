/*
 * Binds the menu_delivery layout: a LinearLayout root holding the buyer_purchases, seller_orders
 * and title buttons and a top_shadow view. The inflate overloads build the tree and pass it to
 * bind, and bind can also wrap a tree built elsewhere. Lookups run in a fixed order and stop at
 * the first missing view, so the object is made only when all four views are present.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

/**
 * Every public field is final and set once, so a binding points at the same views for its whole
 * life.
 */
public final class MenuDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buyerPurchases;

  @NonNull
  public final Button sellerOrders;

  @NonNull
  public final Button title;

  @NonNull
  public final View topShadow;

  private MenuDeliveryBinding(@NonNull LinearLayout rootView, @NonNull Button buyerPurchases,
      @NonNull Button sellerOrders, @NonNull Button title, @NonNull View topShadow) {
    this.rootView = rootView;
    this.buyerPurchases = buyerPurchases;
    this.sellerOrders = sellerOrders;
    this.title = title;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params for the root here. addView below does the
    // attaching, so the returned view stays this layout's root.
    View root = inflater.inflate(R.layout.menu_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuDeliveryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buyer_purchases;
      Button buyerPurchases = ViewBindings.findChildViewById(rootView, id);
      if (buyerPurchases == null) {
        break missingId;
      }

      id = R.id.seller_orders;
      Button sellerOrders = ViewBindings.findChildViewById(rootView, id);
      if (sellerOrders == null) {
        break missingId;
      }

      id = R.id.title;
      Button title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_shadow;
      View topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      return new MenuDeliveryBinding((LinearLayout) rootView, buyerPurchases, sellerOrders, title,
          topShadow);
    }
    // When buyer_purchases is missing, the block is left at the first check, id is
    // R.id.buyer_purchases, and the other three ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
