/*
 * Parcelable account-type record of four strings, written to and read from a Parcel by hand in a
 * fixed order.
 */
package com.brilaria.core.domain.authorization.model

import android.os.Parcel
import android.os.Parcelable

data class AccountTypeData(
    var name: String,
    var title: String,
    var description: String,
    var client: String
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel, because Parcel reads are
     * positional and swapping two writes would silently swap the fields on restore.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(client)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up a Parcelable's creator by that field
     * name.
     */
    companion object CREATOR : Parcelable.Creator<AccountTypeData> {
        override fun createFromParcel(parcel: Parcel): AccountTypeData {
            // Each readString is asserted non-null with !!, so a parcel holding a null string
            // throws NullPointerException here.
            return AccountTypeData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AccountTypeData?> {
            return arrayOfNulls(size)
        }
    }
}
