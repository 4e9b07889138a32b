package ng.jiji.app.ui.base.adapter

/**
 * Receives the actions of a list's rows.
 */
interface OnActionListener {
    fun onAction(action: Action)
}
