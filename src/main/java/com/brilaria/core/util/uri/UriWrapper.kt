/*
 * Pairs an optional Android Uri with its string form and makes the pair Parcelable. The parcel
 * constructor reads the fields in the same order that writeToParcel writes them, uri first and
 * then the string. CREATOR rebuilds instances through that constructor.
 */
package com.brilaria.core.util.uri

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class UriWrapper(
    val uri: Uri?,
    val uriString: String?,
) : Parcelable {

    /**
     * Throws IllegalArgumentException for EMPTY and for any wrapper built with a null uri.
     */
    fun nonNullUri(): Uri = uri ?: throw IllegalArgumentException("uri == null")

    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Uri::class.java.classLoader),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeParcelable(uri, 0)
            writeString(uriString)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        val EMPTY: UriWrapper = UriWrapper(uri = null, uriString = null)

        @JvmField
        val CREATOR: Parcelable.Creator<UriWrapper> = object : Parcelable.Creator<UriWrapper> {
            override fun createFromParcel(parcel: Parcel): UriWrapper {
                return UriWrapper(parcel)
            }

            override fun newArray(size: Int): Array<UriWrapper?> {
                return arrayOfNulls(size)
            }
        }
    }
}
