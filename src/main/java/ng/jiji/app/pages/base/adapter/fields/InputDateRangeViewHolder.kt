/*
 * Renders a month/year range field with start and end selectors and a "till now" checkbox. A tap
 * on either selector is reported as DateRangeClicked, with true for the start and false for the
 * end. Toggling the checkbox writes untilNow into the bound item, reports DateRangeTillNowChanged
 * and redraws the end selector through updateEndDate. Both onBind and updateEndDate detach the
 * checkbox listener while they set isChecked, so a programmatic state change never triggers that
 * report.
 */
package ng.jiji.app.pages.base.adapter.fields

import android.view.View
import android.widget.CompoundButton
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import ng.jiji.app.R
import ng.jiji.app.databinding.ItemFieldDateRangeBinding
import ng.jiji.app.ui.base.adapter.FieldAction
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.OnActionListener
import ng.jiji.app.ui.base.adapter.getString
import ng.jiji.app.ui.util.ext.setOnClick

class InputDateRangeViewHolder(
    view: View,
    private val listener: OnActionListener
) : ItemViewHolder<FieldItem.DateRangeItem>(view) {

    /**
     * Formats a date as a short month name and a two-digit year; for example, month 0 becomes
     * "Jan-" plus the last two digits of the year in an English locale.
     */
    private val dateFormat = SimpleDateFormat("MMM-yy", Locale.getDefault())
    private val binding = ItemFieldDateRangeBinding.bind(view)

    /**
     * Listener to "Till Now" checkbox click
     */
    private val checkedChangedListener: CompoundButton.OnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, checked: Boolean ->
            item?.let {
                // The item is updated before the report, so both the listener and the redraw see
                // the new value.
                it.untilNow = checked
                listener.onAction(FieldAction.DateRangeTillNowChanged(it, checked))
                updateEndDate(it)
            }
        }

    init {
        // set labels
        binding.vFromDate.setLabel(getString(R.string.start_date))
        binding.vToDate.setLabel(getString(R.string.end_date))
        // set click listeners
        binding.vFromDate.setOnClick {
            item?.apply {
                listener.onAction(FieldAction.DateRangeClicked(this, true))
            }
        }
        binding.vToDate.setOnClick {
            item?.apply {
                listener.onAction(FieldAction.DateRangeClicked(this, false))
            }
        }
    }

    /**
     * Redraws only the end selector and the checkbox after a toggle. untilNow wins over any stored
     * end date: that date stays in the item, but it is hidden and its selector is disabled.
     */
    private fun updateEndDate(item: FieldItem.DateRangeItem) {
        val yTo = item.dateTo?.first
        val mTo = item.dateTo?.second
        // set date or checkbox
        binding.cbTillNow.setOnCheckedChangeListener(null)
        when {
            item.untilNow -> {
                // set "Till Now" checked
                binding.vToDate.setValue(null)
                binding.vToDate.isEnabled = false
                binding.cbTillNow.isChecked = true
            }

            (yTo != null && mTo != null) -> {
                // set selected date in the "to" field
                val calendar = GregorianCalendar.getInstance()
                // The month goes straight to Calendar, which counts months from 0. The day is
                // fixed to 1, so only the month and the year affect the text.
                calendar.set(yTo, mTo, 1)
                binding.vToDate.setValue(dateFormat.format(Date(calendar.timeInMillis)))
                binding.vToDate.isEnabled = true
                binding.cbTillNow.isChecked = false
            }

            else -> {
                binding.vToDate.setValue(null)
                binding.vToDate.isEnabled = true
                binding.cbTillNow.isChecked = false
            }
        }
        binding.cbTillNow.setOnCheckedChangeListener(checkedChangedListener)
    }

    override fun onBind(item: FieldItem.DateRangeItem) {
        binding.cbTillNow.isEnabled = item.enabled
        // These enabled states are set first; the branches below then override the end selector
        // and disable it whenever untilNow is set.
        binding.vToDate.isEnabled = item.enabled
        binding.vFromDate.isEnabled = item.enabled

        binding.cbTillNow.setOnCheckedChangeListener(null)

        val yFrom = item.dateFrom?.first
        val mFrom = item.dateFrom?.second
        val yTo = item.dateTo?.first
        val mTo = item.dateTo?.second
        // set date or checkbox
        if (yFrom != null && mFrom != null) {
            val calendar = GregorianCalendar.getInstance()
            calendar.set(yFrom, mFrom, 1)
            binding.vFromDate.setValue(dateFormat.format(Date(calendar.timeInMillis)))
        } else {
            binding.vFromDate.setValue(null)
        }
        when {
            item.untilNow -> {
                // set "Till Now" checked
                binding.vToDate.setValue(null)
                binding.vToDate.isEnabled = false
                binding.cbTillNow.isChecked = true
            }

            (yTo != null && mTo != null) -> {
                // set selected date in the "to" field
                val calendar = GregorianCalendar.getInstance()
                calendar.set(yTo, mTo, 1)
                binding.vToDate.setValue(dateFormat.format(Date(calendar.timeInMillis)))
                binding.vToDate.isEnabled = item.enabled
                binding.cbTillNow.isChecked = false
            }

            else -> {
                binding.vToDate.setValue(null)
                binding.vToDate.isEnabled = item.enabled
                binding.cbTillNow.isChecked = false
            }
        }

        // Only this exact field name gets the alternate checkbox text; every other range uses the
        // till-now string.
        if (item.name == "attr_1339_time_period") {
            binding.cbTillNow.setText(R.string.post_cv_still_work_here)
        } else {
            binding.cbTillNow.setText(R.string.till_now)
        }

        binding.cbTillNow.setOnCheckedChangeListener(checkedChangedListener)

        binding.tvError.setFieldError(item.error)
        // Visibility follows the text that setFieldError leaves, so an error that produces empty
        // text stays hidden.
        binding.tvError.visibility =
            if (binding.tvError.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
