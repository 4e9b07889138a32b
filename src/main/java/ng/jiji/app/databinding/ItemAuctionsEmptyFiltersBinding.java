/*
 * Resolves the three children of the empty-filters auctions item (an ImageView, a TextView and a
 * MaterialCardView) under a LinearLayout root. Every construction path goes through bind, which
 * finds each child by id in a fixed order and throws naming the first missing one. It returns a
 * holder only once all three children are present.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ng.jiji.app.R;

/**
 * Binding for R.layout.item_auctions_empty_filters under a LinearLayout root.
 */
public final class ItemAuctionsEmptyFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNotifyMe;

  @NonNull
  public final TextView tvNotifyMe;

  @NonNull
  public final MaterialCardView vNotifyMe;

  private ItemAuctionsEmptyFiltersBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNotifyMe, @NonNull TextView tvNotifyMe,
      @NonNull MaterialCardView vNotifyMe) {
    this.rootView = rootView;
    this.ivNotifyMe = ivNotifyMe;
    this.tvNotifyMe = tvNotifyMe;
    this.vNotifyMe = vNotifyMe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent supplies layout parameters and nothing
   * is attached.
   */
  @NonNull
  public static ItemAuctionsEmptyFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuctionsEmptyFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the inflated root itself. addView below does
    // the attaching when asked.
    View root = inflater.inflate(R.layout.item_auctions_empty_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuctionsEmptyFiltersBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    // Each id is assigned before its lookup, so after a break id names exactly the view that was
    // not found. For example, a missing tvNotifyMe leaves id equal to R.id.tvNotifyMe.
    missingId: {
      id = R.id.ivNotifyMe;
      ImageView ivNotifyMe = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifyMe == null) {
        break missingId;
      }

      id = R.id.tvNotifyMe;
      TextView tvNotifyMe = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyMe == null) {
        break missingId;
      }

      id = R.id.vNotifyMe;
      MaterialCardView vNotifyMe = ViewBindings.findChildViewById(rootView, id);
      if (vNotifyMe == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookups. A root of another type throws
      // ClassCastException only once all three children have been found.
      return new ItemAuctionsEmptyFiltersBinding((LinearLayout) rootView, ivNotifyMe, tvNotifyMe,
          vNotifyMe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the NonNull return of bind true on every path
    // that completes normally.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
