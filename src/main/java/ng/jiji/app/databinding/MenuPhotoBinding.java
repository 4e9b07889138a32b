/*
 * Binds the menu_photo layout, a LinearLayout root with a Button and a View, to typed fields.
 * inflate produces the tree and bind looks up title and top_shadow beneath it. bind returns a
 * binding only when both are found and otherwise throws with the missing id's name.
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

public final class MenuPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button title;

  @NonNull
  public final View topShadow;

  private MenuPhotoBinding(@NonNull LinearLayout rootView, @NonNull Button title,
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
  public static MenuPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Adding to parent is done below, and only when
    // asked, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPhotoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // title is checked first, so a layout missing both views reports title. The id variable is
    // updated before each lookup so the throw below can name the failing one.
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

      // Casting rootView means bind only accepts a LinearLayout root. A different root type throws
      // ClassCastException.
      return new MenuPhotoBinding((LinearLayout) rootView, title, topShadow);
    }
    // getResourceName yields the full name of the failing id, such as one ending in id/top_shadow,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
