package ng.jiji.app.ui.settings

import ng.jiji.app.R
import ng.jiji.app.pages.base.BaseViewModel

/**
 * Shows the server's message of a refused request, or the generic bad-request text when it sent none.
 */
internal fun BaseViewModel.showErrorMessage(message: String?) {
    if (message.isNullOrEmpty()) showMessage(R.string.bad_request) else showMessage(message)
}
