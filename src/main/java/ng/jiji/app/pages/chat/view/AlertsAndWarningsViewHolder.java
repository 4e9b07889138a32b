/*
 * Shows a chat alert item in one of two frames: items whose type is "auto", ignoring case, use the
 * auto frame and its info line, and all others use the alert frame. fill sets the visibility of
 * both frames every time, so a recycled holder never shows both.
 */
package ng.jiji.app.pages.chat.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ng.jiji.app.R;
import ng.jiji.app.pages.chat.entities.ChatAlertsAndWarningsItem;

class AlertsAndWarningsViewHolder extends RecyclerView.ViewHolder {
	static final int LAYOUT = R.layout.item_message_alerts_and_warnings;

	private final String TYPE_AUTO = "auto";

	FrameLayout vLayoutAuto;
	TextView    vAutoText;
	TextView    vAutoInfo;

	FrameLayout vLayoutAlert;
	TextView    vAlertText;

	AlertsAndWarningsViewHolder(View itemView) {
		super(itemView);

		vLayoutAuto = itemView.findViewById(R.id.alerts_and_warnings_fl_auto);
		vAutoText = itemView.findViewById(R.id.alerts_and_warnings_tv_auto);
		vAutoInfo = itemView.findViewById(R.id.alerts_and_warnings_tv_auto_info);

		vLayoutAlert = itemView.findViewById(R.id.alerts_and_warnings_fl_alert);
		vAlertText = itemView.findViewById(R.id.alerts_and_warnings_tv_alert);
	}

	void fill(ChatAlertsAndWarningsItem item){
		// A null type takes the alert branch, because equalsIgnoreCase returns false for null.
		if (TYPE_AUTO.equalsIgnoreCase(item.getType())){
			vLayoutAuto.setVisibility(View.VISIBLE);
			vAutoText.setText(item.getText());
			vAutoInfo.setVisibility(View.VISIBLE);

			vLayoutAlert.setVisibility(View.GONE);
		} else {
			vLayoutAuto.setVisibility(View.GONE);
			vAutoInfo.setVisibility(View.GONE);

			vLayoutAlert.setVisibility(View.VISIBLE);
			vAlertText.setText(item.getText());
		}
	}
}
