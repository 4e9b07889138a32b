/*
 * Binds the item_field_bulk_price layout: inflate builds the tree, and bind finds twelve required
 * children by id, then builds the binding in one constructor call. The card, the edit icon, the
 * select view, three size and price text pairs, two row containers and an error text are exposed
 * as final public fields. The first child it cannot find stops binding with an exception naming
 * that id, so callers either get every view or nothing.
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

import com.google.android.material.card.MaterialCardView;

import ng.jiji.app.R;
import ng.jiji.app.ui.view.SelectButtonView;

/**
 * Binding for R.layout.item_field_bulk_price under a LinearLayout root.
 */
public final class ItemFieldBulkPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llValue2;

  @NonNull
  public final LinearLayout llValue3;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvPrice3;

  @NonNull
  public final TextView tvPriceError;

  @NonNull
  public final TextView tvSize1;

  @NonNull
  public final TextView tvSize2;

  @NonNull
  public final TextView tvSize3;

  @NonNull
  public final MaterialCardView vBulkPrices;

  @NonNull
  public final SelectButtonView vSelect;

  /**
   * Stores the root and twelve children exactly as given and checks nothing itself; bind has
   * already rejected every null lookup before calling it, which is why the parameters can be
   * marked NonNull.
   */
  private ItemFieldBulkPriceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEdit,
      @NonNull LinearLayout llValue2, @NonNull LinearLayout llValue3, @NonNull TextView tvPrice1,
      @NonNull TextView tvPrice2, @NonNull TextView tvPrice3, @NonNull TextView tvPriceError,
      @NonNull TextView tvSize1, @NonNull TextView tvSize2, @NonNull TextView tvSize3,
      @NonNull MaterialCardView vBulkPrices, @NonNull SelectButtonView vSelect) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.llValue2 = llValue2;
    this.llValue3 = llValue3;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvPrice3 = tvPrice3;
    this.tvPriceError = tvPriceError;
    this.tvSize1 = tvSize1;
    this.tvSize2 = tvSize2;
    this.tvSize3 = tvSize3;
    this.vBulkPrices = vBulkPrices;
    this.vSelect = vSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFieldBulkPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not resolved against any
    // container; the caller attaches the returned root where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFieldBulkPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create matching layout params for the root, while false
    // makes inflate return the root itself instead of the parent. The root is then added by hand
    // when asked, so bind always receives this layout's root.
    View root = inflater.inflate(R.layout.item_field_bulk_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFieldBulkPriceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    // The twelve lookups run in field order, from ivEdit to vSelect, and the first null breaks out
    // with id still set to it. If tvPrice2 and vSelect are both missing, the error names tvPrice2
    // and vSelect is never searched for.
    missingId: {
      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.llValue2;
      LinearLayout llValue2 = ViewBindings.findChildViewById(rootView, id);
      if (llValue2 == null) {
        break missingId;
      }

      id = R.id.llValue3;
      LinearLayout llValue3 = ViewBindings.findChildViewById(rootView, id);
      if (llValue3 == null) {
        break missingId;
      }

      id = R.id.tvPrice1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tvPrice2;
      TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tvPrice3;
      TextView tvPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice3 == null) {
        break missingId;
      }

      id = R.id.tvPriceError;
      TextView tvPriceError = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceError == null) {
        break missingId;
      }

      id = R.id.tvSize1;
      TextView tvSize1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSize1 == null) {
        break missingId;
      }

      id = R.id.tvSize2;
      TextView tvSize2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSize2 == null) {
        break missingId;
      }

      id = R.id.tvSize3;
      TextView tvSize3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSize3 == null) {
        break missingId;
      }

      id = R.id.vBulkPrices;
      MaterialCardView vBulkPrices = ViewBindings.findChildViewById(rootView, id);
      if (vBulkPrices == null) {
        break missingId;
      }

      id = R.id.vSelect;
      SelectButtonView vSelect = ViewBindings.findChildViewById(rootView, id);
      if (vSelect == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; if the layout's root type changes,
      // this throws ClassCastException rather than the missing-view error.
      return new ItemFieldBulkPriceBinding((LinearLayout) rootView, ivEdit, llValue2, llValue3,
          tvPrice1, tvPrice2, tvPrice3, tvPriceError, tvSize1, tvSize2, tvSize3, vBulkPrices,
          vSelect);
    }
    // Reached only through a break, so id always holds the lookup that failed, and getResourceName
    // gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
