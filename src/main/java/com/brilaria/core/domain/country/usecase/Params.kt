package com.brilaria.core.domain.country.usecase

sealed class Params {
    data object WithDeviceLocation : Params()

    /**
     * isPinCountry defaults to true, so countryId is matched against the calling code unless
     * set false.
     */
    data class WithCountryData(
        val countryId: String,
        val isPinCountry: Boolean = true,
    ) : Params()
}
