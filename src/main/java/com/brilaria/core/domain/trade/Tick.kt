/*
 * Holds one quote for a named instrument, with bid, ask, rate and creation time, passed between
 * Android components as a Parcelable.
 */
package com.brilaria.core.domain.trade

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Tick(
	val instrumentName: String,
	val bid : Double = 0.0,
	val ask : Double = 0.0,
	val rate: Double = 0.0,
	val created: Long
) : Parcelable {

	companion object {

		/**
		 * Returns a placeholder tick with a blank name, zero prices and zero creation time.
		 */
		fun empty(): Tick {
			return Tick(
				instrumentName = "",
				bid = 0.0,
				ask = 0.0,
				rate = 0.0,
				created = 0
			)
		}
	}

	// Ticks with the same prices are equal regardless of when they were created.
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as Tick

		if (instrumentName != other.instrumentName) return false
		if (bid != other.bid) return false
		if (ask != other.ask) return false
		return rate == other.rate
	}

	/**
	 * Hashes the same four fields that equals compares, so equal ticks share a hash.
	 */
	override fun hashCode(): Int {
		var result = instrumentName.hashCode()
		result = 31 * result + bid.hashCode()
		result = 31 * result + ask.hashCode()
		result = 31 * result + rate.hashCode()
		return result
	}
}
