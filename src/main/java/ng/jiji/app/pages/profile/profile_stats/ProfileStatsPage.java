/*
 * Shows a profile's statistics as an interactive chart with up to five sources, totals for the
 * visible range, and hint labels when a point is tapped. The series comes either from a JSON
 * object passed in the page request, parsed on a background single-thread executor, or from a
 * network call. Background results go to ChartDataHandler, which calls back into the page through
 * IProfileStatsView. showChart starts with daily data. The day, week and month buttons each build
 * a ChartFunction off the main thread from the stored daily points and package periods, and
 * setChartFunction applies it and sets the viewport.
 */
package ng.jiji.app.pages.profile.profile_stats;

import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.annimon.stream.Stream;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.common.page.base.view.BasePage;
import ng.jiji.app.views.animations.AnimUtils;
import ng.jiji.app.views.bars.BarAppearance;
import ng.jiji.networking.base.INetworkRequestCallback;
import ng.jiji.networking.parsers.IObjectParser;
import ng.jiji.utils.collections.Sets;
import ng.jiji.utils.texts.TextUtils;

import org.json.JSONObject;

public class ProfileStatsPage extends BasePage
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, ProfileChartHorizontalViewController.IChartPointClickedListener,
        ProfileStatsChartView.IChartViewDelegate, IProfileStatsView {

    /**
     * Codes used as Message.what for ChartDataHandler. The three OK_*_DATA range codes are also
     * passed on as rangeID to setChartFunction, which uses them to choose the visible window and
     * label grouping.
     */
    private static final int ERROR_INVALID_INITIAL_DATA = 0,
            OK_INITIAL_DATA=1, OK_DAILY_DATA=2, OK_WEEKLY_DATA=3, OK_MONTHLY_DATA=4;

    private FrameLayout profileHintsPanel;
    private View rangeLayout;
    private TextView activeRangeLabel;
    protected View progressBar;
    private View dayScale, weekScale, monthScale;
    private ProfileStatsChartView chart;
    private ProfileChartHorizontalViewController controller;

    /**
     * Set in setChartSeries. Most handlers dereference it without a check, so they assume data has
     * already arrived.
     */
    private ChartSeries chartSeries;
    /**
     * Copies of the series' point and package-period lists, taken in setChartSeries. Every scale
     * change is generated from these lists as they were first received.
     */
    private List<DataPoint> dayPoints;
    private List<PackagePeriod> packageDayPeriods;
    /**
     * Holders in source-index order: 0 impressions, 1 visitors, 2 contacts, 3 chats, 4 received
     * CVs. That order must match toggleChartSource, onRangeChanged and the switch in showHints.
     */
    private final ChartSourceViewHolder[] viewHolders = new ChartSourceViewHolder[5];
    private ExecutorService serialExecutor;
    /**
     * Set by showChart. onStart uses it to show a series that is already loaded but has never been
     * displayed.
     */
    private boolean chartEverShown = false;
    @NonNull private final Handler handler;
    /**
     * Incremented for each hint batch. The batch's value goes into the hints panel tag, so a
     * delayed dismissal only closes the batch it was scheduled for.
     */
    private int hintID = 0;

    public ProfileStatsPage(){
        this.layout_2  = R.layout.fragment_profile_stats;
        // The handler holds the page through a weak reference, so a queued message does not keep
        // the page alive.
        this.handler = new ChartDataHandler(this);
    }

    @Override
    protected Set<Integer> getTopBarButtons() {
        return Sets.newHashSet( R.id.title, R.id.back);
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        bindSubviews(root);
        // The first element of the request data, if any, is treated as cached chart JSON. Without
        // it, the page loads the stats over the network.
        JSONObject cachedChartData = request.getData() != null && request.getData().size() > 0 ? (JSONObject) request.getData().get(0) : null;
        if (cachedChartData != null) loadCachedData(cachedChartData);
        else loadViewStats();
    }

    private void loadCachedData(JSONObject rawChartData) {
        // Parsing runs on the serial executor. A parse failure posts ERROR_INVALID_INITIAL_DATA,
        // which makes the handler fall back to loadViewStats.
        execute(() -> {
            try {
                ChartSeries cachedData = new ChartSeries.Parser(getApplicationContext()).parseData(rawChartData);
                handler.sendMessage(handler.obtainMessage(OK_INITIAL_DATA, cachedData));
            } catch (Exception e) {
                e.printStackTrace();
                handler.sendMessage(handler.obtainMessage(ERROR_INVALID_INITIAL_DATA));
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Shows the chart only once, and only for a non-empty series that has not been shown yet.
        if (!chartEverShown && chartSeries != null && !chartSeries.isEmpty()) showChart();
    }

    private void bindSubviews(View root) {
        profileHintsPanel = root.findViewById(R.id.profile_stats_hints);
        rangeLayout = root.findViewById(R.id.range_layout);
        viewHolders[0]= new ChartSourceViewHolder(root.findViewById(R.id.impressionsPanel),
                root.findViewById(R.id.impressionsCountPanel),
                root.findViewById(R.id.impressionsCountLabel),
                root.findViewById(R.id.impressionsLabel));
        viewHolders[1]= new ChartSourceViewHolder(root.findViewById(R.id.visitorsPanel),
                root.findViewById(R.id.visitorsCountPanel),
                root.findViewById(R.id.visitorsCountLabel),
                root.findViewById(R.id.visitorsLabel));
        viewHolders[2]= new ChartSourceViewHolder(root.findViewById(R.id.contactsPanel),
                root.findViewById(R.id.contactsCountPanel),
                root.findViewById(R.id.contactsCountLabel),
                root.findViewById(R.id.contactsLabel));
        viewHolders[3]= new ChartSourceViewHolder(root.findViewById(R.id.chatsPanel),
                root.findViewById(R.id.chatsCountPanel),
                root.findViewById(R.id.chatsCountLabel),
                root.findViewById(R.id.chatsLabel));
        viewHolders[4]= new ChartSourceViewHolder(root.findViewById(R.id.cvsPanel),
                root.findViewById(R.id.cvsCountPanel),
                root.findViewById(R.id.cvsCountLabel),
                root.findViewById(R.id.cvsLabel));
        ((SwitchCompat) root.findViewById(R.id.impressions)).setOnCheckedChangeListener(this);
        ((SwitchCompat) root.findViewById(R.id.contacts)).setOnCheckedChangeListener(this);
        ((SwitchCompat) root.findViewById(R.id.visitors)).setOnCheckedChangeListener(this);
        ((SwitchCompat) root.findViewById(R.id.chat_requests)).setOnCheckedChangeListener(this);
        ((SwitchCompat) root.findViewById(R.id.received_cvs)).setOnCheckedChangeListener(this);
        activeRangeLabel = root.findViewById(R.id.activeRange);
        progressBar = root.findViewById(R.id.progressBar);
        dayScale = root.findViewById(R.id.chartScaleDay);
        // Day is the active scale at start, matching showChart, which first loads daily data.
        dayScale.setActivated(true);
        dayScale.setOnClickListener(this);
        weekScale = root.findViewById(R.id.chartScaleWeek);
        weekScale.setOnClickListener(this);
        monthScale = root.findViewById(R.id.chartScaleMonth);
        monthScale.setOnClickListener(this);
        chart = root.findViewById(R.id.chart);
        // The controller turns chart point clicks into showHints calls on this page. The chart
        // reports range changes and animation ends back here as its delegate.
        controller = new ProfileChartHorizontalViewController(getContext(), chart, this);
        chart.setDelegate(this);
    }

    @Override
    public void loadViewStats() {
        // Skips the request once the page is finishing. The progress bar is hidden again in the
        // response handler.
        if(isFinishing()) return ;
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
        JijiApp.app().getApi().profileViewsStats(
                request.getId(),
                createParser(),
                createResponseHandler()
        );
    }

    @Override
    protected BarAppearance getBottomBarAppearance() {
        return BarAppearance.HIDDEN;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.chartScaleDay || id == R.id.chartScaleMonth || id == R.id.chartScaleWeek) {
            if (id == R.id.chartScaleDay) showDailyData();
            else if (id == R.id.chartScaleWeek) showWeeklyData();
            else showMonthlyData();
            // Exactly one scale button stays activated: the one that was clicked.
            dayScale.setActivated(id == R.id.chartScaleDay);
            weekScale.setActivated(id == R.id.chartScaleWeek);
            monthScale.setActivated(id == R.id.chartScaleMonth);
        } else super.onClick(v);
    }

    private void showDailyData() {
        // sourceCount and the enabledSources array reference are read on the main thread before
        // the task is queued. The array itself is shared with the task, not copied.
        final int sourcesCount = chartSeries.sourceCount;
        final boolean[] enabledSources = chartSeries.enabledSources;
        execute(() -> {
            ChartFunction dayViewFunction = ChartSeries.Parser.generateDailyData(sourcesCount, enabledSources, dayPoints,
                    packageDayPeriods);
            handler.sendMessage(handler.obtainMessage(OK_DAILY_DATA, dayViewFunction));
        });
    }

    private void showWeeklyData() {
        final int sourcesCount = chartSeries.sourceCount;
        final boolean[] enabledSources = chartSeries.enabledSources;
        execute(() -> {
            ChartFunction weekViewFunction = ChartSeries.Parser.generateWeeklyData(sourcesCount, enabledSources, dayPoints,
                    packageDayPeriods);
            handler.sendMessage(handler.obtainMessage(OK_WEEKLY_DATA, weekViewFunction));
        });
    }

    private void showMonthlyData() {
        final int sourcesCount = chartSeries.sourceCount;
        final boolean[] enabledSources = chartSeries.enabledSources;
        execute(() -> {
            ChartFunction dayViewFunction = ChartSeries.Parser.generateMonthlyData(sourcesCount, enabledSources, dayPoints,
                    packageDayPeriods);
            handler.sendMessage(handler.obtainMessage(OK_MONTHLY_DATA,dayViewFunction));
        });

    }

    @Override
    protected CharSequence getTitle() {
        return request.getExtra() != null ? TextUtils.html(request.getExtra()) : getString(R.string.profile_statistics);
    }

    @Override
    public void onRangeChanged(int fromX, int toX) {
        // Rejects negative or reversed ranges and ranges past the last point. This keeps the loops
        // below inside chartSeries.points.
        if (fromX < 0 || toX < 0 || fromX > toX) return;
        if (fromX >= chartSeries.points.size() || toX >= chartSeries.points.size()) return;
        DataPoint firstPoint = chartSeries.points.get(fromX), lastPoint = chartSeries.points.get(toX);
        activeRangeLabel.setText(firstPoint.periodStart + " - " + lastPoint.periodEnd);
        // Sums each of the five sources over the inclusive range. For example, impressions of 3, 5
        // and 1 at points 2 to 4 give 9. Each point's y array must hold at least five entries.
        int[] stats = new int[5];
        for (int i = fromX; i <= toX; i++) {
            DataPoint point = chartSeries.points.get(i);
            for (int k = 0; k < 5; k++) {
                stats[k] += point.y[k];
            }
        }
        for (int j = 0; j < stats.length; j++) {
            if (chartSeries.visibleSources[j]) viewHolders[j].countView.setText(String.valueOf(stats[j]));
            else {
                // For a hidden source, the total is kept in the view's tag and the text is
                // cleared. toggleChartSource can then show the up-to-date total when the source is
                // switched back on.
                viewHolders[j].countView.setTag(String.valueOf(stats[j]));
                viewHolders[j].countView.setText("");
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Ignores switch changes before any series has loaded.
        if (chartSeries == null) return;
        int id = buttonView.getId();
        if (id == R.id.contacts) toggleChartSource(2, isChecked);
        else if (id == R.id.chat_requests) toggleChartSource(3, isChecked);
        else if (id == R.id.visitors) toggleChartSource(1, isChecked);
        else if (id == R.id.received_cvs) toggleChartSource(4, isChecked);
        else if (id == R.id.impressions) toggleChartSource(0, isChecked);
        RectF viewPort = chart.getViewPort();
        float maxY = chartSeries.getMaxValueInRange(viewPort.left, viewPort.right);
        // Adds 20% headroom above the tallest visible value: 50 becomes 60. A zero maximum is
        // raised to 1 first, so the axis height is never zero.
        maxY = (maxY > 0 ? maxY : 1f) * 1.2f;
        chart.setViewPort(viewPort.left, viewPort.right, maxY, 0,
                ProfileStatsChartView.AnimationType.DECELERATE, 500);
        dismissHints();
    }


    private void toggleChartSource(int sourceIndex, boolean enable) {
        // On disable, the current count moves into the tag and the text is cleared. On enable, the
        // tag is preferred over the current text, so the saved count is restored.
        chartSeries.visibleSources[sourceIndex] = enable;
        ChartSourceViewHolder holder = viewHolders[sourceIndex];
        holder.label.setEnabled(enable);
        holder.countView.setEnabled(enable);
        if (enable) {
            CharSequence text = holder.countView.getTag() != null ? (CharSequence) holder.countView.getTag() :
                    holder.countView.getText().toString();
            holder.countView.setText(text);
        } else {
            holder.countView.setTag(holder.countView.getText());
            holder.countView.setText("");
        }
    }


    /**
     * Runs from the delayed post in showHints. If a newer batch has replaced the panel tag, the id
     * no longer matches and nothing happens.
     */
    void dismissHintsByID(Integer id) {
        if (isFinishing()) return;
        if (id.equals(profileHintsPanel.getTag())) {
            chart.setActivePoint(-1);
            dismissHints();
        }
    }

    @Override
    public void dismissHints() {
        // A null tag means no batch is showing or one is already being dismissed. The tag is
        // cleared before the animation starts. If new hints set a tag while the fade runs, the
        // completion callback sees it and leaves the new views in place.
        if (profileHintsPanel.getTag() == null || profileHintsPanel.getVisibility() != View.VISIBLE ||
                profileHintsPanel.getChildCount() <= 0) return;
        profileHintsPanel.setTag(null);
        List<View> hints = new ArrayList<>();
        // Children are collected last to first for the disappear animation.
        for (int i = profileHintsPanel.getChildCount() - 1; i >= 0; i--) hints.add(profileHintsPanel.getChildAt(i));
        AnimUtils.animateBlocksDisappeared(hints, () -> {
            if (isFinishing()) return;
            if (profileHintsPanel.getTag() != null) return;
            profileHintsPanel.removeAllViews();
            profileHintsPanel.setVisibility(View.GONE);
        });
    }

    @Override
    public void showHints(DataPoint point, float x, float[] y) {
        profileHintsPanel.setVisibility(View.VISIBLE);
        profileHintsPanel.removeAllViews();
        final int handlerID = hintID++;
        profileHintsPanel.setTag(handlerID);
        List<PointHintViewModel> pointHints = new ArrayList<>();
        // Offsets of 24dp left and 6dp down, converted to pixels with the display density.
        float leftMargin = 24 * getResources().getDisplayMetrics().density;
        float topMargin = 6 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < chartSeries.sourceCount; i++) {
            // A hint is made only for a source that is both enabled in the data and switched on by
            // the user.
            if (!chartSeries.enabledSources[i] || !chartSeries.visibleSources[i]) continue;
            TextView text = (TextView) getLayoutInflater().inflate(R.layout.block_profile_chart_point_hint,
                    profileHintsPanel, false);
            String textTmpl = "";
            switch (i) {
                case 0:
                    text.setBackgroundResource(R.drawable.bg_impressions);
                    textTmpl = getString(R.string.stats_impressions_count_tmpl, point.y[i]);
                    break;
                case 1:
                    text.setBackgroundResource(R.drawable.bg_visitors);
                    textTmpl = getString(R.string.stats_visitors_count_tmpl, point.y[i]);
                    break;
                case 2:
                    text.setBackgroundResource(R.drawable.bg_contacts);
                    textTmpl = getString(R.string.stats_contact_count_tmpl, point.y[i]);
                    break;
                case 3:
                    text.setBackgroundResource(R.drawable.bg_chats);
                    textTmpl = getString(R.string.stats_chat_request_count_tmpl, point.y[i]);
                    break;
                case 4:
                    text.setBackgroundResource(R.drawable.bg_cvs);
                    textTmpl = getString(R.string.stats_received_cv_count_tmpl, point.y[i]);
            }
            text.setText(TextUtils.html(textTmpl));
            int viewX = Math.round(x - leftMargin);
            int viewY = Math.round(y[i] + topMargin);
            pointHints.add(new PointHintViewModel(text, i, point.y[i], viewX, viewY));
        }
        // Sorts ascending by value. Ties go to the higher source index first. The placement loop
        // below relies on this order.
        Collections.sort(pointHints, (v1, v2) -> v1.value == v2.value ? -Integer.compare(v1.index, v2.index) : Integer.compare(v1.value, v2.value));
        int rowHeight = (int) (30 * getResources().getDisplayMetrics().density);
        int maxTextWidth = (int) (126 * getResources().getDisplayMetrics().density);
        int prev_Y = 0;
        for (PointHintViewModel hint : pointHints) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) hint.textView.getLayoutParams();
            // The left margin is clamped so a hint up to 126dp wide stays inside the chart width.
            layoutParams.leftMargin = Math.min(chart.width - maxTextWidth, hint.viewX);
            // Stacks hints so that no two overlap. Each hint may sit at most at prev_Y, one row
            // above the hint before it. For example, with a 60px row, a first hint at y=300 gets
            // 300 and sets prev_Y to 240. A next hint at y=280 is moved up to 240, and prev_Y
            // becomes 180. A prev_Y of exactly 0 is treated as "no previous hint".
            if (prev_Y != 0 && hint.viewY > prev_Y) layoutParams.topMargin = prev_Y;
            else layoutParams.topMargin = Math.max(rowHeight, hint.viewY);
            prev_Y = layoutParams.topMargin - rowHeight;
            hint.textView.setLayoutParams(layoutParams);
            // Inserting at index 0 puts later hints earlier in the child order.
            profileHintsPanel.addView(hint.textView, 0);
        }
        // Reverses the hint list so the appear animation runs over the hints in the opposite order
        // to the sort.
        Stream<View> animated = Stream.of(pointHints).map(v -> v.textView).custom((Stream<TextView> dataSource) -> {
            Iterator<? extends TextView> iterator = dataSource.iterator();
            ArrayDeque<TextView> reversed = new ArrayDeque<>();
            while (iterator.hasNext()) reversed.addFirst(iterator.next());
            return Stream.of(reversed.iterator());
        });
        AnimUtils.animateBlocksAppeared(animated.toList());
        // Schedules the automatic dismissal of this batch after two seconds, keyed by handlerID.
        handler.postDelayed(() -> dismissHintsByID(handlerID), 2000);
    }

    @Override
    public void onViewAnimationFinished(ProfileStatsChartView.AnimationType type) {
        // After the chart animates, hints are shown again for the point that was active, if any.
        if (chartSeries.activeX >= 0) controller.showHintsForPoint(chartSeries.activeX);
    }

    private void execute(Runnable task) {
        // The executor is created lazily with one thread, so queued parse and range tasks run one
        // at a time in submission order. onDestroy shuts it down and clears the field.
        if (serialExecutor == null) serialExecutor = Executors.newSingleThreadExecutor();
        serialExecutor.execute(task);
    }

    @Override
    public void onDestroy() {
        if (serialExecutor != null) {
            serialExecutor.shutdown();
            serialExecutor = null;
        }
        super.onDestroy();
    }


    @Override
    public void setChartSeries(ChartSeries series) {
        this.chartSeries = series;
        // Keeps copies of the daily lists for later scale rebuilds.
        dayPoints = new ArrayList<>(chartSeries.points);
        packageDayPeriods = new ArrayList<>(chartSeries.packagePeriods);
    }

    @Override
    public void setChartFunction(int rangeID, ChartFunction function) {
        chartSeries.setChartFunctionData(function);
        // The series is updated with the new function before it is handed to the chart. Any open
        // hint is then cleared, because its point may no longer exist.
        chart.setData(chartSeries);
        _dismissHint();
        // Duplicate labels are grouped only for the daily range.
        chart.groupDuplicateLabels(rangeID == OK_DAILY_DATA);
        if (!chartSeries.isEmpty()) {
            boolean tablo = getResources().getBoolean(R.bool.is_tablet);
            float minX, maxX;
            switch (rangeID) {
                case OK_WEEKLY_DATA:
                    // Shows the last five weeks, or ten on a tablet. With 20 points on a phone,
                    // minX is 15 and maxX is 19. Both are clamped at 0 for short series.
                    minX = Math.max(0, chartSeries.points.size() - (tablo ? 10 : 5));
                    maxX = Math.max(chartSeries.points.size() - 1, 0);
                    break;

                case OK_MONTHLY_DATA:
                    // Monthly shows the last four points, or eight on a tablet.
                    minX = Math.max(0, chartSeries.points.size() - (tablo ? 8 : 4));
                    maxX = Math.max(chartSeries.points.size() - 1, 0);
                    break;
                default:
                    // Daily, and any other range code, shows the last seven points, or twelve on a
                    // tablet.
                    minX = Math.max(0, chartSeries.points.size() - (tablo ? 12 : 7));
                    maxX = Math.max(chartSeries.points.size() - 1, 0);
            }
            // The y axis is floored at 2, then gets 20% headroom. An all-zero range therefore gets
            // a height of 2.4.
            float maxY = Math.max(2, chartSeries.getMaxValueInRange(minX, maxX));
            maxY *= (maxY > 0) ? 1.2f : 1.2f;
            // The viewport is set with no animation. An empty series clears the viewport instead.
            chart.setViewPort(minX, maxX, maxY, 0, ProfileStatsChartView.AnimationType.NONE, 0);
        } else {
            chart.clearViewPort();
        }
    }


    private void _dismissHint(){
        chart.setActivePoint(-1);
        dismissHints();
    }

    @Override
    public void showChart() {
        this.chartEverShown = true;
        rangeLayout.setVisibility(View.VISIBLE);
        for (int i = 0; i < 5; i++) {
            // Hides the panels of sources the data does not enable.
            viewHolders[i].panel.setVisibility(chartSeries.enabledSources[i] ? View.VISIBLE : View.GONE);
            viewHolders[i].countPanel.setVisibility(chartSeries.enabledSources[i] ? View.VISIBLE : View.GONE);
        }
        showDailyData();
    }

    protected IObjectParser<ChartSeries> createParser() {
        return new ChartSeries.Parser(getApplicationContext());
    }

    protected INetworkRequestCallback<ChartSeries> createResponseHandler() {
        return response -> {
            // Hides the progress bar for both success and failure. On success, the series is
            // stored before handleError is consulted. The chart is shown only if handleError does
            // not take over and the page is still active.
            if (!isFinishing() && progressBar != null) progressBar.setVisibility(View.GONE);
            if (response.isSuccess()) setChartSeries((ChartSeries) response.getResult());
            if (handleError(response.getStatus(), response.getErrorBody())) return;
            if (response.isSuccess() && !isFinishing()) showChart();
        };
    }

    @Override
    public String getPageName() {
        return "Statistics";
    }

    private static class ChartSourceViewHolder {
        
        /**
         * Views for one source: its legend panel, its count panel, the count text and the label.
         */
        final View panel, countPanel;
        final TextView countView, label;
        

        ChartSourceViewHolder(View panel,
                              View countPanel,
                              TextView countView,
                              TextView label) {
            this.panel = panel;
            this.countPanel = countPanel;
            this.countView = countView;
            this.label = label;
        }
    }

    private static class ChartDataHandler extends Handler {

        /**
         * A weak reference, so a message that arrives after the page is collected is dropped.
         */
        @NonNull private final WeakReference<IProfileStatsView> viewRef;

        ChartDataHandler(@NonNull IProfileStatsView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // A parse failure of the cached JSON triggers the network load, but only while the
                // view is alive and not finishing.
                case ERROR_INVALID_INITIAL_DATA: {
                    IProfileStatsView view = viewRef.get();
                    if (view!=null && !view.isFinishing()) view.loadViewStats();
                    break;
                }
                case OK_INITIAL_DATA: {
                    IProfileStatsView view = viewRef.get();
                    if (view!=null){
                        // The parsed series is stored even when the page is finishing. Only
                        // showing the chart is skipped.
                        view.setChartSeries((ChartSeries) msg.obj);
                        if (!view.isFinishing()) view.showChart();
                    }
                    break;
                }
                case OK_DAILY_DATA:
                case OK_MONTHLY_DATA:
                case OK_WEEKLY_DATA: {
                    IProfileStatsView view = viewRef.get();
                    if (view==null || view.isFinishing()) break;
                    view.setChartFunction(msg.what, (ChartFunction) msg.obj);
                    break;
                }
            }
        }
    }

    /**
     * One hint label with its source index, value and target position. Used for sorting and
     * placement in showHints.
     */
    private static class PointHintViewModel {

        @NonNull final TextView textView;
        final int value;
        final int viewX, viewY;

        final int index;

        PointHintViewModel(@NonNull TextView textView, int index, int value, int viewX, int viewY) {
            this.textView = textView;
            this.value = value;
            this.viewX = viewX;
            this.viewY = viewY;
            this.index = index;
        }
    }
}
