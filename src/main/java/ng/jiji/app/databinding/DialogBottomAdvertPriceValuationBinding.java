/*
 * Gives typed access to the views of the advert price valuation bottom dialog. The inflate methods
 * build the tree from R.layout.dialog_bottom_advert_price_valuation and pass its root to bind.
 * bind looks up seven child views by ID, then builds the instance with them and the LinearLayout
 * root. Callers use the public fields for the three buttons, the close image and the three texts,
 * and show getRoot(). A missing ID makes bind throw, so no instance exists with an absent view.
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

import com.google.android.material.button.MaterialButton;

import ng.jiji.app.R;

public final class DialogBottomAdvertPriceValuationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bFollowPrice;

  @NonNull
  public final MaterialButton bMakeAnOffer;

  @NonNull
  public final MaterialButton bShowAds;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvPriceRange;

  @NonNull
  public final TextView tvPriceValuationTitle;

  @NonNull
  public final TextView tvPriceValuationTrend;

  /**
   * Private, so bind is the only caller, and every argument has already been checked as non-null.
   */
  private DialogBottomAdvertPriceValuationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bFollowPrice, @NonNull MaterialButton bMakeAnOffer,
      @NonNull MaterialButton bShowAds, @NonNull ImageView ivClose, @NonNull TextView tvPriceRange,
      @NonNull TextView tvPriceValuationTitle, @NonNull TextView tvPriceValuationTrend) {
    this.rootView = rootView;
    this.bFollowPrice = bFollowPrice;
    this.bMakeAnOffer = bMakeAnOffer;
    this.bShowAds = bShowAds;
    this.ivClose = ivClose;
    this.tvPriceRange = tvPriceRange;
    this.tvPriceValuationTitle = tvPriceValuationTitle;
    this.tvPriceValuationTrend = tvPriceValuationTrend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomAdvertPriceValuationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomAdvertPriceValuationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than parent,
    // which is what bind must receive. Passing parent still lets layout params be built for it.
    // With attachToParent true and parent null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bottom_advert_price_valuation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomAdvertPriceValuationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result breaks out with id naming that view. Lookups
    // run in a fixed order, so only the first missing view is reported. For example, if
    // bFollowPrice exists but bMakeAnOffer does not, id holds R.id.bMakeAnOffer.
    missingId: {
      id = R.id.bFollowPrice;
      MaterialButton bFollowPrice = ViewBindings.findChildViewById(rootView, id);
      if (bFollowPrice == null) {
        break missingId;
      }

      id = R.id.bMakeAnOffer;
      MaterialButton bMakeAnOffer = ViewBindings.findChildViewById(rootView, id);
      if (bMakeAnOffer == null) {
        break missingId;
      }

      id = R.id.bShowAds;
      MaterialButton bShowAds = ViewBindings.findChildViewById(rootView, id);
      if (bShowAds == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvPriceRange;
      TextView tvPriceRange = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRange == null) {
        break missingId;
      }

      id = R.id.tvPriceValuationTitle;
      TextView tvPriceValuationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValuationTitle == null) {
        break missingId;
      }

      id = R.id.tvPriceValuationTrend;
      TextView tvPriceValuationTrend = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValuationTrend == null) {
        break missingId;
      }

      return new DialogBottomAdvertPriceValuationBinding((LinearLayout) rootView, bFollowPrice,
          bMakeAnOffer, bShowAds, ivClose, tvPriceRange, tvPriceValuationTitle, tvPriceValuationTrend);
    }
    // Only reached through a break; the numeric ID is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
