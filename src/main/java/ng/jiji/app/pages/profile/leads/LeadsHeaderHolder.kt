/*
 * Shows the leads statistics header: up to four arc progress bars plus one clickable count block
 * for each lead type. bind first hides every bar and block. It then walks LeadType in declaration
 * order and shows one bar and one block for each type that has stats. Bars are picked from a
 * layout set chosen by how many stats there are. All four blocks share one click listener, and
 * each shown block carries its LeadStats as a tag.
 */
package ng.jiji.app.pages.profile.leads

import android.view.View
import android.widget.TextView
import ng.jiji.app.R
import ng.jiji.app.views.cells.TypedViewHolder
import ng.jiji.app.views.progress.ArcProgressBar
import ng.jiji.ui_theme.Colors
import ng.jiji.utils.texts.TextUtils

class LeadsHeaderHolder(itemView: View, listener: View.OnClickListener?) :
    TypedViewHolder(itemView, R.layout.item_leads_header) {

    /**
     * listOfNotNull drops any view that is missing or not an ArcProgressBar. bind indexes this
     * list from 0 to 3, so it expects all four bars to be present.
     */
    private val progress = listOfNotNull(
        itemView.findViewById<View>(R.id.progress1) as? ArcProgressBar,
        itemView.findViewById<View>(R.id.progress2) as? ArcProgressBar,
        itemView.findViewById<View>(R.id.progress3) as? ArcProgressBar,
        itemView.findViewById<View>(R.id.progress4) as? ArcProgressBar,
    )

    private val statsBlock: View = itemView.findViewById(R.id.stats_block)
    private val callbackStatsBlock: View = itemView.findViewById(R.id.progress_callbacks)
    private val tvCallbacksCount: TextView = itemView.findViewById(R.id.callbacks_count)
    private val chatsStatsBlock: View = itemView.findViewById(R.id.progress_chat_requests)
    private val tvChatRequestsCount: TextView = itemView.findViewById(R.id.chat_requests_count)
    private val phoneViewsStatsBlock: View = itemView.findViewById(R.id.progress_phone_views)
    private val tvPhoneViewsCount: TextView = itemView.findViewById(R.id.phone_views_count)
    private val savedAdsStatsBlock: View = itemView.findViewById(R.id.progress_saved_ads)
    private val tvSavedAdsCount: TextView = itemView.findViewById(R.id.saved_ads_count)

    init {
        callbackStatsBlock.setOnClickListener(listener)
        chatsStatsBlock.setOnClickListener(listener)
        phoneViewsStatsBlock.setOnClickListener(listener)
        savedAdsStatsBlock.setOnClickListener(listener)
    }

    /**
     * Everything is reset to hidden first because the holder is reused, and a stale bar or block
     * from a previous bind would otherwise stay visible.
     */
    fun bind(leadsStats: ProfileLeadsStats?, animated: Boolean = true) {
        statsBlock.visibility = View.VISIBLE
        for (p in progress) {
            p.visibility = View.GONE
        }

        callbackStatsBlock.visibility = View.GONE
        chatsStatsBlock.visibility = View.GONE
        phoneViewsStatsBlock.visibility = View.GONE
        savedAdsStatsBlock.visibility = View.GONE

        if (leadsStats != null) {
            // The count of stat entries decides which bars and which colour themes are used.
            val order = leadsStats.stats.size

            val progress: List<ArcProgressBar>
            val themes: List<Triple<Int, Int, Int>>

            // Fewer stats use the innermost progress bars
            when (order) {
                0, 1 -> {
                    progress = listOf(this.progress[2])
                    themes = listOf(orangeTheme)
                }
                2 -> {
                    progress = listOf(this.progress[2], this.progress[3])
                    themes = listOf(lightGreenTheme, lightOrangeTheme)
                }
                3 -> {
                    progress = listOf(this.progress[1], this.progress[2], this.progress[3])
                    themes = listOf(orangeTheme, lightGreenTheme, lightOrangeTheme)
                }
                else -> {
                    progress = this.progress
                    themes = listOf(greenTheme, orangeTheme, lightGreenTheme, lightOrangeTheme)
                }
            }

            // index advances only for types that have stats. It selects both the bar and the
            // theme, so the nth shown type gets the nth bar of the chosen set.
            var index = 0

            for (type in LeadType.values()) {
                val stats = leadsStats.stats[type] ?: continue

                // The progress is the share of leads that are no longer new. For example, total 10
                // and new 4 gives 0.6 and the text "6/10". A zero total yields 0 rather than
                // dividing by zero.
                val progressValue = if (stats.totalCount > 0) ((stats.totalCount - stats.newCount).toFloat() / stats.totalCount) else 0f

                val theme = themes[index]
                val progressBar = progress[index]
                progressBar.visibility = View.VISIBLE
                progressBar.setColors(theme.first, theme.second, theme.third)
                if (animated) {
                    progressBar.setProgressAnimated(progressValue, 2000)
                } else {
                    // Without animation, the value is set directly.
                    progressBar.progress = progressValue
                }

                val countViews = type.getStatsCountViews()

                countViews.first.visibility = View.VISIBLE
                // The tag lets the shared click listener read the stats behind the block that was
                // tapped.
                countViews.first.tag = stats

                // The count is coloured with the midpoint of the theme's first two colours, so it
                // matches the bar.
                val highlightColor = Colors.middleColor(theme.first, theme.second, 0.5f)
                countViews.second.text = stats.formatProgressText(Colors.toHexRGB(highlightColor))

                index++
            }
        }
    }

    /**
     * Builds HTML text of the form seen/total, with the seen count bold and coloured. The colour
     * string is placed after a "#".
     */
    private fun LeadStats.formatProgressText(color: String): CharSequence =
        TextUtils.html("<b><font color=#$color>${totalCount - newCount}</font></b>/$totalCount")

    /**
     * The when is exhaustive over LeadType, so adding a new type requires adding a branch here
     * with its own views.
     */
    private fun LeadType.getStatsCountViews(): Pair<View, TextView> = when (this) {
        LeadType.CALLBACK_REQUEST -> callbackStatsBlock to tvCallbacksCount
        LeadType.START_CHAT -> chatsStatsBlock to tvChatRequestsCount
        LeadType.PHONE_VIEW -> phoneViewsStatsBlock to tvPhoneViewsCount
        LeadType.SAVE_AD_TO_FAV -> savedAdsStatsBlock to tvSavedAdsCount
    }

    companion object {
        /**
         * Each theme is a Triple passed in order to ArcProgressBar.setColors. The first two values
         * are also blended to make the text highlight.
         */
        val greenTheme = Triple(0xFF60CB5D.toInt(), 0xFF096F00.toInt(), 0x1A3DB83A)
        val orangeTheme = Triple(0xFFEC7100.toInt(), 0xFFFFE74A.toInt(), 0x1AFFA010)
        val lightGreenTheme = Triple(0xFFA3DCA2.toInt(), 0xFFA3DCA2.toInt(), 0x1A3DB83A)
        val lightOrangeTheme = Triple(0xFFFFC46B.toInt(), 0xFFFFC46B.toInt(), 0x1AFFA010)
    }
}
