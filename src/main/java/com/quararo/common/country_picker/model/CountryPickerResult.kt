/*
 * Carries the chosen countries through a Parcel as five lists. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order: ids as a count then
 * ints, codes and phone codes as string lists, flags as a count then ints, and names last.
 */
package com.quararo.common.country_picker.model

import android.os.Parcel
import android.os.Parcelable

public data class CountryPickerResult(

    val countryIds: List<Int> = emptyList(),

    val countryCodes: List<String> = emptyList(),

    val countryPhoneCodes: List<String> = emptyList(),

    val countryFlag: List<Int> = emptyList(),

    val countryNames: List<String> = emptyList()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size written first tells createFromParcel how many ints to read back for this list.
        dest.writeInt(countryIds.size)
        countryIds.forEach {
            dest.writeInt(it)
        }
        dest.writeStringList(countryCodes)
        dest.writeStringList(countryPhoneCodes)
        dest.writeInt(countryFlag.size)
        countryFlag.forEach {
            dest.writeInt(it)
        }
        dest.writeStringList(countryNames)
    }

    class Creator : Parcelable.Creator<CountryPickerResult> {
        override fun createFromParcel(parcel: Parcel): CountryPickerResult {
            val idsSize = parcel.readInt()
            val ids = ArrayList<Int>(idsSize)
            for (i in 0 until idsSize) {
                ids.add(parcel.readInt())
            }
            // A null string list read here becomes an empty list through orEmpty when the result
            // is built.
            val codes = parcel.createStringArrayList()
            val phoneCode = parcel.createStringArrayList()
            val flagsSize = parcel.readInt()
            val flags = ArrayList<Int>(flagsSize)
            for (i in 0 until flagsSize) {
                flags.add(parcel.readInt())
            }
            val countryNames = parcel.createStringArrayList()
            return CountryPickerResult(
                ids,
                codes.orEmpty(),
                phoneCode.orEmpty(),
                flags,
                countryNames.orEmpty()
            )
        }

        override fun newArray(size: Int): Array<CountryPickerResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CountryPickerResult> = Creator()
    }
}
