/*
 * Binds the item_post_ad_sub_expandable_list layout, exposing a FrameLayout, two ImageViews, two
 * TextViews and a RecyclerView found under a LinearLayout root. The inflate overloads create the
 * tree and pass it to bind, which checks the six ids in a fixed order. The first missing id ends
 * binding with an exception that names it; otherwise the private constructor stores all six
 * references together with the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

/**
 * Binding for R.layout.item_post_ad_sub_expandable_list under a LinearLayout root.
 */
public final class ItemPostAdSubExpandableListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flChangeState;

  @NonNull
  public final ImageView ivCollapse;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final TextView tvBtnText;

  @NonNull
  public final TextView tvTitle;

  /**
   * A RecyclerView descendant; this binding only holds the reference.
   */
  @NonNull
  public final RecyclerView vList;

  private ItemPostAdSubExpandableListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flChangeState, @NonNull ImageView ivCollapse,
      @NonNull ImageView ivExpand, @NonNull TextView tvBtnText, @NonNull TextView tvTitle,
      @NonNull RecyclerView vList) {
    this.rootView = rootView;
    this.flChangeState = flChangeState;
    this.ivCollapse = ivCollapse;
    this.ivExpand = ivExpand;
    this.tvBtnText = tvBtnText;
    this.tvTitle = tvTitle;
    this.vList = vList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostAdSubExpandableListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostAdSubExpandableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the inflated root layout params from parent
    // without adding it; addView below does the attach when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_post_ad_sub_expandable_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostAdSubExpandableListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    missingId: {
      // Ids are checked in field order, so when several views are missing only the earliest one,
      // starting from flChangeState, is reported.
      id = R.id.flChangeState;
      FrameLayout flChangeState = ViewBindings.findChildViewById(rootView, id);
      if (flChangeState == null) {
        break missingId;
      }

      id = R.id.ivCollapse;
      ImageView ivCollapse = ViewBindings.findChildViewById(rootView, id);
      if (ivCollapse == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.tvBtnText;
      TextView tvBtnText = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // vList is the last lookup, so reaching it means all five earlier views were found; if it
      // fails, id is R.id.vList and the error names vList.
      id = R.id.vList;
      RecyclerView vList = ViewBindings.findChildViewById(rootView, id);
      if (vList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemPostAdSubExpandableListBinding((LinearLayout) rootView, flChangeState,
          ivCollapse, ivExpand, tvBtnText, tvTitle, vList);
    }
    // getResourceName converts the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
