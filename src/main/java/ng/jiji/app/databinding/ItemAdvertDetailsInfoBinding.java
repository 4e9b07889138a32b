/*
 * Binds the advert info layout, a LinearLayout root holding a change-phone button and row, a
 * review-estimation row with two estimation texts, a moderation-time text and a CV-sent text.
 * inflate builds the tree and forwards it to bind. bind fetches the seven children in field order
 * and builds the binding only when all are present. Otherwise it throws with the first missing
 * view's resource name.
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

import com.google.android.material.button.MaterialButton;

import ng.jiji.app.R;

/**
 * Binding for R.layout.item_advert_details_info under a LinearLayout root.
 */
public final class ItemAdvertDetailsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bChangePhone and llChangePhone carry separate ids and both are required, so a layout that has
   * the button but not the row still fails binding.
   */
  @NonNull
  public final MaterialButton bChangePhone;

  @NonNull
  public final LinearLayout llChangePhone;

  /**
   * Stored apart from tvMaxEstimation and tvUsuallyEstimation; bind does not check whether those
   * texts sit inside this row, only that each id exists below the root.
   */
  @NonNull
  public final LinearLayout llReviewEstimation;

  @NonNull
  public final TextView tvCvSent;

  @NonNull
  public final TextView tvMaxEstimation;

  @NonNull
  public final TextView tvModerationTimeLeft;

  @NonNull
  public final TextView tvUsuallyEstimation;

  private ItemAdvertDetailsInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bChangePhone, @NonNull LinearLayout llChangePhone,
      @NonNull LinearLayout llReviewEstimation, @NonNull TextView tvCvSent,
      @NonNull TextView tvMaxEstimation, @NonNull TextView tvModerationTimeLeft,
      @NonNull TextView tvUsuallyEstimation) {
    this.rootView = rootView;
    this.bChangePhone = bChangePhone;
    this.llChangePhone = llChangePhone;
    this.llReviewEstimation = llReviewEstimation;
    this.tvCvSent = tvCvSent;
    this.tvMaxEstimation = tvMaxEstimation;
    this.tvModerationTimeLeft = tvModerationTimeLeft;
    this.tvUsuallyEstimation = tvUsuallyEstimation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvertDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-resolved layout params and is
    // returned detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvertDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of parent, as the LinearLayout cast in
    // bind requires; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_advert_details_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvertDetailsInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    missingId: {
      id = R.id.bChangePhone;
      // If the bChangePhone id sat on a view that is not a MaterialButton, this generic assignment
      // throws ClassCastException before the null check.
      MaterialButton bChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (bChangePhone == null) {
        break missingId;
      }

      id = R.id.llChangePhone;
      LinearLayout llChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (llChangePhone == null) {
        break missingId;
      }

      id = R.id.llReviewEstimation;
      LinearLayout llReviewEstimation = ViewBindings.findChildViewById(rootView, id);
      if (llReviewEstimation == null) {
        break missingId;
      }

      id = R.id.tvCvSent;
      TextView tvCvSent = ViewBindings.findChildViewById(rootView, id);
      if (tvCvSent == null) {
        break missingId;
      }

      // Example: with the first four views found and tvMaxEstimation absent, id stays at
      // tvMaxEstimation, tvModerationTimeLeft and tvUsuallyEstimation are never looked up, and the
      // exception names id/tvMaxEstimation.
      id = R.id.tvMaxEstimation;
      TextView tvMaxEstimation = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxEstimation == null) {
        break missingId;
      }

      id = R.id.tvModerationTimeLeft;
      TextView tvModerationTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvModerationTimeLeft == null) {
        break missingId;
      }

      id = R.id.tvUsuallyEstimation;
      TextView tvUsuallyEstimation = ViewBindings.findChildViewById(rootView, id);
      if (tvUsuallyEstimation == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups succeed, so a missing child is
      // reported ahead of a wrong root type.
      return new ItemAdvertDetailsInfoBinding((LinearLayout) rootView, bChangePhone, llChangePhone,
          llReviewEstimation, tvCvSent, tvMaxEstimation, tvModerationTimeLeft, tvUsuallyEstimation);
    }
    // getResourceName maps the int id to a package:type/entry name, so the thrown message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
