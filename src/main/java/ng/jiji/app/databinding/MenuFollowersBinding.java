/*
 * Binds the menu_followers layout: a LinearLayout root with followers and followings buttons and a
 * top_shadow view, and no title view. Both inflate overloads inflate the layout and call bind, and
 * bind can take any tree built from it. bind returns only after all three children resolve;
 * otherwise it throws with the missing view's id name.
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

public final class MenuFollowersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button followers;

  @NonNull
  public final Button followings;

  @NonNull
  public final View topShadow;

  private MenuFollowersBinding(@NonNull LinearLayout rootView, @NonNull Button followers,
      @NonNull Button followings, @NonNull View topShadow) {
    this.rootView = rootView;
    this.followers = followers;
    this.followings = followings;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFollowersBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_followers, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFollowersBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.followers;
      Button followers = ViewBindings.findChildViewById(rootView, id);
      if (followers == null) {
        break missingId;
      }

      id = R.id.followings;
      Button followings = ViewBindings.findChildViewById(rootView, id);
      if (followings == null) {
        break missingId;
      }

      id = R.id.top_shadow;
      View topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the bound root is not a LinearLayout.
      return new MenuFollowersBinding((LinearLayout) rootView, followers, followings, topShadow);
    }
    // For a tree that lacks followings, id still holds R.id.followings from the second lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
