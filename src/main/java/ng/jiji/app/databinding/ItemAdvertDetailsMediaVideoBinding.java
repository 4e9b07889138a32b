/*
 * Gives typed access to the video item layout, a RelativeLayout root holding the preview
 * ImageView. Either inflate overload or a direct call on an existing view leads to bind. bind
 * finds ivPreview by id and reuses the root as rlBackground, so these two fields refer to the same
 * view.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

/**
 * Binding for R.layout.item_advert_details_media_video under a RelativeLayout root; rlBackground is
 * the root itself.
 */
public final class ItemAdvertDetailsMediaVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final RelativeLayout rlBackground;

  private ItemAdvertDetailsMediaVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPreview, @NonNull RelativeLayout rlBackground) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
    this.rlBackground = rlBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvertDetailsMediaVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvertDetailsMediaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own root; the parent, when given, only
    // lends layout params until addView attaches the view. Passing true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_advert_details_media_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvertDetailsMediaVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    missingId: {
      id = R.id.ivPreview;
      // A null here sends control to the error path with id still equal to R.id.ivPreview. A view
      // of another class under that id throws ClassCastException instead.
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      // The root is reused by cast because findChildViewById looks only beneath the root and would
      // not find it.
      RelativeLayout rlBackground = (RelativeLayout) rootView;

      return new ItemAdvertDetailsMediaVideoBinding((RelativeLayout) rootView, ivPreview,
          rlBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // ivPreview is the single failing lookup, so the exception thrown here is always about it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
