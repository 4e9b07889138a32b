/*
 * Binds dialog_bottom_select_cv, exposing its three MaterialButtons and the RecyclerView of CVs as
 * non-null final fields. Inflation routes through bind, which looks up the four ids in a fixed
 * order and either builds the binding or reports the first missing id. The one-argument inflate
 * defers to the three-argument form with no parent and no attaching.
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

import ng.jiji.app.R;

/**
 * Binding for R.layout.dialog_bottom_select_cv under a LinearLayout root.
 */
public final class DialogBottomSelectCvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bApply;

  @NonNull
  public final MaterialButton bCreate;

  @NonNull
  public final MaterialButton bEdit;

  @NonNull
  public final RecyclerView rvCvs;

  private DialogBottomSelectCvBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bApply, @NonNull MaterialButton bCreate,
      @NonNull MaterialButton bEdit, @NonNull RecyclerView rvCvs) {
    this.rootView = rootView;
    this.bApply = bApply;
    this.bCreate = bCreate;
    this.bEdit = bEdit;
    this.rvCvs = rvCvs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSelectCvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSelectCvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_select_cv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSelectCvBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    missingId: {
      id = R.id.bApply;
      // findChildViewById is generic, so the MaterialButton type is checked by the cast at this
      // assignment. A view of another class under this id throws ClassCastException rather than
      // yielding null.
      MaterialButton bApply = ViewBindings.findChildViewById(rootView, id);
      if (bApply == null) {
        break missingId;
      }

      id = R.id.bCreate;
      MaterialButton bCreate = ViewBindings.findChildViewById(rootView, id);
      if (bCreate == null) {
        break missingId;
      }

      id = R.id.bEdit;
      MaterialButton bEdit = ViewBindings.findChildViewById(rootView, id);
      if (bEdit == null) {
        break missingId;
      }

      id = R.id.rvCvs;
      RecyclerView rvCvs = ViewBindings.findChildViewById(rootView, id);
      if (rvCvs == null) {
        break missingId;
      }

      // The root is cast unchecked to LinearLayout, so calling bind with a view of another type
      // fails here with ClassCastException.
      return new DialogBottomSelectCvBinding((LinearLayout) rootView, bApply, bCreate, bEdit,
          rvCvs);
    }
    // For a layout lacking only rvCvs, the three buttons are found, id stays R.id.rvCvs, and its
    // resource name in package:type/entry form is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
