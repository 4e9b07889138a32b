package ng.jiji.app.api.model.request

import com.google.gson.annotations.SerializedName

/**
 * Body of JijiApi.advertChangeImagesOrder: the advert's image ids, the main one first.
 */
class ReorderImagesRequest(
    @SerializedName("images") val images: List<Long>,
)
