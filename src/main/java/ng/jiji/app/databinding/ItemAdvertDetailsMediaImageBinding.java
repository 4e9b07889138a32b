/*
 * Gives typed access to the photo item layout, a RelativeLayout root with an ImageView inside.
 * inflate builds the views and passes the root to bind, which resolves ivPhoto by id. rlBackground
 * and the root are one object, so a change made through either field shows on the other.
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
 * Binding for R.layout.item_advert_details_media_image under a RelativeLayout root; rlBackground is
 * the root itself.
 */
public final class ItemAdvertDetailsMediaImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final RelativeLayout rlBackground;

  private ItemAdvertDetailsMediaImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPhoto, @NonNull RelativeLayout rlBackground) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.rlBackground = rlBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvertDetailsMediaImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvertDetailsMediaImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is this layout's root, not the parent, which is
    // the view bind expects. A non-null parent is needed whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_advert_details_media_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvertDetailsMediaImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    missingId: {
      id = R.id.ivPhoto;
      // ivPhoto is the only lookup in bind that can come back empty, so it is the only id the
      // error below can name.
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // This is rootView itself, taken by cast instead of by id, because findChildViewById
      // searches only the root's children and could not return the root.
      RelativeLayout rlBackground = (RelativeLayout) rootView;

      // Both the root and rlBackground casts need the layout's root to be a RelativeLayout, or
      // ClassCastException is thrown.
      return new ItemAdvertDetailsMediaImageBinding((RelativeLayout) rootView, ivPhoto,
          rlBackground);
    }
    // Here id can only be R.id.ivPhoto, so the message reads "Missing required view with ID: "
    // followed by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
