/*
 * Binds the menu_bold_left layout, the smallest of these menus: a title button and a top shadow
 * under a LinearLayout root. inflate builds the tree and delegates to bind. bind requires both
 * children and otherwise throws naming the missing one.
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

public final class MenuBoldLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button title;

  @NonNull
  public final View topShadow;

  private MenuBoldLeftBinding(@NonNull LinearLayout rootView, @NonNull Button title,
      @NonNull View topShadow) {
    this.rootView = rootView;
    this.title = title;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBoldLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBoldLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root rather than the parent; attaching is
    // done separately with addView.
    View root = inflater.inflate(R.layout.menu_bold_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBoldLeftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // Reached only when both title and top_shadow were found; the root must be a LinearLayout or
      // the cast throws.
      return new MenuBoldLeftBinding((LinearLayout) rootView, title, topShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
