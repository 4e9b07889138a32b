/*
 * Binds the item_profile_section_v2 layout, a ConstraintLayout root with an icon ImageView and a
 * text TextView. bind finds the two children by id, icon first, and throws NullPointerException
 * naming the first one missing. section is the root itself cast to ConstraintLayout, so it matches
 * getRoot().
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
public final class ItemProfileSectionV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout section;

  @NonNull
  public final TextView text;

  private ItemProfileSectionV2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ConstraintLayout section, @NonNull TextView text) {
    this.rootView = rootView;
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
  public static ItemProfileSectionV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view is detached and built without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileSectionV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to the addView below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_profile_section_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileSectionV2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Cast of the root with no id check; id stays R.id.icon until text is looked up.
      ConstraintLayout section = (ConstraintLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemProfileSectionV2Binding((ConstraintLayout) rootView, icon, section, text);
    }
    // id names the failed lookup, e.g. R.id.text if icon was found but text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
