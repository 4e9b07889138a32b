package ng.jiji.app.views.recyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list scroll listener that can be switched off for a while (e.g. while the list is relaid out)
 * and that keeps the list's vertical scroll offset.
 */
public abstract class PausableScrollListener extends RecyclerView.OnScrollListener {

    private boolean enabled = true;
    /** Sum of the vertical scroll deltas since the start (or the last reset). */
    protected int totalY;

    public void setScrollListenerEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Starts the offset from the given value instead of 0 (a list restored at some position).
     */
    public void setDummyInitialY(int y) {
        totalY = y;
    }

    /**
     * Forgets what was scrolled so far (a refreshed list starts again at its top).
     */
    public void resetScrollInfo() {
        totalY = 0;
    }

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (!enabled) {
            return;
        }
        totalY = Math.max(0, totalY + dy);
        onScrolledWhileEnabled(recyclerView, dx, dy);
    }

    protected abstract void onScrolledWhileEnabled(@NonNull RecyclerView recyclerView, int dx, int dy);
}
