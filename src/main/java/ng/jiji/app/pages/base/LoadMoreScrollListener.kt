package ng.jiji.app.pages.base

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Asks for the next page ([onLoadMore]) while its last visible row is within [VISIBLE_THRESHOLD]
 * rows of the end: when the list is scrolled down, and when a layout changes the rows shown
 * (dy 0), so a page that fits on the screen loads the rest without a scroll. [staggeredGrid] is set
 * for lists laid out by a StaggeredGridLayoutManager. The view model ignores requests while a page
 * is loading.
 */
abstract class LoadMoreScrollListener(
    private val staggeredGrid: Boolean = false
) : RecyclerView.OnScrollListener() {

    abstract fun onLoadMore()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy < 0) return
        val layoutManager = recyclerView.layoutManager ?: return
        val lastVisible = if (staggeredGrid && layoutManager is StaggeredGridLayoutManager) {
            layoutManager.findLastVisibleItemPositions(null).maxOrNull() ?: RecyclerView.NO_POSITION
        } else {
            (layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()
                ?: (layoutManager as? StaggeredGridLayoutManager)?.findLastVisibleItemPositions(null)?.maxOrNull()
                ?: RecyclerView.NO_POSITION
        }
        if (lastVisible != RecyclerView.NO_POSITION && lastVisible >= layoutManager.itemCount - VISIBLE_THRESHOLD) {
            // During a layout (dy 0) the list must not change: the next page is asked for after it.
            if (dy == 0) recyclerView.post { onLoadMore() } else onLoadMore()
        }
    }

    private companion object {
        const val VISIBLE_THRESHOLD = 5
    }
}
