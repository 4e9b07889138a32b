package ng.jiji.app.ui.adverts.viewholder

import android.view.View

/**
 * The old look of the icon shortcuts: the same row with smaller images.
 */
class TopSelectionIconsViewHolderOld(
    view: View,
    listener: TopSelectionIconsViewHolder.Listener,
) : TopSelectionIconsViewHolder(view, listener) {

    override val iconSize: Int = 40
}
