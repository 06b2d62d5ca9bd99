package com.brilaria.core.domain.trade

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Content of an analysis: its header and its story.
 */
@Parcelize
@Serializable
data class Content(
    var header: Header? = null,
    var story: Story? = null
) : Parcelable
