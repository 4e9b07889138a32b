/*
 * Wraps the item_pro_sales_advert_advert layout, giving typed access to a MaterialCardView, an
 * ImageView, a SwitchMaterial and five TextViews under a FrameLayout root. The inflate overloads
 * create the tree and hand it to bind, which resolves the eight ids in order and throws on the
 * first one it cannot find. The private constructor runs only once every lookup has succeeded, so
 * every public field is non-null. The binding holds references only and owns none of the views.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import ng.jiji.app.R;

/**
 * Binding for R.layout.item_pro_sales_advert_advert under a FrameLayout root.
 */
public final class ItemProSalesAdvertAdvertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cvBackground;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final SwitchMaterial sPromoted;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvClicksWeekly;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, with arguments in the same order as the fields.
   */
  private ItemProSalesAdvertAdvertBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cvBackground, @NonNull ImageView ivPhoto,
      @NonNull SwitchMaterial sPromoted, @NonNull TextView tvAlert,
      @NonNull TextView tvClicksWeekly, @NonNull TextView tvPrice, @NonNull TextView tvRate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvBackground = cvBackground;
    this.ivPhoto = ivPhoto;
    this.sPromoted = sPromoted;
    this.tvAlert = tvAlert;
    this.tvClicksWeekly = tvClicksWeekly;
    this.tvPrice = tvPrice;
    this.tvRate = tvRate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProSalesAdvertAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProSalesAdvertAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's own root; the parent, when given, only
    // supplies layout params until addView attaches the view.
    View root = inflater.inflate(R.layout.item_pro_sales_advert_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProSalesAdvertAdvertBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    missingId: {
      // Each lookup sets id before searching, so a break reports that view; for example, a missing
      // tvPrice leaves id at R.id.tvPrice after the first five succeed, and tvRate and tvTitle are
      // never looked up.
      id = R.id.cvBackground;
      MaterialCardView cvBackground = ViewBindings.findChildViewById(rootView, id);
      if (cvBackground == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // A view with this id that is not a SwitchMaterial fails here with ClassCastException
      // instead of the missing-view error.
      id = R.id.sPromoted;
      SwitchMaterial sPromoted = ViewBindings.findChildViewById(rootView, id);
      if (sPromoted == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tvClicksWeekly;
      TextView tvClicksWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvClicksWeekly == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      // Last lookup; once it succeeds no break can occur and the binding is built.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ItemProSalesAdvertAdvertBinding((FrameLayout) rootView, cvBackground, ivPhoto,
          sPromoted, tvAlert, tvClicksWeekly, tvPrice, tvRate, tvTitle);
    }
    // Reached only through a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
