/*
 * Holds typed references to the views of the menu_advert_new layout: a share image button, a title
 * button and a top shadow view under a LinearLayout root. Callers either inflate the layout,
 * optionally adding it to a parent, or bind a view tree built elsewhere. Both inflate overloads
 * end in bind, which looks up each required child and builds the instance through the private
 * constructor. The fields are final and set once, so a binding keeps pointing at the tree it was
 * built from.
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

public final class MenuAdvertNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton menuShare;

  @NonNull
  public final Button title;

  @NonNull
  public final View topShadow;

  private MenuAdvertNewBinding(@NonNull LinearLayout rootView, @NonNull ImageButton menuShare,
      @NonNull Button title, @NonNull View topShadow) {
    this.rootView = rootView;
    this.menuShare = menuShare;
    this.title = title;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuAdvertNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuAdvertNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root its layout parameters. Attach
    // stays false so the inflater returns the layout's own root rather than the parent, and
    // attaching is done in the next step only when asked.
    View root = inflater.inflate(R.layout.menu_advert_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuAdvertNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.menu_share;
      ImageButton menuShare = ViewBindings.findChildViewById(rootView, id);
      if (menuShare == null) {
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

      return new MenuAdvertNewBinding((LinearLayout) rootView, menuShare, title, topShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
