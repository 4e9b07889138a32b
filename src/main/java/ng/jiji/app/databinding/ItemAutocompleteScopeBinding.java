/*
 * Binds the R.layout.item_autocomplete_scope row: a LinearLayout root with an ImageView and a text
 * view. inflate builds the tree and bind resolves both children by id, so callers get non-null
 * references or an exception.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class ItemAutocompleteScopeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.item_autocomplete_iv_categoty; the layout must carry exactly that id, or
   * bind throws.
   */
  @NonNull
  public final ImageView itemAutocompleteIvCategoty;

  @NonNull
  public final LinearLayout itemAutocompleteLlBackground;

  @NonNull
  public final TextView text;

  private ItemAutocompleteScopeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemAutocompleteIvCategoty,
      @NonNull LinearLayout itemAutocompleteLlBackground, @NonNull TextView text) {
    this.rootView = rootView;
    this.itemAutocompleteIvCategoty = itemAutocompleteIvCategoty;
    this.itemAutocompleteLlBackground = itemAutocompleteLlBackground;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutocompleteScopeBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutocompleteScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_autocomplete_scope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutocompleteScopeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_autocomplete_iv_categoty;
      // A view with this id that is not an ImageView fails the assignment with ClassCastException
      // instead of the missing-id exception.
      ImageView itemAutocompleteIvCategoty = ViewBindings.findChildViewById(rootView, id);
      if (itemAutocompleteIvCategoty == null) {
        break missingId;
      }

      // The same object as the root; this step cannot fail by id, only with ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout itemAutocompleteLlBackground = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemAutocompleteScopeBinding((LinearLayout) rootView, itemAutocompleteIvCategoty,
          itemAutocompleteLlBackground, text);
    }
    // Reports the id from the failed lookup; getResourceName gives its full name, such as
    // ng.jiji.app:id/text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
