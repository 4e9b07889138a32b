/*
 * Shows one-off hints that point at a view. The hint is drawn over the host screen as waves
 * centred on the view, a bitmap snapshot of the view at its real position, and white text placed
 * around it in a way that depends on the hint kind. showHintIfNeeded asks the hint preferences and
 * posts showHint to the main looper after a delay. pendingHintId links scheduling to dismissal:
 * each schedule overwrites it, hideHintsAndTrackAI resets it to -1, and the delayed task runs only
 * if it still matches. While a hint is visible, an accelerometer listener runs so that a shake
 * dismisses it through onShake; every dismissal records its reason and sends device data.
 */
package ng.jiji.app.presentation;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.receivers.AccelerometerListener;
import ng.jiji.app.utils.Utils;
import ng.jiji.app.views.bg_views.GreenWavesCircle;
import ng.jiji.app.views.labels.HtmlTextView;
import ng.jiji.utils.threads.Threads;

/**
 * Implements ShakeListener so that the listener registered in startAccelerometer can call back
 * into onShake.
 */
public final class HintsPresenter implements AccelerometerListener.ShakeListener {
    /**
     * Only the ordinal of a constant is stored, in AccelerometerListener.hintDismissType, so
     * reordering these constants changes the values that get recorded.
     */
    public enum DismissHintReason {
        UNKNOWN,
        SHAKE,
        TAP,
        BACK,
        NEW_PAGE,
    }

    /**
     * Held weakly so that a pending post or accelerometer callback does not keep the host alive;
     * each use first checks that get() is not null.
     */
    private final WeakReference<IHintsView> activityRef;
    /**
     * The application context taken from the host; it is used for resources, for building overlay
     * views and for the accelerometer listener.
     */
    private final Context appContext;

    // ordinal of the hint scheduled to be shown, -1 if none
    private int pendingHintId = -1;

    /**
     * The host must not be null, because its application context is read straight away.
     */
    public HintsPresenter(IHintsView activity) {
        super();
        activityRef = new WeakReference<>(activity);
        appContext = activity.getApplicationContext();
    }

    /**
     * Draws the view into an ARGB bitmap of its current size. Bitmap.createBitmap rejects a zero
     * width or height, so the view must already be laid out; the delayed path checks this before
     * it calls showHint.
     */
    private static Bitmap snapshotView(View view) {
        int w = view.getWidth();
        int h = view.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        // The view is moved to the origin for drawing so that its content lands at 0,0 in the
        // bitmap. Its old bounds are then restored so the parent's layout is left unchanged.
        int[] bounds = new int[] {view.getLeft(), view.getTop(), view.getRight(), view.getBottom()};
        view.layout(0, 0, w, h);
        view.draw(canvas);
        view.layout(bounds[0], bounds[1], bounds[2], bounds[3]);
        return bmp;
    }

    /**
     * Called by the accelerometer listener started in startAccelerometer; a shake dismisses the
     * hint with reason SHAKE.
     */
    @Override
    public void onShake() {
        hideHintsAndTrackAI(DismissHintReason.SHAKE);
    }

