/*
 * Binds a row layout holding six included cells, each wrapped in its own CellCategoriesBinding
 * rather than exposed as a plain view. bind finds each cell's view by id and immediately passes it
 * to CellCategoriesBinding.bind. The row binding therefore holds nested bindings whose own fields
 * reach into each cell. Construction either completes with all six nested bindings or stops at the
 * first failure.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

/**
 * Binding for R.layout.item_category_raw under a LinearLayout root.
 */
public final class ItemCategoryRawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the six public fields is a nested binding over one cell view, not the view itself. The
   * cell's root view is reached through that binding.
   */
  @NonNull
  public final CellCategoriesBinding fifth;

  @NonNull
  public final CellCategoriesBinding first;

  @NonNull
  public final CellCategoriesBinding fours;

  @NonNull
  public final CellCategoriesBinding second;

  @NonNull
  public final CellCategoriesBinding six;

  @NonNull
  public final CellCategoriesBinding third;

  private ItemCategoryRawBinding(@NonNull LinearLayout rootView,
      @NonNull CellCategoriesBinding fifth, @NonNull CellCategoriesBinding first,
      @NonNull CellCategoriesBinding fours, @NonNull CellCategoriesBinding second,
      @NonNull CellCategoriesBinding six, @NonNull CellCategoriesBinding third) {
    this.rootView = rootView;
    this.fifth = fifth;
    this.first = first;
    this.fours = fours;
    this.second = second;
    this.six = six;
    this.third = third;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryRawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryRawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_raw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Cells are looked up in the order fifth, first, fours, second, six, third. A missing id is
   * reported only for the first absent cell in that order.
   */
  @NonNull
  public static ItemCategoryRawBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    missingId: {
      id = R.id.fifth;
      View fifth = ViewBindings.findChildViewById(rootView, id);
      if (fifth == null) {
        break missingId;
      }
      // The nested bind runs right after its lookup and before the next id is checked. If it
      // throws, later cells are not looked up, and that exception reaches the caller instead of
      // the missing-view error below.
      CellCategoriesBinding binding_fifth = CellCategoriesBinding.bind(fifth);

      id = R.id.first;
      View first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }
      CellCategoriesBinding binding_first = CellCategoriesBinding.bind(first);

      id = R.id.fours;
      View fours = ViewBindings.findChildViewById(rootView, id);
      if (fours == null) {
        break missingId;
      }
      CellCategoriesBinding binding_fours = CellCategoriesBinding.bind(fours);

      id = R.id.second;
      View second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }
      CellCategoriesBinding binding_second = CellCategoriesBinding.bind(second);

      id = R.id.six;
      View six = ViewBindings.findChildViewById(rootView, id);
      if (six == null) {
        break missingId;
      }
      CellCategoriesBinding binding_six = CellCategoriesBinding.bind(six);

      id = R.id.third;
      View third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }
      CellCategoriesBinding binding_third = CellCategoriesBinding.bind(third);

      // Arguments follow the same order as the lookups, which is why fifth is passed before first;
      // the constructor parameters are declared in that order too.
      return new ItemCategoryRawBinding((LinearLayout) rootView, binding_fifth, binding_first,
          binding_fours, binding_second, binding_six, binding_third);
    }
    // Reached only through a break, when the view for id itself is absent from the row. Failures
    // inside a nested bind never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
