/*
 * Binds item_history_ad_holder. Bind looks up four required children by id (description, image,
 * price, title) and reuses the FrameLayout root as itemAdHolder, so getRoot and itemAdHolder
 * return the same view. The inflate overloads inflate the layout, optionally attach it to a
 * parent, then delegate to bind, which throws NullPointerException naming the first child it could
 * not find.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class ItemHistoryAdHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView adDescription;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final TextView adPrice;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final FrameLayout itemAdHolder;

  private ItemHistoryAdHolderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView adDescription, @NonNull ImageView adImage, @NonNull TextView adPrice,
      @NonNull TextView adTitle, @NonNull FrameLayout itemAdHolder) {
    this.rootView = rootView;
    this.adDescription = adDescription;
    this.adImage = adImage;
    this.adPrice = adPrice;
    this.adTitle = adTitle;
    this.itemAdHolder = itemAdHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryAdHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryAdHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. When attachToParent is true the root is added to parent
    // afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_history_ad_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryAdHolderBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before every lookup, so breaking out of this labeled block leaves
    // the missing view's id for the error message below. The first absent view in the order
    // adDescription, adImage, adPrice, adTitle is the one reported, even when several are missing.
    missingId: {
      id = R.id.adDescription;
      TextView adDescription = ViewBindings.findChildViewById(rootView, id);
      if (adDescription == null) {
        break missingId;
      }

      id = R.id.adImage;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.adPrice;
      TextView adPrice = ViewBindings.findChildViewById(rootView, id);
      if (adPrice == null) {
        break missingId;
      }

      id = R.id.adTitle;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;

      }

      // itemAdHolder needs no lookup because it is the root, and it is taken only after all four
      // children were found.
      FrameLayout itemAdHolder = (FrameLayout) rootView;

      return new ItemHistoryAdHolderBinding((FrameLayout) rootView, adDescription, adImage, adPrice,
          adTitle, itemAdHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
