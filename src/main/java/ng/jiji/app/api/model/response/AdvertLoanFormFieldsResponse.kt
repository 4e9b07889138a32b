package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName
import ng.jiji.app.api.model.Field

/**
 * Reply of Api.advertLoanForm: the fields of the loan application for one advert.
 */
class AdvertLoanFormFieldsResponse(
    @SerializedName("fields")
    val fields: List<Field>? = null
) : BaseResponse()
