/*
 * Binds the contact-seller bottom dialog: the phone list, the info, name and warning texts, and
 * the avatar image. inflate expands the layout unattached, optionally adds it to the parent, and
 * passes the root to bind. bind looks up the five children by id, one after another. It returns a
 * binding only when all five exist and throws naming the first one missing.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

/**
 * Binding for R.layout.dialog_bottom_contact_seller under a LinearLayout root.
 */
public final class DialogBottomContactSellerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPhones;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final AppCompatImageView vAvatar;

  private DialogBottomContactSellerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPhones, @NonNull TextView tvInfo, @NonNull TextView tvName,
      @NonNull TextView tvWarning, @NonNull AppCompatImageView vAvatar) {
    this.rootView = rootView;
    this.rvPhones = rvPhones;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvWarning = tvWarning;
    this.vAvatar = vAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomContactSellerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout params are not applied at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomContactSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout's own root, which bind needs. addView then attaches
    // it if requested.
    View root = inflater.inflate(R.layout.dialog_bottom_contact_seller, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomContactSellerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw, skipping the return.
    // id is left on the view that was not found.
    missingId: {
      id = R.id.rvPhones;
      RecyclerView rvPhones = ViewBindings.findChildViewById(rootView, id);
      if (rvPhones == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // The last check: reaching the return below means all five views were found.
      id = R.id.vAvatar;
      AppCompatImageView vAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vAvatar == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new DialogBottomContactSellerBinding((LinearLayout) rootView, rvPhones, tvInfo, tvName,
          tvWarning, vAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
