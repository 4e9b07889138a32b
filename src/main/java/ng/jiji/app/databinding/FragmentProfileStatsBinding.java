/*
 * Binds the fragment_profile_stats layout. inflate builds the view tree, bind collects eight
 * required children by ID, including a ProfileStatsChartView and a CirclesLoadingView, and the
 * private constructor stores them in final fields. The root is kept as a plain View, so, unlike
 * bindings that cast their root, bind accepts a root of any type as long as every listed child is
 * found beneath it.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;
import ng.jiji.app.pages.profile.profile_stats.ProfileStatsChartView;
import ng.jiji.app.views.loaders.CirclesLoadingView;

public final class FragmentProfileStatsBinding implements ViewBinding {
  /**
   * The root is typed as View because it is used without a cast; getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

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

  private FragmentProfileStatsBinding(@NonNull View rootView, @NonNull TextView activeRange,
      @NonNull ProfileStatsChartView chart, @NonNull TextView chartScaleDay,
      @NonNull TextView chartScaleMonth, @NonNull TextView chartScaleWeek,
      @NonNull FrameLayout profileStatsHints, @NonNull CirclesLoadingView progressBar,
      @NonNull LinearLayout rangeLayout) {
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
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent, so the inflater builds the root without layout params
    // from a parent and leaves it detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, not the parent; attaching
    // is done on the next lines instead.
    View root = inflater.inflate(R.layout.fragment_profile_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileStatsBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that its last assigned value survives a break
    // and can be turned into the error message.
    int id;
    missingId: {
      id = R.id.activeRange;
      // findChildViewById searches the children of the root and their descendants, so a view whose
      // ID sits only on the root itself would not be matched.
      TextView activeRange = ViewBindings.findChildViewById(rootView, id);
      if (activeRange == null) {
        break missingId;
      }

      id = R.id.chart;
      // This assignment compiles for the custom chart type because findChildViewById is generic in
      // its return type. A view of another class under this ID would fail with a
      // ClassCastException instead of taking the null path.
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

      // This point is reached only when all eight lookups returned non-null, which is what allows
      // the constructor's parameters to be non-null.
      return new FragmentProfileStatsBinding(rootView, activeRange, chart, chartScaleDay,
          chartScaleMonth, chartScaleWeek, profileStatsHints, progressBar, rangeLayout);
    }
    // For example, if chartScaleWeek is absent, the first four lookups succeed, the break leaves
    // id holding R.id.chartScaleWeek, and the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
