/*
 * Gives typed access to the menu_green_title layout: its LinearLayout root, a title button and a
 * top_shadow view. inflate builds the tree and passes it to bind, which checks that both children
 * exist before it creates the object.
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

/**
 * Instances come only from bind, through the private constructor.
 */
public final class MenuGreenTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button title;

  @NonNull
  public final View topShadow;

  private MenuGreenTitleBinding(@NonNull LinearLayout rootView, @NonNull Button title,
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
  public static MenuGreenTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuGreenTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; asking the inflater to attach
    // would return the parent instead.
    View root = inflater.inflate(R.layout.menu_green_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuGreenTitleBinding bind(@NonNull View rootView) {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MenuGreenTitleBinding((LinearLayout) rootView, title, topShadow);
    }
    // For example, a tree with no title view leaves id at R.id.title, and getResourceName turns it
    // into the full name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
