/*
 * Carries an error code, a message, error strings, a tree of per-property errors and the raw error
 * body as Parcelable objects. Each class writes its fields in a fixed order, and its Parcel
 * constructor reads them back in that same order through CREATOR, so each pair must change
 * together. PropertyErrorHolder nests through children, which are written and read recursively as
 * typed lists.
 */
package com.brilaria.core.util

import android.os.Parcel
import android.os.Parcelable

class Error(
    val code: Int,
    val message: String,
    val errors: List<String>,
    val properties: List<PropertyErrorHolder>,
    val errorBodyJson: String,
) : Parcelable {
    /**
     * A null read from the parcel becomes an empty string or list, so the fields are never null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.createStringArrayList() ?: emptyList(),
        parcel.createTypedArrayList(PropertyErrorHolder.CREATOR) ?: emptyList(),
        parcel.readString() ?: "",
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(message)
        parcel.writeStringList(errors)
        parcel.writeTypedList(properties)
        parcel.writeString(errorBodyJson)
    }

    override fun describeContents(): Int {
        return 0
    }

    class PropertyErrorHolder(
        val property: String,
        val errors: List<String>,
        val children: List<PropertyErrorHolder>,
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.createStringArrayList() ?: emptyList(),
            parcel.createTypedArrayList(CREATOR) ?: emptyList(),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(property)
            parcel.writeStringList(errors)
            parcel.writeTypedList(children)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PropertyErrorHolder> = object : Parcelable.Creator<PropertyErrorHolder> {
                override fun createFromParcel(parcel: Parcel): PropertyErrorHolder {
                    return PropertyErrorHolder(parcel)
                }

                override fun newArray(size: Int): Array<PropertyErrorHolder?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Error> = object : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error {
                return Error(parcel)
            }

            override fun newArray(size: Int): Array<Error?> {
                return arrayOfNulls(size)
            }
        }
    }
}
