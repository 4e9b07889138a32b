/*
 * Binds fragment_advert_loan, whose app bar is an included layout with its own binding class. bind
 * finds the app bar view, wraps it with AppBarBinding.bind, then finds the vList RecyclerView, and
 * builds this binding only when both exist. The inflate overloads inflate the layout and feed it
 * into bind.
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

/**
 * Binding for R.layout.fragment_advert_loan under a LinearLayout root.
 */
public final class FragmentAdvertLoanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding built from the child found under R.id.appBar, not that child view
   * itself.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final RecyclerView vList;

  private FragmentAdvertLoanBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull RecyclerView vList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.vList = vList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvertLoanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvertLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_advert_loan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvertLoanBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    missingId: {
      id = R.id.appBar;
      // The app bar is looked up as a plain View, so no widget cast happens here, and the view is
      // passed on to AppBarBinding.bind.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // AppBarBinding.bind runs before vList is checked, so it has already processed the app bar
      // even when vList turns out to be missing and this method then throws.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.vList;
      RecyclerView vList = ViewBindings.findChildViewById(rootView, id);
      if (vList == null) {
        break missingId;
      }

      return new FragmentAdvertLoanBinding((LinearLayout) rootView, binding_appBar, vList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
