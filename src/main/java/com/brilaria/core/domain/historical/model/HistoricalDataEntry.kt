/*
 * Holds a float amount, four doubles (close, high, low, open) and a long ts, and lets Android move
 * them through a Parcel. The secondary constructor reads the values back in the same order
 * writeToParcel writes them, and CREATOR is the static hook the platform calls to rebuild entries.
 */
package com.brilaria.core.domain.historical.model

import android.os.Parcel
import android.os.Parcelable

class HistoricalDataEntry(
    val amount: Float,
    val close: Double,
    val high: Double,
    val low: Double,
    val open: Double,
    val ts: Long,
) : Parcelable {
    /**
     * Reads must match writeToParcel in order and type, so a field added or moved on one side must
     * change on the other.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(amount)
        parcel.writeDouble(close)
        parcel.writeDouble(high)
        parcel.writeDouble(low)
        parcel.writeDouble(open)
        parcel.writeLong(ts)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<HistoricalDataEntry> = object : Parcelable.Creator<HistoricalDataEntry> {
            override fun createFromParcel(parcel: Parcel): HistoricalDataEntry {
                return HistoricalDataEntry(parcel)
            }

            override fun newArray(size: Int): Array<HistoricalDataEntry?> {
                return arrayOfNulls(size)
            }
        }
    }
}
