/*
 * Shows queued text messages one at a time in a TextView inside a FrameLayout strip, which the
 * constructor adds to the container. newMessage returns a Builder, and its show() adds it to the
 * queue; current is the message on screen, or null when idle. showNext animates the message in and
 * posts hideCurrent on a main-looper Handler after the message's duration. hideCurrent animates it
 * out, and the end action calls showNext for the next message. All of this touches views, so calls
 * belong on the main thread.
 */
package ng.jiji.app.views.fluentsnackbar;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayDeque;

/**
 * Shows short messages ("snackbars") at the bottom of a container, one at a time: a message slides
 * in, stays for its duration and slides out, then the next queued message follows.
 */
public class InstantMessageManager {

    private static final long ANIMATION_MS = 200;
    /**
     * An ARGB int, the form GradientDrawable.setColor takes.
     */
    private static final int BACKGROUND = 0xEE323232;

    private final Context context;
    private final FrameLayout holder;
    private final TextView messageView;
    /**
     * Bound to the main looper, so the delayed hide runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayDeque<Builder> queue = new ArrayDeque<>();
    /**
     * Null while nothing is shown; enqueue checks it to decide whether to start at once.
     */
    private Builder current;
    /**
     * A single Runnable instance, so removeCallbacks can find and cancel the pending hide.
     */
    private final Runnable hideCurrent = this::hideCurrent;

    /**
     * @param container the view the messages show over: a ViewGroup (usually the content frame)
     *                  gets the message strip added at its bottom.
     */
    public InstantMessageManager(View container) {
        this.context = container.getContext();
        final float dp = context.getResources().getDisplayMetrics().density;

        holder = new FrameLayout(context);
        messageView = new TextView(context);
        int padH = (int) (16 * dp);
        int padV = (int) (12 * dp);
        messageView.setPadding(padH, padV, padH, padV);
        messageView.setTextColor(0xFFFFFFFF);
        messageView.setTextSize(14);
        messageView.setGravity(Gravity.CENTER_VERTICAL);
        messageView.setEllipsize(TextUtils.TruncateAt.END);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(BACKGROUND);
        bg.setCornerRadius(4 * dp);
        messageView.setBackground(bg);
        messageView.setVisibility(View.GONE);
        // A tap hides the message early, and the next one follows.
        messageView.setOnClickListener(v -> hideCurrent());

        int margin = (int) (8 * dp);
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        textParams.setMargins(margin, margin, margin, margin);
        holder.addView(messageView, textParams);

        // A container that is not a ViewGroup gets no strip attached, so messages have nowhere to
        // appear.
        if (container instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) container;
            ViewGroup.LayoutParams params;
            // In a FrameLayout, bottom gravity pins the strip to the bottom; other groups get
            // plain margin params and place it by their own layout rules.
            if (group instanceof FrameLayout) {
                params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            } else {
                params = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            group.addView(holder, params);
        }
    }

    /**
     * The message view; its parent is the strip whose bottom margin lifts the messages.
     */
    public View getView() {
        return messageView;
    }

    public Builder newMessage(CharSequence text) {
        return new Builder(text);
    }

    public Builder newMessage(int textRes) {
        return new Builder(context.getString(textRes));
    }

    public void showInstantMessage(int durationMs, CharSequence text) {
        newMessage(text).duration(durationMs).show();
    }

    public void showInstantMessage(int durationMs, int textRes) {
        newMessage(textRes).duration(durationMs).show();
    }

    /**
     * Drops the waiting messages and hides the one on screen.
     */
    public void clearMessageQueue() {
        // The queue is emptied first, so the showNext that follows the hide finds nothing and
        // leaves the view hidden.
        queue.clear();
        if (current != null) {
            hideCurrent();
        }
    }

    private void enqueue(Builder message) {
        queue.add(message);
        // When a message is already showing, the new one waits for the hide's end action to pick
        // it up.
        if (current == null) {
            showNext();
        }
    }

    private void showNext() {
        // poll gives null on an empty queue, which hides the view and leaves the manager idle.
        current = queue.poll();
        if (current == null) {
            messageView.setVisibility(View.GONE);
            return;
        }
        messageView.setText(current.text);
        messageView.setMaxLines(current.maxLines);
        messageView.setCompoundDrawablesWithIntrinsicBounds(current.iconRes, 0, 0, 0);
        messageView.setCompoundDrawablePadding(current.drawablePadding);
        // Cancels a slide-out still running; its end action then does not run, so it can't hide
        // this message or show another.
        messageView.animate().cancel();
        messageView.setVisibility(View.VISIBLE);
        messageView.setAlpha(0f);
        // Starts one view-height below its place, or 48dp before the view has ever been laid out
        // and its height is 0.
        messageView.setTranslationY(messageView.getHeight() > 0 ? messageView.getHeight() : 48 * context.getResources().getDisplayMetrics().density);
        messageView.animate().alpha(1f).translationY(0f).setDuration(ANIMATION_MS).start();
        // The timer starts with the slide-in, so a 2000ms message is fully shown for about 1800ms.
        handler.postDelayed(hideCurrent, current.durationMs);
    }

    private void hideCurrent() {
        // Stops a pending timed hide, so a tap's early hide isn't followed by a second one.
        handler.removeCallbacks(hideCurrent);
        if (current == null) {
            return;
        }
        // Cleared before the slide-out, so a message queued meanwhile starts at once via enqueue
        // and cancels this animation.
        current = null;
        messageView.animate().cancel();
        messageView.animate().alpha(0f).translationY(messageView.getHeight()).setDuration(ANIMATION_MS)
                .withEndAction(() -> {
                    // Skips the hide when another message has already taken the view during the
                    // slide-out.
                    if (current == null) {
                        messageView.setVisibility(View.GONE);
                        showNext();
                    }
                })
                .start();
    }

    /**
     * Options for one message; defaults are 2000ms, one line, no icon and no drawable padding.
     */
    public class Builder {
        private final CharSequence text;
        private int durationMs = 2000;
        private int maxLines = 1;
        private int iconRes;
        private int drawablePadding;

        Builder(CharSequence text) {
            this.text = text;
        }

        public Builder duration(int durationMs) {
            this.durationMs = durationMs;
            return this;
        }

        public Builder maxLines(int maxLines) {
            this.maxLines = maxLines;
            return this;
        }

        public Builder icon(int drawableRes) {
            this.iconRes = drawableRes;
            return this;
        }

        public Builder compoundDrawablePadding(int paddingPx) {
            this.drawablePadding = paddingPx;
            return this;
        }

        /**
         * Adds this same instance to the queue; calling show twice queues it twice.
         */
        public void show() {
            enqueue(this);
        }
    }
}
