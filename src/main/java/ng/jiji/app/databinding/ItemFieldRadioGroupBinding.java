/*
 * Binds the item_field_radio_group layout: bind finds a label TextView, a RadioGroup and an
 * errorText TextView inside a LinearLayout root, then builds the binding from them. inflate
 * creates the tree and passes its root to bind. If any child is missing, binding stops with an
 * exception naming the first missing id.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

/**
 * Binding for R.layout.item_field_radio_group under a LinearLayout root.
 */
public final class ItemFieldRadioGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView label;

  @NonNull
  public final RadioGroup radiogroup;

  private ItemFieldRadioGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView errorText,
      @NonNull TextView label, @NonNull RadioGroup radiogroup) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.label = label;
    this.radiogroup = radiogroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFieldRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not resolved, so the caller must attach
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFieldRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, and false makes inflate return this layout's root for
    // bind rather than the parent. Attaching happens on the next line when asked.
    View root = inflater.inflate(R.layout.item_field_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFieldRadioGroupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    // Lookups run errorText, label, radiogroup, and the first null ends the block. If label and
    // radiogroup are both absent, the error names label.
    missingId: {
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemFieldRadioGroupBinding((LinearLayout) rootView, errorText, label, radiogroup);
    }
    // Reached only through a break, so id is always the failed lookup, and its full resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
