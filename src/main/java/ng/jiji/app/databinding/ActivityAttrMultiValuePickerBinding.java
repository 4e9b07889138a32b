/*
 * Wraps the activity_attr_multi_value_picker layout so callers reach its views through typed
 * fields instead of repeated id lookups. Both inflate overloads build the tree and pass its root
 * to bind. bind resolves seven children by id and either returns them with the root in one binding
 * or throws an exception naming the first id it could not resolve. The fields are final and set
 * once, so a binding always refers to one fixed tree.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class ActivityAttrMultiValuePickerBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout; bind casts the view it receives to this
   * type, so any other root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final TextView choose;

  @NonNull
  public final TextView clear;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final CardView searchPanelBlock;

  @NonNull
  public final View topShadow;

  private ActivityAttrMultiValuePickerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton back, @NonNull TextView choose, @NonNull TextView clear,
      @NonNull RecyclerView list, @NonNull EditText searchBar,
      @NonNull CardView searchPanelBlock, @NonNull View topShadow) {
    this.rootView = rootView;
    this.back = back;
    this.choose = choose;
    this.clear = clear;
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

  /**
   * Passes a null parent and no attach, so the root's layout attributes have no parent to resolve
   * against.
   */
  @NonNull
  public static ActivityAttrMultiValuePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttrMultiValuePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root gets matching layout params, and
    // attaching is left to the addView step. A null parent with attachToParent true fails there
    // with NullPointerException.
    View root = inflater.inflate(R.layout.activity_attr_multi_value_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttrMultiValuePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in field order and stop at the first miss, so when both choose and list are
    // absent only choose is reported.
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.choose;
      TextView choose = ViewBindings.findChildViewById(rootView, id);
      if (choose == null) {
        break missingId;
      }

      id = R.id.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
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

      return new ActivityAttrMultiValuePickerBinding((LinearLayout) rootView, back, choose, clear,
          list, searchBar, searchPanelBlock, topShadow);
    }
    // getResourceName yields the package:type/entry form, for example ng.jiji.app:id/search_bar
    // when the search bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
