/*
 * Holds an account's money figures, leverage, group, enabled and read-only flags and open
 * operation count, and carries them across Android process or component boundaries as a Parcel.
 * writeToParcel writes the ten fields in declaration order, and Creator.createFromParcel reads
 * them back in that same order, so any field added or reordered must change in both places.
 */
package com.brilaria.core.domain.account.model

import android.os.Parcel
import android.os.Parcelable

data class TradeAccount(
    var balance: Double,
    var margin: Double,
    var freemargin: Double,
    var equity: Double,
    var credit: Double,
    var leverage: Int,
    var group: String?,
    var isEnabled: Boolean,
    var isReadOnly: Boolean,
    var openedOperations: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(balance)
        parcel.writeDouble(margin)
        parcel.writeDouble(freemargin)
        parcel.writeDouble(equity)
        parcel.writeDouble(credit)
        parcel.writeInt(leverage)
        // group may be null; writeString and readString carry the null through.
        parcel.writeString(group)
        // Each boolean travels as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (isEnabled) 1 else 0)
        parcel.writeInt(if (isReadOnly) 1 else 0)
        parcel.writeInt(openedOperations)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<TradeAccount> {
        override fun createFromParcel(parcel: Parcel): TradeAccount = TradeAccount(
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<TradeAccount?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TradeAccount> = Creator()
    }
}
