/*
 * Binds the region screen, giving typed access to its search field and its StackViewPager. inflate
 * creates the view tree, and bind finds both children beneath the root before building the
 * immutable holder. If either child is missing, bind throws with that view's resource name.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;
import ng.jiji.app.views.pager.StackViewPager;

/**
 * Binding for R.layout.fragment_region under a LinearLayout root.
 */
public final class FragmentRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * Typed as the app's StackViewPager, so the view under R.id.pager must be of that class.
   */
  @NonNull
  public final StackViewPager pager;

  private FragmentRegionBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull StackViewPager pager) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; when attachToParent is true the root is added to parent
   * afterwards.
   */
  @NonNull
  public static FragmentRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    // etSearch is checked first, so when both views are missing the error names etSearch.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.pager;
      StackViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; the root must be a LinearLayout or this
      // cast throws.
      return new FragmentRegionBinding((LinearLayout) rootView, etSearch, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
