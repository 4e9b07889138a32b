/*
 * Binds the item_field_price layout, a FrameLayout root holding a TextInputLayout tilInput and a
 * TextInputEditText etInput. inflate creates the tree and calls bind, which finds both children by
 * id and builds the binding, or throws an exception naming the first id it cannot find.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ng.jiji.app.R;

/**
 * Binding for R.layout.item_field_price under a FrameLayout root.
 */
public final class ItemFieldPriceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText etInput;

  @NonNull
  public final TextInputLayout tilInput;

  private ItemFieldPriceBinding(@NonNull FrameLayout rootView, @NonNull TextInputEditText etInput,
      @NonNull TextInputLayout tilInput) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tilInput = tilInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFieldPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout attributes are not resolved, so the caller has to attach
    // the result itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFieldPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, so inflate still returns the layout's root for bind;
    // attaching is done by hand when asked.
    View root = inflater.inflate(R.layout.item_field_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFieldPriceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    // The lookup order is etInput then tilInput; if both are absent only etInput is reported.
    missingId: {
      id = R.id.etInput;
      TextInputEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tilInput;
      TextInputLayout tilInput = ViewBindings.findChildViewById(rootView, id);
      if (tilInput == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new ItemFieldPriceBinding((FrameLayout) rootView, etInput, tilInput);
    }
    // id still holds the lookup that failed, and getResourceName gives its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
