/*
 * Shows one progress statistic in a horizontal LinearLayout: a label, a signed percent coloured by
 * its sign, and an info line. The XML constructors read the label from the stat_label styleable
 * attribute before init inflates the block. init then applies that label, or an empty one when no
 * attribute was read.
 */
package ng.jiji.app.pages.agent.reports.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ng.jiji.app.R;

public class AgentProgressStatsView extends LinearLayout {

	private TextView label;
	private TextView percentLabel;
	private TextView info;
	private String statName;

	public AgentProgressStatsView(Context context) {
		super(context);
		init(context);
	}

	public AgentProgressStatsView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		readAttrs(context, attrs);
		init(context);
	}

	public AgentProgressStatsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		readAttrs(context, attrs);
		init(context);
	}

	private void init(@NonNull Context context) {
		setOrientation(HORIZONTAL);

		inflate(context, R.layout.block_agent_kpi_progress_stats, this);

		label = findViewById(R.id.label);
		percentLabel = findViewById(R.id.stats_percent);
		info = findViewById(R.id.stats_info);
		// statName is still null in the one-argument constructor, because readAttrs is never
		// called there. The label then falls back to an empty string.
		setLabel(statName == null ? "" : statName);
	}

	private void readAttrs(Context context, AttributeSet attrs) {
		// The TypedArray is recycled right after the single string is read, since nothing else is
		// taken from it.
		final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AgentProgressStatsView);
		statName = a.getString(R.styleable.AgentProgressStatsView_stat_label);
		a.recycle();
	}

	public void setLabel(CharSequence value) {
		label.setText(value);
	}

	public void setPercent(int value) {
		// Zero counts as positive, so it gets a plus sign and green colour. For example, 5 becomes
		// "+5%" in green, 0 becomes "+0%" in green, and -3 becomes "-3%" in red. The minus sign
		// comes from String.valueOf itself.
		if (value >= 0) {
			percentLabel.setText(String.format("+%s%%", String.valueOf(value)));
			percentLabel.setTextColor(getResources().getColor(R.color.green50));
		} else {
			percentLabel.setText(String.format("%s%%", String.valueOf(value)));
			percentLabel.setTextColor(getResources().getColor(R.color.red50));
		}
	}

	public void setInfo(CharSequence value) {
		info.setText(value);
	}
}
