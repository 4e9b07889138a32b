/*
 * Gives typed access to the notify_item_jobs layout: three TextViews, an ImageView and a nested
 * LinearLayout under a LinearLayout root. inflate builds the tree and passes its root to bind.
 * bind looks up the five children in a fixed order and either wraps them in a binding or throws,
 * naming the first id it could not find.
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

public final class NotifyItemJobsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adDate;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final LinearLayout adInfo;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private NotifyItemJobsBinding(@NonNull LinearLayout rootView, @NonNull TextView adDate,
      @NonNull ImageView adImage, @NonNull LinearLayout adInfo, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.adDate = adDate;
    this.adImage = adImage;
    this.adInfo = adInfo;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyItemJobsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyItemJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent's layout parameters but not attached. It joins parent only
    // through the branch below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.notify_item_jobs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyItemJobsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run adDate, adImage, adInfo, subtitle, title. If adImage and title were both absent,
    // the block exits at adImage with id set to R.id.adImage, and that is the only name reported.
    missingId: {
      id = R.id.adDate;
      TextView adDate = ViewBindings.findChildViewById(rootView, id);
      if (adDate == null) {
        break missingId;
      }

      id = R.id.adImage;
      // The found view must be an ImageView, or this assignment throws ClassCastException rather
      // than reaching the missing-view error.
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.adInfo;
      LinearLayout adInfo = ViewBindings.findChildViewById(rootView, id);
      if (adInfo == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All five views are non-null here. The cast demands a LinearLayout root.
      return new NotifyItemJobsBinding((LinearLayout) rootView, adDate, adImage, adInfo, subtitle,
          title);
    }
    // getResourceName gives the full resource name of the failing id, for example one ending in
    // id/adInfo, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
