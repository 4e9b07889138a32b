/*
 * Holds one advert's analytics fields and moves them through Android parcels. writeToParcel writes
 * the fields in a fixed order and Creator.createFromParcel reads them back in that same order, so
 * the two must always change together.
 */
package ng.jiji.analytics.events

import android.os.Parcel
import android.os.Parcelable

internal class AdInfoImp(
    override val adID: Long,
    override val adGUID: String?,
    override val title: String,
    override val priceAmount: Long,
    override val categoryId: Int,
    override val xListingID: String?,
    override val disableFbEvents: Boolean?
) : IAdInfo, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(adID)
        dest.writeString(adGUID)
        dest.writeString(title)
        dest.writeLong(priceAmount)
        dest.writeInt(categoryId)
        dest.writeString(xListingID)
        // The nullable flag takes one or two ints: 0 alone means null, otherwise 1 is followed by
        // the value, so false is written as 1 then 0 and true as 1 then 1.
        if (disableFbEvents == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (disableFbEvents) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<AdInfoImp> {
        override fun createFromParcel(source: Parcel): AdInfoImp {
            // Reads must match the write order exactly. Title is asserted non-null because
            // writeToParcel writes it from a non-null String.
            return AdInfoImp(
                adID = source.readLong(),
                adGUID = source.readString(),
                title = source.readString()!!,
                priceAmount = source.readLong(),
                categoryId = source.readInt(),
                xListingID = source.readString(),
                // a zero flag marks a missing value, otherwise the value follows
                disableFbEvents = if (source.readInt() == 0) null else source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AdInfoImp?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdInfoImp> = Creator()
    }
}
