package ng.jiji.app.ui.pro_sales

import ng.jiji.app.R
import ng.jiji.app.api.model.response.ProSalesResponse
import ng.jiji.app.ui.base.adapter.Item

/**
 * Rows shared by the pro sales page and the advert overview: the period summary and the blocks.
 */
sealed class ProSalesItem : Item {

    /**
     * [active] is null where the campaign switch is not shown (the advert overview).
     */
    data class Summary(
        val alert: ProSalesResponse.Alert?,
        val title: String,
        val periodTitle: String,
        val stats: List<ProSalesResponse.Stat>,
        val active: Boolean?
    ) : ProSalesItem() {
        override val type: Int = R.layout.item_pro_sales_summary
        override fun idSameAs(other: Item) = other is Summary
        override fun contentSameAs(other: Item) = other == this
    }

    data class Block(
        val block: ProSalesResponse.Block
    ) : ProSalesItem() {
        override val type: Int = R.layout.item_pro_sales_block
        override fun idSameAs(other: Item) = other is Block && other.block.id == block.id
        override fun contentSameAs(other: Item) = other == this
    }
}
