/*
 * Binds the R.layout.item_autocomplete_history row: a LinearLayout root, a FrameLayout with id
 * clear_history, and a text view. inflate builds the tree and hands it to bind. bind resolves both
 * children and fails with an exception that names the first missing id.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class ItemAutocompleteHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.clear_history; this class only holds the reference and sets no listener on
   * it.
   */
  @NonNull
  public final FrameLayout clearHistory;

  /**
   * The same object as rootView, obtained by casting the root.
   */
  @NonNull
  public final LinearLayout itemAutocompleteLlBackground;

  @NonNull
  public final TextView text;

  private ItemAutocompleteHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout clearHistory, @NonNull LinearLayout itemAutocompleteLlBackground,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.clearHistory = clearHistory;
    this.itemAutocompleteLlBackground = itemAutocompleteLlBackground;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutocompleteHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutocompleteHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_autocomplete_history, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutocompleteHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clear_history;
      // Looked up first, so if both this view and text are missing, the exception names
      // clear_history.
      FrameLayout clearHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearHistory == null) {
        break missingId;
      }

      LinearLayout itemAutocompleteLlBackground = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemAutocompleteHistoryBinding((LinearLayout) rootView, clearHistory,
          itemAutocompleteLlBackground, text);
    }
    // Only reached through break missingId, with id set to the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
