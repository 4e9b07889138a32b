/*
 * Holds a full auction bidding panel: bid area, bid view and divider, bidders list with title and
 * toggle, market price, highest bid, notify-me card, probability scale with texts, status card,
 * timer and bid labels. inflate creates the tree and bind resolves all twenty-two children below
 * the LinearLayout root in declaration order before constructing the holder, so no instance exists
 * with a null field. App-defined views are looked up like platform widgets, so the layout must
 * place those exact classes under these ids.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ng.jiji.app.R;
import ng.jiji.app.ui.auction.ProbabilityScaleView;
import ng.jiji.app.ui.auctions.AuctionBidView;
import ng.jiji.app.ui.auctions.AuctionTimerView;

/**
 * Binding for R.layout.item_auction_bids_info under a LinearLayout root.
 */
public final class ItemAuctionBidsInfoBinding implements ViewBinding {
  /**
   * This is the root of the whole panel and the value getRoot returns. The nested LinearLayout
   * fields below are separate containers found inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout auctionBid;

  /**
   * Unlike the other fields, this one is found by the snake_case id auction_bid_view. Renaming the
   * field does not change the lookup, and the layout must keep that id.
   */
  @NonNull
  public final AuctionBidView auctionBidView;

  /**
   * Typed as a plain View, so the divider may be any view class carrying that id.
   */
  @NonNull
  public final View auctionBidViewDivider;

  @NonNull
  public final RecyclerView biddersList;

  @NonNull
  public final LinearLayout biddersRootLayout;

  @NonNull
  public final TextView biddersTitle;

  @NonNull
  public final TextView biddersToggle;

  @NonNull
  public final FrameLayout flMarketPrice;

  @NonNull
  public final TextView highestBid;

  @NonNull
  public final ImageView ivNotifyMe;

  @NonNull
  public final LinearLayout llProbability;

  @NonNull
  public final TextView quickBidLabel;

  /**
   * The generic lookup result is assigned to this app view type. If the layout places another
   * class under this id, bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ProbabilityScaleView scProbabilityProgress;

  @NonNull
  public final TextView tMarketPriceValue;

  @NonNull
  public final TextView tvNotifyMe;

  @NonNull
  public final TextView tvProbabilityPercent;

  @NonNull
  public final TextView tvProbabilityText;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final MaterialCardView vNotifyMe;

  @NonNull
  public final MaterialCardView vStatus;

  /**
   * The timer is a custom view type bound like any widget; bind only stores the reference and
   * calls nothing on it.
   */
  @NonNull
  public final AuctionTimerView vTimer;

  @NonNull
  public final TextView yourBidLabel;

