/*
 * Binds the menu_agent_company_visit layout: a title button, a toggle_page image button and a top
 * shadow under a LinearLayout root, without the more button. inflate builds the tree and calls
 * bind, and bind checks the three children in order, constructing the binding only when all are
 * present. Any absent child ends in an exception instead of an instance with a null field.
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

public final class MenuAgentCompanyVisitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button title;

  @NonNull
  public final ImageButton togglePage;

  @NonNull
  public final View topShadow;

  private MenuAgentCompanyVisitBinding(@NonNull LinearLayout rootView, @NonNull Button title,
      @NonNull ImageButton togglePage, @NonNull View topShadow) {
    this.rootView = rootView;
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
  public static MenuAgentCompanyVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuAgentCompanyVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_agent_company_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuAgentCompanyVisitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // The cast assumes the bound root is a LinearLayout; a tree with any other root type fails
      // with ClassCastException even after all three lookups succeed.
      return new MenuAgentCompanyVisitBinding((LinearLayout) rootView, title, togglePage, topShadow);
    }
    // getResourceName turns the numeric id left over from the failed lookup into its resource
    // name, so a missing top_shadow is reported by name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
