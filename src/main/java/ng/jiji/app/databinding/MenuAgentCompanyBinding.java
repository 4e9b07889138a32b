/*
 * Gives typed access to the menu_agent_company layout: a more button, a title button, a
 * toggle_page image button and a top shadow, all under a LinearLayout root. The inflate overloads
 * create the view tree and hand it to bind. bind resolves each child by id in a fixed order and
 * passes them to the private constructor. bind can also wrap a tree that was inflated elsewhere.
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

public final class MenuAgentCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton more;

  @NonNull
  public final Button title;

  @NonNull
  public final ImageButton togglePage;

  @NonNull
  public final View topShadow;

  private MenuAgentCompanyBinding(@NonNull LinearLayout rootView, @NonNull ImageButton more,
      @NonNull Button title, @NonNull ImageButton togglePage, @NonNull View topShadow) {
    this.rootView = rootView;
    this.more = more;
    this.title = title;
    this.togglePage = togglePage;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuAgentCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuAgentCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_agent_company, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; the one-argument overload avoids this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuAgentCompanyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id holding the first missing
    // view's id. The successful path returns inside the block, so the lines after it run only on
    // failure. For example, if more and title are found but toggle_page is not, id is
    // R.id.toggle_page and the exception names that resource.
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

      id = R.id.toggle_page;
      ImageButton togglePage = ViewBindings.findChildViewById(rootView, id);
      if (togglePage == null) {
        break missingId;
      }

      id = R.id.top_shadow;
      View topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      return new MenuAgentCompanyBinding((LinearLayout) rootView, more, title, togglePage,
          topShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
