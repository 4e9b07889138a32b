/*
 * Gives typed access to the views of the delivery charge fee bottom dialog, inflated from
 * R.layout.dialog_bottom_delivery_charge_fee. bind finds the yes and no buttons, the close image
 * and the title text under a LinearLayout root. The XML IDs use snake case with a
 * delivery_charge_fee prefix, and the fields hold the same names in camel case. Every field is
 * filled, or bind throws.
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

public final class DialogBottomDeliveryChargeFeeBinding implements ViewBinding {
  /**
   * Needs the layout's top element to be a LinearLayout, since bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton deliveryChargeFeeBNo;

  @NonNull
  public final MaterialButton deliveryChargeFeeBYes;

  @NonNull
  public final ImageView deliveryChargeFeeIvClose;

  @NonNull
  public final TextView deliveryChargeFeeTvTitle;

  /**
   * Only bind calls this, after each of the four views has been found; fields are final and set
   * once here.
   */
  private DialogBottomDeliveryChargeFeeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton deliveryChargeFeeBNo, @NonNull MaterialButton deliveryChargeFeeBYes,
      @NonNull ImageView deliveryChargeFeeIvClose, @NonNull TextView deliveryChargeFeeTvTitle) {
    this.rootView = rootView;
    this.deliveryChargeFeeBNo = deliveryChargeFeeBNo;
    this.deliveryChargeFeeBYes = deliveryChargeFeeBYes;
    this.deliveryChargeFeeIvClose = deliveryChargeFeeIvClose;
    this.deliveryChargeFeeTvTitle = deliveryChargeFeeTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomDeliveryChargeFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomDeliveryChargeFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root for bind; parent only supplies
    // layout params unless attachToParent adds the view by hand. Passing attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_bottom_delivery_charge_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomDeliveryChargeFeeBinding bind(@NonNull View rootView) {
    int id;
    // The no button is looked up first, then yes, close and title. Each step records its ID in id
    // before searching. For example, a layout lacking delivery_charge_fee_iv_close stops after two
    // lookups with id set to that ID.
    missingId: {
      id = R.id.delivery_charge_fee_b_no;
      MaterialButton deliveryChargeFeeBNo = ViewBindings.findChildViewById(rootView, id);
      if (deliveryChargeFeeBNo == null) {
        break missingId;
      }

      id = R.id.delivery_charge_fee_b_yes;
      MaterialButton deliveryChargeFeeBYes = ViewBindings.findChildViewById(rootView, id);
      if (deliveryChargeFeeBYes == null) {
        break missingId;
      }

      id = R.id.delivery_charge_fee_iv_close;
      ImageView deliveryChargeFeeIvClose = ViewBindings.findChildViewById(rootView, id);
      if (deliveryChargeFeeIvClose == null) {
        break missingId;
      }

      id = R.id.delivery_charge_fee_tv_title;
      TextView deliveryChargeFeeTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryChargeFeeTvTitle == null) {
        break missingId;
      }

      return new DialogBottomDeliveryChargeFeeBinding((LinearLayout) rootView,
          deliveryChargeFeeBNo, deliveryChargeFeeBYes, deliveryChargeFeeIvClose,
          deliveryChargeFeeTvTitle);
    }
    // Reached only through a break; the failing ID becomes a resource name such as its
    // package-qualified form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
