/*
 * Turns vertical scroll callbacks of a RecyclerView into a range of visible adapter positions. It
 * reports that range only when it differs from the last one reported, with a flag that is false
 * while the list is settling after a fling. Scroll-state changes are forwarded unchanged.
 * prevVisibleRange is the only state and starts at (-1, -1).
 */
package ng.jiji.app.ui.adverts.viewholder

import android.util.Range
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class AdvertsListingScrollListener(
    private val onVisibleItemsChanged: (Range<Int>, Boolean) -> Unit,
    private val onScrollStateChanged: (Int) -> Unit,
) : RecyclerView.OnScrollListener() {

    private var prevVisibleRange: Range<Int> = Range(-1, -1)

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        onScrollStateChanged.invoke(newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Callbacks with no vertical movement are skipped, including the (0, 0) call RecyclerView
        // makes after a layout pass.
        if (dy == 0) return

        val range = when (val layout = recyclerView.layoutManager) {
            is LinearLayoutManager -> {
                Range(
                    layout.findFirstVisibleItemPosition(),
                    layout.findLastVisibleItemPosition(),
                )
            }
            is StaggeredGridLayoutManager -> {
                // Each span reports its own edges, so the lowest first and the highest last cover
                // every column; firsts [4, 5] and lasts [9, 11] give Range(4, 11).
                val firsts = layout.findFirstVisibleItemPositions(null)
                val lasts = layout.findLastVisibleItemPositions(null)
                Range(
                    (firsts.min()),
                    (lasts.max()),
                )
            }
            else -> Range(0, 0)
        }

        // Range compares both bounds, so small scrolls that leave the same items visible produce
        // no callback.
        if (range != prevVisibleRange) {
            prevVisibleRange = range
            onVisibleItemsChanged(
                range, recyclerView.scrollState != RecyclerView.SCROLL_STATE_SETTLING
            )
        }
    }

}
