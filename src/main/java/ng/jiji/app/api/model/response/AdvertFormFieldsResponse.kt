/*
 * Response describing an advert form: its form and delivery fields, optional packages with their
 * field name, a title description and a phone-number limit.
 */
package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

import ng.jiji.app.api.model.Field
import ng.jiji.app.api.model.Package

/**
 * formFields and deliveryFields default to empty lists when built in Kotlin without them.
 */
class AdvertFormFieldsResponse(
    @SerializedName("form_fields") val formFields: List<Field> = arrayListOf(),
    @SerializedName("delivery_fields") val deliveryFields: List<Field> = arrayListOf(),
    @SerializedName("package_field_name") val packageFieldName: String?,
    @SerializedName("packages") val packages: List<Package>? = null,
    @SerializedName("title_description") val titleDescription: String?,
    @SerializedName("max_phone_numbers") val maxPhoneNumbers: Int?
)
