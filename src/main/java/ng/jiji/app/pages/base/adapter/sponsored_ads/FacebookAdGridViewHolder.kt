package ng.jiji.app.pages.base.adapter.sponsored_ads

import android.view.View

/**
 * The grid ("gallery" style) cell of an Audience Network ad: the same views as the list cell,
 * laid out as a single column of the grid.
 */
class FacebookAdGridViewHolder(
    view: View,
    listener: SponsoredAdCellListener,
) : FacebookAdViewHolder(view, listener)