  /**
   * Twenty-three parameters: the root first, then the children in declaration order. bind must
   * pass them in exactly this order, since many share the TextView type and a swap would compile
   * yet bind the wrong views.
   */
  private ItemAuctionBidsInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout auctionBid, @NonNull AuctionBidView auctionBidView,
      @NonNull View auctionBidViewDivider, @NonNull RecyclerView biddersList,
      @NonNull LinearLayout biddersRootLayout, @NonNull TextView biddersTitle,
      @NonNull TextView biddersToggle, @NonNull FrameLayout flMarketPrice,
      @NonNull TextView highestBid, @NonNull ImageView ivNotifyMe,
      @NonNull LinearLayout llProbability, @NonNull TextView quickBidLabel,
      @NonNull ProbabilityScaleView scProbabilityProgress, @NonNull TextView tMarketPriceValue,
      @NonNull TextView tvNotifyMe, @NonNull TextView tvProbabilityPercent,
      @NonNull TextView tvProbabilityText, @NonNull TextView tvStatus,
      @NonNull MaterialCardView vNotifyMe, @NonNull MaterialCardView vStatus,
      @NonNull AuctionTimerView vTimer, @NonNull TextView yourBidLabel) {
    this.rootView = rootView;
    this.auctionBid = auctionBid;
    this.auctionBidView = auctionBidView;
    this.auctionBidViewDivider = auctionBidViewDivider;
    this.biddersList = biddersList;
    this.biddersRootLayout = biddersRootLayout;
    this.biddersTitle = biddersTitle;
    this.biddersToggle = biddersToggle;
    this.flMarketPrice = flMarketPrice;
    this.highestBid = highestBid;
    this.ivNotifyMe = ivNotifyMe;
    this.llProbability = llProbability;
    this.quickBidLabel = quickBidLabel;
    this.scProbabilityProgress = scProbabilityProgress;
    this.tMarketPriceValue = tMarketPriceValue;
    this.tvNotifyMe = tvNotifyMe;
    this.tvProbabilityPercent = tvProbabilityPercent;
    this.tvProbabilityText = tvProbabilityText;
    this.tvStatus = tvStatus;
    this.vNotifyMe = vNotifyMe;
    this.vStatus = vStatus;
    this.vTimer = vTimer;
    this.yourBidLabel = yourBidLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * In this no-parent form nothing is attached, and the root's layout width and height attributes
   * are not applied until a container adds it.
   */
  @NonNull
  public static ItemAuctionBidsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuctionBidsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the panel root, which bind needs because it
    // casts that root to LinearLayout. parent serves only for layout params until addView below.
    View root = inflater.inflate(R.layout.item_auction_bids_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuctionBidsInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    // Each of the twenty-two lookups overwrites id before searching, so the throw below names the
    // step that failed. For example, if only tvStatus is absent, seventeen lookups succeed, id
    // holds R.id.tvStatus, and the remaining four are skipped.
    missingId: {
      id = R.id.auctionBid;
      LinearLayout auctionBid = ViewBindings.findChildViewById(rootView, id);
      if (auctionBid == null) {
        break missingId;
      }

      // Because the id is snake_case, a missing view here is reported as auction_bid_view, not
      // auctionBidView.
      id = R.id.auction_bid_view;
      AuctionBidView auctionBidView = ViewBindings.findChildViewById(rootView, id);
      if (auctionBidView == null) {
        break missingId;
      }

      id = R.id.auctionBidViewDivider;
      View auctionBidViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (auctionBidViewDivider == null) {
        break missingId;
      }

      id = R.id.biddersList;
      RecyclerView biddersList = ViewBindings.findChildViewById(rootView, id);
      if (biddersList == null) {
        break missingId;
      }

      id = R.id.biddersRootLayout;
      LinearLayout biddersRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (biddersRootLayout == null) {
        break missingId;
      }

      id = R.id.biddersTitle;
      TextView biddersTitle = ViewBindings.findChildViewById(rootView, id);
      if (biddersTitle == null) {
        break missingId;
      }

      id = R.id.biddersToggle;
      TextView biddersToggle = ViewBindings.findChildViewById(rootView, id);
      if (biddersToggle == null) {
        break missingId;
      }

      id = R.id.flMarketPrice;
      FrameLayout flMarketPrice = ViewBindings.findChildViewById(rootView, id);
      if (flMarketPrice == null) {
        break missingId;
      }

      id = R.id.highestBid;
      TextView highestBid = ViewBindings.findChildViewById(rootView, id);
      if (highestBid == null) {
        break missingId;
      }

      id = R.id.ivNotifyMe;
      ImageView ivNotifyMe = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifyMe == null) {
        break missingId;
      }

      id = R.id.llProbability;
      LinearLayout llProbability = ViewBindings.findChildViewById(rootView, id);
      if (llProbability == null) {
        break missingId;
      }

      id = R.id.quickBidLabel;
      TextView quickBidLabel = ViewBindings.findChildViewById(rootView, id);
      if (quickBidLabel == null) {
        break missingId;
      }

      id = R.id.scProbabilityProgress;
      ProbabilityScaleView scProbabilityProgress = ViewBindings.findChildViewById(rootView, id);
      if (scProbabilityProgress == null) {
        break missingId;
      }

      id = R.id.tMarketPriceValue;
      TextView tMarketPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tMarketPriceValue == null) {
        break missingId;
      }

      id = R.id.tvNotifyMe;
      TextView tvNotifyMe = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyMe == null) {
        break missingId;
      }

      id = R.id.tvProbabilityPercent;
      TextView tvProbabilityPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvProbabilityPercent == null) {
        break missingId;
      }

      id = R.id.tvProbabilityText;
      TextView tvProbabilityText = ViewBindings.findChildViewById(rootView, id);
      if (tvProbabilityText == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // vNotifyMe and vStatus share the MaterialCardView type and differ only by id, so swapping
      // these ids in the layout would pass bind yet swap the cards.
      id = R.id.vNotifyMe;
      MaterialCardView vNotifyMe = ViewBindings.findChildViewById(rootView, id);
      if (vNotifyMe == null) {
        break missingId;
      }

      id = R.id.vStatus;
      MaterialCardView vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      id = R.id.vTimer;
      AuctionTimerView vTimer = ViewBindings.findChildViewById(rootView, id);
      if (vTimer == null) {
        break missingId;
      }

      id = R.id.yourBidLabel;
      TextView yourBidLabel = ViewBindings.findChildViewById(rootView, id);
      if (yourBidLabel == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The cast throws
      // ClassCastException if the inflated root is not a LinearLayout.
      return new ItemAuctionBidsInfoBinding((LinearLayout) rootView, auctionBid, auctionBidView,
          auctionBidViewDivider, biddersList, biddersRootLayout, biddersTitle, biddersToggle,
          flMarketPrice, highestBid, ivNotifyMe, llProbability, quickBidLabel,
          scProbabilityProgress, tMarketPriceValue, tvNotifyMe, tvProbabilityPercent,
          tvProbabilityText, tvStatus, vNotifyMe, vStatus, vTimer, yourBidLabel);
    }
    // getResourceName resolves the failed int id to its full package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
