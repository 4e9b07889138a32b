/*
 * Inflates or wraps the seller-info item layout under a LinearLayout root. It holds sixteen views:
 * three MaterialButtons, two image views, eight text views and three LinearLayout sections. The
 * inflate overloads create the tree and pass it to bind. bind finds each view among the root's
 * descendants, in the same alphabetical order the constructor takes them. It returns a holder only
 * when all sixteen are present; otherwise it stops at the first absent id and throws with that
 * id's resource name. Adding or removing a view means changing the field, the constructor
 * parameter, its assignment and the lookup together.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ng.jiji.app.R;

/**
 * Binding for R.layout.item_seller_info under a LinearLayout root.
 */
public final class ItemSellerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bCall;

  @NonNull
  public final MaterialButton bLeaveFeedback;

  @NonNull
  public final MaterialButton bWhatsapp;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Declared as AppCompatImageView while ivArrow is a plain ImageView. The view with this id must
   * be an AppCompatImageView or a subclass, or bind throws ClassCastException when it assigns it.
   */
  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvFeedbackStats;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVerifiedId;

  @NonNull
  public final TextView tvViewFeedback;

  @NonNull
  public final TextView tvWebSite;

  @NonNull
  public final LinearLayout vDescription;

  @NonNull
  public final LinearLayout vFeedback;

  @NonNull
  public final LinearLayout vWebSite;

  /**
   * Private; the sixteen parameters follow the same order as the lookups in bind and the argument
   * list of its final call.
   */
  private ItemSellerInfoBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton bCall,
      @NonNull MaterialButton bLeaveFeedback, @NonNull MaterialButton bWhatsapp,
      @NonNull ImageView ivArrow, @NonNull AppCompatImageView ivAvatar,
      @NonNull TextView tvDescription, @NonNull TextView tvDetails, @NonNull TextView tvFeedback,
      @NonNull TextView tvFeedbackStats, @NonNull TextView tvName, @NonNull TextView tvVerifiedId,
      @NonNull TextView tvViewFeedback, @NonNull TextView tvWebSite,
      @NonNull LinearLayout vDescription, @NonNull LinearLayout vFeedback,
      @NonNull LinearLayout vWebSite) {
    this.rootView = rootView;
    this.bCall = bCall;
    this.bLeaveFeedback = bLeaveFeedback;
    this.bWhatsapp = bWhatsapp;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.tvDescription = tvDescription;
    this.tvDetails = tvDetails;
    this.tvFeedback = tvFeedback;
    this.tvFeedbackStats = tvFeedbackStats;
    this.tvName = tvName;
    this.tvVerifiedId = tvVerifiedId;
    this.tvViewFeedback = tvViewFeedback;
    this.tvWebSite = tvWebSite;
    this.vDescription = vDescription;
    this.vFeedback = vFeedback;
    this.vWebSite = vWebSite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSellerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSellerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself rather than the parent.
    // The explicit addView then attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_seller_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSellerInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    // The sixteen lookups run from bCall to vWebSite. Each sets id before it searches, so
    // whichever is the first to return null is the one reported. If tvName and vFeedback are both
    // absent, only tvName is named.
    missingId: {
      id = R.id.bCall;
      // findChildViewById searches the children of the root and their subtrees, not the root
      // itself.
      MaterialButton bCall = ViewBindings.findChildViewById(rootView, id);
      if (bCall == null) {
        break missingId;
      }

      id = R.id.bLeaveFeedback;
      MaterialButton bLeaveFeedback = ViewBindings.findChildViewById(rootView, id);
      if (bLeaveFeedback == null) {
        break missingId;
      }

      id = R.id.bWhatsapp;
      MaterialButton bWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (bWhatsapp == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // Like every typed lookup here, this assignment also checks the class. A view found with
      // this id but of another class throws ClassCastException instead of breaking out.
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvFeedbackStats;
      TextView tvFeedbackStats = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackStats == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvVerifiedId;
      TextView tvVerifiedId = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifiedId == null) {
        break missingId;
      }

      id = R.id.tvViewFeedback;
      TextView tvViewFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvViewFeedback == null) {
        break missingId;
      }

      id = R.id.tvWebSite;
      TextView tvWebSite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebSite == null) {
        break missingId;
      }

      id = R.id.vDescription;
      LinearLayout vDescription = ViewBindings.findChildViewById(rootView, id);
      if (vDescription == null) {
        break missingId;
      }

      id = R.id.vFeedback;
      LinearLayout vFeedback = ViewBindings.findChildViewById(rootView, id);
      if (vFeedback == null) {
        break missingId;
      }

      id = R.id.vWebSite;
      LinearLayout vWebSite = ViewBindings.findChildViewById(rootView, id);
      if (vWebSite == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups have returned non-null views. The root cast
      // requires a LinearLayout.
      return new ItemSellerInfoBinding((LinearLayout) rootView, bCall, bLeaveFeedback, bWhatsapp,
          ivArrow, ivAvatar, tvDescription, tvDetails, tvFeedback, tvFeedbackStats, tvName,
          tvVerifiedId, tvViewFeedback, tvWebSite, vDescription, vFeedback, vWebSite);
    }
    // getResourceName converts the failing id into package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
