/*
 * Gson-mapped list of category banners, built on the shared BaseResponse type.
 */
package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName
import ng.jiji.app.api.response.CategoryBanner

data class BannersResponse(
    @SerializedName("banners") val banners: List<CategoryBanner>? = null
) : BaseResponse()
