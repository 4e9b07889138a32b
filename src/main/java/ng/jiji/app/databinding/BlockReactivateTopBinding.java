/*
 * Binds the reactivate-top prompt block: a title, a message, an activateTop button, a cancel
 * button and a close icon, all under a FrameLayout root. inflate builds the views from the layout
 * resource and passes the root to bind. bind resolves the five children by id in a fixed order
 * into an immutable holder. Callers then set the texts and attach click handlers through the
 * public fields.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class BlockReactivateTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button activateTop;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private BlockReactivateTopBinding(@NonNull FrameLayout rootView, @NonNull Button activateTop,
      @NonNull Button cancel, @NonNull ImageView close, @NonNull TextView message,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.activateTop = activateTop;
    this.cancel = cancel;
    this.close = close;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockReactivateTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockReactivateTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the views; addView below
    // attaches them, so a null parent with attachToParent set to true cannot work.
    View root = inflater.inflate(R.layout.block_reactivate_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockReactivateTopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error below.
    int id;
    // Lookups go activateTop, cancel, close, message, title, and the first null result stops them.
    // For example, with close missing, message and title are never searched.
    missingId: {
      id = R.id.activateTop;
      Button activateTop = ViewBindings.findChildViewById(rootView, id);
      if (activateTop == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All five views exist at this point; a root that is not a FrameLayout throws
      // ClassCastException on this cast.
      return new BlockReactivateTopBinding((FrameLayout) rootView, activateTop, cancel, close,
          message, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
