/*
 * Binds cell_categories: a MaterialCardView root and four child views, namely a TextView, a
 * LinearLayout, a nested MaterialCardView and an AvatarImageView. inflate builds the tree, either
 * detached or added to a parent, and passes it to bind. bind resolves the four children in a fixed
 * order before constructing the binding, and any missing child ends it with a NullPointerException
 * naming that ID.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ng.jiji.app.R;
import ng.jiji.app.views.image.AvatarImageView;

public final class CellCategoriesBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView catText;

  @NonNull
  public final LinearLayout category;

  /**
   * Found by ID among the root's descendants, separately from the root card returned by getRoot.
   */
  @NonNull
  public final MaterialCardView cvCategory;

  @NonNull
  public final AvatarImageView ivCategory;

  private CellCategoriesBinding(@NonNull MaterialCardView rootView, @NonNull TextView catText,
      @NonNull LinearLayout category, @NonNull MaterialCardView cvCategory,
      @NonNull AvatarImageView ivCategory) {
    this.rootView = rootView;
    this.catText = catText;
    this.category = category;
    this.cvCategory = cvCategory;
    this.ivCategory = ivCategory;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach false and added by hand, so the inflated card rather than
    // the parent is what gets bound. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCategoriesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id survives the break because it is declared outside the block. If ivCategory is the only
    // missing view, three lookups succeed and R.id.ivCategory is reported.
    missingId: {
      id = R.id.catText;
      TextView catText = ViewBindings.findChildViewById(rootView, id);
      if (catText == null) {
        break missingId;
      }

      id = R.id.category;
      LinearLayout category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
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

      // The cast requires the root to be a MaterialCardView, matching the type returned by
      // getRoot.
      return new CellCategoriesBinding((MaterialCardView) rootView, catText, category, cvCategory,
          ivCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
