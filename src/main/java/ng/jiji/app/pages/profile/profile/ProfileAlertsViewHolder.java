/*
 * Renders a profile's alerts as a header with a show/hide toggle above a container that holds one
 * row per alert. bind rebuilds the rows and records how many there are in count. setCollapsed
 * later reads count to word the toggle, so the toggle text reflects the last bind only after
 * setCollapsed runs. AlertViewHolder builds each row; it gives the same click listener to the row
 * and to its close button and tags both with the alert id, so one listener serves every row.
 * DotDrawable paints each row's dot in a colour chosen from the alert type.
 */
package ng.jiji.app.pages.profile.profile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import ng.jiji.app.R;
import ng.jiji.app.api.model.response.ProfileAlertsResponse;
import ng.jiji.app.views.cells.StaticViewHolder;
import ng.jiji.utils.texts.Strings;
import ng.jiji.utils.texts.TextUtils;

class ProfileAlertsViewHolder extends StaticViewHolder {
  static final int LAYOUT = R.layout.block_profile_alerts_v2;

  private final LinearLayout alertsLayout;
  private final View alertsHeader;
  private final View viewGradient;
  private final TextView alertsTitle;
  private final TextView alertsToggle;
  private String showHide;
  /**
   * Mirrors the last value passed to setCollapsed; the toggle's click inverts it, so the first
   * click collapses the list.
   */
  private boolean isCollapsed = false;
  /**
   * Number of alerts from the last bind, and 0 after an empty list; it decides between the
   * singular and the counted toggle texts.
   */
  private int count = 0;
  private final View.OnClickListener listener;

  ProfileAlertsViewHolder(View itemView, View.OnClickListener listener) {
    super(itemView, LAYOUT);

    this.listener = listener;

    alertsLayout = itemView.findViewById(R.id.alerts_container);
    alertsHeader = itemView.findViewById(R.id.alerts_header);
    viewGradient = itemView.findViewById(R.id.view_gradient);
    alertsTitle = alertsHeader.findViewById(R.id.alerts_title);
    alertsToggle = alertsHeader.findViewById(R.id.alerts_toggle);

    alertsToggle.setOnClickListener(v -> setCollapsed(!isCollapsed));
  }

  void bind(List<ProfileAlertsResponse.Alert> alerts, String titleSource) {
    // Cleared first so that a repeated bind replaces the rows instead of appending to them.
    alertsLayout.removeAllViews();
    if (alerts.isEmpty()) {
      alertsLayout.setVisibility(View.GONE);
      alertsHeader.setVisibility(View.GONE);
      viewGradient.setVisibility(View.GONE);
      count = 0;
    } else {
      // An empty title leaves whatever text the header already shows.
      if (!titleSource.isEmpty()) {
        alertsTitle.setText(titleSource);
      }

      count = alerts.size();

      alertsLayout.setVisibility(View.VISIBLE);
      alertsHeader.setVisibility(View.VISIBLE);
      viewGradient.setVisibility(View.VISIBLE);
      LayoutInflater inflater = LayoutInflater.from(alertsLayout.getContext());
      for (ProfileAlertsResponse.Alert alert : alerts) {
        // Inflated with attachToRoot false, so the parent only supplies layout params and addView
        // below attaches the row.
        AlertViewHolder holder = new AlertViewHolder(inflater.inflate(AlertViewHolder.LAYOUT, alertsLayout, false), listener);
        holder.bind(alert);
        alertsLayout.addView(holder.itemView);
      }
    }
  }
  /**
   * Collapsing hides only the rows; the header and toggle stay visible so the list can be
   * reopened. With count 3, the collapsed toggle reads the show_count_tmpl text formatted with 3,
   * and the expanded toggle reads the hide_all text formatted with "3". With count 1 it reads the
   * plain show or hide text.
   */
  void setCollapsed(boolean isCollapsed) {
    if (isCollapsed) {
      if (count == 1) {
        showHide = alertsToggle.getResources().getString(R.string.show);
      } else {
        showHide = alertsToggle.getResources().getString(R.string.show_count_tmpl, count);
      }
      alertsToggle.setText(showHide);
      alertsLayout.setVisibility(View.GONE);

    } else {

      if (count == 1) {
        showHide = alertsToggle.getResources().getString(R.string.hide);
      } else {
        showHide = alertsToggle.getResources().getString(R.string.hide_all, String.valueOf(count));
      }
      alertsLayout.setVisibility(View.VISIBLE);
      alertsToggle.setText(showHide);

    }
    // Stored last, after the views are updated, so the next toggle click flips from this state.
    this.isCollapsed = isCollapsed;
  }

  private static class AlertViewHolder {
    private static final int LAYOUT = R.layout.item_profile_alert;

    private final View itemView;
    private final View closeView;
    private final View dotView;
    private final TextView titleView;
    private final TextView contentView;

    private AlertViewHolder(View itemView, View.OnClickListener listener) {
      this.itemView = itemView;
      itemView.setOnClickListener(listener);
      dotView = itemView.findViewById(R.id.alert_dot);
      closeView = itemView.findViewById(R.id.alert_close);
      closeView.setOnClickListener(listener);
      titleView = itemView.findViewById(R.id.alert_title);
      contentView = itemView.findViewById(R.id.alert_content);
    }

    void bind(ProfileAlertsResponse.Alert alert) {
      // The id in the tags is what lets the shared listener tell which alert was clicked.
      itemView.setTag(alert.getId());
      // An alert that cannot be closed gets no close button at all rather than a disabled one.
      closeView.setVisibility(alert.getCanClose() ? View.VISIBLE : View.GONE);
      closeView.setTag(alert.getId());
      int color = getColor(closeView.getContext(), alert.getType());
      dotView.setBackground(new DotDrawable(color));

      // Title and content are each hidden when null or empty, so an alert may show only one of
      // them.
      if (!Strings.isNullOrEmpty(alert.getTitle())) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(TextUtils.html(alert.getTitle()));
        titleView.setTextColor(color);
      } else {
        titleView.setVisibility(View.GONE);
      }

      if (!Strings.isNullOrEmpty(alert.getContent())) {
        contentView.setText(TextUtils.html(alert.getContent()));
        contentView.setVisibility(View.VISIBLE);
      } else {
        contentView.setVisibility(View.GONE);
      }
    }

    /**
     * Unknown types, including null, fall back to grey; the literal sits on the left of equals, so
     * a null type never throws.
     */
    private int getColor(Context context, String type) {
      if ("success".equals(type)) {
        return ContextCompat.getColor(context, R.color.green50);
      } else if ("warning".equals(type)) {
        return ContextCompat.getColor(context, R.color.orange50);
      } else if ("danger".equals(type)) {
        return ContextCompat.getColor(context, R.color.red50);
      } else {
        return ContextCompat.getColor(context, R.color.grey50);
      }
    }
  }

  /**
   * Draws a circle centred in its bounds with a radius of half the bounds width: bounds of 12 by
   * 12 give a circle of radius 6 centred at 6, 6.
   */
  private static class DotDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    DotDrawable(int color) {
      paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
      canvas.drawCircle(getBounds().exactCenterX(), getBounds().exactCenterY(), getBounds().width() / 2f, paint);
    }

    /**
     * Alpha and colour filters are ignored; the paint keeps the colour given at construction.
     */
    @Override
    public void setAlpha(int i) {
      // no-op
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
      // no-op
    }

    @Override
    public int getOpacity() {
      return PixelFormat.OPAQUE;
    }
  }

}
