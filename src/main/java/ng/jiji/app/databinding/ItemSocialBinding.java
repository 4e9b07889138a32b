/*
 * Binds the item_social layout, a row with an avatar image, a title text and a follow button, held
 * in a root FrameLayout. The inflate overloads build the root and delegate to bind. bind requires
 * all three children and builds the binding only after each one is found.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;
import ng.jiji.app.views.image.AvatarImageView;

public final class ItemSocialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AvatarImageView adImage;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final Button follow;

  private ItemSocialBinding(@NonNull FrameLayout rootView, @NonNull AvatarImageView adImage,
      @NonNull TextView adTitle, @NonNull Button follow) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.adTitle = adTitle;
    this.follow = follow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached instance. The caller must add getRoot to a container itself if one is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done separately by addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSocialBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which the single error path reports.
    int id;
    missingId: {
      // findChildViewById is generic, so its result is cast to AvatarImageView at this assignment.
      // A view of another class under this id throws ClassCastException here.
      final AvatarImageView adImage = ViewBindings.findChildViewById(rootView, R.id.adImage);
      if (adImage == null) {
        id = R.id.adImage;
        break missingId;
      }

      final TextView adTitle = ViewBindings.findChildViewById(rootView, R.id.adTitle);
      if (adTitle == null) {
        id = R.id.adTitle;
        break missingId;
      }

      final Button follow = ViewBindings.findChildViewById(rootView, R.id.follow);
      if (follow == null) {
        id = R.id.follow;
        break missingId;
      }

      // The root is cast only at the end, after the three lookups. A missing child is therefore
      // reported before a wrongly typed root would be.
      return new ItemSocialBinding((FrameLayout) rootView, adImage, adTitle, follow);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
