/*
 * Binds the item_field_date_range layout: bind finds four required children of the LinearLayout
 * root and passes them to the private constructor, and inflate creates the tree and then calls
 * bind. The binding exposes two SelectButtonView fields, vFromDate and vToDate, together with a
 * MaterialCheckBox and an error TextView. If any child is missing, binding stops with an exception
 * naming the first missing id.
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

import com.google.android.material.checkbox.MaterialCheckBox;

import ng.jiji.app.R;
import ng.jiji.app.ui.view.SelectButtonView;

/**
 * Binding for R.layout.item_field_date_range under a LinearLayout root.
 */
public final class ItemFieldDateRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox cbTillNow;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final SelectButtonView vFromDate;

  @NonNull
  public final SelectButtonView vToDate;

  private ItemFieldDateRangeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox cbTillNow, @NonNull TextView tvError,
      @NonNull SelectButtonView vFromDate, @NonNull SelectButtonView vToDate) {
    this.rootView = rootView;
    this.cbTillNow = cbTillNow;
    this.tvError = tvError;
    this.vFromDate = vFromDate;
    this.vToDate = vToDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFieldDateRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not applied, and the returned root still
    // has to be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFieldDateRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, while false makes inflate return the root itself
    // for bind. Attaching happens on the next line, only when the caller asks for it.
    View root = inflater.inflate(R.layout.item_field_date_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFieldDateRangeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    // The order of lookups is cbTillNow, tvError, vFromDate, vToDate, and the first null ends the
    // search. With vFromDate and vToDate both absent, the error reports vFromDate.
    missingId: {
      id = R.id.cbTillNow;
      MaterialCheckBox cbTillNow = ViewBindings.findChildViewById(rootView, id);
      if (cbTillNow == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.vFromDate;
      SelectButtonView vFromDate = ViewBindings.findChildViewById(rootView, id);
      if (vFromDate == null) {
        break missingId;
      }

      id = R.id.vToDate;
      SelectButtonView vToDate = ViewBindings.findChildViewById(rootView, id);
      if (vToDate == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout; the child types are
      // already fixed by the typed lookups above.
      return new ItemFieldDateRangeBinding((LinearLayout) rootView, cbTillNow, tvError, vFromDate,
          vToDate);
    }
    // id still holds the failed lookup, because every break happens right after its assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
