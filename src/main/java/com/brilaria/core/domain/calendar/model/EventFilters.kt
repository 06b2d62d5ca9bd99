/*
 * Holds calendar filter choices and carries them through an Android Parcel. writeToParcel writes
 * each set as its size followed by its elements, then the flag as 1 or 0. createFromParcel reads
 * in that same order, so the two must change together.
 */
package com.brilaria.core.domain.calendar.model

import android.os.Parcel
import android.os.Parcelable

data class EventFilters(
    val volatility: Set<Int>,
    val country: Set<String>,
    val includeExpiredEvents: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventFilters> = Creator()
    }

    class Creator : Parcelable.Creator<EventFilters> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): EventFilters {
            return EventFilters(
                volatility = buildSet {
                    val size = parcel.readInt()
                    repeat (size) {
                        add(parcel.readInt())
                    }
                },
                // Strings are read as written; the parcel is trusted to hold no nulls
                country = buildSet<String?> {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(parcel.readString())
                    }
                } as Set<String>,
                includeExpiredEvents = parcel.readInt() != 0
            )
        }

        /**
         * Entries start as null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<EventFilters?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero, since no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(volatility.size)
        volatility.forEach { dest.writeInt(it) }
        dest.writeInt(country.size)
        country.forEach { dest.writeString(it) }
        dest.writeInt(if (includeExpiredEvents) 1 else 0)
    }
}
