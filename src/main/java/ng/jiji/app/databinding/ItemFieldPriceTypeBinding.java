/*
 * Binds the item_field_price_type layout, whose root is itself a RadioButton with no child views
 * to look up. bind only casts the root, so the binding is never rejected for a missing id.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ng.jiji.app.R;

/**
 * Binding for R.layout.item_field_price_type under a RadioButton root, with no child ids to look
 * up.
 */
public final class ItemFieldPriceTypeBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private ItemFieldPriceTypeBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFieldPriceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFieldPriceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the RadioButton, and false keeps inflate returning the
    // button itself; the button is added by hand when requested.
    View root = inflater.inflate(R.layout.item_field_price_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFieldPriceTypeBinding bind(@NonNull View rootView) {
    // NonNull is only an annotation and is not checked at run time, so this explicit test is what
    // turns a null root into an NPE with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a RadioButton.
    return new ItemFieldPriceTypeBinding((RadioButton) rootView);
  }
}
