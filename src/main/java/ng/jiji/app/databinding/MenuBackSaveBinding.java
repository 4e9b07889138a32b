/*
 * Binds the menu_back_save layout: a save button, a title button and a top shadow under a
 * LinearLayout root. inflate creates the views and optionally attaches them to a parent, then
 * delegates to bind. bind verifies the three required children before building the instance, so a
 * partial layout never produces a binding.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class MenuBackSaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button save;

  @NonNull
  public final Button title;

  @NonNull
  public final View topShadow;

  private MenuBackSaveBinding(@NonNull LinearLayout rootView, @NonNull Button save,
      @NonNull Button title, @NonNull View topShadow) {
    this.rootView = rootView;
    this.save = save;
    this.title = title;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBackSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBackSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_back_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBackSaveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order save, title, top_shadow. If save and title exist but top_shadow
      // is missing, id ends as R.id.top_shadow and the exception names that resource.
      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      Button title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_shadow;
      View topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      return new MenuBackSaveBinding((LinearLayout) rootView, save, title, topShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException whose message ends with the missing view's
    // resource name, not as a null field on a returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
