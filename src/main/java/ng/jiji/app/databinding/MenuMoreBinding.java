/*
 * Gives typed access to the views of the menu_more layout: a LinearLayout root holding an
 * ImageButton, a Button and a plain View. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up each child by id and either returns a binding holding all of
 * them or throws an exception naming the first one it could not find. Every field is final and set
 * once in the private constructor, so a binding can only exist with all three child views present.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class MenuMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton more;

  @NonNull
  public final Button title;

  @NonNull
  public final View topShadow;

  private MenuMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageButton more,
      @NonNull Button title, @NonNull View topShadow) {
    this.rootView = rootView;
    this.more = more;
    this.title = title;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout parameters for the new root without adding it
    // yet; attaching happens separately below. A true flag with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.menu_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuMoreBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run in the order more, title, top_shadow. The first null jumps past the return, so
    // if both title and top_shadow are absent the message names title.
    missingId: {
      id = R.id.more;
      ImageButton more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.title;
      Button title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_shadow;
      View topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      return new MenuMoreBinding((LinearLayout) rootView, more, title, topShadow);
    }
    // getResourceName turns the numeric id into its full resource name, such as one ending in
    // id/more, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
