/*
 * Wraps an inflated dialog_bottom_report_abuse_sent view tree in typed references to its two
 * LinearLayout rows. Both inflate overloads end in bind, which finds each required child by id,
 * casts the root, and throws if any child is absent, so a returned instance never holds a null
 * view. The fields are final and are set only through the private constructor, so callers get
 * instances solely from inflate or bind.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

/**
 * Binding for R.layout.dialog_bottom_report_abuse_sent under a LinearLayout root.
 */
public final class DialogBottomReportAbuseSentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBlockSeller;

  @NonNull
  public final LinearLayout llHideSellerAds;

  private DialogBottomReportAbuseSentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBlockSeller, @NonNull LinearLayout llHideSellerAds) {
    this.rootView = rootView;
    this.llBlockSeller = llBlockSeller;
    this.llHideSellerAds = llHideSellerAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomReportAbuseSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomReportAbuseSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching, and parent is passed
    // only so its layout params apply. Attaching is done by addView below, and a null parent with
    // attachToParent true fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bottom_report_abuse_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomReportAbuseSentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    // Leaving this labeled block by break is the only path to the error below, because a full pass
    // returns from inside it.
    missingId: {
      id = R.id.llBlockSeller;
      LinearLayout llBlockSeller = ViewBindings.findChildViewById(rootView, id);
      if (llBlockSeller == null) {
        break missingId;
      }

      id = R.id.llHideSellerAds;
      LinearLayout llHideSellerAds = ViewBindings.findChildViewById(rootView, id);
      if (llHideSellerAds == null) {
        break missingId;
      }

      return new DialogBottomReportAbuseSentBinding((LinearLayout) rootView, llBlockSeller,
          llHideSellerAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
