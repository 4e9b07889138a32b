/*
 * Inflates or wraps the steps-buttons item layout and holds two MaterialButtons, bMain and
 * bSecond, under a LinearLayout root. Both inflate overloads end in bind. bind looks up bMain
 * first and then bSecond. It either returns a holder with both buttons set or throws an exception
 * naming the first missing id.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ng.jiji.app.R;

/**
 * Binding for R.layout.item_steps_buttons under a LinearLayout root.
 */
public final class ItemStepsButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bMain;

  @NonNull
  public final MaterialButton bSecond;

  /**
   * Private; the holder is built only after bind has found both buttons.
   */
  private ItemStepsButtonsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton bMain,
      @NonNull MaterialButton bSecond) {
    this.rootView = rootView;
    this.bMain = bMain;
    this.bSecond = bSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStepsButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepsButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root instead of the parent. The addView
    // below attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.item_steps_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStepsButtonsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    missingId: {
      // If both buttons are missing, the chain stops here and the error names bMain.
      id = R.id.bMain;
      MaterialButton bMain = ViewBindings.findChildViewById(rootView, id);
      if (bMain == null) {
        break missingId;
      }

      id = R.id.bSecond;
      MaterialButton bSecond = ViewBindings.findChildViewById(rootView, id);
      if (bSecond == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ItemStepsButtonsBinding((LinearLayout) rootView, bMain, bSecond);
    }
    // getResourceName turns the failing id into package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
