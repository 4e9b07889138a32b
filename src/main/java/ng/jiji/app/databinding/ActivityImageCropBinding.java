/*
 * Gives typed access to the views of the activity_image_crop layout, whose root is a
 * RelativeLayout. inflate builds the tree from the layout, optionally adds it to the given parent,
 * and passes the root to bind. bind checks ten required children in declaration order and stops at
 * the first one missing, reporting its id. Unlike the filters binding, the root is not also
 * exposed as a public field; it is reachable only through getRoot.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;
import ng.jiji.app.windows.crop.CropImageView;

public final class ActivityImageCropBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final TextView btnDontCrop;

  @NonNull
  public final CropImageView cropImage;

  @NonNull
  public final LinearLayout doneCancelBar;

  @NonNull
  public final AppCompatImageView rotateLeft;

  @NonNull
  public final AppCompatImageView rotateRight;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topMenu;

  /**
   * Declared as plain View, so any view type carrying the top_shadow id satisfies the lookup.
   */
  @NonNull
  public final View topShadow;

  private ActivityImageCropBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnCancel, @NonNull TextView btnDone, @NonNull TextView btnDontCrop,
      @NonNull CropImageView cropImage, @NonNull LinearLayout doneCancelBar,
      @NonNull AppCompatImageView rotateLeft, @NonNull AppCompatImageView rotateRight,
      @NonNull TextView title, @NonNull LinearLayout topMenu, @NonNull View topShadow) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.btnDontCrop = btnDontCrop;
    this.cropImage = cropImage;
    this.doneCancelBar = doneCancelBar;
    this.rotateLeft = rotateLeft;
    this.rotateRight = rotateRight;
    this.title = title;
    this.topMenu = topMenu;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; the add happens below, and only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageCropBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if several views are absent only the first is
      // reported. For example, with btn_done and title both missing, the exception names btn_done.
      id = R.id.btn_cancel;
      ImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_done;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_dont_crop;
      TextView btnDontCrop = ViewBindings.findChildViewById(rootView, id);
      if (btnDontCrop == null) {
        break missingId;
      }

      id = R.id.crop_image;
      // CropImageView is an app class, so the view under crop_image must be that type for this
      // typed assignment to hold.
      CropImageView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.done_cancel_bar;
      LinearLayout doneCancelBar = ViewBindings.findChildViewById(rootView, id);
      if (doneCancelBar == null) {
        break missingId;
      }

      id = R.id.rotate_left;
      AppCompatImageView rotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (rotateLeft == null) {
        break missingId;
      }

      id = R.id.rotate_right;
      AppCompatImageView rotateRight = ViewBindings.findChildViewById(rootView, id);
      if (rotateRight == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_menu;
      LinearLayout topMenu = ViewBindings.findChildViewById(rootView, id);
      if (topMenu == null) {
        break missingId;
      }

      id = R.id.top_shadow;
      // Last lookup; once it passes, all ten children are known to exist.
      View topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups, so a root of another type
      // fails with ClassCastException instead of the missing-id NullPointerException.
      return new ActivityImageCropBinding((RelativeLayout) rootView, btnCancel, btnDone,
          btnDontCrop, cropImage, doneCancelBar, rotateLeft, rotateRight, title, topMenu,
          topShadow);
    }
    // getResourceName turns the numeric id of the failed lookup into its package-qualified name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
