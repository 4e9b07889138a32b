/*
 * Inflates or wraps the edit-advert item layout and holds its one button, bEdit, next to the
 * FrameLayout root. Both inflate overloads end in bind, which finds the button among the root's
 * descendants. bind either builds the holder or throws an exception naming the missing id, so a
 * caller never gets a holder with a null field.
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

import com.google.android.material.button.MaterialButton;

import ng.jiji.app.R;

/**
 * Binding for R.layout.item_pro_sales_advert_edit under a FrameLayout root.
 */
public final class ItemProSalesAdvertEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton bEdit;

  /**
   * Private, so instances come only from bind, after the button lookup has succeeded.
   */
  private ItemProSalesAdvertEditBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton bEdit) {
    this.rootView = rootView;
    this.bEdit = bEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProSalesAdvertEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProSalesAdvertEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent,
    // while still using the parent to build layout params. Attaching is then done by hand just
    // below.
    View root = inflater.inflate(R.layout.item_pro_sales_advert_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProSalesAdvertEditBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    missingId: {
      id = R.id.bEdit;
      // findChildViewById searches the root's children and their subtrees; null means no view in
      // the layout has this id.
      MaterialButton bEdit = ViewBindings.findChildViewById(rootView, id);
      if (bEdit == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a FrameLayout; any other root type fails here
      // with ClassCastException.
      return new ItemProSalesAdvertEditBinding((FrameLayout) rootView, bEdit);
    }
    // getResourceName turns the int id into readable text, package:type/name, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
