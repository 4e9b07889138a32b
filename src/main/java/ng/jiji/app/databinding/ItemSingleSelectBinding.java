/*
 * Binds the item_single_select layout, a selectable row with a radio button, a title and a
 * subtitle. The inflate overloads create the root and pass it to bind. bind casts the root to
 * LinearLayout for llBackground, then requires the three children in a fixed order, and throws
 * naming the first one it cannot find.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import ng.jiji.app.R;

public final class ItemSingleSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as rootView, so the whole row is reachable both through this field and through
   * getRoot.
   */
  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final MaterialRadioButton rbSelect;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ItemSingleSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBackground, @NonNull MaterialRadioButton rbSelect,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llBackground = llBackground;
    this.rbSelect = rbSelect;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and addView attaches it afterwards when requested. A null
    // parent combined with attachToParent true is not valid input.
    View root = inflater.inflate(R.layout.item_single_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleSelectBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which the single error path reports.
    int id;
    missingId: {
      // The cast runs before any lookup. A root of the wrong type therefore fails with
      // ClassCastException even when all children exist.
      final LinearLayout llBackground = (LinearLayout) rootView;

      // Checked in the order rbSelect, tvSubtitle, tvTitle. If only tvTitle and rbSelect are
      // missing, the exception names rbSelect.
      final MaterialRadioButton rbSelect = ViewBindings.findChildViewById(rootView, R.id.rbSelect);
      if (rbSelect == null) {
        id = R.id.rbSelect;
        break missingId;
      }

      final TextView tvSubtitle = ViewBindings.findChildViewById(rootView, R.id.tvSubtitle);
      if (tvSubtitle == null) {
        id = R.id.tvSubtitle;
        break missingId;
      }

      final TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      return new ItemSingleSelectBinding((LinearLayout) rootView, llBackground, rbSelect, tvSubtitle,
          tvTitle);
    }
    // Reached only through a break, so id always holds the resource id of the child that was not
    // found.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
