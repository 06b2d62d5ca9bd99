/*
 * Holds a postal address as five non-null strings and makes it Parcelable so it can be passed
 * between Android components. writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package com.brilaria.data.verification.model.local

import android.os.Parcel
import android.os.Parcelable

data class AddressData(
    val address: String,
    val city: String,
    val countryName: String,
    val countryCode: String,
    val zipCode: String
) : Parcelable {

    /**
     * Reads the strings in exactly the order writeToParcel writes them, and any null read throws
     * through the !! operator.
     */
    constructor(source: Parcel) : this(source.readString()!!, source.readString()!!, source.readString()!!,
        source.readString()!!, source.readString()!!)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(address)
        writeString(city)
        writeString(countryName)
        writeString(countryCode)
        writeString(zipCode)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when recreating
         * Parcelable objects.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddressData> {
            override fun createFromParcel(source: Parcel): AddressData = AddressData(source)
            override fun newArray(size: Int): Array<AddressData?> = arrayOfNulls(size)
        }
    }
}
