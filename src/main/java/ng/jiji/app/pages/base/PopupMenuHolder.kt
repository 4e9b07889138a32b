package ng.jiji.app.pages.base

import androidx.appcompat.widget.PopupMenu

/**
 * Keeps the one popup menu a list row shows: showing a new one dismisses the one still open.
 */
class PopupMenuHolder {

    private var popupMenu: PopupMenu? = null

    fun showPopup(createPopup: () -> PopupMenu) {
        popupMenu?.dismiss()
        val popup = createPopup()
        popup.setOnDismissListener {
            if (popupMenu === it) popupMenu = null
        }
        popupMenu = popup
        popup.show()
    }
}
