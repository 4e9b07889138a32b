package ng.jiji.app.ui.advert

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import ng.jiji.app.R
import ng.jiji.app.databinding.ItemAdvertDetailsStoresStoreBinding
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ItemsListAdapter
import ng.jiji.app.ui.base.adapter.ctx
import ng.jiji.app.ui.base.adapter.getString
import ng.jiji.app.ui.base.adapter.inflateAsChild
import ng.jiji.utils.ext.getColorCompat
import java.util.Calendar

class StoreItemsAdapter: ItemsListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): ViewHolder {

        val v = parent.inflateAsChild(R.layout.item_advert_details_stores_store)
        return ViewHolder(v)
    }

    inner class ViewHolder(view: View) : ItemViewHolder<StoreItem>(view) {

        private val binding = ItemAdvertDetailsStoresStoreBinding.bind(view)

        override fun onBind(item: StoreItem) {
            // Status is computed from the device clock at bind time and does not update until the
            // row is bound again.
            val calendar = Calendar.getInstance()
            // Day index with Monday as 0
            val day = when(calendar.get(Calendar.DAY_OF_WEEK)){
                Calendar.MONDAY -> 0
                Calendar.TUESDAY -> 1
                Calendar.WEDNESDAY -> 2
                Calendar.THURSDAY -> 3
                Calendar.FRIDAY -> 4
                Calendar.SATURDAY -> 5
                Calendar.SUNDAY -> 6
                else -> -1
            }

            // Times are compared as HHMM integers
            val currentTime = calendar.get(Calendar.HOUR_OF_DAY) * 100 + calendar.get(Calendar.MINUTE)
            // "09:00" becomes 900. A missing entry becomes 0.
            val startTime = item.store.time?.getOrNull(0)
                ?.replace(":", "")
                ?.toInt() ?: 0
            val endTime = item.store.time?.getOrNull(1)
                ?.replace(":", "")
                ?.toInt() ?: 0

            // Open only on a listed day and strictly between start and end. With 09:00–18:00,
            // 14:30 (1430) is open, while exactly 09:00 or 18:00 is closed. A missing end time (0)
            // always reads as closed.
            val isOpen = item.store.days?.contains(day) == true && currentTime > startTime && currentTime < endTime

            binding.tvRegionName.text = item.store.region
            binding.tvAddress.text = item.store.address
            binding.tvTips.isVisible = !item.store.tips.isNullOrEmpty()
            binding.tvTips.text = item.store.tips
            binding.llWorkingTime.isVisible = startTime != 0 && endTime != 0 && !item.store.weekdays.isNullOrEmpty()
            binding.tvStatus.text = getString(
                if (isOpen) R.string.open_now else R.string.closed_now
            )
            binding.tvStatus.setTextColor(
                ctx.getColorCompat(
                    if (isOpen) R.color.green50 else R.color.red50
                )
            )
            binding.tvTime.text = " \u2022 ${item.store.weekdays}, ${item.store.time?.getOrNull(0)} - ${item.store.time?.getOrNull(1)}"
        }
    }
}
