/*
 * Parcelable value holding a leverage number with a value string and a display string. All three
 * fields are mutable vars.
 */
package com.brilaria.core.domain.account.model

import android.os.Parcel
import android.os.Parcelable

data class Leverage(var leverage: Int, var value: String, var displayValue: String) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The order is int, value, displayValue, and createFromParcel reads them back in that same
     * order, since a Parcel keeps no field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(leverage)
        dest.writeString(value)
        dest.writeString(displayValue)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Leverage> = object : Parcelable.Creator<Leverage> {

            override fun newArray(size: Int): Array<Leverage?> =
                arrayOfNulls(size)

            override fun createFromParcel(source: Parcel): Leverage {
                // Each string read is asserted non-null to fit the non-null constructor
                // parameters.
                return Leverage(source.readInt(), source.readString()!!, source.readString()!!)
            }
        }
    }
}
