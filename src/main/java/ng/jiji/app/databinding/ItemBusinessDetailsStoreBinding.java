/*
 * Binds the business details store item: a ConstraintLayout root that also serves as clBackground,
 * plus four LinearLayouts, one ImageView and six TextViews. The inflate methods inflate the layout
 * and delegate to bind. bind first aliases the root, then performs eleven id lookups in a fixed
 * order. The first failed lookup jumps to the error path; if all succeed, the private constructor
 * stores every reference in final fields. No other state is held, so a binding stays tied to the
 * one view tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

/**
 * Binding for R.layout.item_business_details_store under a ConstraintLayout root; clBackground is
 * the root itself.
 */
public final class ItemBusinessDetailsStoreBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as clBackground.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, taken by casting the root rather than by a lookup. Changes made
   * through clBackground, such as a background, show on the view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clBackground;

  @NonNull
  public final ImageView ivAddressStatus;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llAddressStatus;

  @NonNull
  public final LinearLayout llWorkingDays;

  @NonNull
  public final LinearLayout llWorkingTime;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRegionName;

  @NonNull
  public final TextView tvWorkingDays;

  @NonNull
  public final TextView tvWorkingTime;

  private ItemBusinessDetailsStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBackground, @NonNull ImageView ivAddressStatus,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llAddressStatus,
      @NonNull LinearLayout llWorkingDays, @NonNull LinearLayout llWorkingTime,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressStatus, @NonNull TextView tvName,
      @NonNull TextView tvRegionName, @NonNull TextView tvWorkingDays,
      @NonNull TextView tvWorkingTime) {
    this.rootView = rootView;
    this.clBackground = clBackground;
    this.ivAddressStatus = ivAddressStatus;
    this.llAddress = llAddress;
    this.llAddressStatus = llAddressStatus;
    this.llWorkingDays = llWorkingDays;
    this.llWorkingTime = llWorkingTime;
    this.tvAddress = tvAddress;
    this.tvAddressStatus = tvAddressStatus;
    this.tvName = tvName;
    this.tvRegionName = tvRegionName;
    this.tvWorkingDays = tvWorkingDays;
    this.tvWorkingTime = tvWorkingTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A convenience form with no parent and no attaching. The returned root has no layout parameters
   * from a parent.
   */
  @NonNull
  public static ItemBusinessDetailsStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses the parent for layout parameters without attaching. addView then attaches only
   * on request, so bind always receives the new root and not the parent.
   */
  @NonNull
  public static ItemBusinessDetailsStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_business_details_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing child in the order ivAddressStatus, llAddress, llAddressStatus,
   * llWorkingDays, llWorkingTime, tvAddress, tvAddressStatus, tvName, tvRegionName, tvWorkingDays,
   * tvWorkingTime. For example, if llWorkingDays is absent, the five text views after it are never
   * looked up.
   */
  @NonNull
  public static ItemBusinessDetailsStoreBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    missingId: {
      // This cast runs before any lookup and before id is first assigned, so a root that is not a
      // ConstraintLayout throws ClassCastException at once. Java's definite-assignment rule still
      // holds for id at the error path, because every break follows an assignment to id.
      ConstraintLayout clBackground = (ConstraintLayout) rootView;

      id = R.id.ivAddressStatus;
      ImageView ivAddressStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressStatus == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llAddressStatus;
      LinearLayout llAddressStatus = ViewBindings.findChildViewById(rootView, id);
      if (llAddressStatus == null) {
        break missingId;
      }

      id = R.id.llWorkingDays;
      LinearLayout llWorkingDays = ViewBindings.findChildViewById(rootView, id);
      if (llWorkingDays == null) {
        break missingId;
      }

      id = R.id.llWorkingTime;
      LinearLayout llWorkingTime = ViewBindings.findChildViewById(rootView, id);
      if (llWorkingTime == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressStatus;
      TextView tvAddressStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressStatus == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRegionName;
      TextView tvRegionName = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionName == null) {
        break missingId;
      }

      id = R.id.tvWorkingDays;
      TextView tvWorkingDays = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkingDays == null) {
        break missingId;
      }

      id = R.id.tvWorkingTime;
      TextView tvWorkingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkingTime == null) {
        break missingId;
      }

      // rootView is cast again and passed twice, once as the root and once as clBackground, so
      // both fields refer to one object.
      return new ItemBusinessDetailsStoreBinding((ConstraintLayout) rootView, clBackground,
          ivAddressStatus, llAddress, llAddressStatus, llWorkingDays, llWorkingTime, tvAddress,
          tvAddressStatus, tvName, tvRegionName, tvWorkingDays, tvWorkingTime);
    }
    // getResourceName converts id into the resource's full name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
