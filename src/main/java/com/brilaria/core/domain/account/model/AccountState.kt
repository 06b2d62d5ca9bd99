/*
 * Holds an account's type, money and margin figures, a coefficient and an optional map of
 * conversion prices, and moves them through an Android Parcel. writeToParcel and the CREATOR's
 * createFromParcel must use the same field order, because a Parcel stores values by position only.
 * DEFAULT_ACCOUNT_STATE gives a zeroed starting value.
 */
package com.brilaria.core.domain.account.model

import android.os.Parcel
import android.os.Parcelable

data class AccountState(
    val type: String?,
    val equity: Double = 0.0,
    val balance: Double = 0.0,
    val freeMargin: Double = 0.0,
    val usedMargin: Double = 0.0,
    val customLeverageCoef: Double = 0.0,
    val convPrices: Map<String, Double>?,
    val sll: Double = 0.0,
    val crb: Double = 0.0
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order, but convPrices is preceded by a presence flag so
     * that a null map and an empty map stay distinct: null writes just 0, while a map of "EURUSD"
     * to 1.1 writes 1, then size 1, then "EURUSD" and 1.1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeDouble(equity)
        parcel.writeDouble(balance)
        parcel.writeDouble(freeMargin)
        parcel.writeDouble(usedMargin)
        parcel.writeDouble(customLeverageCoef)
        if (convPrices == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(convPrices.size)
            for ((key, value) in convPrices) {
                parcel.writeString(key)
                parcel.writeDouble(value)
            }
        }
        // sll and crb come after the map, so a reader has to consume every map entry before it can
        // reach them.
        parcel.writeDouble(sll)
        parcel.writeDouble(crb)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AccountState> = object : Parcelable.Creator<AccountState> {

            override fun newArray(size: Int): Array<AccountState?> =
                arrayOfNulls(size)

            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): AccountState {
                // Named arguments are evaluated in the order they are written here, which matches
                // the write order in writeToParcel.
                return AccountState(
                    type = parcel.readString(),
                    equity = parcel.readDouble(),
                    balance = parcel.readDouble(),
                    freeMargin = parcel.readDouble(),
                    usedMargin = parcel.readDouble(),
                    customLeverageCoef = parcel.readDouble(),
                    convPrices = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The stored size both presizes the map and tells the loop how many key
                        // and value pairs to read.
                        val size = parcel.readInt()
                        // Keys are read as they come from the parcel, without null checks
                        val map = LinkedHashMap<String?, Double>(size)
                        repeat(size) {
                            map.put(
                                parcel.readString(),
                                parcel.readDouble()
                            )
                        }
                        map as Map<String, Double>
                    },
                    sll = parcel.readDouble(),
                    crb = parcel.readDouble()
                )
            }
        }

        /**
         * Fallback state whose type is the class's simple name, with an empty non-null conversion
         * map and every numeric field left at 0.0.
         */
        val DEFAULT_ACCOUNT_STATE = AccountState(
            type = AccountState::class.java.simpleName,
            convPrices = emptyMap()
        )
    }
}
