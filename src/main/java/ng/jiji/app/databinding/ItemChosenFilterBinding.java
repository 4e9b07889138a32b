/*
 * Wraps the item_chosen_filter layout, whose root is a single TextView with no children to find.
 * bind casts that root and uses it both as the root and as chosenFilterValue, so both refer to one
 * view.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ng.jiji.app.R;

public final class ItemChosenFilterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same view as rootView, because no separate child exists.
   */
  @NonNull
  public final TextView chosenFilterValue;

  private ItemChosenFilterBinding(@NonNull TextView rootView,
      @NonNull TextView chosenFilterValue) {
    this.rootView = rootView;
    this.chosenFilterValue = chosenFilterValue;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChosenFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChosenFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chosen_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChosenFilterBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts, since casting null succeeds in Java,
    // and would yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView chosenFilterValue = (TextView) rootView;

    return new ItemChosenFilterBinding((TextView) rootView, chosenFilterValue);
  }
}
