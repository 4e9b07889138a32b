package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * Reply of Api.proSalesAdverts. Rows are compared by id and by content, so the nested types are
 * data classes.
 */
class ProSalesAdvertsResponse : BaseResponse() {

    data class Category(
        @SerializedName("id")
        val id: Int
    )

    data class Advert(
        @SerializedName("id")
        val id: Long
    )
}
