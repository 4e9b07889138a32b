/*
 * Binds the item_post_ad_guide_holder layout, whose LinearLayout root carries an
 * UnboundRecyclerView named blocks, two arrow ImageViews, an HtmlTextView title and a title_block
 * container. Both inflate overloads feed the inflated root into bind, which resolves the children
 * in declaration order. It throws NullPointerException naming the first id it cannot find. The
 * root is exposed twice, through getRoot() and as itemPostAdGuideHolder, so both refer to the same
 * LinearLayout.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;
import ng.jiji.app.views.guides.UnboundRecyclerView;
import ng.jiji.app.views.labels.HtmlTextView;

@SuppressWarnings("all")
public final class ItemPostAdGuideHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UnboundRecyclerView blocks;

  @NonNull
  public final ImageView bottomArrow;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout itemPostAdGuideHolder;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final HtmlTextView title;

  @NonNull
  public final LinearLayout titleBlock;

  private ItemPostAdGuideHolderBinding(@NonNull LinearLayout rootView,
      @NonNull UnboundRecyclerView blocks, @NonNull ImageView bottomArrow,
      @NonNull LinearLayout itemPostAdGuideHolder, @NonNull ImageView rightArrow,
      @NonNull HtmlTextView title, @NonNull LinearLayout titleBlock) {
    this.rootView = rootView;
    this.blocks = blocks;
    this.bottomArrow = bottomArrow;
    this.itemPostAdGuideHolder = itemPostAdGuideHolder;
    this.rightArrow = rightArrow;
    this.title = title;
    this.titleBlock = titleBlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostAdGuideHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostAdGuideHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent only shapes layout params
    // here, and the addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_post_ad_guide_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostAdGuideHolderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.blocks;
      UnboundRecyclerView blocks = ViewBindings.findChildViewById(rootView, id);
      if (blocks == null) {
        break missingId;
      }

      id = R.id.bottomArrow;
      ImageView bottomArrow = ViewBindings.findChildViewById(rootView, id);
      if (bottomArrow == null) {
        break missingId;
      }

      // Taken from the root itself, so it cannot be missing and leaves id unchanged; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout itemPostAdGuideHolder = (LinearLayout) rootView;

      id = R.id.rightArrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.title;
      HtmlTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The id is title_block while the field is titleBlock; a failure here reports the
      // title_block resource name.
      id = R.id.title_block;
      LinearLayout titleBlock = ViewBindings.findChildViewById(rootView, id);
      if (titleBlock == null) {
        break missingId;
      }

      return new ItemPostAdGuideHolderBinding((LinearLayout) rootView, blocks, bottomArrow,
          itemPostAdGuideHolder, rightArrow, title, titleBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
