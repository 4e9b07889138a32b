/*
 * Binds the views of the item_advert_my_ads layout to typed fields, so callers reach its buttons,
 * images, flow layouts and text views without looking them up by id. A caller gets an instance
 * from inflate, which builds the layout and hands its root to bind, or by calling bind directly on
 * a view it already has. bind finds each required child by id in a fixed order. It then either
 * builds the binding with all 23 children plus the root, or throws naming the first id it could
 * not find. The fields are final and set once, and the binding keeps no other state.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ng.jiji.app.R;
import ng.jiji.app.views.layouts.FlowLimitedLayout;
import ng.jiji.imageloader.RetriableImageView;

/**
 * Holds one reference per required view plus the root. The constructor is private, so an instance
 * comes only from bind, directly or through inflate, after every view has been checked.
 */
public final class ItemAdvertMyAdsBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the given view to it; a root of any other type fails
   * there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is non-null once the binding exists, because bind throws before construction
   * if any of these views is absent.
   */
  @NonNull
  public final MaterialButton bActionMain;

  @NonNull
  public final MaterialButton bActionSecond;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final FlowLimitedLayout fllDeclineReasons;

  @NonNull
  public final FlowLimitedLayout fllLabels;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final RetriableImageView ivPhoto;

  @NonNull
  public final AppCompatImageView ivWhatsapp;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llAdvert;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final AppCompatTextView tvBadge;

  @NonNull
  public final TextView tvBulkPrice;

  @NonNull
  public final TextView tvDesiredAmount;

  @NonNull
  public final TextView tvDraftReason;

  @NonNull
  public final AppCompatTextView tvMaxBid;

  @NonNull
  public final AppCompatTextView tvPaidInfo;

  @NonNull
  public final TextView tvPhotos;

  @NonNull
  public final TextView tvPlaceDate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideo;

  /**
   * Arguments are matched by position, not by name. Many parameters share TextView, MaterialButton
   * or LinearLayout types, so a swapped argument in bind would still compile but wire the wrong
   * view to a field.
   */
  private ItemAdvertMyAdsBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton bActionMain,
      @NonNull MaterialButton bActionSecond, @NonNull MaterialCardView cardView,
      @NonNull FlowLimitedLayout fllDeclineReasons, @NonNull FlowLimitedLayout fllLabels,
      @NonNull AppCompatImageView ivMore, @NonNull RetriableImageView ivPhoto,
      @NonNull AppCompatImageView ivWhatsapp, @NonNull LinearLayout llActions,
      @NonNull LinearLayout llAdvert, @NonNull LinearLayout llButtons,
      @NonNull AppCompatTextView tvBadge, @NonNull TextView tvBulkPrice,
      @NonNull TextView tvDesiredAmount, @NonNull TextView tvDraftReason,
      @NonNull AppCompatTextView tvMaxBid, @NonNull AppCompatTextView tvPaidInfo,
      @NonNull TextView tvPhotos, @NonNull TextView tvPlaceDate, @NonNull TextView tvPrice,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.bActionMain = bActionMain;
    this.bActionSecond = bActionSecond;
    this.cardView = cardView;
    this.fllDeclineReasons = fllDeclineReasons;
    this.fllLabels = fllLabels;
    this.ivMore = ivMore;
    this.ivPhoto = ivPhoto;
    this.ivWhatsapp = ivWhatsapp;
    this.llActions = llActions;
    this.llAdvert = llAdvert;
    this.llButtons = llButtons;
    this.tvBadge = tvBadge;
    this.tvBulkPrice = tvBulkPrice;
    this.tvDesiredAmount = tvDesiredAmount;
    this.tvDraftReason = tvDraftReason;
    this.tvMaxBid = tvMaxBid;
    this.tvPaidInfo = tvPaidInfo;
    this.tvPhotos = tvPhotos;
    this.tvPlaceDate = tvPlaceDate;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvVideo = tvVideo;
  }

  /**
   * Returns the stored root with the narrower FrameLayout type in place of the View that
   * ViewBinding declares, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_ attributes get no layout params from a container; the
   * caller is expected to add the view itself later.
   */
  @NonNull
  public static ItemAdvertMyAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent supplies the root's layout params even if attachToParent is false. A true
   * attachToParent requires a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static ItemAdvertMyAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so inflate returns the item's own root rather than
    // the parent, and bind always receives that root.
    View root = inflater.inflate(R.layout.item_advert_my_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvertMyAdsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so whichever check fails, id holds the missing one when
      // control leaves the block. findChildViewById searches only below rootView, never the root
      // itself.
      id = R.id.b_action_main;
      // The lookup result is assigned to the declared type, so a view with this id but of another
      // type throws ClassCastException here instead of being reported as missing.
      MaterialButton bActionMain = ViewBindings.findChildViewById(rootView, id);
      if (bActionMain == null) {
        break missingId;
      }

      id = R.id.b_action_second;
      MaterialButton bActionSecond = ViewBindings.findChildViewById(rootView, id);
      if (bActionSecond == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fll_decline_reasons;
      FlowLimitedLayout fllDeclineReasons = ViewBindings.findChildViewById(rootView, id);
      if (fllDeclineReasons == null) {
        break missingId;
      }

      id = R.id.fll_labels;
      FlowLimitedLayout fllLabels = ViewBindings.findChildViewById(rootView, id);
      if (fllLabels == null) {
        break missingId;
      }

      // Check order decides what gets reported. If both iv_more and tv_video are absent, only
      // iv_more appears in the exception message.
      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      RetriableImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_whatsapp;
      AppCompatImageView ivWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.ll_actions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.ll_advert;
      LinearLayout llAdvert = ViewBindings.findChildViewById(rootView, id);
      if (llAdvert == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      AppCompatTextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_bulk_price;
      TextView tvBulkPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBulkPrice == null) {
        break missingId;
      }

      id = R.id.tv_desired_amount;
      TextView tvDesiredAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDesiredAmount == null) {
        break missingId;
      }

      id = R.id.tv_draft_reason;
      TextView tvDraftReason = ViewBindings.findChildViewById(rootView, id);
      if (tvDraftReason == null) {
        break missingId;
      }

      id = R.id.tv_max_bid;
      AppCompatTextView tvMaxBid = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxBid == null) {
        break missingId;
      }

      id = R.id.tv_paid_info;
      AppCompatTextView tvPaidInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidInfo == null) {
        break missingId;
      }

      id = R.id.tv_photos;
      TextView tvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotos == null) {
        break missingId;
      }

      id = R.id.tv_place_date;
      TextView tvPlaceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceDate == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null. The root cast to FrameLayout is the
      // only check made on the root.
      return new ItemAdvertMyAdsBinding((FrameLayout) rootView, bActionMain, bActionSecond,
          cardView, fllDeclineReasons, fllLabels, ivMore, ivPhoto, ivWhatsapp, llActions, llAdvert,
          llButtons, tvBadge, tvBulkPrice, tvDesiredAmount, tvDraftReason, tvMaxBid, tvPaidInfo,
          tvPhotos, tvPlaceDate, tvPrice, tvStatus, tvTitle, tvVideo);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry,
    // for example one ending in id/tv_title when tv_title was the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view fails here at bind time with its id named, rather than leaving a
    // null field that would fail later at its first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
