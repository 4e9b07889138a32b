package ng.jiji.app.pages.profile.profile

import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.text.getSpans
import androidx.core.text.toSpannable
import ng.jiji.app.R

/**
 * Shown on the profile home page instead of the sections while the account is blocked: why, the
 * links of the explanation, and the button to submit documents when that may lift the block.
 */
class BlockedUserViewHolder(
    val itemView: View,
    private val onSubmit: (View) -> Unit,
    private val onLink: (String) -> Unit,
) {

    private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
    private val tvDetails: TextView = itemView.findViewById(R.id.tvDetails)
    private val bSubmit: View = itemView.findViewById(R.id.bSubmit)

    init {
        bSubmit.setOnClickListener { onSubmit(it) }
    }

    /**
     * [details] is HTML; its links go to [onLink] instead of a browser.
     */
    fun fill(details: String?, headerStr: String?, canSubmitDoc: Boolean) {
        tvTitle.text = headerStr
        val text = HtmlCompat.fromHtml(details.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY).toSpannable()
        for (span in text.getSpans<URLSpan>()) {
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            text.removeSpan(span)
            text.setSpan(object : URLSpan(span.url) {
                override fun onClick(widget: View) = onLink(url)
            }, start, end, 0)
        }
        tvDetails.text = text
        tvDetails.movementMethod = LinkMovementMethod.getInstance()
        bSubmit.visibility = if (canSubmitDoc) View.VISIBLE else View.GONE
    }

    companion object {
        val LAYOUT = R.layout.item_profile_blocked_user
    }
}
