/*
 * Base list page for data loaded in pages, wiring pull-to-refresh and an endless scroll listener
 * that reports reaching the end and vertical motion. It keeps a single retry footer whose loading
 * and error panels are toggled through showLoadingState, showLoadingError and hideLoadingError.
 * Vertical motion hides the bottom tab bar when scrolling down past a threshold and shows it when
 * scrolling up or near the top. Both the retry button and the return from the diagnostics screen
 * lead to onRetryLoadingData. onRefresh and onRetryLoadingData only reset state here and are
 * extended by subclasses to fetch data.
 */
package ng.jiji.app.common.page.list;

import android.content.Intent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ng.jiji.app.R;
import ng.jiji.app.pages.info.NetworkDiagnosticsPage;
import ng.jiji.app.views.bars.BarAppearance;
import ng.jiji.app.views.bars.BottomTabBar;
import ng.jiji.app.views.cells.RetryFooterHolder;
import ng.jiji.app.views.recyclerview.EndlessLinearOnScrollListener;
import ng.jiji.app.views.recyclerview.ILazyLoadListener;
import ng.jiji.app.views.recyclerview.PausableScrollListener;
import ng.jiji.utils.ext.PrimitivesKt;

public abstract class BaseLazyItemListPage extends BaseItemListPage
implements ILazyLoadListener,
        SwipeRefreshLayout.OnRefreshListener,
        EndlessLinearOnScrollListener.ISignificantMotionListener {

    /**
     * Offset below which the bottom bar stays visible: 200 dp, converted to pixels once per page
     * instance.
     */
    private final int hideBarDistance = PrimitivesKt.dpToPx(200);

    private SwipeRefreshLayout swipe;

    /**
     * Null until setupFooters runs, and stays null if createRetryFooter returns null; every footer
     * method checks for null.
     */
    protected RetryFooterHolder retryFooter;

    protected BaseLazyItemListPage() {
        super();
    }

    protected BaseLazyItemListPage(int flags) {
        super(flags);
    }

    @Override
    public void bindSubviews(View view) {
        super.bindSubviews(view);
        swipe = view.findViewById(R.id.swipe);
        // Layouts without a view of this id get no pull-to-refresh, and later uses also check for
        // null.
        if (swipe != null) {
            swipe.setOnRefreshListener(this);
            swipe.setColorSchemeColors(getResources().getColor(R.color.green50));
            // The first argument makes the spinner scale in; its start and end offsets come from
            // dimension resources.
            swipe.setProgressViewOffset(
                    true,
                    getResources().getDimensionPixelSize(R.dimen.swipe_spinner_start),
                    getResources().getDimensionPixelSize(R.dimen.swipe_spinner_offset)
            );
        }
    }

    @Override
    protected PausableScrollListener createScrollListener() {
        return new EndlessLinearOnScrollListener(layoutManager)
                .withLazyLoadListener(this)
                .withSignificantMotionListener(this);
    }

    @Override
    public void onVerticalScroll(int dy, int totalOffset) {
        // Scroll events are ignored while the page is finishing.
        if (isFinishing()) return;
        if (getBottomBarAppearance() != BarAppearance.HIDDEN) {
            // show bottom bar when scrolling up or near the top, hide it otherwise
            BottomTabBar tabbar = callbacks.tabbar();
            if (tabbar != null) {
                // Example: at an offset of 500 px, scrolling down (dy > 0) hides the bar and
                // scrolling up shows it; below hideBarDistance the bar is shown in either
                // direction.
                tabbar.show(dy < 0 || totalOffset < hideBarDistance);
            }
        }
    }

    /**
     * No-op here; subclasses load the next page when the list reaches its end.
     */
    @Override
    public void onScrolledToEnd() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.but_retry) {
            onRetryLoadingData();
        }
        else if (id == R.id.but_diagnostics) {
            // Request code 3561 is matched in onModalActivityResult, which retries loading when
            // the diagnostics screen returns, whatever its result code.
            startActivityForResult(new Intent(getContext(), NetworkDiagnosticsPage.class), 3561);
        }
        else {
            super.onClick(v);
        }
    }

    @Override
    protected void setupFooters() {
        super.setupFooters();

        // add the retry footer once
        if (retryFooter == null) {
            retryFooter = createRetryFooter();
            if (retryFooter != null) {
                adapter.addFooter(retryFooter);
            }
        }
    }

    protected RetryFooterHolder createRetryFooter() {
        return new RetryFooterHolder(RetryFooterHolder.createView(list, false), this);
    }

    public void showLoadingState(boolean loading) {
        if (retryFooter != null) {
            retryFooter.showLoadingState(loading);
            // Starting a load hides the retry panel, so the spinner and the retry panel never show
            // together.
            if (loading) retryFooter.showRetryPanel(false);
        }
    }

    public void showLoadingError() {
        if (retryFooter != null) {
            // An error stops the spinner and shows the retry panel instead.
            retryFooter.showLoadingState(false);
            retryFooter.showRetryPanel(true);
        }
    }

    public void hideLoadingError() {
        if (retryFooter != null) {
            retryFooter.showRetryPanel(false);
        }
    }

    @Override
    public void onRefresh() {
        // The scroll listener's stored scroll info is reset for the refreshed list, and the swipe
        // spinner is stopped at once because this base class loads nothing itself.
        if (scrollListener != null) {
            scrollListener.resetScrollInfo();
        }
        hideLoadingError();
        if (swipe != null) swipe.setRefreshing(false);
    }
    /**
     * The base retry only hides the error panel; subclasses override it to reload.
     */
    protected void onRetryLoadingData() {
        hideLoadingError();
    }

    @Override
    protected void onModalActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 3561:
                onRetryLoadingData();
                break;
            default:
                super.onModalActivityResult(requestCode, resultCode, data);
                break;
        }
    }
}
