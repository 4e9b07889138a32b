/*
 * Binds the menu_loading layout: a FrameLayout root holding a LoadingCircle, a title button and a
 * top_shadow view. inflate builds the tree and calls bind. bind finds all three children before it
 * creates the object and otherwise throws with the missing id's name.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;
import ng.jiji.app.views.loaders.LoadingCircle;

/**
 * Unlike most menu bindings here, getRoot is typed as FrameLayout because the layout root is one.
 */
public final class MenuLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingCircle loading;

  @NonNull
  public final Button title;

  @NonNull
  public final View topShadow;

  private MenuLoadingBinding(@NonNull FrameLayout rootView, @NonNull LoadingCircle loading,
      @NonNull Button title, @NonNull View topShadow) {
    this.rootView = rootView;
    this.loading = loading;
    this.title = title;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root is not in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_loading, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuLoadingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.loading;
      LoadingCircle loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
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

      return new MenuLoadingBinding((FrameLayout) rootView, loading, title, topShadow);
    }
    // A tree missing only loading stops at the first check, which leaves id at R.id.loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
