/*
 * Gives typed access to the menu_profile_v2 layout: an AvatarImageView, a LoadingCircle, a nested
 * LinearLayout, a TextView and a View under a LinearLayout root. inflate builds the tree and
 * passes it to bind. bind looks up the five children in turn and constructs the binding only if
 * each lookup succeeds. Otherwise it throws, naming the first id that was absent. Here title is a
 * TextView, while other menu bindings type a view of the same id as Button.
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
import ng.jiji.app.views.loaders.LoadingCircle;

public final class MenuProfileV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarImageView avatar;

  @NonNull
  public final LoadingCircle loading;

  @NonNull
  public final LinearLayout settings;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topShadow;

  private MenuProfileV2Binding(@NonNull LinearLayout rootView, @NonNull AvatarImageView avatar,
      @NonNull LoadingCircle loading, @NonNull LinearLayout settings, @NonNull TextView title,
      @NonNull View topShadow) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.loading = loading;
    this.settings = settings;
    this.title = title;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuProfileV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuProfileV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes parent's layout parameters but is not attached by the inflater; attaching is
    // left to the check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_profile_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuProfileV2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups go avatar, loading, settings, title, top_shadow. For instance, with avatar and
    // loading present and settings absent, id holds R.id.settings when the block is left, and that
    // name appears in the exception.
    missingId: {
      id = R.id.avatar;
      // The found view is assigned to an AvatarImageView variable, so a view of another class
      // under this id throws ClassCastException at this point.
      AvatarImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingCircle loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.settings;
      LinearLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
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

      // Only reached once all five views are non-null. The root must be a LinearLayout for the
      // cast to succeed.
      return new MenuProfileV2Binding((LinearLayout) rootView, avatar, loading, settings, title,
          topShadow);
    }
    // The resource name of the failing id, for example one ending in id/loading, is what
    // identifies the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
