/*
 * Binds item_lead, a ConstraintLayout root exposed both through getRoot and as lead, with five
 * required children: arrow, image, price, stats and title. Bind checks them in that order, with
 * the root step in between, and throws NullPointerException naming the first child not found.
 * Image is typed as RetriableImageView, so a plain image view under that id fails with
 * ClassCastException rather than the missing-view error. The inflate overloads create the tree and
 * delegate to bind.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;
import ng.jiji.imageloader.RetriableImageView;

public final class ItemLeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RetriableImageView image;

  @NonNull
  public final ConstraintLayout lead;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView stats;

  @NonNull
  public final TextView title;

  private ItemLeadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull RetriableImageView image, @NonNull ConstraintLayout lead, @NonNull TextView price,
      @NonNull TextView stats, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.image = image;
    this.lead = lead;
    this.price = price;
    this.stats = stats;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params during inflation. Attaching happens below through
    // addView, never inside inflate.
    View root = inflater.inflate(R.layout.item_lead, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.image;
      RetriableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Taking the root as lead sets no id, so id still holds R.id.image here. This is harmless
      // because the next step overwrites it before any break.
      ConstraintLayout lead = (ConstraintLayout) rootView;

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.stats;
      TextView stats = ViewBindings.findChildViewById(rootView, id);
      if (stats == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The same root reference fills both the private rootView and the public lead field.
      return new ItemLeadBinding((ConstraintLayout) rootView, arrow, image, lead, price, stats,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
