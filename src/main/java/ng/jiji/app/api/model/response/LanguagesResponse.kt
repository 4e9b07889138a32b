package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * The interface languages the server offers; id is the language code sent back when one is chosen.
 */
class LanguagesResponse(
    @SerializedName("languages")
    val languages: List<Language>
) : BaseResponse() {

    data class Language(
        @SerializedName("id")
        val id: String
    )
}
