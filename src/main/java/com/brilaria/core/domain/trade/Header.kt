package com.brilaria.core.domain.trade

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Header of an analysis: when and by whom it was written, about which product and its codes.
 */
@Parcelize
@Serializable
data class Header(
    var date: String? = null,
    var hour: String? = null,
    var author: String? = null,
    var name: String? = null,
    var media: String? = null,
    var term: String? = null,
    var option: Option? = null,
    var code: List<Code>? = null
) : Parcelable
