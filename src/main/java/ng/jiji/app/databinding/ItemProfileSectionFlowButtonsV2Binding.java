/*
 * Binds the item_profile_section_flow_buttons_v2 layout: a ConstraintLayout root with a count
 * TextView, an icon ImageView and a text TextView. bind looks these three up by id in that order
 * and throws NullPointerException with the resource name of the first missing one. section is the
 * root cast to ConstraintLayout, so it is the same object getRoot() returns.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

@SuppressWarnings("all")
public final class ItemProfileSectionFlowButtonsV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout section;

  @NonNull
  public final TextView text;

  private ItemProfileSectionFlowButtonsV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView count, @NonNull ImageView icon, @NonNull ConstraintLayout section,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.count = count;
    this.icon = icon;
    this.section = section;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileSectionFlowButtonsV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileSectionFlowButtonsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_profile_section_flow_buttons_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileSectionFlowButtonsV2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Taken from the root, not looked up; if the root is another type the cast throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout section = (ConstraintLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemProfileSectionFlowButtonsV2Binding((ConstraintLayout) rootView, count, icon,
          section, text);
    }
    // For example, if count and icon exist but text does not, id is R.id.text and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
