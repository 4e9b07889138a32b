/*
 * Holds an expandable auction-attributes section: a title, an expand icon and a RecyclerView for
 * the content. bind resolves these three children under a LinearLayout root in declaration order
 * and builds the holder only once all are found. The inflate overloads create the tree first and
 * then delegate to bind.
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
 * Binding for R.layout.item_auction_attrs under a LinearLayout root.
 */
public final class ItemAuctionAttrsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final RecyclerView sectionContent;

  @NonNull
  public final TextView sectionTitle;

  /**
   * The only caller is bind, which passes views already checked for null.
   */
  private ItemAuctionAttrsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivExpand,
      @NonNull RecyclerView sectionContent, @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.ivExpand = ivExpand;
    this.sectionContent = sectionContent;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuctionAttrsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuctionAttrsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root rather than parent. When
    // attachToParent is true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_auction_attrs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuctionAttrsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    // findChildViewById searches below rootView, so an id set on the root itself does not count. A
    // missing child sends control to the throw with id naming it.
    missingId: {
      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.sectionContent;
      RecyclerView sectionContent = ViewBindings.findChildViewById(rootView, id);
      if (sectionContent == null) {
        break missingId;
      }

      id = R.id.sectionTitle;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ItemAuctionAttrsBinding((LinearLayout) rootView, ivExpand, sectionContent,
          sectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
