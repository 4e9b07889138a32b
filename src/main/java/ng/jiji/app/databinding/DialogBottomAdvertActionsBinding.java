/*
 * Binds the advert-actions bottom dialog: five LinearLayout rows (follow, hide ad, hide seller's
 * ads, report, share) and the follow label. inflate expands the layout unattached, adds it to the
 * parent when asked, then calls bind. bind looks up all six children by id in a fixed order and
 * builds the binding only if every one is found. Otherwise it throws an exception naming the first
 * one absent.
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
 * Binding for R.layout.dialog_bottom_advert_actions under a LinearLayout root.
 */
public final class DialogBottomAdvertActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFollowSeller;

  @NonNull
  public final LinearLayout llHideAd;

  @NonNull
  public final LinearLayout llHideAdsFromSeller;

  @NonNull
  public final LinearLayout llReportSeller;

  @NonNull
  public final LinearLayout llShareAd;

  @NonNull
  public final TextView tvFollowSeller;

  private DialogBottomAdvertActionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFollowSeller, @NonNull LinearLayout llHideAd,
      @NonNull LinearLayout llHideAdsFromSeller, @NonNull LinearLayout llReportSeller,
      @NonNull LinearLayout llShareAd, @NonNull TextView tvFollowSeller) {
    this.rootView = rootView;
    this.llFollowSeller = llFollowSeller;
    this.llHideAd = llHideAd;
    this.llHideAdsFromSeller = llHideAdsFromSeller;
    this.llReportSeller = llReportSeller;
    this.llShareAd = llShareAd;
    this.tvFollowSeller = tvFollowSeller;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomAdvertActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the root are ignored until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomAdvertActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the layout's root, which bind needs. Attaching is
    // left to addView.
    View root = inflater.inflate(R.layout.dialog_bottom_advert_actions, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomAdvertActionsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    // Each failed lookup breaks out to the throw. id still holds the view just searched, so the
    // message names the first missing view in order.
    missingId: {
      id = R.id.llFollowSeller;
      LinearLayout llFollowSeller = ViewBindings.findChildViewById(rootView, id);
      if (llFollowSeller == null) {
        break missingId;
      }

      id = R.id.llHideAd;
      LinearLayout llHideAd = ViewBindings.findChildViewById(rootView, id);
      if (llHideAd == null) {
        break missingId;
      }

      id = R.id.llHideAdsFromSeller;
      LinearLayout llHideAdsFromSeller = ViewBindings.findChildViewById(rootView, id);
      if (llHideAdsFromSeller == null) {
        break missingId;
      }

      id = R.id.llReportSeller;
      LinearLayout llReportSeller = ViewBindings.findChildViewById(rootView, id);
      if (llReportSeller == null) {
        break missingId;
      }

      // If, for example, both llShareAd and tvFollowSeller were missing, the error would name
      // llShareAd, since the search stops here first.
      id = R.id.llShareAd;
      LinearLayout llShareAd = ViewBindings.findChildViewById(rootView, id);
      if (llShareAd == null) {
        break missingId;
      }

      id = R.id.tvFollowSeller;
      TextView tvFollowSeller = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowSeller == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException for any other root type.
      return new DialogBottomAdvertActionsBinding((LinearLayout) rootView, llFollowSeller, llHideAd,
          llHideAdsFromSeller, llReportSeller, llShareAd, tvFollowSeller);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
