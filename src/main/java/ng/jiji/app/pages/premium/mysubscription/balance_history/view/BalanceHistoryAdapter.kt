/*
 * Shows the balance operations in a list that the base adapter can surround with header and footer
 * rows. setItems replaces the whole content and redraws everything, and each row's holder fills
 * itself from one item.
 */
package ng.jiji.app.pages.premium.mysubscription.balance_history.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ng.jiji.app.R
import ng.jiji.app.pages.premium.mysubscription.balance_history.model.BalanceHistoryItem
import ng.jiji.app.views.adapters.BaseHeaderFooterAdapter

class BalanceHistoryAdapter : BaseHeaderFooterAdapter<BalanceHistoryAdapter.ViewHolder>() {

    private val items = ArrayList<BalanceHistoryItem>()

    fun setItems(newItems: List<BalanceHistoryItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * Counts item rows only; the base adapter's own header and footer rows are not included here.
     */
    override fun getItemsCount(): Int = items.size

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_balance_history, parent, false))

    override fun onBindItemViewHolder(holder: ViewHolder, itemPosition: Int) {
        holder.bind(items[itemPosition])
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvDate: TextView = itemView.findViewById(R.id.tvDate)
        private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        private val tvAmount: TextView = itemView.findViewById(R.id.tvAmount)
        private val tvBalance: TextView = itemView.findViewById(R.id.tvBalance)

        fun bind(item: BalanceHistoryItem) {
            tvDate.text = item.date
            tvTitle.text = item.title
            // The server's formatted text is preferred; without it the raw signed amount is shown,
            // for example -500.
            tvAmount.text = item.formattedAmount ?: item.amount.toString()
            // Money in is green, money out is the usual text colour.
            tvAmount.setTextColor(
                ContextCompat.getColor(itemView.context, if (item.amount > 0) R.color.green50 else R.color.text)
            )
            tvBalance.text = item.formattedBalance
            // The balance line is hidden when it is null or empty, so no blank line is left in the
            // row.
            tvBalance.visibility = if (item.formattedBalance.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
