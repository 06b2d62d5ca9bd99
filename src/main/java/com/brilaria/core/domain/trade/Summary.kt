/*
 * Serializable, parcelable holder of one nullable language string, empty by default.
 */
package com.brilaria.core.domain.trade

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Summary(var lang: String? = "") : Parcelable
