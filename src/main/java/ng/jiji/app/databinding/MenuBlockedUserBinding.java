/*
 * Binds the menu_blocked_user layout: a logout TextView, an AvatarImageView photo, a title
 * TextView and a top shadow under a LinearLayout root. The inflate overloads build the tree and
 * call bind. bind fetches the four children in order, throws on the first absent one, and
 * otherwise passes them all to the private constructor. Here title is a TextView, not a Button as
 * in several sibling menu bindings, so callers get TextView methods only.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;
import ng.jiji.app.views.image.AvatarImageView;

public final class MenuBlockedUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView logout;

  @NonNull
  public final AvatarImageView menuPhoto;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topShadow;

  private MenuBlockedUserBinding(@NonNull LinearLayout rootView, @NonNull TextView logout,
      @NonNull AvatarImageView menuPhoto, @NonNull TextView title, @NonNull View topShadow) {
    this.rootView = rootView;
    this.logout = logout;
    this.menuPhoto = menuPhoto;
    this.title = title;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBlockedUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the returned root is detached and has no container
    // layout parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBlockedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_blocked_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBlockedUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.menu_photo;
      // menu_photo is requested as AvatarImageView. The generic lookup returns whatever type the
      // variable asks for, so a different view class under this id fails with ClassCastException
      // at this assignment rather than returning null.
      AvatarImageView menuPhoto = ViewBindings.findChildViewById(rootView, id);
      if (menuPhoto == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_shadow;
      View topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      return new MenuBlockedUserBinding((LinearLayout) rootView, logout, menuPhoto, title,
          topShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
