/*
 * Binds dialog_bottom_seller_details, holding its action buttons, avatar and close images, text
 * fields and website row. bind checks eleven child ids one by one in field order, and the root
 * itself fills vDialogBody, so getRoot and vDialogBody return the same object. Both inflate
 * overloads end in bind, so all twelve view fields are non-null whenever a binding exists.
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
 * Binding for R.layout.dialog_bottom_seller_details under a LinearLayout root; vDialogBody is the
 * root itself.
 */
public final class DialogBottomSellerDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bCall;

  @NonNull
  public final MaterialButton bFollow;

  @NonNull
  public final MaterialButton bShare;

  @NonNull
  public final MaterialButton bWhatsapp;

  /**
   * This field is typed as AppCompatImageView rather than ImageView, so bind's assignment requires
   * the inflated avatar to be that subclass or it throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWebSite;

  @NonNull
  public final LinearLayout vDialogBody;

  @NonNull
  public final LinearLayout vWebSite;

  private DialogBottomSellerDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bCall, @NonNull MaterialButton bFollow,
      @NonNull MaterialButton bShare, @NonNull MaterialButton bWhatsapp,
      @NonNull AppCompatImageView ivAvatar, @NonNull ImageView ivClose,
      @NonNull TextView tvDescription, @NonNull TextView tvDetails, @NonNull TextView tvName,
      @NonNull TextView tvWebSite, @NonNull LinearLayout vDialogBody,
      @NonNull LinearLayout vWebSite) {
    this.rootView = rootView;
    this.bCall = bCall;
    this.bFollow = bFollow;
    this.bShare = bShare;
    this.bWhatsapp = bWhatsapp;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.tvDescription = tvDescription;
    this.tvDetails = tvDetails;
    this.tvName = tvName;
    this.tvWebSite = tvWebSite;
    this.vDialogBody = vDialogBody;
    this.vWebSite = vWebSite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSellerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSellerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root for bind. With true,
    // LayoutInflater would return parent instead. Attaching happens separately through addView
    // below.
    View root = inflater.inflate(R.layout.dialog_bottom_seller_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSellerDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    missingId: {
      // Checks run in order and stop at the first absent view, so when several views are missing,
      // only the earliest is reported, for example bCall rather than tvName.
      id = R.id.bCall;
      MaterialButton bCall = ViewBindings.findChildViewById(rootView, id);
      if (bCall == null) {
        break missingId;
      }

      id = R.id.bFollow;
      MaterialButton bFollow = ViewBindings.findChildViewById(rootView, id);
      if (bFollow == null) {
        break missingId;
      }

      id = R.id.bShare;
      MaterialButton bShare = ViewBindings.findChildViewById(rootView, id);
      if (bShare == null) {
        break missingId;
      }

      id = R.id.bWhatsapp;
      MaterialButton bWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (bWhatsapp == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvWebSite;
      TextView tvWebSite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebSite == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root is cast directly. id keeps
      // tvWebSite's value, since nothing can break out at this step.
      LinearLayout vDialogBody = (LinearLayout) rootView;

      id = R.id.vWebSite;
      LinearLayout vWebSite = ViewBindings.findChildViewById(rootView, id);
      if (vWebSite == null) {
        break missingId;
      }

      // rootView and vDialogBody receive the same cast root. A root that is not a LinearLayout
      // therefore fails at the earlier cast for vDialogBody, once the first ten lookups have
      // succeeded.
      return new DialogBottomSellerDetailsBinding((LinearLayout) rootView, bCall, bFollow, bShare,
          bWhatsapp, ivAvatar, ivClose, tvDescription, tvDetails, tvName, tvWebSite, vDialogBody,
          vWebSite);
    }
    // id still holds the lookup that failed, so the message carries that view's resource name. For
    // example, it ends in id/vWebSite when only the website row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
