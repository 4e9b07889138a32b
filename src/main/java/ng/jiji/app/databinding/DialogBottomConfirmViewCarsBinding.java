/*
 * Gives typed access to the views of the car-viewing confirmation bottom dialog, inflated from
 * R.layout.dialog_bottom_confirm_view_cars. bind finds the cancel and OK buttons and the close
 * image under a LinearLayout root. If any is absent, bind throws, so callers can use the three
 * fields without null checks.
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

public final class DialogBottomConfirmViewCarsBinding implements ViewBinding {
  /**
   * bind casts the passed root to LinearLayout, so this type must match the layout's top element.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MaterialButton okButton;

  /**
   * Private; only bind creates instances, after all three lookups have succeeded.
   */
  private DialogBottomConfirmViewCarsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull ImageView ivClose,
      @NonNull MaterialButton okButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.ivClose = ivClose;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomConfirmViewCarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomConfirmViewCarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself; attachToParent then decides
    // whether addView attaches it. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.dialog_bottom_confirm_view_cars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomConfirmViewCarsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancelButton, ivClose, okButton in that order, each setting id first. If ivClose
    // is absent, the break leaves id equal to R.id.ivClose, and okButton is never searched.
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.okButton;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      return new DialogBottomConfirmViewCarsBinding((LinearLayout) rootView, cancelButton, ivClose,
          okButton);
    }
    // Converts the ID of the first missing view into its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
