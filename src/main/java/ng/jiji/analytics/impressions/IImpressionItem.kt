/*
 * Describes one listing item shown on screen: where it sat in the list, whether it was clicked,
 * and when.
 */
package ng.jiji.analytics.impressions

import org.json.JSONObject

interface IImpressionItem {

	val id: Long

	val listPosition: Int

	val listPageNum: Int

	val isTop: Boolean

	val eventParams: JSONObject?

	val isClick: Boolean

	val startTimestamp: Long

	val endTimestamp: Long
}
