package com.brilaria.core.domain.instruments.model

import androidx.annotation.DrawableRes

/**
 * Icons of an instrument: one or two currency/asset drawables, or one with an index number.
 */
data class InstrumentIcons(
    @DrawableRes val ccy1: Int? = null,
    @DrawableRes val ccy2: Int? = null,
    val indiceNumber: String? = null,
) {
    fun isIndice(): Boolean = indiceNumber != null

    fun shouldShowOne(): Boolean = ccy2 == null && indiceNumber == null

    fun shouldShowBoth(): Boolean = ccy1 != null && ccy2 != null
}
