/*
 * Models a server reply listing chat suggestions, filled by Gson from the JSON keys named in
 * @SerializedName. Each Suggestion has a label, template and type, plus an optional map of named
 * Fields. Each Field may list Validation rules and Value choices. Field, Validation and Value are
 * Parcelable but Suggestion is not, so a Field can be passed between Android components on its
 * own. Field writes its nested lists by calling each element's writeToParcel directly and reads
 * them back through the nested CREATORs, so the write order and read order must stay in step.
 */
package ng.jiji.app.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ng.jiji.app.api.model.response.BaseResponse

/**
 * suggestions is null when the JSON has no "results" key or it is null, so callers must handle
 * null apart from an empty list.
 */
class ChatSuggestionsResponse(
    @SerializedName("results")
    val suggestions: List<Suggestion>? = null

) : BaseResponse() {

    data class Suggestion(
        @SerializedName("fields")
        val fields: Map<String, Field>?,

        @SerializedName("label")
        val label: String,

        @SerializedName("template")
        val template: String,

        @SerializedName("type")
        val type: String

    ) {
        /**
         * Parcel layout: seven strings in declaration order, then the validations block, then the
         * values block. Each block is a 1/0 presence flag and, after a 1, the size followed by
         * each element's own fields.
         */
        data class Field(
            @SerializedName("field_type")
            val fieldType: String?,

            @SerializedName("input_type")
            val inputType: String?,

            @SerializedName("data_type")
            val dataType: String?,

            @SerializedName("name")
            val name: String?,

            @SerializedName("image")
            val image: String?,

            @SerializedName("placeholder")
            val placeholder: String?,

            @SerializedName("title")
            val title: String?,

            @SerializedName("validation")
            val validations: List<Validation>?,

            @SerializedName("values")
            val values: List<Value>?

        ) : Parcelable {
            data class Validation(
                @SerializedName("error_message")
                val errorMessage: String?,

                @SerializedName("type")
                val type: String?,

                @SerializedName("value")
                val value: String?

            ) : Parcelable {
                override fun describeContents() = 0

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    // createFromParcel reads these three strings back in this same order, so
                    // reordering only one side would swap the fields.
                    dest.writeString(errorMessage)
                    dest.writeString(type)
                    dest.writeString(value)
                }

                companion object CREATOR : Parcelable.Creator<Validation> {
                    override fun createFromParcel(parcel: Parcel): Validation {
                        return Validation(
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<Validation?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            data class Value(
                @SerializedName("id")
                val id: Int?,

                @SerializedName("value")
                val value: String?

            ) : Parcelable {

                override fun describeContents() = 0

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    // A 0/1 flag comes before the id because writeInt cannot carry null. An id of
                    // 7 writes 1, 7 and then the string, while a null id writes only 0 and then
                    // the string.
                    dest.writeInt(if (id == null) 0 else 1)
                    id?.let {
                        dest.writeInt(it)
                    }
                    dest.writeString(value)
                }

                companion object CREATOR : Parcelable.Creator<Value> {
                    override fun createFromParcel(parcel: Parcel): Value {
                        // The flag is read first, and a second int is read as the id only when the
                        // flag is non-zero, which mirrors writeToParcel.
                        return Value(
                            if (parcel.readInt() == 0) null else parcel.readInt(),
                            parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<Value?> {
                        return arrayOfNulls(size)
                    }
                }

            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(fieldType)
                parcel.writeString(inputType)
                parcel.writeString(dataType)
                parcel.writeString(name)
                parcel.writeString(image)
                parcel.writeString(placeholder)
                parcel.writeString(title)
                // An empty list writes 1 and size 0 and reads back as an empty list, while null
                // writes only 0 and reads back as null.
                validations?.let {
                    parcel.writeInt(1)
                    parcel.writeInt(it.size)
                    // Elements are written with no class name, so the reader must already know
                    // their type and calls Validation's CREATOR directly.
                    it.forEach { validation ->
                        validation.writeToParcel(parcel, flags)
                    }
                } ?: parcel.writeInt(0)
                // Uses the same flag, size and elements layout as validations, written after them.
                // Two values with ids 3 and null give 1, 2, 1, 3, string, 0, string.
                values?.let {
                    parcel.writeInt(1)
                    parcel.writeInt(it.size)
                    it.forEach { value ->
                        value.writeToParcel(parcel, flags)
                    }
                } ?: parcel.writeInt(0)
            }

            companion object CREATOR : Parcelable.Creator<Field> {
                override fun createFromParcel(parcel: Parcel): Field {
                    // Arguments are read in the exact order writeToParcel wrote them: seven
                    // strings, then validations, then values.
                    return Field(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else {
                            // The size read after the flag drives the loop count and also presizes
                            // the ArrayList.
                            val size = parcel.readInt()
                            ArrayList<Validation>(size).apply {
                                for(i in 0 until size) {
                                    add(Validation.createFromParcel(parcel))
                                }
                            }
                        },
                        if (parcel.readInt() == 0) null else {
                            val size = parcel.readInt()
                            ArrayList<Value>(size).apply {
                                for(i in 0 until size) {
                                    add(Value.createFromParcel(parcel))
                                }
                            }
                        }
                    )
                }

                override fun newArray(size: Int): Array<Field?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        const val TYPE_MAKE_AN_OFFER = "make_an_offer"
    }
}
