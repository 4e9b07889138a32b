/*
 * Binds the R.layout.item_autocomplete layout to typed fields: a LinearLayout root, an insert icon
 * and a text view. inflate creates the view tree and passes it to bind, which fetches the two
 * child views by id and throws if either is missing.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class ItemAutocompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView itemAutocompleteIvInsert;

  /**
   * The same object as rootView; bind casts the root to fill it rather than searching for it.
   */
  @NonNull
  public final LinearLayout itemAutocompleteLlBackground;

  @NonNull
  public final TextView text;

  private ItemAutocompleteBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView itemAutocompleteIvInsert,
      @NonNull LinearLayout itemAutocompleteLlBackground, @NonNull TextView text) {
    this.rootView = rootView;
    this.itemAutocompleteIvInsert = itemAutocompleteIvInsert;
    this.itemAutocompleteLlBackground = itemAutocompleteLlBackground;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root keeps no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_autocomplete, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and that needs a non-null parent or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutocompleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_autocomplete_iv_insert;
      AppCompatImageView itemAutocompleteIvInsert = ViewBindings.findChildViewById(rootView, id);
      if (itemAutocompleteIvInsert == null) {
        break missingId;
      }

      // This step sits between the two lookups and cannot fail with a missing id; it fails only
      // with ClassCastException if the root is not a LinearLayout.
      LinearLayout itemAutocompleteLlBackground = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemAutocompleteBinding((LinearLayout) rootView, itemAutocompleteIvInsert,
          itemAutocompleteLlBackground, text);
    }
    // id still holds whichever of item_autocomplete_iv_insert or text was tried last, which is the
    // one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
