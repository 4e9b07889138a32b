/*
 * Gives typed access to the three required views of the dialog_bottom_how_to_buy layout, whose
 * root is a FrameLayout. The inflate overloads create the tree and delegate to bind. bind looks up
 * each child by ID and fails fast on the first one that is absent. Otherwise it builds an instance
 * whose fields stay fixed for its lifetime.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class DialogBottomHowToBuyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dialogBottomHowToBuyIvClose;

  /**
   * Declared as AppCompatImageView, so the view under this ID must be that class or a subclass.
   * The generic lookup returns it unchecked, and a mismatch shows up as a ClassCastException at
   * the assignment in bind.
   */
  @NonNull
  public final AppCompatImageView dialogBottomHowToBuyIvImage;

  @NonNull
  public final ImageView ivPlay;

  private DialogBottomHowToBuyBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView dialogBottomHowToBuyIvClose,
      @NonNull AppCompatImageView dialogBottomHowToBuyIvImage, @NonNull ImageView ivPlay) {
    this.rootView = rootView;
    this.dialogBottomHowToBuyIvClose = dialogBottomHowToBuyIvClose;
    this.dialogBottomHowToBuyIvImage = dialogBottomHowToBuyIvImage;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomHowToBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomHowToBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params. Adding the root happens below
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_how_to_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomHowToBuyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path after the
    // block, with id left at the view that was missing.
    missingId: {
      id = R.id.dialog_bottom_how_to_buy_iv_close;
      ImageView dialogBottomHowToBuyIvClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomHowToBuyIvClose == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_how_to_buy_iv_image;
      AppCompatImageView dialogBottomHowToBuyIvImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomHowToBuyIvImage == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      return new DialogBottomHowToBuyBinding((FrameLayout) rootView, dialogBottomHowToBuyIvClose,
          dialogBottomHowToBuyIvImage, ivPlay);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
