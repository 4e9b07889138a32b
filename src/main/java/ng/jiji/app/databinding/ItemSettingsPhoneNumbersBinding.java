/*
 * Binds the item_settings_phone_numbers layout. ivState and tvValue are found under the root,
 * while llBackground is the root LinearLayout itself. Both inflate overloads end in bind, so every
 * path applies the same checks before a binding exists.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class ItemSettingsPhoneNumbersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivState;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final TextView tvValue;

  private ItemSettingsPhoneNumbersBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivState, @NonNull LinearLayout llBackground,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.llBackground = llBackground;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsPhoneNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsPhoneNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Adding to it is a separate step,
    // done only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_settings_phone_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsPhoneNumbersBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which the single error path reports.
    int id;
    missingId: {
      // ivState is checked before tvValue, so when both are missing the message names ivState.
      final AppCompatImageView ivState = ViewBindings.findChildViewById(rootView, R.id.ivState);
      if (ivState == null) {
        id = R.id.ivState;
        break missingId;
      }

      // The root is reused, not searched for. A non-LinearLayout root fails here with
      // ClassCastException, even if tvValue is present.
      final LinearLayout llBackground = (LinearLayout) rootView;

      final TextView tvValue = ViewBindings.findChildViewById(rootView, R.id.tvValue);
      if (tvValue == null) {
        id = R.id.tvValue;
        break missingId;
      }

      return new ItemSettingsPhoneNumbersBinding((LinearLayout) rootView, ivState, llBackground,
          tvValue);
    }
    // The thrown type is NullPointerException, so a caller sees the same type as a null
    // dereference. Only the message, which carries the id's resource name, tells them apart.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
