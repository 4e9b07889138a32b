package ng.jiji.app.views.cells;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ng.jiji.app.R;

/**
 * The footer of a lazily loaded list: a spinner while the next page loads, and after a failed load
 * a retry button and a network diagnostics button (both go to the given listener, by their ids
 * but_retry and but_diagnostics).
 */
public class RetryFooterHolder extends StaticViewHolder {

    public static final int LAYOUT = R.layout.item_retry_footer;
    public static final int LAYOUT_WHITE = R.layout.item_retry_footer_white;

    private final View progress;
    private final View retryPanel;

    public RetryFooterHolder(View itemView, View.OnClickListener listener) {
        super(itemView, LAYOUT);
        progress = itemView.findViewById(R.id.progress);
        retryPanel = itemView.findViewById(R.id.retry_panel);
        itemView.findViewById(R.id.but_retry).setOnClickListener(listener);
        itemView.findViewById(R.id.but_diagnostics).setOnClickListener(listener);
    }

    public static View createView(ViewGroup parent, boolean white) {
        return LayoutInflater.from(parent.getContext())
                .inflate(white ? LAYOUT_WHITE : LAYOUT, parent, false);
    }

    public void showLoadingState(boolean loading) {
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public void showRetryPanel(boolean show) {
        retryPanel.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
