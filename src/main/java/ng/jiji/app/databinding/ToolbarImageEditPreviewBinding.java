/*
 * Wraps the toolbar_image_edit_preview layout in typed fields for its delete, rotate, main-photo
 * and footer views, plus a nested snackbar container binding. Both inflate overloads build the
 * view tree and hand it to bind. bind looks up every required child by id in a fixed order and
 * throws a NullPointerException naming the first one it cannot find. The root must be a
 * LinearLayout, because bind casts it without checking.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class ToolbarImageEditPreviewBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it so callers can attach or display the whole
   * toolbar.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout deletePhoto;

  @NonNull
  public final LinearLayout editToolbar;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView rotate;

  @NonNull
  public final FrameLayout rotateLeft;

  @NonNull
  public final FrameLayout rotateRight;

  @NonNull
  public final Button setMainPhoto;

  /**
   * Held as a binding of its own rather than as a raw view.
   */
  @NonNull
  public final SnackbarContainerBinding snackbarContainer;

  /**
   * Private so that instances come only from bind, after every child has been found.
   */
  private ToolbarImageEditPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deletePhoto, @NonNull LinearLayout editToolbar,
      @NonNull TextView footerText, @NonNull TextView rotate, @NonNull FrameLayout rotateLeft,
      @NonNull FrameLayout rotateRight, @NonNull Button setMainPhoto,
      @NonNull SnackbarContainerBinding snackbarContainer) {
    this.rootView = rootView;
    this.deletePhoto = deletePhoto;
    this.editToolbar = editToolbar;
    this.footerText = footerText;
    this.rotate = rotate;
    this.rotateLeft = rotateLeft;
    this.rotateRight = rotateRight;
    this.setMainPhoto = setMainPhoto;
    this.snackbarContainer = snackbarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarImageEditPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarImageEditPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is left to the
    // explicit addView below. If attachToParent is true while parent is null, that addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.toolbar_image_edit_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarImageEditPreviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.delete_photo;
      LinearLayout deletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (deletePhoto == null) {
        break missingId;
      }

      id = R.id.edit_toolbar;
      LinearLayout editToolbar = ViewBindings.findChildViewById(rootView, id);
      if (editToolbar == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.rotate;
      TextView rotate = ViewBindings.findChildViewById(rootView, id);
      if (rotate == null) {
        break missingId;
      }

      id = R.id.rotate_left;
      FrameLayout rotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (rotateLeft == null) {
        break missingId;
      }

      id = R.id.rotate_right;
      FrameLayout rotateRight = ViewBindings.findChildViewById(rootView, id);
      if (rotateRight == null) {
        break missingId;
      }

      id = R.id.set_main_photo;
      Button setMainPhoto = ViewBindings.findChildViewById(rootView, id);
      if (setMainPhoto == null) {
        break missingId;
      }

      id = R.id.snackbar_container;
      View snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }
      SnackbarContainerBinding binding_snackbarContainer = SnackbarContainerBinding.bind(snackbarContainer);

      // Reached only when all eight lookups succeeded; the cast fails with ClassCastException if
      // the layout root is not a LinearLayout.
      return new ToolbarImageEditPreviewBinding((LinearLayout) rootView, deletePhoto, editToolbar,
          footerText, rotate, rotateLeft, rotateRight, setMainPhoto, binding_snackbarContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example ending in
    // id/rotate_left when that lookup failed, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
