/*
 * Binds the no-followers placeholder block, a LinearLayout root holding one findPeople Button.
 * inflate builds the views from the layout resource and passes the root to bind, which looks up
 * the button by id. Callers then attach listeners through the findPeople field, and getRoot
 * returns the view to add to the screen.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class BlockNoFollowersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button findPeople;

  private BlockNoFollowersBinding(@NonNull LinearLayout rootView, @NonNull Button findPeople) {
    this.rootView = rootView;
    this.findPeople = findPeople;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockNoFollowersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockNoFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so parent only supplies layout params; attaching is left to addView
    // below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.block_no_followers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockNoFollowersBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error below.
    int id;
    missingId: {
      id = R.id.find_people;
      Button findPeople = ViewBindings.findChildViewById(rootView, id);
      if (findPeople == null) {
        break missingId;
      }

      // Reached only when the button is found; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new BlockNoFollowersBinding((LinearLayout) rootView, findPeople);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
