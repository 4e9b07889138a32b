/*
 * Gson model of a campaign checklist: an optional video, the steps to complete with their
 * completion flags, required actions and two optional buttons. Only Action computes anything,
 * through isSupported.
 */
package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * The call-request button reuses the BuyBoostButton shape, so it also carries label, title and
 * packageUrl.
 */
class ProSalesStepsResponse(
    @SerializedName("video")
    val video: Video?,
    @SerializedName("actions_required")
    val actionsRequired: List<Action>,
    @SerializedName("content")
    val content: Content,
    @SerializedName("buy_boost_button")
    val buyBoostButton: BuyBoostButton?,
    @SerializedName("request_call_button")
    val requestCallButton: BuyBoostButton?
) : BaseResponse() {
    data class Video(
        @SerializedName("id")
        val id: String,
        @SerializedName("img_url")
        val imgUrl: String?,
    )

    data class Content(
        @SerializedName("header")
        val header: String,
        @SerializedName("steps")
        val steps: List<Step>
    ) {
        /**
         * Each step carries both an icon and an emoji string, and both are required by the Kotlin
         * types.
         */
        data class Step(
            @SerializedName("icon")
            val icon: String,
            @SerializedName("emoji")
            val emoji: String,
            @SerializedName("title")
            val title: String,
            @SerializedName("subtitle")
            val subtitle: String?,
            @SerializedName("completed")
            val completed: Boolean
        )
    }

    /**
     * type stays a raw string so unknown server values still parse, and isSupported separates them
     * from the four known ones.
     */
    data class Action(
        @SerializedName("type")
        val type: String,
    ) {
        companion object {
            const val TYPE_BID_AMOUNT = "bid_amount"
            const val TYPE_DAILY_BUDGET = "daily_budget"
            const val TYPE_POST_AD = "post_ad"
            const val TYPE_BUY_BOOST_PACKAGE = "buy_boost_package"
        }

        /**
         * Exact, case-sensitive comparison: "post_ad" gives true, while "steps" or "Post_Ad" give
         * false.
         */
        val isSupported: Boolean
            get() = type == TYPE_BID_AMOUNT
                    || type == TYPE_DAILY_BUDGET
                    || type == TYPE_POST_AD
                    || type == TYPE_BUY_BOOST_PACKAGE
    }

    /**
     * Only label is required; title and packageUrl may be absent.
     */
    data class BuyBoostButton(
        @SerializedName("label")
        val label: String,
        @SerializedName("title")
        val title: String?,
        @SerializedName("package_url")
        val packageUrl: String?
    )
}
