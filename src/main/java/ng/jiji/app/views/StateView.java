/*
 * Builds its whole layout in code. The layout is a circles loader, a 32 dp spinner and an error
 * block holding a message, a retry button and a diagnostics button, all stacked centred in one
 * frame. Each public show method goes through show(View), which makes exactly one of the three
 * parts visible along with the frame itself, while hide turns everything off. Button taps go to
 * the listener given to setListener and are dropped while none is set. The view starts hidden.
 */
package ng.jiji.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ng.jiji.app.R;
import ng.jiji.app.views.loaders.CirclesLoadingView;

/**
 * The state of a screen or list that has no content to show yet: loading (blocking, in-list or
 * non-blocking), no internet (with retry and network diagnostics) or a bad request (with retry),
 * or nothing (hidden).
 */
public class StateView extends FrameLayout {

    public interface OnClickListener {
        void onRetryClick();

        void onRunDiagnosticsClick();
    }

    private final CirclesLoadingView blockingLoader;
    private final ProgressBar listLoader;
    private final LinearLayout errorBlock;
    private final TextView errorText;
    private final Button retryButton;
    private final Button diagnosticsButton;
    private OnClickListener listener;

    public StateView(Context context) {
        this(context, null);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are written in dp and converted with a truncating cast, e.g. at density 2.625 the
        // 16 dp padding gives 42 px and the 32 dp spinner gives 84 px.
        final float dp = context.getResources().getDisplayMetrics().density;
        final int pad = (int) (16 * dp);

        blockingLoader = new CirclesLoadingView(context);
        addView(blockingLoader, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        listLoader = new ProgressBar(context);
        LayoutParams listParams = new LayoutParams((int) (32 * dp), (int) (32 * dp), Gravity.CENTER);
        listParams.setMargins(pad, pad, pad, pad);
        addView(listLoader, listParams);

        errorBlock = new LinearLayout(context);
        errorBlock.setOrientation(LinearLayout.VERTICAL);
        errorBlock.setGravity(Gravity.CENTER_HORIZONTAL);
        errorBlock.setPadding(pad, pad, pad, pad);
        errorText = new TextView(context);
        errorText.setGravity(Gravity.CENTER);
        errorBlock.addView(errorText, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        retryButton = new Button(context);
        retryButton.setText(R.string.retry);
        // The listener field is read at tap time, so a listener set later through setListener
        // receives the taps made after that.
        retryButton.setOnClickListener(v -> {
            if (listener != null) listener.onRetryClick();
        });
        errorBlock.addView(retryButton, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        diagnosticsButton = new Button(context);
        diagnosticsButton.setText(R.string.state_view_run_diagnostics);
        diagnosticsButton.setOnClickListener(v -> {
            if (listener != null) listener.onRunDiagnosticsClick();
        });
        errorBlock.addView(diagnosticsButton, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(errorBlock, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // Starting hidden means the view takes no space until a caller picks a state.
        hide();
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    /** Full loading: the screen waits for its content. */
    public void showLoading() {
        show(blockingLoader);
    }

    /** A spinner in the list while its first page loads. */
    public void showListLoading() {
        show(listLoader);
    }

    /** A spinner over content that stays usable. */
    public void showNonBlockingLoading() {
        // Uses the same spinner as showListLoading, so the two calls look the same on screen.
        show(listLoader);
    }

    /**
     * @param fullScreen true centres the message in the whole view, false keeps it compact (a
     *                   card in a list)
     */
    public void showNoInternet(boolean fullScreen) {
        errorText.setText(R.string.connection_error);
        // Diagnostics appear only for the no-internet case, and showBadRequest hides the button
        // again, so its visibility is set anew on each call.
        diagnosticsButton.setVisibility(VISIBLE);
        showError(fullScreen);
    }

    /**
     * @param fullScreen as in showNoInternet
     */
    public void showBadRequest(boolean fullScreen) {
        errorText.setText(R.string.bad_request);
        diagnosticsButton.setVisibility(GONE);
        showError(fullScreen);
    }

    /**
     * GONE on the frame itself is what removes the view from layout; the parts are hidden too, so
     * the frame holds no visible part while hidden.
     */
    public void hide() {
        blockingLoader.setVisibility(GONE);
        listLoader.setVisibility(GONE);
        errorBlock.setVisibility(GONE);
        setVisibility(GONE);
    }

    private void showError(boolean fullScreen) {
        LayoutParams params = (LayoutParams) errorBlock.getLayoutParams();
        // fullScreen stretches the block to the frame's height and centres its content both ways;
        // otherwise the block wraps its content and centres only horizontally.
        params.height = fullScreen ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT;
        errorBlock.setLayoutParams(params);
        errorBlock.setGravity(fullScreen ? Gravity.CENTER : Gravity.CENTER_HORIZONTAL);
        show(errorBlock);
    }

    /**
     * Exactly one of the three parts ends up visible, and the frame is always made visible, even
     * when a part was already showing.
     */
    private void show(View part) {
        blockingLoader.setVisibility(part == blockingLoader ? VISIBLE : GONE);
        listLoader.setVisibility(part == listLoader ? VISIBLE : GONE);
        errorBlock.setVisibility(part == errorBlock ? VISIBLE : GONE);
        setVisibility(VISIBLE);
    }
}
