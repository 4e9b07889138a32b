/*
 * Holds typed references to the two children of the item_filter_all_values layout, an ImageView
 * and a TextView under a LinearLayout root. The inflate methods produce the root and pass it to
 * bind. bind finds the image first and the text second, then calls the private constructor. A
 * missing child makes bind throw a NullPointerException naming its id.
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

public final class ItemFilterAllValuesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemFilterAllValuesIvChecked;

  @NonNull
  public final TextView itemFilterAllValuesTvValue;

  private ItemFilterAllValuesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemFilterAllValuesIvChecked,
      @NonNull TextView itemFilterAllValuesTvValue) {
    this.rootView = rootView;
    this.itemFilterAllValuesIvChecked = itemFilterAllValuesIvChecked;
    this.itemFilterAllValuesTvValue = itemFilterAllValuesTvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterAllValuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterAllValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so only layout params come from the parent and the inflater returns
    // the layout's own root. When attachToParent is true, the parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.item_filter_all_values, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterAllValuesBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    // If both children are absent, only the checked-image id is reported, because that image is
    // looked up first.
    missingId: {
      id = R.id.item_filter_all_values_iv_checked;
      ImageView itemFilterAllValuesIvChecked = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterAllValuesIvChecked == null) {
        break missingId;
      }

      id = R.id.item_filter_all_values_tv_value;
      TextView itemFilterAllValuesTvValue = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterAllValuesTvValue == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups, so a root of another type throws
      // ClassCastException here.
      return new ItemFilterAllValuesBinding((LinearLayout) rootView, itemFilterAllValuesIvChecked,
          itemFilterAllValuesTvValue);
    }
    // getResourceName expands the failed id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
