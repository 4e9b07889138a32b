package ng.jiji.analytics.events

import com.google.gson.annotations.SerializedName

/**
 * Per-advert analytics settings sent by the server with the advert.
 */
data class TrackingParams(
    @SerializedName("disable_fb_events")
    val isFBEventsDisabled: Boolean,
)
