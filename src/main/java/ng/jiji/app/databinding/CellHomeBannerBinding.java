/*
 * Binds cell_home_banner: a FrameLayout root with one required ImageView, where the root itself
 * also serves as personalRecommendation. inflate passes the new tree to bind. With only one
 * lookup, bind checks it inline instead of using a labeled block.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class CellHomeBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout personalRecommendation;

  private CellHomeBannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull FrameLayout personalRecommendation) {
    this.rootView = rootView;
    this.image = image;
    this.personalRecommendation = personalRecommendation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by inflate, so the banner root is returned. A true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cell_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellHomeBannerBinding bind(@NonNull View rootView) {
    int id = R.id.image;
    ImageView image = ViewBindings.findChildViewById(rootView, id);
    // A missing image throws at once, naming the resource, before anything is cast or constructed.
    if (image == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // personalRecommendation and getRoot return the same FrameLayout object.
    FrameLayout personalRecommendation = (FrameLayout) rootView;

    return new CellHomeBannerBinding((FrameLayout) rootView, image, personalRecommendation);
  }
}
