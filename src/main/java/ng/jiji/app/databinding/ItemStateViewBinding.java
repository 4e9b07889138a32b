/*
 * Inflates or wraps the state-view item layout and holds a ClipCornersLayout and a StateView under
 * a FrameLayout root. The inflate overloads create the tree and pass it to bind. bind looks up
 * vBackground and then vState. It returns the holder only when both are found; otherwise it
 * throws, naming the first id that is missing.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;
import ng.jiji.app.views.ClipCornersLayout;
import ng.jiji.app.views.StateView;

/**
 * Binding for R.layout.item_state_view under a FrameLayout root.
 */
public final class ItemStateViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ClipCornersLayout vBackground;

  @NonNull
  public final StateView vState;

  /**
   * Private; bind calls it after both lookups have succeeded.
   */
  private ItemStateViewBinding(@NonNull FrameLayout rootView,
      @NonNull ClipCornersLayout vBackground, @NonNull StateView vState) {
    this.rootView = rootView;
    this.vBackground = vBackground;
    this.vState = vState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. Attaching, when asked for, is
    // done explicitly just below.
    View root = inflater.inflate(R.layout.item_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStateViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    // vBackground is searched first, so if both views are missing, the message names vBackground.
    missingId: {
      id = R.id.vBackground;
      ClipCornersLayout vBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBackground == null) {
        break missingId;
      }

      id = R.id.vState;
      // This assignment also checks the class: a view with this id that is not a StateView throws
      // ClassCastException here.
      StateView vState = ViewBindings.findChildViewById(rootView, id);
      if (vState == null) {
        break missingId;
      }

      return new ItemStateViewBinding((FrameLayout) rootView, vBackground, vState);
    }
    // id holds the last id that was searched, so the message names the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
