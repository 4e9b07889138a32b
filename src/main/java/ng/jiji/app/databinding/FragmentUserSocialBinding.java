/*
 * Binds the fragment_user_social layout, a FrameLayout root holding an empty block, a list and a
 * swipe-refresh container. inflate builds the tree and passes its root to bind. bind looks up the
 * three children in order and builds the binding only if all of them exist. The shared local id
 * always holds the current lookup's id, so an absent view is reported by its resource name.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class FragmentUserSocialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout emptyBlock;

  @NonNull
  public final ListView list;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * Private and check-free; bind calls it only after every reference has passed its null test.
   */
  private FragmentUserSocialBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout emptyBlock, @NonNull ListView list,
      @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.emptyBlock = emptyBlock;
    this.list = list;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout parameters for it, while false keeps the
    // return value on the inflated root. Attaching happens next by hand and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserSocialBinding bind(@NonNull View rootView) {
    int id;
    // If list is absent, id holds R.id.list when the break fires, so swipe is never looked up and
    // the error names list.
    missingId: {
      id = R.id.empty_block;
      FrameLayout emptyBlock = ViewBindings.findChildViewById(rootView, id);
      if (emptyBlock == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; any other root makes this cast throw ClassCastException
      // even when all three children were found.
      return new FragmentUserSocialBinding((FrameLayout) rootView, emptyBlock, list, swipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
