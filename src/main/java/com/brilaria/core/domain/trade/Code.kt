package com.brilaria.core.domain.trade

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A code of an analysed product, such as its ticker ([type] "TICKER").
 */
@Parcelize
@Serializable
data class Code(
    var type: String? = null,
    var value: String? = null
) : Parcelable
