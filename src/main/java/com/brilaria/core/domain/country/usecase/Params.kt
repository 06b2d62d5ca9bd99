package com.brilaria.core.domain.country.usecase

sealed class Params {
    data object WithDeviceLocation : Params()

    /**
     * getByCountryCode defaults to true, so countryId is matched against the calling code unless
     * set false.
     */
    data class WithCountryData(
        val countryId: String,
        val getByCountryCode: Boolean = true,
    ) : Params()
}
