/*
 * Builds a typed handle on the item_field_select_str layout: a FrameLayout root plus one
 * SelectButtonView child. The no-parent inflate delegates to the three-argument inflate, which
 * delegates to bind. bind either returns a fully populated instance or throws, so callers never
 * see a partly filled binding.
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

import ng.jiji.app.R;
import ng.jiji.app.ui.view.SelectButtonView;

/**
 * Binding for R.layout.item_field_select_str under a FrameLayout root.
 */
public final class ItemFieldSelectStrBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SelectButtonView vSelect;

  private ItemFieldSelectStrBinding(@NonNull FrameLayout rootView,
      @NonNull SelectButtonView vSelect) {
    this.rootView = rootView;
    this.vSelect = vSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFieldSelectStrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFieldSelectStrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes the inflater build layout params from parent
    // without adding the view; addView then attaches it only on request.
    View root = inflater.inflate(R.layout.item_field_select_str, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFieldSelectStrBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    missingId: {
      id = R.id.vSelect;
      SelectButtonView vSelect = ViewBindings.findChildViewById(rootView, id);
      if (vSelect == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root view is not a FrameLayout, since
      // getRoot promises that type.
      return new ItemFieldSelectStrBinding((FrameLayout) rootView, vSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
