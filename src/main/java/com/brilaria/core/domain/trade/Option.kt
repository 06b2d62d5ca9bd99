/*
 * Holds an optional list of Watch entries and optional ChartLevels, serializable with
 * kotlinx.serialization and passed through an Android Parcel by hand-written code. writeToParcel
 * and CREATOR.createFromParcel must keep the same order: watch presence flag, count and items,
 * then chartLevels presence flag and data.
 */
package com.brilaria.core.domain.trade

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Option(

    var watch: List<Watch>? = null,

    /**
     * chart levels
     */
    val chartLevels: ChartLevels? = null,

    ) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Flag 0 means null; flag 1 is followed by the size and each Watch, so an empty list reads
        // back as empty, not null.
        if (watch == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(watch!!.size)
            watch!!.forEach { it.writeToParcel(dest, flags) }
        }

        if (chartLevels == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            chartLevels.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Option> = object : Parcelable.Creator<Option> {

            override fun createFromParcel(parcel: Parcel): Option {
                // Named arguments are evaluated in source order, so reads follow the write order;
                // e.g. 1, 2, two Watch records, 0 yields two watches and null chartLevels.
                return Option(
                    watch = if (parcel.readInt() == 0) null else parcel.readInt().let { s ->
                        ArrayList<Watch>(s).apply { repeat(s) { add(Watch.CREATOR.createFromParcel(parcel)) } }
                    },
                    chartLevels = if (parcel.readInt() == 0) null else parcelableCreator<ChartLevels>().createFromParcel(
                        parcel
                    )
                )
            }

            override fun newArray(size: Int): Array<Option?> {
                return arrayOfNulls(size)
            }
        }
    }
}
