/*
 * Wraps one inflated tags-attribute row. inflate builds the view tree and hands it to bind, which
 * finds the chip group and the title below the root and keeps them in final fields, so callers
 * reach them without further lookups. bind can also be used on its own with a view inflated
 * elsewhere, and it fails fast if either child is absent.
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

import com.google.android.material.chip.ChipGroup;

import ng.jiji.app.R;

/**
 * Binding for R.layout.item_advert_details_tags_attribute under a LinearLayout root.
 */
public final class ItemAdvertDetailsTagsAttributeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup cgTags;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private ItemAdvertDetailsTagsAttributeBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup cgTags, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cgTags = cgTags;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvertDetailsTagsAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvertDetailsTagsAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so layout params are resolved from it. Attaching is done by hand
    // below, so with attachToParent true a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_advert_details_tags_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvertDetailsTagsAttributeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    missingId: {
      id = R.id.cgTags;
      ChipGroup cgTags = ViewBindings.findChildViewById(rootView, id);
      if (cgTags == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAdvertDetailsTagsAttributeBinding((LinearLayout) rootView, cgTags, tvTitle);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
