/*
 * Shows the list of abuse types. The item's type is a layout id, so an AbuseTypeItem row gets a
 * ReportAbuseTypeViewHolder that shows the type's title. Tapping the row's background passes that
 * abuse type to the listener given to the constructor. Any other view type falls back to the base
 * adapter.
 */
package ng.jiji.app.ui.seller

import android.view.View
import android.view.ViewGroup
import ng.jiji.app.R
import ng.jiji.app.api.model.response.AbuseTypesResponse
import ng.jiji.app.databinding.ItemSellerReportAbuseBinding
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ItemsListAdapter
import ng.jiji.app.ui.base.adapter.inflateAsChild

class AbuseTypesAdapter(val listener: OnClickListener) : ItemsListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> {
        // The view is inflated from viewType before the branch, so viewType must be a layout
        // resource id.
        val view = parent.inflateAsChild(viewType)
        return when (viewType) {
            R.layout.item_seller_report_abuse -> ReportAbuseTypeViewHolder(view)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    inner class ReportAbuseTypeViewHolder(itemView: View) : ItemViewHolder<AbuseTypeItem>(itemView) {
        private val binding = ItemSellerReportAbuseBinding.bind(itemView)

        init {
            binding.llBackground.setOnClickListener {
                // Uses whatever item is bound at click time; if none is bound, the tap does
                // nothing.
                item?.let {
                    listener.onClick(it.abuseType)
                }
            }
        }

        override fun onBind(item: AbuseTypeItem) {
            item.abuseType.let {
                binding.tvTitle.text = it.title
            }
        }
    }

    interface OnClickListener {
        fun onClick(abuseType: AbuseTypesResponse.AbuseType)
    }
}
