/*
 * Shows search suggestions in a dropdown popup under an anchor view and reports row clicks to a
 * listener. `show` creates a new popup only when none is on screen, dismisses a visible popup when
 * the list is empty, and shows a hidden one when suggestions arrive. On every call it rebuilds the
 * rows. The popup, its container views and two cached strings are kept between calls, and
 * `dismiss` drops the popup so the next `show` builds a new one.
 */
package ng.jiji.app.ui.auctions

import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.widget.PopupWindowCompat
import ng.jiji.app.R
import ng.jiji.app.api.model.response.SearchSuggestResponse
import ng.jiji.app.databinding.PopupAuctionSearchSuggestBinding
import ng.jiji.app.databinding.PopupItemAuctionSearchSuggestBinding
import ng.jiji.app.ui.util.Truss
import ng.jiji.utils.ext.dpToPx
import ng.jiji.utils.ext.getColorCompat

class SearchSuggestPopupWindow(
    val defaultScopeResId: Int?,
    val listener: OnClickListener,
) {

    interface OnClickListener {
        fun onSearchClick(text: String, categoryId: Int?)
        fun onDeleteSearchClick(text: String)
    }

    /**
     * These point into the layout of the most recently built popup and are replaced each time a
     * new popup is inflated.
     */
    private var vContainer: LinearLayout? = null
    private var vLayoutAlreadySearched: LinearLayout? = null

    private var popupWindow: PopupWindow? = null
    private var textIn: String? = null
    private var defaultScope: String? = null

    fun show(anchor: View, suggestions: List<SearchSuggestResponse.Suggest>) {
        val context = anchor.context
        // The two strings are read once, on the first call, from the anchor's resources.
        if (textIn == null) {
            textIn = anchor.resources.getString(R.string.common_in)
            defaultScope = defaultScopeResId?.let { anchor.resources.getString(it) }
        }
        val inflater = LayoutInflater.from(context)

        // A popup already on screen is reused so only its rows change; otherwise a new one is
        // built, dropping any old hidden instance.
        if (popupWindow == null || popupWindow?.isShowing != true) {
            val viewBinding = PopupAuctionSearchSuggestBinding.inflate(inflater)
            vContainer = viewBinding.popupAuctionSearchSuggestLlContainer
            vLayoutAlreadySearched = viewBinding.popupAuctionSearchSuggestLlAlreadySearched

            val view = viewBinding.root
            popupWindow = PopupWindow(
                view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                elevation = dpToPx(8).toFloat()
                isOutsideTouchable = true
                // The width is taken from the anchor when the popup is built and is not updated on
                // later calls.
                width = anchor.width
                inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            }
        }
        // A visible popup closes on an empty list; a hidden popup opens only for a non-empty list,
        // 6dp below the anchor.
        if (popupWindow?.isShowing == true) {
            if (suggestions.isEmpty()) {
                popupWindow?.dismiss()
            }
        } else if (suggestions.isNotEmpty()) {
            PopupWindowCompat.showAsDropDown(popupWindow!!, anchor, 0, dpToPx(6), Gravity.TOP)
        }

        // Category -1 marks suggestions taken from earlier searches
        vLayoutAlreadySearched?.apply {
            visibility = if (suggestions.any { it.categoryId == -1 }) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // Rows are rebuilt from scratch on each call, so old suggestions never stay in the list.
        vContainer?.removeAllViews()

        suggestions.forEach { suggest ->
            val itemVB = PopupItemAuctionSearchSuggestBinding.inflate(inflater, vContainer, false)
            itemVB.apply {
                // The tag joins query and scope label with no separator, e.g. "phone" and "Cars"
                // give "phoneCars".
                root.tag = "${suggest.query}${suggest.scopeLabel ?: ""}"
                val vBackground = this.popupItemAuctionSearchSuggestLlBackground
                val vText = this.popupItemAuctionSearchSuggestTvText
                val vClose = this.popupItemAuctionSearchSuggestIvClose

                // An empty scope label falls back to the default scope; when both are missing,
                // only the query is shown, without the "in" part.
                val scopeLabel = suggest.scopeLabel?.takeIf { it.isNotEmpty() } ?: defaultScope
                val text = if (scopeLabel.isNullOrEmpty()) {
                    suggest.query
                } else {
                    Truss()
                        .append(suggest.query)
                        .appendSpace()
                        .append(textIn!!)
                        .appendSpace()
                        .pushSpan(
                            ForegroundColorSpan(
                                anchor.context.getColorCompat(R.color.green50)
                            )
                        )
                        .append(scopeLabel)
                        .popSpan()
                        .build()
                }
                vText.text = text

                // The popup is dismissed before the listener is told, so the listener sees it
                // already closed.
                vBackground.setOnClickListener {
                    popupWindow?.dismiss()
                    listener.onSearchClick(suggest.query, suggest.categoryId)
                }

                // The delete icon appears only on rows from earlier searches (category -1).
                vClose.visibility =
                    if (suggest.categoryId == -1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                vClose.setOnClickListener {
                    listener.onDeleteSearchClick(suggest.query)
                }

                vContainer?.addView(root)
            }
        }
    }

    /**
     * The reference is cleared so the next `show` inflates a fresh popup.
     */
    fun dismiss() {
        popupWindow?.dismiss()
        popupWindow = null
    }

}
