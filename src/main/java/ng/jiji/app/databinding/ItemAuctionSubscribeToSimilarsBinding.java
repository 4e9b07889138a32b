/*
 * Resolves the three children of the subscribe-to-similars item (an ImageView, a TextView and a
 * MaterialCardView) under a FrameLayout root. inflate builds the view tree from the layout
 * resource and hands it to bind. bind checks that each child exists before the private constructor
 * stores it, after which callers read the public fields and getRoot.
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
 * Binding for R.layout.item_auction_subscribe_to_similars under a FrameLayout root.
 */
public final class ItemAuctionSubscribeToSimilarsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as FrameLayout rather
   * than as a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSubscribe;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final MaterialCardView vSubscribe;

  private ItemAuctionSubscribeToSimilarsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivSubscribe, @NonNull TextView tvSubscribe,
      @NonNull MaterialCardView vSubscribe) {
    this.rootView = rootView;
    this.ivSubscribe = ivSubscribe;
    this.tvSubscribe = tvSubscribe;
    this.vSubscribe = vSubscribe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuctionSubscribeToSimilarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters during inflation, and attaching happens separately
   * through addView. attachToParent true therefore requires a non-null parent.
   */
  @NonNull
  public static ItemAuctionSubscribeToSimilarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_auction_subscribe_to_similars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ivSubscribe, tvSubscribe and vSubscribe in that order and stops at the first null. A
   * reported missing tvSubscribe therefore means vSubscribe was never looked up.
   */
  @NonNull
  public static ItemAuctionSubscribeToSimilarsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    missingId: {
      id = R.id.ivSubscribe;
      ImageView ivSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscribe == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.vSubscribe;
      MaterialCardView vSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (vSubscribe == null) {
        break missingId;
      }

      return new ItemAuctionSubscribeToSimilarsBinding((FrameLayout) rootView, ivSubscribe,
          tvSubscribe, vSubscribe);
    }
    // The message is built only on the failure path, after the block has been left through a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
