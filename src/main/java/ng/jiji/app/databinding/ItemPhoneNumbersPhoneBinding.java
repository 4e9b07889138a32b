/*
 * Binds the item_phone_numbers_phone layout, giving typed access to eight child views under a
 * LinearLayout root: a MaterialButton, three MaterialCardViews, an ImageView, a nested
 * LinearLayout and two TextViews. The inflate overloads build the tree and delegate to bind, which
 * resolves the eight ids in a fixed order and stops at the first one missing. The private
 * constructor runs only after every lookup succeeds, so each public field is non-null. The binding
 * keeps references only; the views belong to the inflated tree.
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
import com.google.android.material.card.MaterialCardView;

import ng.jiji.app.R;

/**
 * Binding for R.layout.item_phone_numbers_phone under a LinearLayout root.
 */
public final class ItemPhoneNumbersPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bConfirm;

  @NonNull
  public final MaterialCardView cvEdit;

  @NonNull
  public final MaterialCardView cvMakePreferred;

  @NonNull
  public final MaterialCardView cvMore;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llPreferred;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPhone;

  /**
   * Called only from bind, after all eight views were found, in the same order as the fields.
   */
  private ItemPhoneNumbersPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bConfirm, @NonNull MaterialCardView cvEdit,
      @NonNull MaterialCardView cvMakePreferred, @NonNull MaterialCardView cvMore,
      @NonNull ImageView ivStatus, @NonNull LinearLayout llPreferred, @NonNull TextView tvMessage,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.bConfirm = bConfirm;
    this.cvEdit = cvEdit;
    this.cvMakePreferred = cvMakePreferred;
    this.cvMore = cvMore;
    this.ivStatus = ivStatus;
    this.llPreferred = llPreferred;
    this.tvMessage = tvMessage;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneNumbersPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneNumbersPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is handed to bind.
    View root = inflater.inflate(R.layout.item_phone_numbers_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneNumbersPhoneBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    missingId: {
      // Lookups run from bConfirm to tvPhone; for example, if cvMore is missing, bConfirm, cvEdit
      // and cvMakePreferred were found, id is R.id.cvMore, and the remaining four ids are never
      // searched.
      id = R.id.bConfirm;
      MaterialButton bConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bConfirm == null) {
        break missingId;
      }

      id = R.id.cvEdit;
      MaterialCardView cvEdit = ViewBindings.findChildViewById(rootView, id);
      if (cvEdit == null) {
        break missingId;
      }

      id = R.id.cvMakePreferred;
      MaterialCardView cvMakePreferred = ViewBindings.findChildViewById(rootView, id);
      if (cvMakePreferred == null) {
        break missingId;
      }

      id = R.id.cvMore;
      MaterialCardView cvMore = ViewBindings.findChildViewById(rootView, id);
      if (cvMore == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // llPreferred is a descendant found by id, unlike the root, which findChildViewById does not
      // return.
      id = R.id.llPreferred;
      LinearLayout llPreferred = ViewBindings.findChildViewById(rootView, id);
      if (llPreferred == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, even though
      // every child was found.
      return new ItemPhoneNumbersPhoneBinding((LinearLayout) rootView, bConfirm, cvEdit,
          cvMakePreferred, cvMore, ivStatus, llPreferred, tvMessage, tvPhone);
    }
    // Names the missing view by its resource entry so the failure points at the layout id rather
    // than at a field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
