/*
 * Wraps the auctions filters layout, whose only required child is a RecyclerView, together with
 * its FrameLayout root. inflate and bind share one path that either returns both references or
 * throws naming the missing id.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

/**
 * Binding for R.layout.item_auctions_filters under a FrameLayout root.
 */
public final class ItemAuctionsFiltersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id among the root's descendants, not only its direct children. The root itself is not
   * matched.
   */
  @NonNull
  public final RecyclerView vList;

  private ItemAuctionsFiltersBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView vList) {
    this.rootView = rootView;
    this.vList = vList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuctionsFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuctionsFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_auctions_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, the error path below can only ever name vList.
   */
  @NonNull
  public static ItemAuctionsFiltersBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    missingId: {
      id = R.id.vList;
      RecyclerView vList = ViewBindings.findChildViewById(rootView, id);
      if (vList == null) {
        break missingId;
      }

      // The FrameLayout cast runs after the lookup, so a wrong root type throws ClassCastException
      // only when vList was found.
      return new ItemAuctionsFiltersBinding((FrameLayout) rootView, vList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
