/*
 * Binds the item_search_request layout to typed fields. Both inflate overloads build the root view
 * and pass it to bind. bind finds the title child, then wraps the root FrameLayout, which is
 * exposed both through getRoot and as userSearchItem.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class ItemSearchRequestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child.
   */
  @NonNull
  public final FrameLayout userSearchItem;

  private ItemSearchRequestBinding(@NonNull FrameLayout rootView, @NonNull TextView title,
      @NonNull FrameLayout userSearchItem) {
    this.rootView = rootView;
    this.title = title;
    this.userSearchItem = userSearchItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be resolved. Attaching happens
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRequestBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which the single error path reports.
    int id;
    missingId: {
      final TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, before the
      // missing-view error path can run.
      final FrameLayout userSearchItem = (FrameLayout) rootView;

      return new ItemSearchRequestBinding((FrameLayout) rootView, title, userSearchItem);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
