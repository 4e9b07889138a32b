/*
 * Records one impression or click of an item, with its list position and page. Both timestamps
 * default to DateUtils.timeStampSeconds() at construction, so they are equal unless passed.
 */
package ng.jiji.analytics.impressions

import ng.jiji.utils.dates.DateUtils
import org.json.JSONObject

data class ImpressionItem(
    override val id: Long,
    override val listPosition: Int,
    override val listPageNum: Int,
    override val isTop: Boolean,
    override val isClick: Boolean,
    override val eventParams: JSONObject?,
    override val startTimestamp: Long = DateUtils.timeStampSeconds(),
    override val endTimestamp: Long = DateUtils.timeStampSeconds(),
) : IImpressionItem
