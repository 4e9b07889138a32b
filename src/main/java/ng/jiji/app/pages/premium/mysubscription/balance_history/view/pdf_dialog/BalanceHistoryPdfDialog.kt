/*
 * A bottom sheet that shows the period to download. It formats the period from the two millisecond
 * values, or shows an all-time label when no dates are given. Its two buttons are forwarded to a
 * delegate set through withListener.
 */
package ng.jiji.app.pages.premium.mysubscription.balance_history.view.pdf_dialog

import android.content.Context
import android.widget.TextView
import androidx.core.util.Pair
import com.google.android.material.bottomsheet.BottomSheetDialog
import ng.jiji.app.R
import ng.jiji.app.ui.util.ext.setOnClick
import ng.jiji.utils.dates.DateUtils

/**
 * Asks before downloading the balance statement for the chosen period (or the whole history),
 * and offers to change the period.
 */
class BalanceHistoryPdfDialog(
    context: Context,
    theme: Int,
    dates: Pair<Long, Long>?
) : BottomSheetDialog(context, theme) {

    private var listener: BalanceHistoryPdfDialogDelegate? = null

    init {
        setContentView(R.layout.dialog_balance_history_pdf)
        findViewById<TextView>(R.id.tvPeriod)?.text = if (dates != null) {
            DateUtils.getFormattedDateRange(dates.first, dates.second)
        } else {
            context.getString(R.string.balance_history_pdf_all_time)
        }
        findViewById<TextView>(R.id.bDownload)?.setOnClick {
            // Each button closes the sheet before calling the delegate; with no delegate set, a
            // click only closes it.
            dismiss()
            listener?.onPdfDownloadYesClick()
        }
        findViewById<TextView>(R.id.bChangePeriod)?.setOnClick {
            dismiss()
            listener?.changePeriodButtonClicked()
        }
    }

    /**
     * Returns the dialog itself, so creating it, setting the listener and showing it can be
     * chained.
     */
    fun withListener(listener: BalanceHistoryPdfDialogDelegate): BalanceHistoryPdfDialog {
        this.listener = listener
        return this
    }
}
