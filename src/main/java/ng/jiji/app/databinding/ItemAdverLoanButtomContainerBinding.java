/*
 * Binds the loan bottom container item: a save button, down-payment and monthly-interest frames
 * with their value texts, and a divider. inflate builds the tree and bind finds six children in a
 * fixed order beneath the root. The first child that is absent stops the search, and the exception
 * names it, so a returned binding always has every field set.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ng.jiji.app.R;

/**
 * Binding for R.layout.item_adver_loan_buttom_container under a LinearLayout root.
 */
public final class ItemAdverLoanButtomContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bSave;

  @NonNull
  public final FrameLayout flDownpayment;

  @NonNull
  public final FrameLayout flMonthlyInterest;

  @NonNull
  public final TextView tvDownpaymentValue;

  @NonNull
  public final TextView tvMonthlyInterest;

  /**
   * Typed as plain View, so any view class under R.id.vDivider is accepted.
   */
  @NonNull
  public final View vDivider;

  private ItemAdverLoanButtomContainerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bSave, @NonNull FrameLayout flDownpayment,
      @NonNull FrameLayout flMonthlyInterest, @NonNull TextView tvDownpaymentValue,
      @NonNull TextView tvMonthlyInterest, @NonNull View vDivider) {
    this.rootView = rootView;
    this.bSave = bSave;
    this.flDownpayment = flDownpayment;
    this.flMonthlyInterest = flMonthlyInterest;
    this.tvDownpaymentValue = tvDownpaymentValue;
    this.tvMonthlyInterest = tvMonthlyInterest;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdverLoanButtomContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout params come from parent while attachment is deferred to addView, which runs only when
   * attachToParent is true and then needs a non-null parent.
   */
  @NonNull
  public static ItemAdverLoanButtomContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_adver_loan_buttom_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdverLoanButtomContainerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    // Order is bSave, flDownpayment, flMonthlyInterest, tvDownpaymentValue, tvMonthlyInterest,
    // vDivider; if only the last two were absent, the message would name tvMonthlyInterest.
    missingId: {
      id = R.id.bSave;
      MaterialButton bSave = ViewBindings.findChildViewById(rootView, id);
      if (bSave == null) {
        break missingId;
      }

      id = R.id.flDownpayment;
      FrameLayout flDownpayment = ViewBindings.findChildViewById(rootView, id);
      if (flDownpayment == null) {
        break missingId;
      }

      id = R.id.flMonthlyInterest;
      FrameLayout flMonthlyInterest = ViewBindings.findChildViewById(rootView, id);
      if (flMonthlyInterest == null) {
        break missingId;
      }

      id = R.id.tvDownpaymentValue;
      TextView tvDownpaymentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDownpaymentValue == null) {
        break missingId;
      }

      id = R.id.tvMonthlyInterest;
      TextView tvMonthlyInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyInterest == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // All six lookups succeeded, so the holder is built with the root cast to LinearLayout.
      return new ItemAdverLoanButtomContainerBinding((LinearLayout) rootView, bSave, flDownpayment,
          flMonthlyInterest, tvDownpaymentValue, tvMonthlyInterest, vDivider);
    }
    // The message names only the first missing view; others further down the list are not
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
