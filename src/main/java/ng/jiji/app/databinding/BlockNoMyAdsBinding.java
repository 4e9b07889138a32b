/*
 * Binds the empty "no ads" block, a FrameLayout root holding a placeholder container with an image
 * and a text. inflate creates the views from the layout resource and hands the root to bind. bind
 * resolves the three children by id in order and stores them in an immutable holder. Callers can
 * then set the placeholder text and image, or show and hide the container, without further
 * lookups.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class BlockNoMyAdsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout placeholderContainer;

  @NonNull
  public final ImageView placeholderImage;

  @NonNull
  public final TextView placeholderText;

  private BlockNoMyAdsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout placeholderContainer, @NonNull ImageView placeholderImage,
      @NonNull TextView placeholderText) {
    this.rootView = rootView;
    this.placeholderContainer = placeholderContainer;
    this.placeholderImage = placeholderImage;
    this.placeholderText = placeholderText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockNoMyAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockNoMyAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the views; the addView call below does that
    // instead, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.block_no_my_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockNoMyAdsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error below.
    int id;
    // Lookups go container, image, text, and stop at the first absent one. For example, with
    // placeholder_image missing, the text is never searched and the message names
    // placeholder_image.
    missingId: {
      id = R.id.placeholder_container;
      LinearLayout placeholderContainer = ViewBindings.findChildViewById(rootView, id);
      if (placeholderContainer == null) {
        break missingId;
      }

      id = R.id.placeholder_image;
      ImageView placeholderImage = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      id = R.id.placeholder_text;
      TextView placeholderText = ViewBindings.findChildViewById(rootView, id);
      if (placeholderText == null) {
        break missingId;
      }

      // All three views exist here; a root that is not a FrameLayout throws ClassCastException on
      // this cast.
      return new BlockNoMyAdsBinding((FrameLayout) rootView, placeholderContainer, placeholderImage,
          placeholderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
