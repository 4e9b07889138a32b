/*
 * Binds the dialog_checkbox_item layout, a LinearLayout root with one required CheckBox. With a
 * single view to find, bind checks it directly instead of using the labeled block seen in the
 * multi-view bindings.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class DialogCheckboxItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox radio;

  private DialogCheckboxItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox radio) {
    this.rootView = rootView;
    this.radio = radio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the addView below attaches it only when asked, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.dialog_checkbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckboxItemBinding bind(@NonNull View rootView) {
    // If no view with R.id.radio exists under rootView, a NullPointerException naming that
    // resource is thrown. Otherwise the cast at the return still requires a LinearLayout root.
    int id = R.id.radio;
    CheckBox radio = ViewBindings.findChildViewById(rootView, id);
    if (radio == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DialogCheckboxItemBinding((LinearLayout) rootView, radio);
  }
}
