/*
 * Carries keyword, intraday overview, summary and key-point text for serialization and Parcel
 * transfer; writeToParcel and createFromParcel must keep the same four-field order.
 */
package com.brilaria.core.domain.trade

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Story(

    /**
     * 关键词
     */
    var keywords: String? = "",

    /**
     * 日内关键词概览
     */
    var intraday: String? = "",

    /**
     * 浓缩结论
     */
    var summary: String? = null,

    /**
     * 浓缩要点
     */
    var paragraph: List<String>? = null,

    ) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel string writes encode null themselves, so no presence flags are needed here.
        dest.writeString(keywords)
        dest.writeString(intraday)
        dest.writeString(summary)
        // A null list is written as length -1, and createStringArrayList then returns null.
        dest.writeStringList(paragraph)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Story> = object : Parcelable.Creator<Story> {
            override fun createFromParcel(parcel: Parcel): Story {
                // Positional arguments follow declaration order; defaults are bypassed, so a null
                // keywords reads back null, not "".
                return Story(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<Story?> {
                return arrayOfNulls(size)
            }
        }
    }
}
