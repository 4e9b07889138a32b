/*
 * Holds typed references to one advert delivery description item: a FieldTextAreaAttr description
 * and a remove ImageView inside a LinearLayout root. inflate creates
 * R.layout.advert_delivery_description_item, and bind returns the binding only when both children
 * are found.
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
import ng.jiji.app.views.form.FieldTextAreaAttr;

public final class AdvertDeliveryDescriptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FieldTextAreaAttr description;

  @NonNull
  public final ImageView remove;

  private AdvertDeliveryDescriptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull FieldTextAreaAttr description, @NonNull ImageView remove) {
    this.rootView = rootView;
    this.description = description;
    this.remove = remove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertDeliveryDescriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the container as parent gives the item its layout parameters. attachToParent true adds
   * the item immediately and needs a non-null parent.
   */
  @NonNull
  public static AdvertDeliveryDescriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.advert_delivery_description_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertDeliveryDescriptionItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // description is checked first, so if both views are missing the error names description.
      id = R.id.description;
      FieldTextAreaAttr description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed; another root type throws
      // ClassCastException here.
      return new AdvertDeliveryDescriptionItemBinding((LinearLayout) rootView, description,
          remove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
