/*
 * Provides a binding for the dialog_bottom_my_ads_ad_offers_loan layout, which has just two
 * required children, an ImageView and a MaterialButton, under a LinearLayout root. inflate creates
 * the tree and calls bind. bind checks both IDs before constructing, so a built instance always
 * has both views.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ng.jiji.app.R;

public final class DialogBottomMyAdsAdOffersLoanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MaterialButton mbGotIt;

  private DialogBottomMyAdsAdOffersLoanBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull MaterialButton mbGotIt) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.mbGotIt = mbGotIt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomMyAdsAdOffersLoanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomMyAdsAdOffersLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed here, a parent given with attachToParent false only supplies layout
    // params, and the root is never added to it.
    View root = inflater.inflate(R.layout.dialog_bottom_my_ads_ad_offers_loan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomMyAdsAdOffersLoanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Two lookups share one error exit: whichever fails first leaves its ID in id.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mbGotIt;
      MaterialButton mbGotIt = ViewBindings.findChildViewById(rootView, id);
      if (mbGotIt == null) {
        break missingId;
      }

      // Throws ClassCastException when the tree's root is not a LinearLayout; the child lookups
      // alone do not check this.
      return new DialogBottomMyAdsAdOffersLoanBinding((LinearLayout) rootView, ivClose, mbGotIt);
    }
    // With ivClose missing, mbGotIt is never searched and the message names R.id.ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
