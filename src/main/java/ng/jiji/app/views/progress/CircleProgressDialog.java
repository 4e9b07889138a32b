/*
 * Shows a non-cancelable dialog holding a 120dp RoundShadowProgressBar with a percent label
 * centred over it. The window background is transparent, so only the ring and the label show.
 * animateProgress drives the ring's own animation and a second animator that counts the label over
 * the same duration.
 */
package ng.jiji.app.views.progress;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A modal round progress ring with the percent in its centre. animateProgress runs the ring to a
 * percent over a given time.
 */
public class CircleProgressDialog extends Dialog {

    private final RoundShadowProgressBar progressBar;
    private final TextView percentText;
    private android.animation.ValueAnimator labelAnimator;

    public CircleProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Neither the back key nor a tap outside closes it, so it must be dismissed from code.
        setCancelable(false);

        final float dp = context.getResources().getDisplayMetrics().density;
        final int size = (int) (120 * dp);

        FrameLayout root = new FrameLayout(context);
        progressBar = new RoundShadowProgressBar(context);
        root.addView(progressBar, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        percentText = new TextView(context);
        percentText.setTextColor(Color.BLACK);
        percentText.setTextSize(20);
        percentText.setText("0%");
        root.addView(percentText, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Runs the ring from where it stands to percent (0..100) over durationMs; the label follows.
     */
    public void animateProgress(int percent, long durationMs) {
        progressBar.setProgressAnimated(percent / 100f, durationMs);
        // Cancelling the previous label animation keeps two animators from writing the text at
        // once.
        if (labelAnimator != null) {
            labelAnimator.cancel();
        }
        android.animation.ValueAnimator label = android.animation.ValueAnimator.ofInt(
                Math.round(progressBar.getProgress() * 100), percent);
        labelAnimator = label;
        label.setDuration(durationMs);
        label.addUpdateListener(a -> percentText.setText(a.getAnimatedValue() + "%"));
        label.start();
    }
}
