/*
 * Binds the advert description layout: the description text plus a show-more card, an icon and a
 * label, under a LinearLayout root. inflate creates the tree and forwards the root to bind. bind
 * looks the four children up in order and returns a binding only when none is missing. Otherwise
 * it throws with the resource name of the first absent view.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ng.jiji.app.R;

/**
 * Binding for R.layout.item_advert_details_description under a LinearLayout root.
 */
public final class ItemAdvertDetailsDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cvShowMore, ivMore and tvMore are kept as separate references; this class sets no listeners,
   * text or visibility on any of them.
   */
  @NonNull
  public final MaterialCardView cvShowMore;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMore;

  private ItemAdvertDetailsDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvShowMore, @NonNull ImageView ivMore,
      @NonNull TextView tvDescription, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.cvShowMore = cvShowMore;
    this.ivMore = ivMore;
    this.tvDescription = tvDescription;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvertDetailsDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout_ attributes on the root are not resolved against any parent,
    // and the view comes back unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvertDetailsDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own root for the LinearLayout cast at the end of bind; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_advert_details_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvertDetailsDescriptionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    missingId: {
      // findChildViewById searches the views below rootView, not the root itself, and if an id
      // repeats, the first match in child order is taken.
      id = R.id.cvShowMore;
      MaterialCardView cvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (cvShowMore == null) {
        break missingId;
      }

      id = R.id.ivMore;
      // If the ivMore id sat on a view that is not an ImageView, this generic assignment throws
      // ClassCastException instead of reaching the null check.
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new ItemAdvertDetailsDescriptionBinding((LinearLayout) rootView, cvShowMore, ivMore,
          tvDescription, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
