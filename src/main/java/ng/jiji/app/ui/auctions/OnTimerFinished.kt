package ng.jiji.app.ui.auctions

/**
 * Told by a lot's timer when its countdown ends; status is the status the lot had while counting.
 */
interface OnTimerFinished {
    fun onTimerFinished(guid: String, status: String)
}
