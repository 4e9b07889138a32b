/*
 * Binds the R.layout.item_category layout to typed references: a ConstraintLayout root, an arrow
 * image, two text views, a MaterialCardView and an AvatarImageView. inflate builds the tree and
 * passes it to bind. bind looks up the five children in a fixed order and builds the binding only
 * once all of them are found. The category field is the root itself, so anything set on it, such
 * as a click listener or padding, acts on the whole item.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ng.jiji.app.R;
import ng.jiji.app.views.image.AvatarImageView;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * The same object as rootView; bind casts the root to fill it.
   */
  @NonNull
  public final ConstraintLayout category;

  @NonNull
  public final TextView categoryAdsCount;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final MaterialCardView cvCategory;

  /**
   * A custom image view from ng.jiji.app.views.image; the view with id ivCategory must be of this
   * type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AvatarImageView ivCategory;

  private ItemCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull ConstraintLayout category, @NonNull TextView categoryAdsCount,
      @NonNull TextView categoryName, @NonNull MaterialCardView cvCategory,
      @NonNull AvatarImageView ivCategory) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.category = category;
    this.categoryAdsCount = categoryAdsCount;
    this.categoryName = categoryName;
    this.cvCategory = cvCategory;
    this.ivCategory = ivCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given; the parent only supplies layout
    // params, and attaching happens below if requested.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // This step comes between the arrow lookup and the rest and never breaks out, because the
      // root always exists.
      ConstraintLayout category = (ConstraintLayout) rootView;

      id = R.id.category_ads_count;
      TextView categoryAdsCount = ViewBindings.findChildViewById(rootView, id);
      if (categoryAdsCount == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.cvCategory;
      MaterialCardView cvCategory = ViewBindings.findChildViewById(rootView, id);
      if (cvCategory == null) {
        break missingId;
      }

      id = R.id.ivCategory;
      AvatarImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      return new ItemCategoryBinding((ConstraintLayout) rootView, arrow, category, categoryAdsCount,
          categoryName, cvCategory, ivCategory);
    }
    // id holds the last id tried, which is the first one that was not found in the order arrow,
    // category_ads_count, category_name, cvCategory, ivCategory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
