/*
 * Binds the stats layout, wires the day, week and month buttons to load, and loads the day scale
 * first. Each load marks only the chosen scale's button as selected and shows the progress bar. It
 * then asks the CRM for the request's id at that scale. The answer fills the range text, sets the
 * chart data parsed by ChartSeries.Parser, and clears the chart's viewport.
 */
package ng.jiji.app.pages.agent.company_stats;

import android.os.Bundle;
import android.view.View;

import ng.jiji.app.R;
import ng.jiji.app.databinding.FragmentAgentCompanyStatsBinding;
import ng.jiji.app.pages.agent.BaseAgentPage;
import ng.jiji.app.pages.profile.profile_stats.ChartSeries;

/**
 * A company's advert statistics as a chart, by day, week or month.
 */
public class AgentCompanyStatsPage extends BaseAgentPage {

    {
        layout_2 = R.layout.fragment_agent_company_stats;
    }

    /**
     * Set in onViewCreated. load and its callback read it, so load must not run before the view is
     * bound.
     */
    private FragmentAgentCompanyStatsBinding binding;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentAgentCompanyStatsBinding.bind(view);
        binding.chartScaleDay.setOnClickListener(v -> load("day"));
        binding.chartScaleWeek.setOnClickListener(v -> load("week"));
        binding.chartScaleMonth.setOnClickListener(v -> load("month"));
        load("day");
    }

    private void load(String scale) {
        binding.chartScaleDay.setSelected("day".equals(scale));
        binding.chartScaleWeek.setSelected("week".equals(scale));
        binding.chartScaleMonth.setSelected("month".equals(scale));
        binding.progressBar.setVisibility(View.VISIBLE);
        getApiCrm().agentCompanyStats(request.getId(), scale, (result, status) -> {
            // A response that arrives once the page is finishing is dropped before any view is
            // touched.
            if (isFinishing()) {
                return;
            }
            // The bar is hidden before the error check, so it also goes away when the request
            // fails.
            binding.progressBar.setVisibility(View.GONE);
            if (isCrmError(status, result)) {
                return;
            }
            binding.activeRange.setText(result.optString("range", ""));
            binding.chart.setData(new ChartSeries.Parser(getApplicationContext()).parseData(result));
            // Runs after setData, so it acts on the chart holding the new series.
            binding.chart.clearViewPort();
        });
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.agent_company_stats);
    }

    @Override
    public String getPageName() {
        return "AgentCompanyStats";
    }
}
