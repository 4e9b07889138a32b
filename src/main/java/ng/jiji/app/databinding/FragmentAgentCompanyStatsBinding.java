/*
 * Gives typed, non-null references to the views of the fragment_agent_company_stats layout. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up eight required
 * descendants by id and stores them, with the ScrollView root, in final fields. bind either
 * returns a complete object or throws, so no instance ever holds a partial set of views.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;
import ng.jiji.app.pages.profile.profile_stats.ProfileStatsChartView;
import ng.jiji.app.views.loaders.CirclesLoadingView;

public final class FragmentAgentCompanyStatsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView activeRange;

  @NonNull
  public final ProfileStatsChartView chart;

  @NonNull
  public final TextView chartScaleDay;

  @NonNull
  public final TextView chartScaleMonth;

  @NonNull
  public final TextView chartScaleWeek;

  @NonNull
  public final FrameLayout profileStatsHints;

  @NonNull
  public final CirclesLoadingView progressBar;

  @NonNull
  public final LinearLayout rangeLayout;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a non-null
   * view.
   */
  private FragmentAgentCompanyStatsBinding(@NonNull ScrollView rootView,
      @NonNull TextView activeRange, @NonNull ProfileStatsChartView chart,
      @NonNull TextView chartScaleDay, @NonNull TextView chartScaleMonth,
      @NonNull TextView chartScaleWeek, @NonNull FrameLayout profileStatsHints,
      @NonNull CirclesLoadingView progressBar, @NonNull LinearLayout rangeLayout) {
    this.rootView = rootView;
    this.activeRange = activeRange;
    this.chart = chart;
    this.chartScaleDay = chartScaleDay;
    this.chartScaleMonth = chartScaleMonth;
    this.chartScaleWeek = chartScaleWeek;
    this.profileStatsHints = profileStatsHints;
    this.progressBar = progressBar;
    this.rangeLayout = rangeLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgentCompanyStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgentCompanyStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater give the root LayoutParams of the
    // parent's type while leaving it detached. With true, inflate would return parent instead of
    // the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_agent_company_stats, parent, false);
    // A true flag needs a non-null parent; the one-argument overload passes null with false, so it
    // never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgentCompanyStatsBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and falls through to the throw below.
    // Lookups run in field order, so if activeRange and chart were both absent, the message names
    // activeRange.
    missingId: {
      id = R.id.activeRange;
      TextView activeRange = ViewBindings.findChildViewById(rootView, id);
      if (activeRange == null) {
        break missingId;
      }

      id = R.id.chart;
      ProfileStatsChartView chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.chartScaleDay;
      TextView chartScaleDay = ViewBindings.findChildViewById(rootView, id);
      if (chartScaleDay == null) {
        break missingId;
      }

      id = R.id.chartScaleMonth;
      TextView chartScaleMonth = ViewBindings.findChildViewById(rootView, id);
      if (chartScaleMonth == null) {
        break missingId;
      }

      id = R.id.chartScaleWeek;
      TextView chartScaleWeek = ViewBindings.findChildViewById(rootView, id);
      if (chartScaleWeek == null) {
        break missingId;
      }

      id = R.id.profile_stats_hints;
      FrameLayout profileStatsHints = ViewBindings.findChildViewById(rootView, id);
      if (profileStatsHints == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CirclesLoadingView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.range_layout;
      LinearLayout rangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rangeLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; any other root type raises
      // ClassCastException here even when every child was found.
      return new FragmentAgentCompanyStatsBinding((ScrollView) rootView, activeRange, chart,
          chartScaleDay, chartScaleMonth, chartScaleWeek, profileStatsHints, progressBar,
          rangeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
