/*
 * Carries a nullable validation code from a password-reset reply and lets it pass through Android
 * Parcels as a single string, written by writeToParcel and read back by the Parcel constructor
 * that CREATOR calls.
 */
package com.brilaria.core.network.model.auth.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PassResetRequestOkMessage(
    @SerializedName("valCode")
    val valCode: String?
) : Parcelable {

    /**
     * Reads the one string that writeToParcel wrote, so any added field must be written and read
     * in the same order.
     */
    constructor(`in`: Parcel) : this(`in`.readString())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(valCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PassResetRequestOkMessage?> =
            object : Parcelable.Creator<PassResetRequestOkMessage?> {
                override fun createFromParcel(source: Parcel): PassResetRequestOkMessage? {
                    return PassResetRequestOkMessage(source)
                }

                override fun newArray(size: Int): Array<PassResetRequestOkMessage?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
