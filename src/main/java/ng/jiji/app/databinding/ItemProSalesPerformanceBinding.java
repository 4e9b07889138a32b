/*
 * Inflates or wraps the sales-performance item layout and holds a card, a close icon and a title
 * view under the FrameLayout root. The inflate overloads produce the view tree and pass it to
 * bind. bind looks up the three views in a fixed order. It returns a filled holder only when all
 * three are present; otherwise it throws, naming the first id it could not find.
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

import com.google.android.material.card.MaterialCardView;

import ng.jiji.app.R;

/**
 * Binding for R.layout.item_pro_sales_performance under a FrameLayout root.
 */
public final class ItemProSalesPerformanceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cvPerformance;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind calls it only after every lookup has returned a non-null view.
   */
  private ItemProSalesPerformanceBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cvPerformance, @NonNull ImageView ivClose,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvPerformance = cvPerformance;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProSalesPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProSalesPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs. The parent is still used for layout params, and attaching happens explicitly
    // afterwards.
    View root = inflater.inflate(R.layout.item_pro_sales_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProSalesPerformanceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    // The lookups run in the order cvPerformance, ivClose, tvTitle, and each one sets id before it
    // searches. If ivClose and tvTitle are both absent, the chain stops at ivClose, so the error
    // names ivClose.
    missingId: {
      id = R.id.cvPerformance;
      // If a view with this id exists but is not a MaterialCardView, the assignment throws
      // ClassCastException rather than jumping to the missing-id error.
      MaterialCardView cvPerformance = ViewBindings.findChildViewById(rootView, id);
      if (cvPerformance == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemProSalesPerformanceBinding((FrameLayout) rootView, cvPerformance, ivClose,
          tvTitle);
    }
    // Reached only through a break, and each break comes after id is set, so id always names the
    // view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
