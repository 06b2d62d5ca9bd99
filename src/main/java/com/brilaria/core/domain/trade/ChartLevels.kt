/*
 * Holds resistance, last and support levels as nullable strings, all defaulting to null, for
 * Parcel and kotlinx serialization.
 */
package com.brilaria.core.domain.trade

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ChartLevels(
    val resistance1: String? = null,
    val last: String? = null,
    val support1: String? = null
): Parcelable
