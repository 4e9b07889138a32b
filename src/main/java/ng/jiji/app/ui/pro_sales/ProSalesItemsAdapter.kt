/*
 * Binds ProSalesItem rows to views and turns taps on the period label, the campaign switch and
 * each block card into Action objects for one OnActionListener. onCreateViewHolder picks a holder
 * by layout id, which is also each item's view type, and other types fall through to
 * ItemsListAdapter. Holders register click listeners once in init and read the bound item at tap
 * time, while onBind only refreshes views.
 */
package ng.jiji.app.ui.pro_sales

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import ng.jiji.app.R
import ng.jiji.app.api.model.response.ProSalesResponse
import ng.jiji.app.api.model.response.alertColor
import ng.jiji.app.ui.base.adapter.Action
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ItemsListAdapter
import ng.jiji.app.ui.base.adapter.OnActionListener
import ng.jiji.app.ui.base.adapter.ctx
import ng.jiji.app.ui.base.adapter.inflateAsChild
import ng.jiji.app.ui.util.ext.setOnClick
import ng.jiji.utils.ext.getColorCompat

/**
 * The pro sales page's rows. The holders are nested (not inner) so the advert overview's adapter
 * uses them too.
 */
class ProSalesItemsAdapter(
    val listener: OnActionListener
) : ItemsListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> {
        return when (viewType) {
            // viewType equals the item's type, a layout resource, so the same value is inflated
            // and used to choose the holder.
            R.layout.item_pro_sales_summary -> SummaryViewHolder(parent.inflateAsChild(viewType), listener)
            R.layout.item_pro_sales_block -> BlockViewHolder(parent.inflateAsChild(viewType), listener)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    class SummaryViewHolder(
        itemView: View,
        private val listener: OnActionListener
    ) : ItemViewHolder<ProSalesItem.Summary>(itemView) {
        private val tvAlert: TextView = itemView.findViewById(R.id.tvAlert)
        private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        private val tvPeriod: TextView = itemView.findViewById(R.id.tvPeriod)
        private val sActive: SwitchCompat = itemView.findViewById(R.id.sActive)
        private val llStats: LinearLayout = itemView.findViewById(R.id.llStats)

        init {
            // Set once; the action carries no data because the view model reads the periods from
            // its own report.
            tvPeriod.setOnClick { listener.onAction(OnPeriodClick) }
        }

        override fun onBind(item: ProSalesItem.Summary) {
            // The alert banner is hidden for a null alert or an empty title. Its color comes from
            // alertColor, which is called even when the type is null.
            tvAlert.isVisible = !item.alert?.title.isNullOrEmpty()
            tvAlert.text = item.alert?.title
            tvAlert.setBackgroundColor(ctx.getColorCompat(item.alert?.type.alertColor))
            tvTitle.text = item.title
            tvPeriod.text = item.periodTitle
            tvPeriod.isVisible = item.periodTitle.isNotEmpty()

            // The listener is detached while the state is restored, so only the user's taps are
            // reported.
            sActive.setOnCheckedChangeListener(null)
            // A null active hides the switch; false and null both leave it unchecked.
            sActive.isVisible = item.active != null
            sActive.isChecked = item.active == true
            sActive.setOnCheckedChangeListener { _, isChecked ->
                listener.onAction(OnActiveChecked(isChecked))
            }

            // Stat rows are rebuilt on every bind, because a recycled holder still carries the
            // previous item's rows.
            llStats.removeAllViews()
            item.stats.forEach { stat ->
                val row = llStats.inflateAsChild(R.layout.item_pro_sales_stat)
                row.findViewById<TextView>(R.id.tvTitle).text = stat.title
                row.findViewById<TextView>(R.id.tvValue).text = stat.value
                llStats.addView(row)
            }
        }
    }

    class BlockViewHolder(
        itemView: View,
        private val listener: OnActionListener
    ) : ItemViewHolder<ProSalesItem.Block>(itemView) {
        private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        private val tvValue: TextView = itemView.findViewById(R.id.tvValue)
        private val tvSubtitle: TextView = itemView.findViewById(R.id.tvSubtitle)
        private val bAction: Button = itemView.findViewById(R.id.bAction)

        init {
            // The whole card and its button open the block's action.
            itemView.setOnClick { item?.let { listener.onAction(OnBlockClick(it.block)) } }
            bAction.setOnClick { item?.let { listener.onAction(OnBlockClick(it.block)) } }
        }

        override fun onBind(item: ProSalesItem.Block) {
            tvTitle.text = item.block.title
            tvValue.text = item.block.value
            tvValue.isVisible = !item.block.value.isNullOrEmpty()
            tvSubtitle.text = item.block.subtitle
            tvSubtitle.isVisible = !item.block.subtitle.isNullOrEmpty()
            bAction.text = item.block.button
            // The button needs both a label and an action. A block with a label but no action
            // shows no button, though a tap on the card still sends OnBlockClick.
            bAction.isVisible = !item.block.button.isNullOrEmpty() && item.block.action != null
        }
    }

    /**
     * ProSalesViewModel.onAction handles these; OnActiveChecked carries the switch's new state.
     */
    object OnPeriodClick : Action
    class OnActiveChecked(val isChecked: Boolean) : Action
    class OnBlockClick(val block: ProSalesResponse.Block) : Action
}
