/*
 * Holds the seven views of one auction bid entry: six texts for title, bidder, amount, time and
 * their labels, plus a splitter view. inflate builds the layout and bind looks up each child under
 * the root in a fixed order. A layout change that drops or renames any of them makes bind throw,
 * naming the first absent id. Once built, the holder keeps only final references and does no
 * further lookups.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

/**
 * Binding for R.layout.item_auction_bid under a LinearLayout root.
 */
public final class ItemAuctionBidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBidAmount;

  @NonNull
  public final TextView tvBidAmountLabel;

  @NonNull
  public final TextView tvBidTime;

  @NonNull
  public final TextView tvBidTimeLabel;

  @NonNull
  public final TextView tvBidTitle;

  @NonNull
  public final TextView tvBidder;

  /**
   * Typed as a plain View, so any view class carrying this id is accepted by the lookup.
   */
  @NonNull
  public final View vSplitter;

  private ItemAuctionBidBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBidAmount,
      @NonNull TextView tvBidAmountLabel, @NonNull TextView tvBidTime,
      @NonNull TextView tvBidTimeLabel, @NonNull TextView tvBidTitle, @NonNull TextView tvBidder,
      @NonNull View vSplitter) {
    this.rootView = rootView;
    this.tvBidAmount = tvBidAmount;
    this.tvBidAmountLabel = tvBidAmountLabel;
    this.tvBidTime = tvBidTime;
    this.tvBidTimeLabel = tvBidTimeLabel;
    this.tvBidTitle = tvBidTitle;
    this.tvBidder = tvBidder;
    this.vSplitter = vSplitter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuctionBidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuctionBidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root stays this row and parent only supplies layout
    // params. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_auction_bid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuctionBidBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    // The seven lookups run in field order. For example, with tvBidTime and vSplitter both
    // missing, tvBidAmount and tvBidAmountLabel succeed, tvBidTime fails, id is R.id.tvBidTime,
    // and vSplitter is never searched.
    missingId: {
      id = R.id.tvBidAmount;
      // The lookup's generic return is assigned to TextView, so a view with this id but another
      // class throws ClassCastException instead of being treated as missing.
      TextView tvBidAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBidAmount == null) {
        break missingId;
      }

      id = R.id.tvBidAmountLabel;
      TextView tvBidAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBidAmountLabel == null) {
        break missingId;
      }

      id = R.id.tvBidTime;
      TextView tvBidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBidTime == null) {
        break missingId;
      }

      id = R.id.tvBidTimeLabel;
      TextView tvBidTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBidTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvBidTitle;
      TextView tvBidTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBidTitle == null) {
        break missingId;
      }

      id = R.id.tvBidder;
      TextView tvBidder = ViewBindings.findChildViewById(rootView, id);
      if (tvBidder == null) {
        break missingId;
      }

      id = R.id.vSplitter;
      View vSplitter = ViewBindings.findChildViewById(rootView, id);
      if (vSplitter == null) {
        break missingId;
      }

      return new ItemAuctionBidBinding((LinearLayout) rootView, tvBidAmount, tvBidAmountLabel,
          tvBidTime, tvBidTimeLabel, tvBidTitle, tvBidder, vSplitter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
