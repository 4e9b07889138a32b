/*
 * Holds typed references to the views of the item_field_price_types layout, whose root is a
 * LinearLayout. Inflation goes through either inflate method and ends in bind. bind looks up seven
 * children by id in declaration order and passes them to the private constructor. The binding only
 * stores these references and adds no behaviour to the views. If a child is missing, bind throws a
 * NullPointerException carrying that id's resource name instead of returning.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ng.jiji.app.R;
import ng.jiji.app.ui.view.SelectButtonView;

public final class ItemFieldPriceTypesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox cbNegotiable;

  @NonNull
  public final ConstraintLayout clAmount;

  @NonNull
  public final TextInputEditText etPrice;

  @NonNull
  public final RadioGroup rgPriceTypes;

  @NonNull
  public final TextInputLayout tilPrice;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final SelectButtonView vPeriod;

  private ItemFieldPriceTypesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox cbNegotiable, @NonNull ConstraintLayout clAmount,
      @NonNull TextInputEditText etPrice, @NonNull RadioGroup rgPriceTypes,
      @NonNull TextInputLayout tilPrice, @NonNull TextView tvError,
      @NonNull SelectButtonView vPeriod) {
    this.rootView = rootView;
    this.cbNegotiable = cbNegotiable;
    this.clAmount = clAmount;
    this.etPrice = etPrice;
    this.rgPriceTypes = rgPriceTypes;
    this.tilPrice = tilPrice;
    this.tvError = tvError;
    this.vPeriod = vPeriod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFieldPriceTypesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFieldPriceTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. With attachToRoot true the inflater would
    // return the parent, so attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.item_field_price_types, parent, false);
    // A true attachToParent with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFieldPriceTypesBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    // The checks run in the order cbNegotiable, clAmount, etPrice, rgPriceTypes, tilPrice,
    // tvError, vPeriod, and the first absent view ends the block.
    missingId: {
      id = R.id.cbNegotiable;
      // findChildViewById is generic, so the cast to each field type happens at this assignment. A
      // view with the right id but another class throws ClassCastException rather than being
      // reported as missing.
      MaterialCheckBox cbNegotiable = ViewBindings.findChildViewById(rootView, id);
      if (cbNegotiable == null) {
        break missingId;
      }

      id = R.id.clAmount;
      ConstraintLayout clAmount = ViewBindings.findChildViewById(rootView, id);
      if (clAmount == null) {
        break missingId;
      }

      id = R.id.etPrice;
      TextInputEditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.rgPriceTypes;
      RadioGroup rgPriceTypes = ViewBindings.findChildViewById(rootView, id);
      if (rgPriceTypes == null) {
        break missingId;
      }

      id = R.id.tilPrice;
      TextInputLayout tilPrice = ViewBindings.findChildViewById(rootView, id);
      if (tilPrice == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.vPeriod;
      SelectButtonView vPeriod = ViewBindings.findChildViewById(rootView, id);
      if (vPeriod == null) {
        break missingId;
      }

      // This line is reached only when all seven children are non-null. The LinearLayout cast of
      // the root happens last.
      return new ItemFieldPriceTypesBinding((LinearLayout) rootView, cbNegotiable, clAmount,
          etPrice, rgPriceTypes, tilPrice, tvError, vPeriod);
    }
    // This runs only after a break, while id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