    /**
     * Returns silently if the view, the host, its activity or the hints container is missing. It
     * does not look at pendingHintId, so a direct call bypasses the check made by the delayed
     * path.
     */
    public void showHint(AppHint hint, View viewToHintOn) {
        if (viewToHintOn == null) {
            return;
        }
        IHintsView source = activityRef.get();
        if (source == null) {
            return;
        }
        if (source.getActivity() == null) {
            return;
        }
        FrameLayout hintsContainer = source.getHintsContainer();
        if (hintsContainer == null) {
            return;
        }

        // Converts dp to pixels in the offsets below; for example, 100dp at density 2.5 is 250 px.
        float density = appContext.getResources().getDisplayMetrics().density;

        // offset1 is the container's screen position and offset3 is the target's. Their difference
        // gives the target's position inside the container, which every margin below uses.
        int[] offset1 = new int[2];
        hintsContainer.getLocationOnScreen(offset1);

        int[] offset3 = new int[2];
        viewToHintOn.getLocationOnScreen(offset3);

        int bottomOffset = bottomOffset(hint, appContext.getResources());
        // The hint is rejected if the target is above the container, or if its bottom plus the
        // reserved bottom space goes past the screen height. For example, with heightPixels 1920,
        // a top of 1700, a height of 120 and a reserve of 168, the sum is 1988, which is more than
        // 1920, so nothing is shown.
        int viewTop = offset3[1] - offset1[1];
        if (viewTop < 0 || viewTop + viewToHintOn.getHeight() + bottomOffset
                > appContext.getResources().getDisplayMetrics().heightPixels) {
            Utils.log("hint is below viewport");
            return;
        }

        Utils.log("hint will be shown: " + hint);

        // save and analyse hint being shown
        JijiApp.app().getHintsPrefs().setHintShown(hint);

        // track device motion (shake)
        startAccelerometer();

        // create wavy circles
        GreenWavesCircle waves = new GreenWavesCircle(appContext);

        // Clearing the inner container drops any previous hint's views, so only one hint is
        // visible at a time.
        FrameLayout container = hintsContainer.findViewById(R.id.hints_container);
        container.removeAllViews();

        // The waves fill the whole container and are centred on the middle of the target. For
        // example, a target at container x 200 with width 100 gives a centre x of 250.
        FrameLayout.LayoutParams params
                = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
        params.leftMargin = 0;
        params.topMargin = 0;
        waves.setLayoutParams(params);
        waves.setWavesCenter(offset3[0] - offset1[0] + viewToHintOn.getWidth() / 2, offset3[1] - offset1[1] + viewToHintOn.getHeight() / 2);
        container.addView(waves);

        // create a white box with screenshot of the view
        ImageView hintBox = new ImageView(appContext);
        // The snapshot is added after the waves at the target's exact offset, so the target
        // appears drawn on top of them.
        hintBox.setImageBitmap(snapshotView(viewToHintOn));

        params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = offset3[0] - offset1[0];
        params.topMargin = offset3[1] - offset1[1];
        hintBox.setLayoutParams(params);
        container.addView(hintBox);

        // create a text hint
        TextView text = new HtmlTextView(appContext);
        // getDimension already returns pixels, hence COMPLEX_UNIT_PX.
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, appContext.getResources().getDimension(R.dimen.text8));
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);

        text.setText(hint.getTextResId());
        params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // By default the text sits at the target's top with 16dp side margins, centred
        // horizontally; hint kinds not listed in the switch keep this position.
        params.rightMargin = params.leftMargin = (int) (16 * density);

        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.topMargin = offset3[1] - offset1[1];

        // A negative topMargin shift moves the text above the target and a positive one moves it
        // below. In the branches with a "< 60 * density" test, text that would end up closer than
        // 60dp to the top is flipped below the target. For example, at density 2, a top of 150
        // becomes 150 - 200 = -50, which is under 120, so the text moves to -50 + 380 = 330 and
        // the waves move down.
        switch (hint) {
            case TAB_POST_AD:
                params.topMargin -= (int) (100 * density);
                waves.showFixedAura();
                break;
            case TAB_FAV:
                params.topMargin -= (int) (100 * density);
                params.gravity = Gravity.LEFT;
                params.leftMargin += (int) (16 * density);
                waves.showFixedAura();
                break;
            case TAB_MESSAGES:
                params.topMargin -= (int) (100 * density);
                params.gravity = Gravity.RIGHT;
                waves.showFixedAura();
                break;


            case LIST_SEARCH:
            case LIST_FILTERS:
                params.topMargin += (int) (140 * density);
                break;
            case LIST_SAVE_SEARCH:
                params.topMargin += (int) (100 * density);
                params.gravity = Gravity.RIGHT;
                hintBox.setBackgroundResource(R.drawable.oval_white);
                waves.offsetXY(-50 * density, 30 * density);
                break;
            case LIST_SORT_TIME:
                hintBox.setBackgroundResource(R.drawable.ripple_white_r3_lllgreen_stroke1_green);
                params.topMargin -= (int) (100 * density);
                // Compound assignment truncates the float sum back to int.
                if (params.topMargin < 60 * density) {
                    params.topMargin += 190 * density;
                    waves.offsetXY(0, 30 * density);
                } else {
                    waves.offsetXY(0, -30 * density);
                }
                params.gravity = Gravity.CENTER_HORIZONTAL;
                params.leftMargin += 16 * density;
                break;
            case LIST_SORT_ORDER:
                hintBox.setBackgroundResource(R.drawable.ripple_white_r3_lllgreen_stroke1_green);
                params.topMargin -= (int) (100 * density);
                if (params.topMargin < 60 * density) {
                    params.topMargin += 190 * density;
                    waves.offsetXY(0, 30 * density);
                } else {
                    waves.offsetXY(0, -50 * density);
                }
                params.gravity = Gravity.LEFT;
                params.leftMargin += 16 * density;
                break;
            case LIST_SHOW_PHONE:
                hintBox.setBackgroundResource(R.drawable.shape_white);
                params.topMargin -= (int) (100 * density);
                if (params.topMargin < 60 * density) {
                    params.topMargin += 200 * density;
                } else {
                    waves.offsetXY(0, -50 * density);
                }
                params.gravity = Gravity.RIGHT;
                break;
            case LIST_INSPECTION:
                // Screens with a density above 2 get a 50dp lift instead of 60dp.
                if (density > 2) {
                    params.topMargin -= (int) (50 * density);
                } else {
                    params.topMargin -= (int) (60 * density);
                }
                break;
            case LIST_AUCTION_NOTIFY_ME:
                text.setGravity(Gravity.START);
                params.topMargin -= (int) (120 * density);
                break;

            case ADVERT_CALL_SELLER:
            case ADVERT_SHOW_PHONE:
                params.topMargin -= (int) (100 * density);
                if (params.topMargin < 60 * density) {
                    params.topMargin += 250 * density;
                }
                params.gravity = Gravity.RIGHT;
                waves.offsetXY(0, -50 * density);
                break;
            case ADVERT_FAV:
            case CHAT_CALL:
            case ADVERT_SHARE:
                hintBox.setBackgroundResource(R.drawable.oval_white);
                params.topMargin += (int) (100 * density);
                params.gravity = Gravity.RIGHT;
                waves.offsetXY(-50 * density, 30 * density);
                break;
            case ADVERT_MAKE_OFFER:
                hintBox.setBackgroundResource(R.drawable.ripple_white_r3_lllgreen_stroke1_green);
                params.topMargin -= (int) (100 * density);
                if (params.topMargin < 60 * density) {
                    params.topMargin += 190 * density;
                    waves.offsetXY(0, 30 * density);
                } else {
                    waves.offsetXY(0, -50 * density);
                }
                params.gravity = Gravity.LEFT;
                params.leftMargin += 16 * density;
                break;
            case ADVERT_APPLY:
                hintBox.setBackgroundResource(R.drawable.ripple_white_r3_lllgreen_stroke1_green);
                params.topMargin -= (int) (100 * density);
                if (params.topMargin < 60 * density) {
                    params.topMargin += 190 * density;
                    waves.offsetXY(0, 30 * density);
                } else {
                    waves.offsetXY(0, -50 * density);
                }
                params.gravity = Gravity.LEFT;
                params.leftMargin += 16 * density;
                break;
            case ADVERT_CHAT:
                params.topMargin -= (int) (70 * density);
                if (params.topMargin < 60 * density) {
                    params.topMargin += 290 * density;
                    waves.offsetXY(0, 20 * density);
                } else {
                    waves.offsetXY(0, -20 * density);
                }
                break;
            case ADVERT_READ_FEEDBACK:
                params.topMargin -= (int) (70 * density);
                if (params.topMargin < 60 * density) {
                    params.topMargin += 200 * density;
                    waves.offsetXY(0, 30 * density);
                } else {
                    waves.offsetXY(0, -50 * density);
                }
                break;

            // The text ignores the target's top here and is anchored bottom-right, 140dp above the
            // container bottom.
            case PROFILE_SUPPORT:
                params.topMargin = 0;
                params.bottomMargin = (int) (140 * density);
                params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                break;
            case PROFILE_RENEW_AD:
            case PROFILE_TOP_AD:
                // Only the background colour differs between these two hint kinds; their placement
                // is shared.
                hintBox.setBackgroundResource(hint == AppHint.PROFILE_TOP_AD ?
                        R.drawable.shape_white_r3_stroke1_red :
                        R.drawable.shape_white_r3_stroke1_blue);
                params.topMargin -= (int) (60 * density);
                if (params.topMargin < 60 * density) {
                    params.topMargin += 120 * density;
                }
                params.gravity = Gravity.RIGHT;
                break;

            case HOME_CARS_AUCTION:
                text.setGravity(Gravity.START);
                // Starting from the 16dp default, these shifts make leftMargin negative (16 - 100
                // = -84dp, or 16 - 75 = -59dp), which pulls the text left.
                if (density > 2) {
                    params.leftMargin -= (int) (100 * density);
                    params.topMargin += (int) (160 * density);
                } else {
                    params.leftMargin -= (int) (75 * density);
                    params.topMargin += (int) (110 * density);
                }
                break;
            case HOME_SEARCH:
                params.topMargin += (int) (140 * density);
                break;

            case CHAT_ATTACH:
                params.topMargin -= (int) (100 * density);
                params.gravity = Gravity.RIGHT;
                waves.showFixedAura();
                break;
            case CHAT_AUDIO:
                params.topMargin -= (int) (100 * density);
                params.gravity = Gravity.RIGHT;
                waves.showFixedAura();
                break;
            case CHAT_STICKERS:
                params.topMargin -= (int) (100 * density);
                params.gravity = Gravity.LEFT;
                waves.showFixedAura();
                break;

            case PREMIUM_DOWNLOAD_INVOICE:
                hintBox.setBackgroundResource(R.drawable.ripple_white_r3_lllgreen_stroke1_green);
                params.topMargin -= (int) (100 * density);
                break;
        }
        text.setLayoutParams(params);
        container.addView(text);

        // The outer container becomes visible only after all three views are added;
        // hideHintsAndTrackAI tests this visibility to decide whether a hint is showing.
        hintsContainer.setVisibility(View.VISIBLE);

        container.startAnimation(AnimationUtils.loadAnimation(appContext, R.anim.show_anim));
    }

    /**
     * These hint kinds reserve no bottom space, so their targets may reach the screen bottom.
     * Every other kind must leave bottom_bar_height free below the target.
     */
    private int bottomOffset(AppHint hint, Resources res) {
        return switch (hint) {
            case TAB_POST_AD, TAB_FAV, CHAT_STICKERS,
                    TAB_MESSAGES, CHAT_AUDIO, CHAT_ATTACH -> 0;
            default -> res.getDimensionPixelSize(R.dimen.bottom_bar_height);
        };
    }

    /**
     * Returns true only when a visible hint was actually hidden, so the host can consume the back
     * press. Any exception is printed and gives false.
     */
    public boolean onBackPressed() {
        try {
            if (hideHintsAndTrackAI(DismissHintReason.BACK)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Uses a default delay of 300 ms.
     */
    public boolean showHintIfNeeded(AppHint hint, View viewToHintOn) {
        return showHintIfNeeded(hint, viewToHintOn, 300);
    }
    /**
     * A true result means only that the hint was scheduled. The delayed task can still drop it if
     * the host finishes, the view detaches or loses its size, or another hint or a dismissal
     * changes pendingHintId.
     */
    public boolean showHintIfNeeded(AppHint hint, View viewToHintOn, int delay) {
        if (activityRef == null || viewToHintOn == null) {
            return false;
        }
        IHintsView activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return false;
        }

        if (!JijiApp.app().getHintsPrefs().shouldShowHint(hint)) {
            return false;
        }
        // schedule show hint
        showHintAfterDelay(viewToHintOn, hint, delay);
        return true;
    }

    /**
     * The view is held weakly so that the posted task does not keep it alive. Writing
     * pendingHintId here makes any earlier scheduled hint stale.
     */
    private void showHintAfterDelay(final View view, final AppHint hint, int delay) {
        final WeakReference<View> viewRef = new WeakReference<>(view);

        pendingHintId = hint.ordinal();

        // Bound to the main looper, so showHint runs on the UI thread whichever thread scheduled
        // it.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            if (activityRef == null) {
                return;
            }
            IHintsView activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }

            View v = viewRef.get();
            // Zero-size views are skipped, which also keeps snapshotView from creating an empty
            // bitmap.
            if (v == null || v.getWidth() <= 0 || v.getHeight() <= 0) {
                return;
            }
            if (!v.isAttachedToWindow()) {
                return;
            }
            // hint was dismissed or replaced during the delay
            if (pendingHintId != hint.ordinal()) {
                return;
            }
            showHint(hint, v);
        }, delay);
    }


    /**
     * pendingHintId is reset first, so a scheduled hint is cancelled even when the host is gone.
     * The method returns true only if the container was not GONE and was cleared. In every branch
     * that reaches the host's container it stops the accelerometer; exceptions are printed and
     * give false.
     */
    public boolean hideHintsAndTrackAI(DismissHintReason reason) {
        pendingHintId = -1; // reset
        try {
            IHintsView source = activityRef.get();
            if (source == null || source.isFinishing()) {
                return false;
            }
            FrameLayout hintsContainer = source.getHintsContainer();
            if (hintsContainer.getVisibility() != View.GONE) {
                FrameLayout container = hintsContainer.findViewById(R.id.hints_container);
                container.removeAllViews();
                hintsContainer.setVisibility(View.GONE);

                // The reason's ordinal is stored before the tracking thread is started.
                AccelerometerListener.hintDismissType = reason.ordinal();
                Threads.runOnNewThread(() ->
                        JijiApp.app().getAnalyticsManager().trackDeviceData(false));

                stopAccelerometer();
                return true;
            } else {
                stopAccelerometer();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Non-null only while shake detection is active; only startAccelerometer and stopAccelerometer
     * change it.
     */
    private AccelerometerListener accelerometerListener = null;

    /**
     * Safe to call repeatedly: once the listener is stopped, the field becomes null and later
     * calls do nothing.
     */
    public void stopAccelerometer() {
        try {
            if (accelerometerListener != null) {
                accelerometerListener.stop(appContext);
                accelerometerListener = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Any previous listener is stopped first. A timer then stops this one after 2 * 60 * 1000 =
     * 120000 ms. The identity check means a timer left from an older listener cannot stop a newer
     * one. new Handler() uses the calling thread's looper; any failure is caught and printed.
     */
    private void startAccelerometer() {
        try {
            stopAccelerometer();
            accelerometerListener = AccelerometerListener.listen(appContext, this);
            if (accelerometerListener != null) {
                final AccelerometerListener listener = accelerometerListener;
                Handler ha = new Handler();
                ha.postDelayed(() -> {
                    try {
                        if (accelerometerListener == listener) {
                            stopAccelerometer();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, 2 * 60 * 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same container-relative arithmetic as the check in showHint, but with thresholds
     * from the caller. For example, with a topThreshold of 50, a view whose top is 40 px below the
     * container top gives false. It also returns false when the host is gone or finishing.
     */
    boolean isViewVisibleEnough(View view, int topThreshold, int bottomThreshold) {
        IHintsView source = activityRef.get();
        if (source != null && !source.isFinishing()) {
            int[] containerOffset = new int[2];
            source.getHintsContainer().getLocationOnScreen(containerOffset);

            int[] viewOffset = new int[2];
            view.getLocationOnScreen(viewOffset);

            boolean visibleEnough =
                    viewOffset[1] - containerOffset[1] >= topThreshold &&
                            (viewOffset[1] - containerOffset[1] + view.getHeight() + bottomThreshold <=
                                    appContext.getResources().getDisplayMetrics().heightPixels);
            if (visibleEnough) {
                return true;
            } else {
                Utils.log("hint is below viewport");
            }
        }
        return false;
    }

}
