/*
 * Decides when a page's hints reach the presenter. A hint that prefs allow is either shown at
 * once, when its view is visible enough, or stored in one of two queues. After each scroll the
 * high-priority queue is replayed before the normal one. The queues are insertion-ordered maps
 * keyed by hint, so re-adding a hint replaces its view but keeps its place.
 */
package ng.jiji.app.presentation;

import android.view.View;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.config.HintsPrefs;

public class HintsPageHelper {

    /**
     * Pixels at the bottom that a target must stay clear of. The one-argument constructor uses the
     * bottom bar height.
     */
    private final int minBottomOffset;

    private final int minTopOffset;

    private final LinkedHashMap<AppHint, View> highPriorityHints = new LinkedHashMap<>();
    private final LinkedHashMap<AppHint, View> pendingHints = new LinkedHashMap<>();

    private HintsPrefs prefs;
    private HintsPresenter presenter;

    public HintsPageHelper(HintsPresenter presenter) {
        prefs = JijiApp.app().getHintsPrefs();

        this.presenter = presenter;

        minBottomOffset = JijiApp.app().getResources()
                .getDimensionPixelSize(R.dimen.bottom_bar_height);
        minTopOffset = 0;
    }

    public HintsPageHelper(HintsPresenter presenter,
                           int minBottomOffset, int minTopOffset) {
        prefs = JijiApp.app().getHintsPrefs();

        this.presenter = presenter;

        this.minBottomOffset = minBottomOffset;
        this.minTopOffset = minTopOffset;
    }

    /**
     * Returns true whenever prefs allow the hint, whether it was shown now or queued, and false
     * when it was dropped. With shouldCheckVisibility false the hint is always queued. An
     * exception during the check is printed, and the method still returns true.
     */
    public boolean showHint(AppHint hint, boolean shouldCheckVisibility,
                            View targetView) {
        if (prefs.shouldShowHint(hint)) {
            try {
                if (shouldCheckVisibility &&
                        isViewVisible(targetView, hint.isBottomBarHint())) {
                    if (presenter != null)
                        presenter.showHintIfNeeded(hint, targetView);
                } else
                    pendingHints.put(hint, targetView);
            } catch (Exception ignored) { ignored.printStackTrace(); }
            return true;
        }
        return false;
    }

    public boolean appendHintToQueue(AppHint hint, View parentView) {
        if (prefs.shouldShowHint(hint)) {
            pendingHints.put(hint, parentView);
            return true;
        }
        return false;
    }

    /**
     * Same as appendHintToQueue, but the entry goes to the queue that onUserFinishedScrolling
     * drains first.
     */
    public boolean prependHintToQueue(AppHint hint, View parentView) {
        if (prefs.shouldShowHint(hint)) {
            highPriorityHints.put(hint, parentView);
            return true;
        }
        return false;
    }

    public void dismissAllPendingHints() {
        highPriorityHints.clear();
        pendingHints.clear();
    }

    /**
     * The presenter decides visibility from the two offsets. Bottom bar hints pass 0 because their
     * targets sit inside the bottom bar.
     */
    private boolean isViewVisible(View v, boolean bottomBarHint) {
        // bottom bar hints ignore the bottom offset
        return presenter.isViewVisibleEnough(
                v,
                minTopOffset,
                bottomBarHint ? 0 : minBottomOffset
        );
    }

    public void onUserFinishedScrolling() {
        showPendingHints(highPriorityHints);
        showPendingHints(pendingHints);
    }

    /**
     * An entry leaves the queue only when its view is visible. It is shown if prefs still allow it
     * and dropped without showing if they no longer do. Entries with hidden views, and those whose
     * check throws, stay for the next scroll.
     */
    private void showPendingHints(LinkedHashMap<AppHint, View> hints) {
        if (!hints.isEmpty()) {
            Iterator<Map.Entry<AppHint, View>> iter = hints.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<AppHint, View> entry = iter.next();
                try {
                    AppHint hint = entry.getKey();
                    if (hint != null && isViewVisible(entry.getValue(), hint.isBottomBarHint())) {
                        if (prefs.shouldShowHint(hint))
                            presenter.showHint(hint, entry.getValue());
                        iter.remove();
                    }
                } catch (Exception ignored) { ignored.printStackTrace(); }
            }
        }
    }

}
