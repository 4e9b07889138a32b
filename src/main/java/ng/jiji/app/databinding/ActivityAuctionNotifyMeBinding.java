/*
 * Wraps the activity_auction_notify_me layout and binds eight children: a search field and its
 * frame, two back image views, a title row and title text, a list and an apply text view. Both
 * inflate overloads end in bind, which resolves each child by id in field order. It either builds
 * the binding or throws naming the first id it could not resolve. Callers use getRoot to install
 * the tree and the fields to wire the children.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class ActivityAuctionNotifyMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText auctionNotifyMeEtSearch;

  @NonNull
  public final FrameLayout auctionNotifyMeFlSearch;

  @NonNull
  public final AppCompatImageView auctionNotifyMeIvBack;

  /**
   * Bound separately from auctionNotifyMeIvBack under its own id; both must exist for bind to
   * succeed.
   */
  @NonNull
  public final AppCompatImageView auctionNotifyMeIvBack2;

  @NonNull
  public final LinearLayout auctionNotifyMeLlTitle;

  @NonNull
  public final RecyclerView auctionNotifyMeRvList;

  @NonNull
  public final TextView auctionNotifyMeTvApply;

  @NonNull
  public final TextView auctionNotifyMeTvTitle;

  /**
   * Takes the root and the eight children in the same order bind resolves them, and stores each
   * argument unchanged.
   */
  private ActivityAuctionNotifyMeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText auctionNotifyMeEtSearch, @NonNull FrameLayout auctionNotifyMeFlSearch,
      @NonNull AppCompatImageView auctionNotifyMeIvBack,
      @NonNull AppCompatImageView auctionNotifyMeIvBack2,
      @NonNull LinearLayout auctionNotifyMeLlTitle, @NonNull RecyclerView auctionNotifyMeRvList,
      @NonNull TextView auctionNotifyMeTvApply, @NonNull TextView auctionNotifyMeTvTitle) {
    this.rootView = rootView;
    this.auctionNotifyMeEtSearch = auctionNotifyMeEtSearch;
    this.auctionNotifyMeFlSearch = auctionNotifyMeFlSearch;
    this.auctionNotifyMeIvBack = auctionNotifyMeIvBack;
    this.auctionNotifyMeIvBack2 = auctionNotifyMeIvBack2;
    this.auctionNotifyMeLlTitle = auctionNotifyMeLlTitle;
    this.auctionNotifyMeRvList = auctionNotifyMeRvList;
    this.auctionNotifyMeTvApply = auctionNotifyMeTvApply;
    this.auctionNotifyMeTvTitle = auctionNotifyMeTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), so the result is detached and its root has no
   * parent layout params.
   */
  @NonNull
  public static ActivityAuctionNotifyMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuctionNotifyMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and done by addView below when asked, so bind always receives
    // the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_auction_notify_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuctionNotifyMeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only the first absent view is reported: if both the title row and the apply text are absent,
    // the message names auction_notify_me_ll_title.
    missingId: {
      id = R.id.auction_notify_me_et_search;
      EditText auctionNotifyMeEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (auctionNotifyMeEtSearch == null) {
        break missingId;
      }

      id = R.id.auction_notify_me_fl_search;
      FrameLayout auctionNotifyMeFlSearch = ViewBindings.findChildViewById(rootView, id);
      if (auctionNotifyMeFlSearch == null) {
        break missingId;
      }

      id = R.id.auction_notify_me_iv_back;
      AppCompatImageView auctionNotifyMeIvBack = ViewBindings.findChildViewById(rootView, id);
      if (auctionNotifyMeIvBack == null) {
        break missingId;
      }

      id = R.id.auction_notify_me_iv_back_2;
      AppCompatImageView auctionNotifyMeIvBack2 = ViewBindings.findChildViewById(rootView, id);
      if (auctionNotifyMeIvBack2 == null) {
        break missingId;
      }

      id = R.id.auction_notify_me_ll_title;
      LinearLayout auctionNotifyMeLlTitle = ViewBindings.findChildViewById(rootView, id);
      if (auctionNotifyMeLlTitle == null) {
        break missingId;
      }

      id = R.id.auction_notify_me_rv_list;
      RecyclerView auctionNotifyMeRvList = ViewBindings.findChildViewById(rootView, id);
      if (auctionNotifyMeRvList == null) {
        break missingId;
      }

      id = R.id.auction_notify_me_tv_apply;
      TextView auctionNotifyMeTvApply = ViewBindings.findChildViewById(rootView, id);
      if (auctionNotifyMeTvApply == null) {
        break missingId;
      }

      id = R.id.auction_notify_me_tv_title;
      TextView auctionNotifyMeTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (auctionNotifyMeTvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views; the root must be a
      // LinearLayout or the cast throws.
      return new ActivityAuctionNotifyMeBinding((LinearLayout) rootView, auctionNotifyMeEtSearch,
          auctionNotifyMeFlSearch, auctionNotifyMeIvBack, auctionNotifyMeIvBack2,
          auctionNotifyMeLlTitle, auctionNotifyMeRvList, auctionNotifyMeTvApply,
          auctionNotifyMeTvTitle);
    }
    // For an absent apply view the message reads Missing required view with ID:
    // ng.jiji.app:id/auction_notify_me_tv_apply.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
