/*
 * Gives typed access to the "more ads" header layout, a LinearLayout root holding two ImageViews
 * and a title TextView. inflate creates the views and hands the root to bind. bind checks
 * ivStyleGrid, then ivStyleList, then tvTitle, stopping at the first that is missing. A returned
 * binding holds all three.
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

import ng.jiji.app.R;

/**
 * Binding for R.layout.item_advert_details_more_ads under a LinearLayout root.
 */
public final class ItemAdvertDetailsMoreAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStyleGrid;

  @NonNull
  public final ImageView ivStyleList;

  @NonNull
  public final TextView tvTitle;

  private ItemAdvertDetailsMoreAdsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStyleGrid, @NonNull ImageView ivStyleList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivStyleGrid = ivStyleGrid;
    this.ivStyleList = ivStyleList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvertDetailsMoreAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvertDetailsMoreAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this item's root; the parent only provides
    // layout params, and the addView call attaches it. A true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_advert_details_more_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvertDetailsMoreAdsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    missingId: {
      id = R.id.ivStyleGrid;
      // findChildViewById returns null when the id is not found below rootView; its inferred type
      // means a view of the wrong class fails with ClassCastException.
      ImageView ivStyleGrid = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleGrid == null) {
        break missingId;
      }

      id = R.id.ivStyleList;
      ImageView ivStyleList = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleList == null) {
        break missingId;
      }

      // Order matters only for the error: if both ivStyleList and tvTitle are absent, the break
      // above fires first and the message names ivStyleList alone.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; otherwise ClassCastException is thrown.
      return new ItemAdvertDetailsMoreAdsBinding((LinearLayout) rootView, ivStyleGrid, ivStyleList,
          tvTitle);
    }
    // id holds the lookup that failed when its break fired, and getResourceName turns it into
    // package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
