package ng.jiji.app.utils

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

/**
 * A text to show: either a literal [text] or a string resource [textRes] formatted with [args].
 * Views resolve it with the getString(Text?) functions in Text.kt.
 */
data class Text(
    val text: String? = null,
    @StringRes val textRes: Int? = null,
    val args: List<Any>? = null,
) : Parcelable {

    constructor(@StringRes textRes: Int) : this(null, textRes, null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeValue(textRes)
        parcel.writeValue(args)
    }

    override fun describeContents(): Int = 0

    companion object {

        fun format(@StringRes textRes: Int, vararg args: Any): Text = Text(null, textRes, args.toList())

        @JvmField
        val CREATOR = object : Parcelable.Creator<Text> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Text = Text(
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Text::class.java.classLoader) as List<Any>?,
            )

            override fun newArray(size: Int): Array<Text?> = arrayOfNulls(size)
        }
    }
}
