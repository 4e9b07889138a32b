/*
 * Binds the contact seller phone item: a LinearLayout root that doubles as llBackground, with one
 * TextView child. bind aliases the root, looks up tvPhone, and either returns the holder or throws
 * naming the missing id.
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
 * Binding for R.layout.item_contact_seller_phone under a LinearLayout root; llBackground is the
 * root itself.
 */
public final class ItemContactSellerPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so styling it styles the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final TextView tvPhone;

  private ItemContactSellerPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBackground, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.llBackground = llBackground;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactSellerPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactSellerPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contact_seller_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one child lookup can fail, so the error path can only ever name tvPhone.
   */
  @NonNull
  public static ItemContactSellerPhoneBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    missingId: {
      // The alias needs no lookup and so cannot take the missing-view path. A root of another type
      // fails here with ClassCastException before tvPhone is searched.
      LinearLayout llBackground = (LinearLayout) rootView;

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Both the root and llBackground are passed the same rootView.
      return new ItemContactSellerPhoneBinding((LinearLayout) rootView, llBackground, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
