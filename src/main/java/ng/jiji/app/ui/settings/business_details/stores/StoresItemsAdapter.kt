/*
 * Binds each StoresItem to a store card showing name, region, address, an address status badge and
 * working hours and days. Tapping a card reports the bound store's id to the OnClickListener
 * passed in by the fragment. Rows with a missing status, working time or weekdays hide the
 * matching section.
 */
package ng.jiji.app.ui.settings.business_details.stores

import android.view.View
import android.view.ViewGroup

import ng.jiji.app.R
import ng.jiji.app.databinding.ItemBusinessDetailsStoreBinding
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ItemsListAdapter
import ng.jiji.app.ui.base.adapter.ctx
import ng.jiji.app.ui.base.adapter.inflateAsChild
import ng.jiji.utils.ext.dpToPx
import ng.jiji.utils.ext.getColorCompat
import ng.jiji.utils.ext.getColorStateListCompat

class StoresItemsAdapter(val listener: OnClickListener) : ItemsListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> {
        // viewType is passed unchanged to inflateAsChild, so the type reported for each item by
        // ItemsListAdapter decides which view is inflated.
        val view = parent.inflateAsChild(viewType)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : ItemViewHolder<StoresItem>(itemView) {

        private val binding: ItemBusinessDetailsStoreBinding = ItemBusinessDetailsStoreBinding.bind(itemView)

        /**
         * The listener is set once per holder but reads item when tapped, so a recycled holder
         * reports the store it currently shows; nothing is reported when item or its store id is
         * null.
         */
        init {
            binding.clBackground.setOnClickListener {
                item?.store?.id?.let { listener.onStoreClick(it) }
            }
        }

        override fun onBind(item: StoresItem) {
            binding.tvName.text = item.store.name
            binding.tvRegionName.text = item.store.regionName
            binding.tvAddress.text = item.store.address
            // Each known status sets the container tint, the padding, the icon with its tint, and
            // the label text and colour. "approved" keeps a white box with no padding, while
            // "declined" and "reviewing" use a tinted box padded by 8dp on every side. Any other
            // value only resets the tint to white.
            when (item.store.addressStatus) {
                "approved" -> {
                    binding.llAddress.backgroundTintList = ctx.getColorStateListCompat(R.color.white)
                    binding.llAddress.setPadding(0, 0, 0, 0)
                    binding.ivAddressStatus.backgroundTintList = ctx.getColorStateListCompat(R.color.green50)
                    binding.ivAddressStatus.setBackgroundResource(R.drawable.ic_active)
                    binding.tvAddressStatus.setTextColor(ctx.getColorCompat(R.color.green50))
                    binding.tvAddressStatus.setText(R.string.approved)
                }
                "declined" -> {
                    binding.llAddress.backgroundTintList = ctx.getColorStateListCompat(R.color.red5)
                    val padding = 8.dpToPx()
                    binding.llAddress.setPadding(padding, padding, padding, padding)
                    binding.ivAddressStatus.backgroundTintList = ctx.getColorStateListCompat(R.color.red50)
                    binding.ivAddressStatus.setBackgroundResource(R.drawable.ic_declined)
                    binding.tvAddressStatus.setTextColor(ctx.getColorCompat(R.color.red50))
                    binding.tvAddressStatus.setText(R.string.declined)
                }
                "reviewing" -> {
                    binding.llAddress.backgroundTintList = ctx.getColorStateListCompat(R.color.orange5)
                    val padding = 8.dpToPx()
                    binding.llAddress.setPadding(padding, padding, padding, padding)
                    binding.ivAddressStatus.setBackgroundResource(R.drawable.ic_reviewing)
                    binding.ivAddressStatus.backgroundTintList = ctx.getColorStateListCompat(R.color.orange90)
                    binding.tvAddressStatus.setText(R.string.reviewing)
                    binding.tvAddressStatus.setTextColor(ctx.getColorCompat(R.color.orange90))
                }
                else -> {
                    binding.llAddress.backgroundTintList = ctx.getColorStateListCompat(R.color.white)
                }
            }
            // The status row is hidden when addressStatus is null or "", so the else branch above
            // only matters for unknown non-empty values.
            binding.llAddressStatus.visibility = if (item.store.addressStatus.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.llWorkingTime.visibility = if (item.store.workingTime.isNullOrEmpty()) View.GONE else View.VISIBLE
            val workingTime = item.store.workingTime
            // Joins the first two entries as "start - end"; for example ["09:00", "18:00"] is
            // shown as "09:00 - 18:00".
            binding.tvWorkingTime.text = String.format("%s - %s", workingTime?.getOrNull(0), workingTime?.getOrNull(1))
            binding.llWorkingDays.visibility = if (item.store.workingWeekdays.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvWorkingDays.text = item.store.workingWeekdays
        }
    }

    /**
     * Implemented by the fragment to receive the id of the tapped store.
     */
    interface OnClickListener {

        fun onStoreClick(id: Int)

    }

}
