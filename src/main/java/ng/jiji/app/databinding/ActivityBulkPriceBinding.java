/*
 * Wraps the activity_bulk_price layout, whose root is a FrameLayout, and binds nineteen children.
 * Most come in three numbered sets, each with a row layout, a PriceInputView, a SelectInputView
 * and a MaterialButton. Alongside these are an add frame and icon, a save text view, a fragment
 * container and three toolbar views. inflate builds the tree and passes its root to bind, which
 * resolves every child by id in field order. bind either returns them in one binding or throws
 * naming the first absent id, so every set must be present in full for binding to succeed.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ng.jiji.app.R;
import ng.jiji.app.views.fields.price.PriceInputView;
import ng.jiji.app.views.fields.select.singleselect.SelectInputView;

public final class ActivityBulkPriceBinding implements ViewBinding {
  /**
   * Private and typed FrameLayout; bind casts its argument to this type, so a layout whose root is
   * anything else fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout activityBulkPriceFlAdd;

  @NonNull
  public final AppCompatImageView activityBulkPriceIvAdd;

  /**
   * First of three row containers; the price, quantity and remove fields that share its number are
   * looked up from the root on their own, not through this row.
   */
  @NonNull
  public final LinearLayout activityBulkPriceLlBulkPrice1;

  @NonNull
  public final LinearLayout activityBulkPriceLlBulkPrice2;

  @NonNull
  public final LinearLayout activityBulkPriceLlBulkPrice3;

  @NonNull
  public final TextView activityBulkPriceTvSave;

  /**
   * findChildViewById returns the view already typed, so a view with this id but of another class
   * fails at its assignment in bind rather than later.
   */
  @NonNull
  public final PriceInputView activityBulkPriceVPrice1;

  @NonNull
  public final PriceInputView activityBulkPriceVPrice2;

  @NonNull
  public final PriceInputView activityBulkPriceVPrice3;

  /**
   * Like the price fields, it is looked up from the root; if the id repeats in the tree, the first
   * match found in child order wins.
   */
  @NonNull
  public final SelectInputView activityBulkPriceVQuantity1;

  @NonNull
  public final SelectInputView activityBulkPriceVQuantity2;

  @NonNull
  public final SelectInputView activityBulkPriceVQuantity3;

  /**
   * Remove buttons are required like every other field, so a layout variant lacking any of the
   * three cannot be bound.
   */
  @NonNull
  public final MaterialButton activityBulkPriceVRemove1;

  @NonNull
  public final MaterialButton activityBulkPriceVRemove2;

  @NonNull
  public final MaterialButton activityBulkPriceVRemove3;

  /**
   * Bound as a plain view; bind only checks that the container exists and does not look at what it
   * holds.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * The three toolbar views are resolved from the same root as the rest, so they must sit inside
   * this layout's tree.
   */
  @NonNull
  public final AppCompatImageView toolbarIvBack;

  @NonNull
  public final TextView toolbarTvClear;

  @NonNull
  public final TextView toolbarTvTitle;

  /**
   * Argument order matches the order bind resolves the views and the call that builds the
   * instance. Swapping two same-typed arguments, such as the price views, would still compile but
   * bind the wrong views.
   */
  private ActivityBulkPriceBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityBulkPriceFlAdd,
      @NonNull AppCompatImageView activityBulkPriceIvAdd,
      @NonNull LinearLayout activityBulkPriceLlBulkPrice1,
      @NonNull LinearLayout activityBulkPriceLlBulkPrice2,
      @NonNull LinearLayout activityBulkPriceLlBulkPrice3, @NonNull TextView activityBulkPriceTvSave,
      @NonNull PriceInputView activityBulkPriceVPrice1,
      @NonNull PriceInputView activityBulkPriceVPrice2,
      @NonNull PriceInputView activityBulkPriceVPrice3,
      @NonNull SelectInputView activityBulkPriceVQuantity1,
      @NonNull SelectInputView activityBulkPriceVQuantity2,
      @NonNull SelectInputView activityBulkPriceVQuantity3,
      @NonNull MaterialButton activityBulkPriceVRemove1,
      @NonNull MaterialButton activityBulkPriceVRemove2,
      @NonNull MaterialButton activityBulkPriceVRemove3,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull AppCompatImageView toolbarIvBack, @NonNull TextView toolbarTvClear,
      @NonNull TextView toolbarTvTitle) {
    this.rootView = rootView;
    this.activityBulkPriceFlAdd = activityBulkPriceFlAdd;
    this.activityBulkPriceIvAdd = activityBulkPriceIvAdd;
    this.activityBulkPriceLlBulkPrice1 = activityBulkPriceLlBulkPrice1;
    this.activityBulkPriceLlBulkPrice2 = activityBulkPriceLlBulkPrice2;
    this.activityBulkPriceLlBulkPrice3 = activityBulkPriceLlBulkPrice3;
    this.activityBulkPriceTvSave = activityBulkPriceTvSave;
    this.activityBulkPriceVPrice1 = activityBulkPriceVPrice1;
    this.activityBulkPriceVPrice2 = activityBulkPriceVPrice2;
    this.activityBulkPriceVPrice3 = activityBulkPriceVPrice3;
    this.activityBulkPriceVQuantity1 = activityBulkPriceVQuantity1;
    this.activityBulkPriceVQuantity2 = activityBulkPriceVQuantity2;
    this.activityBulkPriceVQuantity3 = activityBulkPriceVQuantity3;
    this.activityBulkPriceVRemove1 = activityBulkPriceVRemove1;
    this.activityBulkPriceVRemove2 = activityBulkPriceVRemove2;
    this.activityBulkPriceVRemove3 = activityBulkPriceVRemove3;
    this.fragmentContainer = fragmentContainer;
    this.toolbarIvBack = toolbarIvBack;
    this.toolbarTvClear = toolbarTvClear;
    this.toolbarTvTitle = toolbarTvTitle;
  }

  /**
   * Returns the FrameLayout root, which holds every bound child.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with no parent; the caller must place getRoot in a window or container.
   */
  @NonNull
  public static ActivityBulkPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBulkPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, which bind needs for
    // its FrameLayout cast. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_bulk_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nineteen lookups run in field order, each one a search of the tree under the root, and the
   * first null stops the rest.
   */
  @NonNull
  public static ActivityBulkPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.activity_bulk_price_fl_add;
      FrameLayout activityBulkPriceFlAdd = ViewBindings.findChildViewById(rootView, id);
      if (activityBulkPriceFlAdd == null) {
        break missingId;
      }

      id = R.id.activity_bulk_price_iv_add;
      AppCompatImageView activityBulkPriceIvAdd = ViewBindings.findChildViewById(rootView, id);
      if (activityBulkPriceIvAdd == null) {
        break missingId;
      }

      // The three rows use ids ending _1, _2 and _3; if _1 is present but _2 is absent, the error
      // names activity_bulk_price_ll_bulk_price_2 and nothing after it is checked.
      id = R.id.activity_bulk_price_ll_bulk_price_1;
      LinearLayout activityBulkPriceLlBulkPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (activityBulkPriceLlBulkPrice1 == null) {
        break missingId;
      }

      id = R.id.activity_bulk_price_ll_bulk_price_2;
      LinearLayout activityBulkPriceLlBulkPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (activityBulkPriceLlBulkPrice2 == null) {
        break missingId;
      }

      id = R.id.activity_bulk_price_ll_bulk_price_3;
      LinearLayout activityBulkPriceLlBulkPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (activityBulkPriceLlBulkPrice3 == null) {
        break missingId;
      }

      id = R.id.activity_bulk_price_tv_save;
      TextView activityBulkPriceTvSave = ViewBindings.findChildViewById(rootView, id);
      if (activityBulkPriceTvSave == null) {
        break missingId;
      }

      id = R.id.activity_bulk_price_v_price_1;
      PriceInputView activityBulkPriceVPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (activityBulkPriceVPrice1 == null) {
        break missingId;
      }

      id = R.id.activity_bulk_price_v_price_2;
      PriceInputView activityBulkPriceVPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (activityBulkPriceVPrice2 == null) {
        break missingId;
      }

      id = R.id.activity_bulk_price_v_price_3;
      PriceInputView activityBulkPriceVPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (activityBulkPriceVPrice3 == null) {
        break missingId;
      }

      id = R.id.activity_bulk_price_v_quantity_1;
      SelectInputView activityBulkPriceVQuantity1 = ViewBindings.findChildViewById(rootView, id);
      if (activityBulkPriceVQuantity1 == null) {
        break missingId;
      }

      id = R.id.activity_bulk_price_v_quantity_2;
      SelectInputView activityBulkPriceVQuantity2 = ViewBindings.findChildViewById(rootView, id);
      if (activityBulkPriceVQuantity2 == null) {
        break missingId;
      }

      id = R.id.activity_bulk_price_v_quantity_3;
      SelectInputView activityBulkPriceVQuantity3 = ViewBindings.findChildViewById(rootView, id);
      if (activityBulkPriceVQuantity3 == null) {
        break missingId;
      }

      id = R.id.activity_bulk_price_v_remove_1;
      MaterialButton activityBulkPriceVRemove1 = ViewBindings.findChildViewById(rootView, id);
      if (activityBulkPriceVRemove1 == null) {
        break missingId;
      }

      id = R.id.activity_bulk_price_v_remove_2;
      MaterialButton activityBulkPriceVRemove2 = ViewBindings.findChildViewById(rootView, id);
      if (activityBulkPriceVRemove2 == null) {
        break missingId;
      }

      id = R.id.activity_bulk_price_v_remove_3;
      MaterialButton activityBulkPriceVRemove3 = ViewBindings.findChildViewById(rootView, id);
      if (activityBulkPriceVRemove3 == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_iv_back;
      AppCompatImageView toolbarIvBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIvBack == null) {
        break missingId;
      }

      // Checked after the back icon, so a layout missing both reports toolbar_iv_back.
      id = R.id.toolbar_tv_clear;
      TextView toolbarTvClear = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTvClear == null) {
        break missingId;
      }

      id = R.id.toolbar_tv_title;
      TextView toolbarTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTvTitle == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the arguments follow the constructor's
      // order.
      return new ActivityBulkPriceBinding((FrameLayout) rootView, activityBulkPriceFlAdd,
          activityBulkPriceIvAdd, activityBulkPriceLlBulkPrice1, activityBulkPriceLlBulkPrice2,
          activityBulkPriceLlBulkPrice3, activityBulkPriceTvSave, activityBulkPriceVPrice1,
          activityBulkPriceVPrice2, activityBulkPriceVPrice3, activityBulkPriceVQuantity1,
          activityBulkPriceVQuantity2, activityBulkPriceVQuantity3, activityBulkPriceVRemove1,
          activityBulkPriceVRemove2, activityBulkPriceVRemove3, fragmentContainer, toolbarIvBack,
          toolbarTvClear, toolbarTvTitle);
    }
    // Builds the message from the id the block exited with, in package:type/entry form, for
    // example ng.jiji.app:id/fragment_container when the container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
