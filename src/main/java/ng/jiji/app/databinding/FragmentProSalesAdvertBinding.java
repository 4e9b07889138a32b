/*
 * Gives typed access to a pro-sales advert screen made of a status text, a list of blocks and an
 * included action-button layout. inflate builds the view tree and passes it to bind. bind looks up
 * fabLayout, rvBlocks and tvStatus in that order and fails on the first one missing, so a returned
 * instance always has all three.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

/**
 * Binding for R.layout.fragment_pro_sales_advert under a FrameLayout root.
 */
public final class FragmentProSalesAdvertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Stores the included layout's own binding, made from the view found under R.id.fabLayout.
   */
  @NonNull
  public final FabActionLayoutBinding fabLayout;

  @NonNull
  public final RecyclerView rvBlocks;

  @NonNull
  public final TextView tvStatus;

  private FragmentProSalesAdvertBinding(@NonNull FrameLayout rootView,
      @NonNull FabActionLayoutBinding fabLayout, @NonNull RecyclerView rvBlocks,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.fabLayout = fabLayout;
    this.rvBlocks = rvBlocks;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProSalesAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only on request, which needs parent
   * to be non-null in that case.
   */
  @NonNull
  public static FragmentProSalesAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pro_sales_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProSalesAdvertBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    // A break leaves the block with id set to the view that was not found, and the code after the
    // block turns that id into a resource name for the exception.
    missingId: {
      id = R.id.fabLayout;
      View fabLayout = ViewBindings.findChildViewById(rootView, id);
      if (fabLayout == null) {
        break missingId;
      }
      FabActionLayoutBinding binding_fabLayout = FabActionLayoutBinding.bind(fabLayout);

      id = R.id.rvBlocks;
      RecyclerView rvBlocks = ViewBindings.findChildViewById(rootView, id);
      if (rvBlocks == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type shows up only after all three children
      // have been found.
      return new FragmentProSalesAdvertBinding((FrameLayout) rootView, binding_fabLayout, rvBlocks,
          tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
