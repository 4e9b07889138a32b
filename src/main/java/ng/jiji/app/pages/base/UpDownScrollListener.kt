package ng.jiji.app.pages.base

import androidx.recyclerview.widget.RecyclerView

/**
 * Tells when the user turns the scrolling direction: [onScrolledUp] when the content starts moving
 * up (the user goes further down the list), [onScrolledDown] when it starts moving back. Moves
 * shorter than [MIN_DISTANCE] px in the new direction are ignored.
 */
abstract class UpDownScrollListener : RecyclerView.OnScrollListener() {

    abstract fun onScrolledUp()

    abstract fun onScrolledDown()

    private var scrolledUp: Boolean? = null
    private var distance = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy == 0) return
        val up = dy > 0
        if (up == scrolledUp) {
            distance = 0
            return
        }
        // sum the moves in the new direction until they are long enough
        distance += dy
        if (kotlin.math.abs(distance) >= MIN_DISTANCE) {
            distance = 0
            scrolledUp = up
            if (up) onScrolledUp() else onScrolledDown()
        }
    }

    private companion object {
        const val MIN_DISTANCE = 16
    }
}
