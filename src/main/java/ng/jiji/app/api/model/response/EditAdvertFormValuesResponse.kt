package ng.jiji.app.api.model.response

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import ng.jiji.app.api.model.Field

/**
 * Values of an advert being edited: its id and status, the values of its form (field name to
 * value, "images" a list of {id, url}) and the form of its category. PostAdvert is the draft a new
 * advert or CV is posted into.
 */
class EditAdvertFormValuesResponse(
    @SerializedName("result") val result: Result? = null,
) : BaseResponse() {

    class Result(
        @SerializedName("id") val id: Long,
        @SerializedName("status") val advertStatus: String?,
        @SerializedName("values") val values: JsonObject?,
        @SerializedName("form_fields") val formFields: List<Field>?,
    )

    class PostAdvert(
        @SerializedName("advert_id") val advertId: Long? = null,
        @SerializedName("result") val result: Draft? = null,
    ) : BaseResponse() {

        class Draft(
            @SerializedName("id") val id: Long,
            @SerializedName("region_id") val regionId: Int?,
            @SerializedName("category_id") val categoryId: Int?,
        )
    }
}
