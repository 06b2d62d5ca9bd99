package com.brilaria.core.domain.country.model

import androidx.annotation.DrawableRes
import com.brilaria.core.domain.utils.CodeToFlagConverter

/**
 * Flag drawable of a country by its ISO code.
 */
object CountryFlagResFactory {
    @DrawableRes
    fun create(code: String): Int = CodeToFlagConverter.getFlagRes(code.uppercase())
}
