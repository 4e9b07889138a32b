package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName
import ng.jiji.app.api.model.Package

/**
 * Reply of publish, renew and reactivate. When the action is refused, useTop asks for a top
 * instead, or packagesOrder lists the keys of packages (with their messages) the user can buy.
 */
class AdvertPublishResponse(
    @SerializedName("use_top")
    val useTop: Boolean?,
    @SerializedName("packages")
    val packages: Map<String, Package>?,
    @SerializedName("packages_order")
    val packagesOrder: List<String>?,
    @SerializedName("messages")
    val messages: Map<String, String>?
) : BaseResponse()
