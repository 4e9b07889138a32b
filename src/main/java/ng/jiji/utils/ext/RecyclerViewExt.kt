package ng.jiji.utils.ext

import android.content.Context
import android.content.res.Resources
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

val RecyclerView.ViewHolder.ctx: Context
    get() = itemView.context

val RecyclerView.ViewHolder.res: Resources
    get() = itemView.resources

/** Adapter position of the first visible item, 0 when there is none. */
fun RecyclerView.getFirstVisiblePosition(): Int {
    val position = when (val lm = layoutManager) {
        is LinearLayoutManager -> lm.findFirstVisibleItemPosition()
        is StaggeredGridLayoutManager -> lm.findFirstVisibleItemPositions(null).minOrNull() ?: RecyclerView.NO_POSITION
        else -> getChildAt(0)?.let { getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
    }
    return if (position == RecyclerView.NO_POSITION) 0 else position
}

/** The first visible item's position and its top's offset from the list's top padding. */
fun RecyclerView.getExactPosition(): Pair<Int, Int> {
    val position = getFirstVisiblePosition()
    val view = layoutManager?.findViewByPosition(position)
    val offset = if (view == null) 0 else view.top - paddingTop
    return position to offset
}

/** Scrolls so that item position.first starts position.second pixels below the top. */
fun RecyclerView.setExactPosition(position: Pair<Int, Int>) {
    when (val lm = layoutManager) {
        is LinearLayoutManager -> lm.scrollToPositionWithOffset(position.first, position.second)
        is StaggeredGridLayoutManager -> lm.scrollToPositionWithOffset(position.first, position.second)
        else -> scrollToPosition(position.first)
    }
}

fun RecyclerView.setSmoothPosition(position: Int) {
    smoothScrollToPosition(position)
}
