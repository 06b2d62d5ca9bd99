/*
 * Picker row model; call and selected default to absent and unselected.
 */
package com.brilaria.core.domain.country.model

import androidx.annotation.DrawableRes

data class CountryWithFlagListItem(
    val iso: String,
    val name: String,
    @DrawableRes val flagRes: Int,
    val call: CountryPhoneCode? = null,
    val countryId: String = "",
    val selected: Boolean = false,
)
