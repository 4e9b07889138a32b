/*
 * Gives typed access to the menu_opinions layout: two TextViews, a nested LinearLayout, a Button
 * and a View under a LinearLayout root. inflate creates the tree and passes it to bind. bind looks
 * up the five children in a fixed order and builds the binding only when all are found. Otherwise
 * it throws, naming the first missing id.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class MenuOpinionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final TextView sentOpinions;

  @NonNull
  public final LinearLayout sharePage;

  @NonNull
  public final Button title;

  @NonNull
  public final View topShadow;

  private MenuOpinionsBinding(@NonNull LinearLayout rootView, @NonNull TextView feedback,
      @NonNull TextView sentOpinions, @NonNull LinearLayout sharePage, @NonNull Button title,
      @NonNull View topShadow) {
    this.rootView = rootView;
    this.feedback = feedback;
    this.sentOpinions = sentOpinions;
    this.sharePage = sharePage;
    this.title = title;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuOpinionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuOpinionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with parent's layout parameters but left unattached; it is added only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.menu_opinions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuOpinionsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Order matters only for the error. If feedback is present but both sent_opinions and title
    // are absent, the loop stops at sent_opinions and that is the id reported.
    missingId: {
      id = R.id.feedback;
      TextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.sent_opinions;
      TextView sentOpinions = ViewBindings.findChildViewById(rootView, id);
      if (sentOpinions == null) {
        break missingId;
      }

      id = R.id.share_page;
      // The result is assigned to a LinearLayout variable, so if the view with this id is of
      // another class the assignment throws ClassCastException rather than taking the missing-view
      // path.
      LinearLayout sharePage = ViewBindings.findChildViewById(rootView, id);
      if (sharePage == null) {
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

      // Reached only when all five lookups returned non-null. The root must itself be a
      // LinearLayout for this cast to succeed.
      return new MenuOpinionsBinding((LinearLayout) rootView, feedback, sentOpinions, sharePage,
          title, topShadow);
    }
    // Converts the failing numeric id to its resource name, for example one ending in
    // id/share_page, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
