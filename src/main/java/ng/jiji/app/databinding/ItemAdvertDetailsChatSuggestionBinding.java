/*
 * Wraps the inflated chat-suggestion layout so callers reach its one MaterialButton through a
 * field instead of their own lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind finds the button below the FrameLayout root and returns a binding holding both, or
 * throws an error that names the missing id.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ng.jiji.app.R;

/**
 * Binding for R.layout.item_advert_details_chat_suggestion under a FrameLayout root.
 */
public final class ItemAdvertDetailsChatSuggestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton bButton;

  private ItemAdvertDetailsChatSuggestionBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton bButton) {
    this.rootView = rootView;
    this.bButton = bButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvertDetailsChatSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvertDetailsChatSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than parent, which the
    // FrameLayout cast in bind depends on; parent still supplies the root's layout params, and
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_advert_details_chat_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvertDetailsChatSuggestionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    missingId: {
      id = R.id.bButton;
      MaterialButton bButton = ViewBindings.findChildViewById(rootView, id);
      if (bButton == null) {
        break missingId;
      }

      return new ItemAdvertDetailsChatSuggestionBinding((FrameLayout) rootView, bButton);
    }
    // getResourceName turns the int id into a package:id/bButton style name, so the message shows
    // a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
