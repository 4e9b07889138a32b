/*
 * Resolves the four children of a single auctions filter item (two ImageViews, a TextView and a
 * MaterialCardView) under a FrameLayout root. The inflate methods build the tree and pass its root
 * to bind. bind validates each child by id and stores them all through the private constructor, or
 * throws with the resource name of the first absent one.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ng.jiji.app.R;

/**
 * Binding for R.layout.item_auctions_filter under a FrameLayout root.
 */
public final class ItemAuctionsFilterBinding implements ViewBinding {
  /**
   * The root is held separately from the children and returned by getRoot. The child lookups
   * search below this view, not the view itself.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final MaterialCardView vFilter;

  private ItemAuctionsFilterBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivSelect, @NonNull TextView tvFilter, @NonNull MaterialCardView vFilter) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivSelect = ivSelect;
    this.tvFilter = tvFilter;
    this.vFilter = vFilter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuctionsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent argument is used only for layout parameters during inflation. When attachToParent
   * is true the root is added afterwards, so a null parent in that case fails at addView.
   */
  @NonNull
  public static ItemAuctionsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_auctions_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order ivIcon, ivSelect, tvFilter, vFilter. If ivSelect and vFilter are both
   * missing, the error reports ivSelect because the search stops there.
   */
  @NonNull
  public static ItemAuctionsFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.vFilter;
      MaterialCardView vFilter = ViewBindings.findChildViewById(rootView, id);
      if (vFilter == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast then requires the root to be a
      // FrameLayout.
      return new ItemAuctionsFilterBinding((FrameLayout) rootView, ivIcon, ivSelect, tvFilter,
          vFilter);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
