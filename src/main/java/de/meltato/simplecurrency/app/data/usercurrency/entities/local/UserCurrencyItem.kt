/*
 * A user currency that can pass between screens as a Parcelable, written and read field by field
 * in one fixed order.
 */
package de.meltato.simplecurrency.app.data.usercurrency.entities.local

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * A currency the user keeps in the calculator, shown with the flag of flagCode.
 */
@Keep
data class UserCurrencyItem(
    val iso: String,
    val flagCode: String,
    var customRate: Double?,
    var sortId: Int?,
    var selected: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iso)
        parcel.writeString(flagCode)
        // writeValue keeps the nulls of customRate and sortId, and readValue returns them as null
        // again.
        parcel.writeValue(customRate)
        parcel.writeValue(sortId)
        // selected travels as 1 or 0. Any value other than 1 reads back as false.
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<UserCurrencyItem> {
        /**
         * The !! throws NullPointerException if iso or flagCode comes back null.
         */
        override fun createFromParcel(parcel: Parcel) = UserCurrencyItem(parcel.readString()!!, parcel.readString()!!,
            parcel.readValue(null) as Double?, parcel.readValue(null) as Int?, parcel.readInt() == 1)

        override fun newArray(size: Int): Array<UserCurrencyItem?> = arrayOfNulls(size)
    }
}
