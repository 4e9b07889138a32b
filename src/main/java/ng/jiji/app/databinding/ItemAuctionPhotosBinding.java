/*
 * Resolves nine children of the auction photos layout into final fields beside the LinearLayout
 * root: two LinearLayouts, four ImageViews, two TextViews and one RecyclerView. Both inflate
 * overloads funnel into bind, which is also the entry point for a view inflated elsewhere. bind
 * either returns a holder with every field filled or throws, so no instance is ever built with a
 * null field. After construction the binding only hands out these references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

/**
 * Binding for R.layout.item_auction_photos under a LinearLayout root.
 */
public final class ItemAuctionPhotosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout expandableContent;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView nextThumb;

  @NonNull
  public final ImageView prevThumb;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final TextView thumbIndexLabel;

  @NonNull
  public final RecyclerView thumbsRecyclerView;

  @NonNull
  public final LinearLayout vHeader;

  private ItemAuctionPhotosBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout expandableContent, @NonNull ImageView imageView,
      @NonNull ImageView ivExpand, @NonNull ImageView nextThumb, @NonNull ImageView prevThumb,
      @NonNull TextView sectionTitle, @NonNull TextView thumbIndexLabel,
      @NonNull RecyclerView thumbsRecyclerView, @NonNull LinearLayout vHeader) {
    this.rootView = rootView;
    this.expandableContent = expandableContent;
    this.imageView = imageView;
    this.ivExpand = ivExpand;
    this.nextThumb = nextThumb;
    this.prevThumb = prevThumb;
    this.sectionTitle = sectionTitle;
    this.thumbIndexLabel = thumbIndexLabel;
    this.thumbsRecyclerView = thumbsRecyclerView;
    this.vHeader = vHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root gets no layout parameters from a parent and is left detached.
   */
  @NonNull
  public static ItemAuctionPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuctionPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says. With true, inflate would return the parent
    // instead of the new root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.item_auction_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuctionPhotosBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it. The
    // block's end is never reached normally, because its last statement returns.
    missingId: {
      id = R.id.expandableContent;
      LinearLayout expandableContent = ViewBindings.findChildViewById(rootView, id);
      if (expandableContent == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.nextThumb;
      ImageView nextThumb = ViewBindings.findChildViewById(rootView, id);
      if (nextThumb == null) {
        break missingId;
      }

      id = R.id.prevThumb;
      ImageView prevThumb = ViewBindings.findChildViewById(rootView, id);
      if (prevThumb == null) {
        break missingId;
      }

      id = R.id.sectionTitle;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.thumbIndexLabel;
      TextView thumbIndexLabel = ViewBindings.findChildViewById(rootView, id);
      if (thumbIndexLabel == null) {
        break missingId;
      }

      id = R.id.thumbsRecyclerView;
      RecyclerView thumbsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (thumbsRecyclerView == null) {
        break missingId;
      }

      id = R.id.vHeader;
      LinearLayout vHeader = ViewBindings.findChildViewById(rootView, id);
      if (vHeader == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups returned views, which is what the NonNull
      // annotations on the fields rely on.
      return new ItemAuctionPhotosBinding((LinearLayout) rootView, expandableContent, imageView,
          ivExpand, nextThumb, prevThumb, sectionTitle, thumbIndexLabel, thumbsRecyclerView,
          vHeader);
    }
    // getResourceName turns the numeric id into its package:type/entry name. A missing
    // thumbsRecyclerView is therefore reported by that resource name rather than by a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
