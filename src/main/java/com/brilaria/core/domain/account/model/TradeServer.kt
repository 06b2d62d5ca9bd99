/*
 * Describes a trade server's identifiers, display titles, suffixes, class, marketplace
 * registration flag and mul factor, and moves them to and from an Android Parcel. writeToParcel
 * writes the eleven fields in declaration order. Creator.createFromParcel then passes the values
 * to the constructor by position in that same order. Because every argument is passed, the null
 * defaults for suffix and serverClass never apply on this path, and any reorder must be mirrored
 * on both sides.
 */
package com.brilaria.core.domain.account.model

import android.os.Parcel
import android.os.Parcelable

data class TradeServer(
    var id: String?,
    var name: String?,
    var client: String,
    var title: String?,
    var terminalTitle: String?,
    var suffix: String? = null,
    var pubSuffix: String?,
    var mpServerId: String?,
    var serverClass: String? = null,
    var isAllowedRegistrationOnMarketPlace: Boolean,
    var mul: Float
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(client)
        parcel.writeString(title)
        parcel.writeString(terminalTitle)
        parcel.writeString(suffix)
        parcel.writeString(pubSuffix)
        parcel.writeString(mpServerId)
        parcel.writeString(serverClass)
        // The flag travels as 1 or 0, and reading treats any nonzero int as true.
        parcel.writeInt(if (isAllowedRegistrationOnMarketPlace) 1 else 0)
        parcel.writeFloat(mul)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<TradeServer> {
        /**
         * client is the only string that must be non-null: if the parcel holds null there, the !!
         * operator throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): TradeServer = TradeServer(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readFloat()
        )

        override fun newArray(size: Int): Array<TradeServer?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TradeServer> = Creator()
    }
}
