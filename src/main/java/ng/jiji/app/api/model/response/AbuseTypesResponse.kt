/*
 * Response listing abuse types, each of which can be written to and rebuilt from a Parcel.
 */
package ng.jiji.app.api.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AbuseTypesResponse(
    @SerializedName("status") val status: String?,
    @SerializedName("abuse_types") val abuseTypes: List<AbuseType>?
) {
    data class AbuseType(
        @SerializedName("db") val db: Int,
        @SerializedName("title") val title: String
    ) : Parcelable {
        override fun describeContents(): Int = 0
        /**
         * Writes db then title; createFromParcel reads them in the same order, so the two must
         * change together.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(db)
            dest.writeString(title)
        }

        companion object CREATOR : Parcelable.Creator<AbuseType> {
            /**
             * The non-null assertion throws if the parcel held a null title.
             */
            override fun createFromParcel(parcel: Parcel): AbuseType =
                AbuseType(parcel.readInt(), parcel.readString()!!)

            override fun newArray(size: Int): Array<AbuseType?> =
                arrayOfNulls(size)
        }
    }
}
