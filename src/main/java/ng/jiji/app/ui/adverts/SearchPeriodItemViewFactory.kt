package ng.jiji.app.ui.adverts

import android.content.Context
import ng.jiji.app.ui.adverts.filters.SearchTimePeriod
import ng.jiji.app.views.fields.checkablelist.factory.LightListItemViewFactory

/**
 * Rows of the "ads posted" period dialog: the period's title, no counts.
 */
class SearchPeriodItemViewFactory(context: Context?) : LightListItemViewFactory<SearchTimePeriod>(context) {

    override fun getTitle(value: SearchTimePeriod?): CharSequence? = value?.displayableTitle

    override fun displayCounts() = false
}
