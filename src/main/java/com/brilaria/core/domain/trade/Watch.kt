/*
 * Holds a type/value pair of optional strings that kotlinx.serialization can serialize and Android
 * can pass as a Parcelable. writeToParcel writes type then value, and the Creator reads them back
 * in that same order.
 */
package com.brilaria.core.domain.trade

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmField

@Serializable
data class Watch(
    var type: String? = null,
    var value: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Watch> = Creator()
    }

    class Creator : Parcelable.Creator<Watch> {
        /**
         * Reads in the order writeToParcel writes; swapping the reads would exchange type and
         * value.
         */
        override fun createFromParcel(parcel: Parcel): Watch {
            return Watch(
                type = parcel.readString(),
                value = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Watch?> {
            return arrayOfNulls(size)
        }
    }
}
