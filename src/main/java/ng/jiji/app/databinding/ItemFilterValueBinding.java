/*
 * Holds typed references to the item_filter_value layout: an ImageView and a TextView found under
 * a LinearLayout root. Either inflate method inflates the layout and passes the root to bind. bind
 * looks up the image and then the text by id before calling the private constructor. If a lookup
 * returns null, bind throws a NullPointerException with that id's resource name.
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

public final class ItemFilterValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemFilterValueIvChecked;

  @NonNull
  public final TextView itemFilterValueTvValue;

  private ItemFilterValueBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemFilterValueIvChecked, @NonNull TextView itemFilterValueTvValue) {
    this.rootView = rootView;
    this.itemFilterValueIvChecked = itemFilterValueIvChecked;
    this.itemFilterValueTvValue = itemFilterValueTvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterValueBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even with a parent, so bind receives the layout's own root
    // rather than the parent. Attachment, if asked for, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterValueBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    // Order matters only for the message: the checked image is tested first, so its id is named
    // when both children are missing.
    missingId: {
      id = R.id.item_filter_value_iv_checked;
      ImageView itemFilterValueIvChecked = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterValueIvChecked == null) {
        break missingId;
      }

      id = R.id.item_filter_value_tv_value;
      TextView itemFilterValueTvValue = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterValueTvValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children were found, so a wrong root type
      // surfaces here as ClassCastException.
      return new ItemFilterValueBinding((LinearLayout) rootView, itemFilterValueIvChecked,
          itemFilterValueTvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
