/*
 * Shows one row of four agent KPI values in a FrameLayout built from a chosen layout resource.
 * Each constructor settles the layout, then calls init, which inflates it and looks up the four
 * TextViews that all the setters write into. The same class serves as a header row through
 * setHeaderTitles and as a data row through the column setters.
 */
package ng.jiji.app.pages.agent.reports.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import ng.jiji.app.R;
import ng.jiji.utils.texts.TextUtils;

public class AgentKPIStatsView extends FrameLayout {

	private TextView grade;
	private TextView bonus;
	private TextView pay;
	private TextView needed;

	@LayoutRes
	private int layout = R.layout.block_agent_kpi_stats_current;

	/**
	 * The layout must be assigned before init runs, because init inflates whatever the field holds
	 * at that moment. The XML constructors keep the default current-stats layout.
	 */
	public AgentKPIStatsView(@NonNull Context context, @LayoutRes int layout) {
		super(context);
		this.layout = layout;
		init(context);
	}

	public AgentKPIStatsView(@NonNull Context context) {
		this(context, R.layout.block_agent_kpi_stats_current);
	}

	public AgentKPIStatsView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		readAttrs(context, attrs);
		init(context);
	}

	public AgentKPIStatsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		readAttrs(context, attrs);
		init(context);
	}

	/**
	 * Views are looked up by id in the inflated layout, so any layout passed in needs the
	 * stat_grade, stat_bonus, stat_pay and stat_needed ids for the setters to have targets.
	 */
	private void init(@NonNull Context context) {
		inflate(context, layout, this);

		grade = findViewById(R.id.stat_grade);
		bonus = findViewById(R.id.stat_bonus);
		pay = findViewById(R.id.stat_pay);
		needed = findViewById(R.id.stat_needed);
	}

	private void readAttrs(Context context, AttributeSet attrs) {

	}

	/**
	 * Titles fill the same four views as the data. The third title is set as plain text, without
	 * the bold wrapping that setColumn3 adds.
	 */
	public void setHeaderTitles(CharSequence title1, CharSequence title2, CharSequence title3, CharSequence title4) {
		setColumn1(title1);
		setColumn2(title2);
		needed.setText(title4);
		pay.setText(title3);
	}

	public void setColumn1(CharSequence value) {
		grade.setText(value);
	}

	public void setColumn2(CharSequence value) {
		bonus.setText(value);
	}

	public void setColumn3(CharSequence value) {
		pay.setText(TextUtils.htmlFormat("<b>%s</b>", value));
	}

	public void setCurrent(CharSequence value) {
		needed.setText(value);
		needed.setTextColor(ContextCompat.getColor(getContext(), R.color.blue30));
	}

	/**
	 * Writes the same view as setCurrent but leaves its text colour alone, so a row once marked by
	 * setCurrent stays blue.
	 */
	public void setColumn4(CharSequence value) {
		needed.setText(value);
	}
}
