/*
 * Binds the menu_def_back_v2 layout, whose LinearLayout root holds a title button and a top_shadow
 * view. Every path to an instance runs through bind, either directly on an existing tree or
 * through inflate. bind constructs the object only after both lookups succeed.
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

public final class MenuDefBackV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button title;

  @NonNull
  public final View topShadow;

  /**
   * The constructor is private, so the only way in is bind, which passes views it has already
   * checked for null.
   */
  private MenuDefBackV2Binding(@NonNull LinearLayout rootView, @NonNull Button title,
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
  public static MenuDefBackV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuDefBackV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. With attachToRoot true it would return the parent
    // rather than this layout's root, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.menu_def_back_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuDefBackV2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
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

      return new MenuDefBackV2Binding((LinearLayout) rootView, title, topShadow);
    }
    // The failing id, for example R.id.title when the first lookup misses, becomes a readable
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
