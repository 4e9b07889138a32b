/*
 * Connects the fragment_recharge_balance layout, whose root is a CoordinatorLayout, to code
 * through typed fields. These cover an AppBarLayout, three MaterialButtons, a RecyclerView, a
 * StateView, an AppCompatImageView and two TextViews. Callers get an instance through inflate,
 * which creates and optionally attaches the tree before passing it to bind. bind resolves the nine
 * children in field order and stops at the first gap with a NullPointerException naming its ID.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import ng.jiji.app.R;
import ng.jiji.app.views.StateView;

public final class FragmentRechargeBalanceBinding implements ViewBinding {
  /**
   * The root is kept as a CoordinatorLayout so that getRoot returns the concrete type and callers
   * need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton bRechargeBalance;

  @NonNull
  public final MaterialButton bRechargeCars45ViaBank;

  @NonNull
  public final MaterialButton bRechargeViaBank;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final AppCompatImageView toolbarIvBack;

  @NonNull
  public final TextView toolbarTvTitle;

  @NonNull
  public final TextView tvHeader;

  /**
   * All ten references are set once here, and nothing in the class reassigns or re-queries them
   * afterwards. They therefore describe the tree as it was when bind ran.
   */
  private FragmentRechargeBalanceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialButton bRechargeBalance,
      @NonNull MaterialButton bRechargeCars45ViaBank, @NonNull MaterialButton bRechargeViaBank,
      @NonNull RecyclerView rvList, @NonNull StateView stateView,
      @NonNull AppCompatImageView toolbarIvBack, @NonNull TextView toolbarTvTitle,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bRechargeBalance = bRechargeBalance;
    this.bRechargeCars45ViaBank = bRechargeCars45ViaBank;
    this.bRechargeViaBank = bRechargeViaBank;
    this.rvList = rvList;
    this.stateView = stateView;
    this.toolbarIvBack = toolbarIvBack;
    this.toolbarTvTitle = toolbarTvTitle;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargeBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // This form neither supplies a parent nor attaches, so the caller owns placing the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted, because inflate would otherwise return the
    // parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_recharge_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRechargeBalanceBinding bind(@NonNull View rootView) {
    int id;
    // The lookups follow the field order. That order matters only for deciding which ID is
    // reported when several views are absent.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bRechargeBalance;
      MaterialButton bRechargeBalance = ViewBindings.findChildViewById(rootView, id);
      if (bRechargeBalance == null) {
        break missingId;
      }

      id = R.id.bRechargeCars45ViaBank;
      MaterialButton bRechargeCars45ViaBank = ViewBindings.findChildViewById(rootView, id);
      if (bRechargeCars45ViaBank == null) {
        break missingId;
      }

      id = R.id.bRechargeViaBank;
      MaterialButton bRechargeViaBank = ViewBindings.findChildViewById(rootView, id);
      if (bRechargeViaBank == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The field stateView is read from the ID state_view, and appBar likewise from app_bar.
      // Field and ID spellings differ, so a search by one name will not find the other.
      id = R.id.state_view;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.toolbar_iv_back;
      AppCompatImageView toolbarIvBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIvBack == null) {
        break missingId;
      }

      id = R.id.toolbar_tv_title;
      TextView toolbarTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTvTitle == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root throws
      // ClassCastException after all nine lookups pass.
      return new FragmentRechargeBalanceBinding((CoordinatorLayout) rootView, appBar,
          bRechargeBalance, bRechargeCars45ViaBank, bRechargeViaBank, rvList, stateView,
          toolbarIvBack, toolbarTvTitle, tvHeader);
    }
    // The message names whichever ID id held when the break happened, i.e. the earliest absent
    // view in field order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
