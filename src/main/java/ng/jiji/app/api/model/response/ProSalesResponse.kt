package ng.jiji.app.api.model.response

import androidx.annotation.ColorRes
import ng.jiji.app.R

/**
 * Reply of Api.proSales; only the common status and message are read so far.
 */
class ProSalesResponse : BaseResponse()

/**
 * Null or unknown alert types fall back to grey10; "tip" shares the success green.
 */
val String?.alertColor: Int
    @ColorRes
    get() = when (this) {
        "success" -> R.color.green10
        "info" -> R.color.blue10
        "error" -> R.color.red10
        "warning" -> R.color.orange10
        "tip" -> R.color.green10
        else -> R.color.grey10
    }
