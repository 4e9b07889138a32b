/*
 * Binds the fragment_auction layout, whose CoordinatorLayout root holds a nested app bar, a
 * StateView, a RecyclerView and a SwipeRefreshLayout. inflate creates the tree and delegates to
 * bind. bind resolves each id in turn and throws on the first one that is absent, so a returned
 * object has all four references set.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;
import ng.jiji.app.views.StateView;

public final class FragmentAuctionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Unlike the other fields, this holds a binding object rather than a view; it is built from the
   * view found under R.id.appBar.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final RecyclerView vList;

  @NonNull
  public final SwipeRefreshLayout vSwipe;

  private FragmentAuctionBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull StateView stateView, @NonNull RecyclerView vList,
      @NonNull SwipeRefreshLayout vSwipe) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.stateView = stateView;
    this.vList = vList;
    this.vSwipe = vSwipe;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_auction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuctionBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that failed and the
    // throw can name it.
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The included view is wrapped before the remaining ids are checked, so anything
      // AppBarBinding.bind throws surfaces before state_view, vList or vSwipe are looked up.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.state_view;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.vList;
      RecyclerView vList = ViewBindings.findChildViewById(rootView, id);
      if (vList == null) {
        break missingId;
      }

      id = R.id.vSwipe;
      SwipeRefreshLayout vSwipe = ViewBindings.findChildViewById(rootView, id);
      if (vSwipe == null) {
        break missingId;
      }

      return new FragmentAuctionBinding((CoordinatorLayout) rootView, binding_appBar, stateView,
          vList, vSwipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
