/*
 * Wraps the activity_attr_value_picker layout: a back button, a search bar in a card, a list and a
 * shadow view, with no choose or clear views. inflate builds the tree and passes its root to bind.
 * bind resolves the five children by id and returns them with the root in one binding, or throws
 * naming the first absent id.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class ActivityAttrValuePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final CardView searchPanelBlock;

  @NonNull
  public final View topShadow;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityAttrValuePickerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton back, @NonNull RecyclerView list, @NonNull EditText searchBar,
      @NonNull CardView searchPanelBlock, @NonNull View topShadow) {
    this.rootView = rootView;
    this.back = back;
    this.list = list;
    this.searchBar = searchBar;
    this.searchPanelBlock = searchPanelBlock;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttrValuePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttrValuePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that both cases go through the same bind path; a null parent
    // is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_attr_value_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttrValuePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If back is present but list is absent, id still holds R.id.list when the block is left, and
    // that id is the one the exception names.
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.search_bar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_panel_block;
      CardView searchPanelBlock = ViewBindings.findChildViewById(rootView, id);
      if (searchPanelBlock == null) {
        break missingId;
      }

      id = R.id.top_shadow;
      View topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type raises
      // ClassCastException here rather than a missing-view error.
      return new ActivityAttrValuePickerBinding((LinearLayout) rootView, back, list, searchBar,
          searchPanelBlock, topShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
