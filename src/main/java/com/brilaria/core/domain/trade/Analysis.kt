package com.brilaria.core.domain.trade

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Analysis
 *
 * Class for defining a Script analysis
 *
 * Constructor params
 *
 * @param type The type of the analysis
 * @param content The content of the analysis
 */
@Parcelize
@Serializable
data class Analysis(
    var type: String = "",
    var content: Content? = null
) : Parcelable
