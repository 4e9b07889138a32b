/*
 * Binds the menu_leads_search layout: a LinearLayout root with close and search image buttons, a
 * search_line text field, a title button and a top_shadow view. Instances come from bind, called
 * either directly on an existing tree or through the inflate overloads after they inflate the
 * layout. bind checks the five children in turn and builds the binding only when every one is
 * found, so all fields are non-null.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class MenuLeadsSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageButton search;

  @NonNull
  public final EditText searchLine;

  @NonNull
  public final Button title;

  @NonNull
  public final View topShadow;

  private MenuLeadsSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageButton close,
      @NonNull ImageButton search, @NonNull EditText searchLine, @NonNull Button title,
      @NonNull View topShadow) {
    this.rootView = rootView;
    this.close = close;
    this.search = search;
    this.searchLine = searchLine;
    this.title = title;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuLeadsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuLeadsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns this layout's root, which bind needs;
    // attaching is done below instead.
    View root = inflater.inflate(R.layout.menu_leads_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuLeadsSearchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.search;
      ImageButton search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_line;
      // If the view with this id is not an EditText, the assignment from the generic lookup throws
      // ClassCastException.
      EditText searchLine = ViewBindings.findChildViewById(rootView, id);
      if (searchLine == null) {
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

      return new MenuLeadsSearchBinding((LinearLayout) rootView, close, search, searchLine, title,
          topShadow);
    }
    // If close is missing, id is R.id.close, the first id tried, and no other lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
