/*
 * Collects the five child views of the menu_def_back_loading layout under its LinearLayout root: a
 * LoadingCircle, a progressBar view, a reload image, the title button and top_shadow. The inflate
 * overloads produce the view tree and hand it to bind, which is also the entry point for a tree
 * inflated elsewhere. bind checks the children one at a time, in the order its code lists them,
 * and builds the binding only when all five are present.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;
import ng.jiji.app.views.loaders.LoadingCircle;

public final class MenuDefBackLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingCircle loading;

  @NonNull
  public final View progressBar;

  @NonNull
  public final ImageView reload;

  @NonNull
  public final Button title;

  @NonNull
  public final View topShadow;

  private MenuDefBackLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingCircle loading, @NonNull View progressBar, @NonNull ImageView reload,
      @NonNull Button title, @NonNull View topShadow) {
    this.rootView = rootView;
    this.loading = loading;
    this.progressBar = progressBar;
    this.reload = reload;
    this.title = title;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuDefBackLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so it returns a detached root with no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuDefBackLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_def_back_loading, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuDefBackLoadingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.loading;
      // findChildViewById searches below rootView, so an id set only on the root itself is not
      // matched here.
      LoadingCircle loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reload;
      ImageView reload = ViewBindings.findChildViewById(rootView, id);
      if (reload == null) {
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

      return new MenuDefBackLoadingBinding((LinearLayout) rootView, loading, progressBar, reload,
          title, topShadow);
    }
    // If loading, progressBar and reload resolve but title does not, id holds R.id.title here. Its
    // full resource name, in package:type/entry form, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
