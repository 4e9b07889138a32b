package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName
import ng.jiji.regions.entities.Region

/**
 * Reply of JijiApi.findRegion: the region the given coordinates lie in (null when none).
 */
class FindRegionResponse(
    @SerializedName("result")
    val result: Region? = null,
) : BaseResponse()
