/*
 * Binds the item_auction_full layout, which has a ConstraintLayout root, to typed fields. inflate
 * builds the layout detached and passes the root to bind. bind looks up 25 required children by id
 * in a fixed order and takes the root itself as vAuction. The binding is built only if every
 * lookup succeeds; otherwise bind throws naming the first missing id. As a result, the root object
 * is held twice: as rootView and as vAuction.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ng.jiji.app.R;
import ng.jiji.app.ui.auctions.AuctionTimerView;
import ng.jiji.app.views.layouts.FlowLimitedLayout;

/**
 * One final field per required view, set once by the private constructor; rootView and vAuction
 * refer to the same ConstraintLayout.
 */
public final class ItemAuctionFullBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the given view to ConstraintLayout, so a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bBid;

  @NonNull
  public final MaterialCardView cvAuctionImage;

  /**
   * Declared as plain ImageView, so any ImageView subclass carrying this id passes the type check
   * in bind.
   */
  @NonNull
  public final ImageView ivAuctionImage;

  @NonNull
  public final AppCompatImageView ivBidsCount;

  @NonNull
  public final AppCompatImageView ivHighestBid;

  @NonNull
  public final AppCompatImageView ivRegion;

  @NonNull
  public final AppCompatImageView ivSubscribe;

  @NonNull
  public final AppCompatImageView ivTimer;

  @NonNull
  public final AppCompatImageView ivWatching;

  @NonNull
  public final FlowLimitedLayout lBids;

  @NonNull
  public final TextView tvAttributes;

  @NonNull
  public final TextView tvBidStatus;

  @NonNull
  public final TextView tvBidsCount;

  @NonNull
  public final TextView tvHighestBid;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatching;

  /**
   * The same object as rootView. bind fills it by casting the root, not by an id lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final ConstraintLayout vAuction;

  @NonNull
  public final MaterialCardView vBidStatus;

  @NonNull
  public final MaterialCardView vBidsCount;

  @NonNull
  public final MaterialCardView vHighestBid;

  @NonNull
  public final MaterialCardView vStatus;

  @NonNull
  public final LinearLayout vSubscription;

  /**
   * The view with id vTimer must be an AuctionTimerView or a subclass, or bind throws
   * ClassCastException at its lookup.
   */
  @NonNull
  public final AuctionTimerView vTimer;

  @NonNull
  public final MaterialCardView vWatching;

  /**
   * Arguments are matched by position. Many share the MaterialCardView, AppCompatImageView or
   * TextView types, so a reordered call in bind would still compile but wire the wrong views.
   */
  private ItemAuctionFullBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton bBid,
      @NonNull MaterialCardView cvAuctionImage, @NonNull ImageView ivAuctionImage,
      @NonNull AppCompatImageView ivBidsCount, @NonNull AppCompatImageView ivHighestBid,
      @NonNull AppCompatImageView ivRegion, @NonNull AppCompatImageView ivSubscribe,
      @NonNull AppCompatImageView ivTimer, @NonNull AppCompatImageView ivWatching,
      @NonNull FlowLimitedLayout lBids, @NonNull TextView tvAttributes,
      @NonNull TextView tvBidStatus, @NonNull TextView tvBidsCount, @NonNull TextView tvHighestBid,
      @NonNull TextView tvStatus, @NonNull TextView tvSubscribe, @NonNull TextView tvTitle,
      @NonNull TextView tvWatching, @NonNull ConstraintLayout vAuction,
      @NonNull MaterialCardView vBidStatus, @NonNull MaterialCardView vBidsCount,
      @NonNull MaterialCardView vHighestBid, @NonNull MaterialCardView vStatus,
      @NonNull LinearLayout vSubscription, @NonNull AuctionTimerView vTimer,
      @NonNull MaterialCardView vWatching) {
    this.rootView = rootView;
    this.bBid = bBid;
    this.cvAuctionImage = cvAuctionImage;
    this.ivAuctionImage = ivAuctionImage;
    this.ivBidsCount = ivBidsCount;
    this.ivHighestBid = ivHighestBid;
    this.ivRegion = ivRegion;
    this.ivSubscribe = ivSubscribe;
    this.ivTimer = ivTimer;
    this.ivWatching = ivWatching;
    this.lBids = lBids;
    this.tvAttributes = tvAttributes;
    this.tvBidStatus = tvBidStatus;
    this.tvBidsCount = tvBidsCount;
    this.tvHighestBid = tvHighestBid;
    this.tvStatus = tvStatus;
    this.tvSubscribe = tvSubscribe;
    this.tvTitle = tvTitle;
    this.tvWatching = tvWatching;
    this.vAuction = vAuction;
    this.vBidStatus = vBidStatus;
    this.vBidsCount = vBidsCount;
    this.vHighestBid = vHighestBid;
    this.vStatus = vStatus;
    this.vSubscription = vSubscription;
    this.vTimer = vTimer;
    this.vWatching = vWatching;
  }

  /**
   * Returns the same object as vAuction, typed as ConstraintLayout rather than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_ attributes get no layout params from a container; the
   * caller adds the view itself later.
   */
  @NonNull
  public static ItemAuctionFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuctionFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the item's own view rather than the parent. A
    // true attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_auction_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order and stop at the first absent view. If rootView is not a ViewGroup,
   * findChildViewById finds no children, so the first id, bBid, is the one reported.
   */
  @NonNull
  public static ItemAuctionFullBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each lookup, so the code after the block reads the id that failed.
      id = R.id.bBid;
      MaterialButton bBid = ViewBindings.findChildViewById(rootView, id);
      if (bBid == null) {
        break missingId;
      }

      id = R.id.cvAuctionImage;
      MaterialCardView cvAuctionImage = ViewBindings.findChildViewById(rootView, id);
      if (cvAuctionImage == null) {
        break missingId;
      }

      id = R.id.ivAuctionImage;
      ImageView ivAuctionImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAuctionImage == null) {
        break missingId;
      }

      id = R.id.ivBidsCount;
      AppCompatImageView ivBidsCount = ViewBindings.findChildViewById(rootView, id);
      if (ivBidsCount == null) {
        break missingId;
      }

      id = R.id.ivHighestBid;
      AppCompatImageView ivHighestBid = ViewBindings.findChildViewById(rootView, id);
      if (ivHighestBid == null) {
        break missingId;
      }

      id = R.id.ivRegion;
      AppCompatImageView ivRegion = ViewBindings.findChildViewById(rootView, id);
      if (ivRegion == null) {
        break missingId;
      }

      id = R.id.ivSubscribe;
      AppCompatImageView ivSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscribe == null) {
        break missingId;
      }

      id = R.id.ivTimer;
      AppCompatImageView ivTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivTimer == null) {
        break missingId;
      }

      id = R.id.ivWatching;
      AppCompatImageView ivWatching = ViewBindings.findChildViewById(rootView, id);
      if (ivWatching == null) {
        break missingId;
      }

      // Order sets what is reported. If tvTitle and vTimer are both absent, only tvTitle is named
      // in the exception.
      id = R.id.lBids;
      FlowLimitedLayout lBids = ViewBindings.findChildViewById(rootView, id);
      if (lBids == null) {
        break missingId;
      }

      id = R.id.tvAttributes;
      TextView tvAttributes = ViewBindings.findChildViewById(rootView, id);
      if (tvAttributes == null) {
        break missingId;
      }

      id = R.id.tvBidStatus;
      TextView tvBidStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBidStatus == null) {
        break missingId;
      }

      id = R.id.tvBidsCount;
      TextView tvBidsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBidsCount == null) {
        break missingId;
      }

      id = R.id.tvHighestBid;
      TextView tvHighestBid = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestBid == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWatching;
      TextView tvWatching = ViewBindings.findChildViewById(rootView, id);
      if (tvWatching == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is taken directly instead of
      // being looked up. If the root is not a ConstraintLayout, this cast throws
      // ClassCastException after the first 18 lookups have already succeeded.
      ConstraintLayout vAuction = (ConstraintLayout) rootView;

      id = R.id.vBidStatus;
      MaterialCardView vBidStatus = ViewBindings.findChildViewById(rootView, id);
      if (vBidStatus == null) {
        break missingId;
      }

      id = R.id.vBidsCount;
      MaterialCardView vBidsCount = ViewBindings.findChildViewById(rootView, id);
      if (vBidsCount == null) {
        break missingId;
      }

      id = R.id.vHighestBid;
      MaterialCardView vHighestBid = ViewBindings.findChildViewById(rootView, id);
      if (vHighestBid == null) {
        break missingId;
      }

      id = R.id.vStatus;
      MaterialCardView vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      id = R.id.vSubscription;
      LinearLayout vSubscription = ViewBindings.findChildViewById(rootView, id);
      if (vSubscription == null) {
        break missingId;
      }

      id = R.id.vTimer;
      AuctionTimerView vTimer = ViewBindings.findChildViewById(rootView, id);
      if (vTimer == null) {
        break missingId;
      }

      id = R.id.vWatching;
      MaterialCardView vWatching = ViewBindings.findChildViewById(rootView, id);
      if (vWatching == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. rootView is cast a second time here, which
      // yields the same object already held in vAuction.
      return new ItemAuctionFullBinding((ConstraintLayout) rootView, bBid, cvAuctionImage,
          ivAuctionImage, ivBidsCount, ivHighestBid, ivRegion, ivSubscribe, ivTimer, ivWatching,
          lBids, tvAttributes, tvBidStatus, tvBidsCount, tvHighestBid, tvStatus, tvSubscribe,
          tvTitle, tvWatching, vAuction, vBidStatus, vBidsCount, vHighestBid, vStatus, vSubscription,
          vTimer, vWatching);
    }
    // For example, if only vWatching is absent, every earlier check passes and the message ends
    // with id/vWatching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
