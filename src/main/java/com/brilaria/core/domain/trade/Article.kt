/*
 * Carries an id, a status and an optional Analysis as a Parcelable, kotlinx-serializable value
 * whose fields all have defaults.
 */
package com.brilaria.core.domain.trade

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Article(
    var id: Int = 0,
    var status: String = "",
    var analysis: Analysis? = null
): Parcelable
