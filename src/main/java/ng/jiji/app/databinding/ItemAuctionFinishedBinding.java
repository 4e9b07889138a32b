/*
 * Holds typed references to the four children of the finished auction item layout (an
 * AppCompatImageView, two TextViews and a MaterialCardView) together with its FrameLayout root.
 * Both inflate methods end in bind, and a caller can also call bind directly on a view inflated
 * elsewhere. bind finds every required child by id and throws if any is absent. Only then does it
 * build the holder, whose final fields never change after the private constructor sets them.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ng.jiji.app.R;

/**
 * Binding for R.layout.item_auction_finished under a FrameLayout root.
 */
public final class ItemAuctionFinishedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivAuctionImage;

  @NonNull
  public final TextView tvAdTitle;

  @NonNull
  public final TextView tvAuctionResult;

  @NonNull
  public final MaterialCardView vAuction;

  private ItemAuctionFinishedBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivAuctionImage, @NonNull TextView tvAdTitle,
      @NonNull TextView tvAuctionResult, @NonNull MaterialCardView vAuction) {
    this.rootView = rootView;
    this.ivAuctionImage = ivAuctionImage;
    this.tvAdTitle = tvAdTitle;
    this.tvAuctionResult = tvAuctionResult;
    this.vAuction = vAuction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuctionFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against the given parent only so that the root receives layout
   * parameters from it, then it is added by hand when attachToParent is true. A null parent with
   * attachToParent true fails at addView with a NullPointerException.
   */
  @NonNull
  public static ItemAuctionFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_auction_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The children are looked up in a fixed order and the first missing one ends the search. For
   * example, if both tvAdTitle and vAuction are absent, the error names tvAdTitle and vAuction is
   * never checked.
   */
  @NonNull
  public static ItemAuctionFinishedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    missingId: {
      id = R.id.ivAuctionImage;
      AppCompatImageView ivAuctionImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAuctionImage == null) {
        break missingId;
      }

      id = R.id.tvAdTitle;
      TextView tvAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTitle == null) {
        break missingId;
      }

      id = R.id.tvAuctionResult;
      TextView tvAuctionResult = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionResult == null) {
        break missingId;
      }

      id = R.id.vAuction;
      MaterialCardView vAuction = ViewBindings.findChildViewById(rootView, id);
      if (vAuction == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every lookup has succeeded. A root of another type
      // therefore surfaces as a ClassCastException rather than as a missing-view error.
      return new ItemAuctionFinishedBinding((FrameLayout) rootView, ivAuctionImage, tvAdTitle,
          tvAuctionResult, vAuction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
