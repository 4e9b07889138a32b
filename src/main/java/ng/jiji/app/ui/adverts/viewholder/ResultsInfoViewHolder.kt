package ng.jiji.app.ui.adverts.viewholder

import android.view.View
import android.widget.TextView
import ng.jiji.app.R
import ng.jiji.app.ui.adverts.AdvertsItem
import ng.jiji.app.ui.base.adapter.ItemViewHolder

/**
 * "N ads found" above the results, with the category and region they were searched in.
 */
class ResultsInfoViewHolder(view: View) : ItemViewHolder<AdvertsItem.ListingResultsInfo>(view) {

    private val info: TextView = view.findViewById(R.id.tvInfo)

    override fun onBind(item: AdvertsItem.ListingResultsInfo) {
        val where = listOfNotNull(item.category, item.region).filter { it.isNotBlank() }
        val found = info.resources.getString(R.string.found_ads, item.totalFound)
        info.text = ng.jiji.utils.texts.TextUtils.html(
            if (where.isEmpty()) found else found + " · " + where.joinToString(", ")
        )
    }
}
