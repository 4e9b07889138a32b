/*
 * Gives typed access to the category chooser bottom dialog: a LinearLayout root holding one
 * RecyclerView. It is inflated from R.layout.dialog_bottom_choose_category. bind throws if the
 * list is missing.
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

import ng.jiji.app.R;

public final class DialogBottomChooseCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chooseCategoryRvList;

  private DialogBottomChooseCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chooseCategoryRvList) {
    this.rootView = rootView;
    // The RecyclerView is stored as found; adapter and layout manager are left for the caller to
    // set.
    this.chooseCategoryRvList = chooseCategoryRvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomChooseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomChooseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout's own root, with attachment to parent done by
    // hand.
    View root = inflater.inflate(R.layout.dialog_bottom_choose_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomChooseCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The XML ID is choose_category_rv_list, in snake case, while the field name is its
      // camel-case form.
      id = R.id.choose_category_rv_list;
      RecyclerView chooseCategoryRvList = ViewBindings.findChildViewById(rootView, id);
      if (chooseCategoryRvList == null) {
        break missingId;
      }

      return new DialogBottomChooseCategoryBinding((LinearLayout) rootView, chooseCategoryRvList);
    }
    // Only reached if the list lookup returned null; its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
