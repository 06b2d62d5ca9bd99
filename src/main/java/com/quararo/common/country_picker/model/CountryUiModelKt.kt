package com.quararo.common.country_picker.model

import com.brilaria.core.domain.config.model.country.CountryModel
import com.brilaria.core.domain.country.model.CountryFlagResFactory

/**
 *  Maps a [CountryModel] to a [CountryUiModel].
 *
 *  [getPhoneCode] resolves the phone code from the country code; without it the phone code is null.
 */
fun CountryModel.toUiModel(
    getPhoneCode: ((countryCode: String) -> String?)?,
): CountryUiModel {
    // Selection always starts cleared, and the flag resource is always derived from the country
    // code.
    return CountryUiModel(
        id = id,
        name = name,
        code = code,
        phoneCode = getPhoneCode?.invoke(code),
        isSelected = false,
        flagRes = CountryFlagResFactory.create(code)
    )
}
