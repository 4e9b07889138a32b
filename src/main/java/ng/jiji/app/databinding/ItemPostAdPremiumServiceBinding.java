/*
 * Binds the item_post_ad_premium_service layout, a MaterialCardView root holding TextViews named
 * tvTitle, tvSubtitle, tvPrice, tvCurrency, tvAdvantage, tvFree and tvMostPopular. It also holds
 * two LinearLayouts, a FlowLimitedLayout llDurations and a nested MaterialCardView vMostPopular.
 * The inflate overloads always end in bind, and bind can also be called on a root inflated
 * elsewhere. bind checks eleven child ids one after another and throws on the first one absent.
 * vCardView needs no lookup because it is the root card itself, so vCardView and getRoot() return
 * the same object.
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

import com.google.android.material.card.MaterialCardView;

import ng.jiji.app.R;
import ng.jiji.app.views.layouts.FlowLimitedLayout;

@SuppressWarnings("all")
public final class ItemPostAdPremiumServiceBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout frame;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final FlowLimitedLayout llDurations;

  @NonNull
  public final TextView tvAdvantage;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvMostPopular;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Alias of rootView, set by casting the root in bind.
   */
  @NonNull
  public final MaterialCardView vCardView;

  /**
   * A second MaterialCardView found by id below the root, distinct from vCardView.
   */
  @NonNull
  public final MaterialCardView vMostPopular;

  private ItemPostAdPremiumServiceBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout frame, @NonNull LinearLayout llDetails,
      @NonNull FlowLimitedLayout llDurations, @NonNull TextView tvAdvantage,
      @NonNull TextView tvCurrency, @NonNull TextView tvFree, @NonNull TextView tvMostPopular,
      @NonNull TextView tvPrice, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull MaterialCardView vCardView, @NonNull MaterialCardView vMostPopular) {
    this.rootView = rootView;
    this.frame = frame;
    this.llDetails = llDetails;
    this.llDurations = llDurations;
    this.tvAdvantage = tvAdvantage;
    this.tvCurrency = tvCurrency;
    this.tvFree = tvFree;
    this.tvMostPopular = tvMostPopular;
    this.tvPrice = tvPrice;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vCardView = vCardView;
    this.vMostPopular = vMostPopular;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostAdPremiumServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached card with no parent and therefore no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostAdPremiumServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the card is added with addView
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_post_ad_premium_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostAdPremiumServiceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups run in field order, so if both tvPrice and tvTitle were missing, id would still hold
    // R.id.tvPrice when the block exits, and only tvPrice would be named in the exception.
    missingId: {
      id = R.id.frame;
      LinearLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.llDetails;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.llDurations;
      FlowLimitedLayout llDurations = ViewBindings.findChildViewById(rootView, id);
      if (llDurations == null) {
        break missingId;
      }

      id = R.id.tvAdvantage;
      TextView tvAdvantage = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvantage == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvFree;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tvMostPopular;
      TextView tvMostPopular = ViewBindings.findChildViewById(rootView, id);
      if (tvMostPopular == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Cast of the root, not a lookup: id keeps R.id.tvTitle here, and a root of another type
      // throws ClassCastException instead of the missing-view error.
      MaterialCardView vCardView = (MaterialCardView) rootView;

      id = R.id.vMostPopular;
      MaterialCardView vMostPopular = ViewBindings.findChildViewById(rootView, id);
      if (vMostPopular == null) {
        break missingId;
      }

      return new ItemPostAdPremiumServiceBinding((MaterialCardView) rootView, frame, llDetails,
          llDurations, tvAdvantage, tvCurrency, tvFree, tvMostPopular, tvPrice, tvSubtitle, tvTitle,
          vCardView, vMostPopular);
    }
    // Reached only through a break; id then holds the last id assigned, which is the one that
    // failed, and getResourceName turns it into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
