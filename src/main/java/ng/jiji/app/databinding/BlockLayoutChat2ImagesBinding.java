/*
 * Binds the two-image chat block layout to typed fields. inflate builds the view tree from the
 * layout resource and passes it to bind. bind looks up both RoundedImageView children by id and
 * stores them, with the LinearLayout root, in an immutable holder. Callers then reach image0 and
 * image1 through the public fields without repeating any lookup, and getRoot returns the view to
 * attach or show.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;
import ng.jiji.app.views.image.RoundedImageView;

public final class BlockLayoutChat2ImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView image0;

  @NonNull
  public final RoundedImageView image1;

  private BlockLayoutChat2ImagesBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView image0, @NonNull RoundedImageView image1) {
    this.rootView = rootView;
    this.image0 = image0;
    this.image1 = image1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockLayoutChat2ImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockLayoutChat2ImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so parent only supplies layout params; attaching happens below
    // through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.block_layout_chat_2_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockLayoutChat2ImagesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error below.
    int id;
    missingId: {
      id = R.id.image0;
      RoundedImageView image0 = ViewBindings.findChildViewById(rootView, id);
      if (image0 == null) {
        break missingId;
      }

      id = R.id.image1;
      RoundedImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      // Reached only when both lookups returned a view; the cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new BlockLayoutChat2ImagesBinding((LinearLayout) rootView, image0, image1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
