/*
 * Gives typed access to the views of the example photos bottom dialog, inflated from
 * R.layout.dialog_bottom_example_photos. bind finds a close image, a title text and a ViewPager2
 * for the photos under a FrameLayout root. The pager is only located here; its adapter is set by
 * whoever holds the binding. If any view is missing, bind throws.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ng.jiji.app.R;

public final class DialogBottomExamplePhotosBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's top element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dialogBottomExamplePhotosIvClose;

  @NonNull
  public final TextView dialogBottomExamplePhotosTvTitle;

  @NonNull
  public final ViewPager2 dialogBottomExamplePhotosVpPhotos;

  /**
   * Only bind constructs this, once all three views are non-null.
   */
  private DialogBottomExamplePhotosBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView dialogBottomExamplePhotosIvClose,
      @NonNull TextView dialogBottomExamplePhotosTvTitle,
      @NonNull ViewPager2 dialogBottomExamplePhotosVpPhotos) {
    this.rootView = rootView;
    this.dialogBottomExamplePhotosIvClose = dialogBottomExamplePhotosIvClose;
    this.dialogBottomExamplePhotosTvTitle = dialogBottomExamplePhotosTvTitle;
    this.dialogBottomExamplePhotosVpPhotos = dialogBottomExamplePhotosVpPhotos;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomExamplePhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomExamplePhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root for bind rather than parent. attachToParent
    // then decides whether addView attaches it, and throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_bottom_example_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomExamplePhotosBinding bind(@NonNull View rootView) {
    int id;
    // Close image, then title, then pager are looked up in that order, each after storing its ID
    // in id. For example, a layout without the pager passes two lookups and breaks with id equal
    // to R.id.dialog_bottom_example_photos_vp_photos.
    missingId: {
      id = R.id.dialog_bottom_example_photos_iv_close;
      ImageView dialogBottomExamplePhotosIvClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomExamplePhotosIvClose == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_example_photos_tv_title;
      TextView dialogBottomExamplePhotosTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomExamplePhotosTvTitle == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_example_photos_vp_photos;
      ViewPager2 dialogBottomExamplePhotosVpPhotos = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomExamplePhotosVpPhotos == null) {
        break missingId;
      }

      return new DialogBottomExamplePhotosBinding((FrameLayout) rootView,
          dialogBottomExamplePhotosIvClose, dialogBottomExamplePhotosTvTitle,
          dialogBottomExamplePhotosVpPhotos);
    }
    // Only reached via a break; the resource name of the missing view's ID goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
