/*
 * Binds the form_pick_rental_type layout, a LinearLayout with three Buttons, a close ImageView and
 * two SegmentedButton controls, to typed final fields. Callers either inflate the layout through
 * one of the inflate overloads or pass an existing tree to bind. Both paths resolve the six
 * children by id and throw if any is absent, so a returned binding holds non-null references.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;
import ng.jiji.app.views.buttons.SegmentedButton;

public final class FormPickRentalTypeBinding implements ViewBinding {
  /**
   * getRoot returns this typed as LinearLayout rather than plain View, so callers can use
   * LinearLayout methods without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final SegmentedButton propertyAction;

  @NonNull
  public final SegmentedButton propertyType;

  private FormPickRentalTypeBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnClear, @NonNull ImageView btnClose, @NonNull Button btnDone,
      @NonNull SegmentedButton propertyAction, @NonNull SegmentedButton propertyType) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClear = btnClear;
    this.btnClose = btnClose;
    this.btnDone = btnDone;
    this.propertyAction = propertyAction;
    this.propertyType = propertyType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormPickRentalTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormPickRentalTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout params. Attaching is done separately by
    // addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.form_pick_rental_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormPickRentalTypeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first one that returns null ends the block. Later ids
    // are never searched, so with btnClose and btnDone both missing, only btn_close is reported.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.property_action;
      SegmentedButton propertyAction = ViewBindings.findChildViewById(rootView, id);
      if (propertyAction == null) {
        break missingId;
      }

      id = R.id.property_type;
      SegmentedButton propertyType = ViewBindings.findChildViewById(rootView, id);
      if (propertyType == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the bound root to be a
      // LinearLayout.
      return new FormPickRentalTypeBinding((LinearLayout) rootView, btnCancel, btnClear, btnClose,
          btnDone, propertyAction, propertyType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
