/*
 * Reply to a profile settings update, in which result is either a message string or a map of field
 * errors. Its two getters read the same result in these two ways.
 */
package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName
import ng.jiji.app.model.Profile

data class ProfileUserSettingsResponse(
    @SerializedName("settings")
    val settings: Profile?,
    @SerializedName("result")
    val result: Any?,
    @SerializedName("type")
    val type: String?
) : BaseResponse() {
    val successMessage: String?
        get() {
            // Gives null whenever result is not a string, for example when it holds an error map.
            return result as? String
        }

    val errors: Map<String, String?>?
        get() {
            // Every value is flattened to one string: {"price":["Too low","Required"]} gives "Too
            // low\nRequired", {"cpc":{"a":"msg"}} gives "msg", and any other value uses toString.
            return (result as? Map<String, *>)?.mapValues { i ->
                (i.value as? List<*>)?.joinToString("\n")
                    ?: (i.value as? Map<*, *>)?.values?.firstOrNull() as String?
                    ?: i.value.toString()
            }
        }

    companion object {
        const val ERROR_TYPE_CPC = "cpc"
    }
}
