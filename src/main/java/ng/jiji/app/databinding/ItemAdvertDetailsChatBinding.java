/*
 * Binds the advert details chat item: a start-chat button, its card and a list of suggestions.
 * inflate creates the tree and bind finds bStartChat, cvStartChat and rvSuggestions in that order.
 * bind stops at the first one missing and throws with its resource name, so a returned instance
 * has all three views.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ng.jiji.app.R;

/**
 * Binding for R.layout.item_advert_details_chat under a LinearLayout root.
 */
public final class ItemAdvertDetailsChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by its own id beneath the root, independently of cvStartChat.
   */
  @NonNull
  public final MaterialButton bStartChat;

  @NonNull
  public final MaterialCardView cvStartChat;

  @NonNull
  public final RecyclerView rvSuggestions;

  private ItemAdvertDetailsChatBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bStartChat, @NonNull MaterialCardView cvStartChat,
      @NonNull RecyclerView rvSuggestions) {
    this.rootView = rootView;
    this.bStartChat = bStartChat;
    this.cvStartChat = cvStartChat;
    this.rvSuggestions = rvSuggestions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvertDetailsChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false lets the inflated root use parent's layout params even when
   * it is never added.
   */
  @NonNull
  public static ItemAdvertDetailsChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_advert_details_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvertDetailsChatBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    // bStartChat is checked first, so a missing button is reported even if the card and list are
    // also absent.
    missingId: {
      id = R.id.bStartChat;
      MaterialButton bStartChat = ViewBindings.findChildViewById(rootView, id);
      if (bStartChat == null) {
        break missingId;
      }

      id = R.id.cvStartChat;
      MaterialCardView cvStartChat = ViewBindings.findChildViewById(rootView, id);
      if (cvStartChat == null) {
        break missingId;
      }

      id = R.id.rvSuggestions;
      RecyclerView rvSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggestions == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all three children have been found.
      return new ItemAdvertDetailsChatBinding((LinearLayout) rootView, bStartChat, cvStartChat,
          rvSuggestions);
    }
    // The resource name comes from the root's Resources, so the message shows the layout entry
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
