/*
 * Binds the fragment_balance_history layout, a CoordinatorLayout root with fourteen required
 * descendants. Among them are an AppBarLayout, a TabLayout, a RecyclerView, a SwipeRefreshLayout
 * and several image and text views. inflate builds the tree detached and hands the root to bind.
 * bind resolves the ids one by one and throws on the first gap; otherwise it passes all fourteen
 * views to the private constructor in field order.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ng.jiji.app.R;

public final class FragmentBalanceHistoryBinding implements ViewBinding {
  /**
   * The CoordinatorLayout root; getRoot returns it with that type, narrowing the View return of
   * ViewBinding.getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView balanceHistoryEmptyDescription;

  @NonNull
  public final ImageView balanceHistoryEmptyImg;

  @NonNull
  public final TextView balanceHistoryEmptyTitle;

  @NonNull
  public final ImageView calendarBtn;

  @NonNull
  public final LinearLayout calendarSelectionResult;

  @NonNull
  public final ImageView closeDateRange;

  @NonNull
  public final ImageView downloadBalanceHistoryPdf;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView selectedDateRange;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The generic lookup result is cast to AppCompatImageView on assignment, so a plain ImageView
   * under toolbar_iv_back would fail with ClassCastException rather than reach the null check.
   */
  @NonNull
  public final AppCompatImageView toolbarIvBack;

  @NonNull
  public final TextView toolbarTvTitle;

  /**
   * Private, with parameters in field order; only bind calls it, so each argument has already
   * passed its null check.
   */
  private FragmentBalanceHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView balanceHistoryEmptyDescription,
      @NonNull ImageView balanceHistoryEmptyImg, @NonNull TextView balanceHistoryEmptyTitle,
      @NonNull ImageView calendarBtn, @NonNull LinearLayout calendarSelectionResult,
      @NonNull ImageView closeDateRange, @NonNull ImageView downloadBalanceHistoryPdf,
      @NonNull RecyclerView list, @NonNull TextView selectedDateRange,
      @NonNull SwipeRefreshLayout swipe, @NonNull TabLayout tabLayout,
      @NonNull AppCompatImageView toolbarIvBack, @NonNull TextView toolbarTvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.balanceHistoryEmptyDescription = balanceHistoryEmptyDescription;
    this.balanceHistoryEmptyImg = balanceHistoryEmptyImg;
    this.balanceHistoryEmptyTitle = balanceHistoryEmptyTitle;
    this.calendarBtn = calendarBtn;
    this.calendarSelectionResult = calendarSelectionResult;
    this.closeDateRange = closeDateRange;
    this.downloadBalanceHistoryPdf = downloadBalanceHistoryPdf;
    this.list = list;
    this.selectedDateRange = selectedDateRange;
    this.swipe = swipe;
    this.tabLayout = tabLayout;
    this.toolbarIvBack = toolbarIvBack;
    this.toolbarTvTitle = toolbarTvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBalanceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added through addView after inflation, which needs a
   * non-null parent. Either way, bind receives the layout's own root, not the parent.
   */
  @NonNull
  public static FragmentBalanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_balance_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBalanceHistoryBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that the throw below can name whichever id broke out of the
    // block.
    int id;
    // Checks run in field order and stop at the first null. If both swipe and tabLayout were
    // absent, the block exits at swipe, tabLayout is never looked up, and the message names swipe.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.balance_history_empty_description;
      TextView balanceHistoryEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (balanceHistoryEmptyDescription == null) {
        break missingId;
      }

      id = R.id.balance_history_empty_img;
      ImageView balanceHistoryEmptyImg = ViewBindings.findChildViewById(rootView, id);
      if (balanceHistoryEmptyImg == null) {
        break missingId;
      }

      id = R.id.balance_history_empty_title;
      TextView balanceHistoryEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (balanceHistoryEmptyTitle == null) {
        break missingId;
      }

      id = R.id.calendar_btn;
      ImageView calendarBtn = ViewBindings.findChildViewById(rootView, id);
      if (calendarBtn == null) {
        break missingId;
      }

      id = R.id.calendar_selection_result;
      LinearLayout calendarSelectionResult = ViewBindings.findChildViewById(rootView, id);
      if (calendarSelectionResult == null) {
        break missingId;
      }

      id = R.id.close_date_range;
      ImageView closeDateRange = ViewBindings.findChildViewById(rootView, id);
      if (closeDateRange == null) {
        break missingId;
      }

      id = R.id.download_balance_history_pdf;
      ImageView downloadBalanceHistoryPdf = ViewBindings.findChildViewById(rootView, id);
      if (downloadBalanceHistoryPdf == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.selected_date_range;
      TextView selectedDateRange = ViewBindings.findChildViewById(rootView, id);
      if (selectedDateRange == null) {
        break missingId;
      }

      // R.id.swipe also appears in FragmentAuctionIntroBinding; ids are shared across layouts, and
      // the lookup only searches beneath this root.
      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      // Reached only after all fourteen lookups succeed. The CoordinatorLayout cast assumes the
      // layout root has that type; otherwise ClassCastException is thrown here.
      return new FragmentBalanceHistoryBinding((CoordinatorLayout) rootView, appBar,
          balanceHistoryEmptyDescription, balanceHistoryEmptyImg, balanceHistoryEmptyTitle,
          calendarBtn, calendarSelectionResult, closeDateRange, downloadBalanceHistoryPdf, list,
          selectedDateRange, swipe, tabLayout, toolbarIvBack, toolbarTvTitle);
    }
    // getResourceName maps the numeric id back to its resource name, so the exception message
    // identifies the missing view, such as one ending in toolbar_tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
