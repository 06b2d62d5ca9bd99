/*
 * Holds one country's display data and its selection flag; changeIsSelectedTo builds a new
 * instance rather than changing the existing one.
 */
package com.quararo.common.country_picker.model

public data class CountryUiModel(
    val id: Int,
    val name: String,
    val code: String,
    val phoneCode: String?,
    val isSelected: Boolean = false,
    val flagRes: Int,
) {

    public companion object {
        public fun CountryUiModel.changeIsSelectedTo(isSelected: Boolean): CountryUiModel {
            // This gives the same result as copy(isSelected = isSelected), since every other field
            // is passed through unchanged.
            return CountryUiModel(
                id = id,
                name = name,
                code = code,
                phoneCode = phoneCode,
                isSelected = isSelected,
                flagRes = flagRes
            )
        }
    }
}
