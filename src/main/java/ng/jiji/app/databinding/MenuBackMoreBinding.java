/*
 * Binds the menu_back_more layout: a more image button, a title button and a top shadow under a
 * LinearLayout root. Both inflate overloads build the tree and pass it to bind. bind looks up the
 * three children in order and constructs the binding only if each is found, otherwise it throws
 * naming the first missing id. The fields are final and fixed at construction.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class MenuBackMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton more;

  @NonNull
  public final Button title;

  @NonNull
  public final View topShadow;

  private MenuBackMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageButton more,
      @NonNull Button title, @NonNull View topShadow) {
    this.rootView = rootView;
    this.more = more;
    this.title = title;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBackMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBackMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the layout root itself, which bind needs,
    // instead of the parent; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.menu_back_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBackMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.more;
      ImageButton more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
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

      // Reached only after more, title and top_shadow were all found; the root must be a
      // LinearLayout or the cast throws.
      return new MenuBackMoreBinding((LinearLayout) rootView, more, title, topShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
