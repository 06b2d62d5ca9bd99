/*
 * Holds the immutable UI state of the registration country-of-residence screen, covering loading,
 * jurisdictions, the selected country, the picker sheet and the legal links.
 */
package com.brilaria.feature.auth.registration.residence_country

import com.brilaria.core.domain.config.model.jurisdiction_info.JurisdictionCode
import com.brilaria.core.domain.config.model.jurisdiction_info.JurisdictionCompanyInfoModel
import com.brilaria.core.domain.country.model.CountryCode

/**
 * Defaults describe a screen that is not loading, with no jurisdictions and no picker sheet shown.
 */
data class RegistrationCountryState(
    val isLoading: Boolean = false,
    val jurisdictions: List<JurisdictionCompanyInfoModel> = emptyList(),
    val currentJurisdictionCode: JurisdictionCode? = null,
    val selectedCountry: CountryCode = CountryCode("", "", 0, "", ""),
    val initialRegionCode: String? = null,
    val currentJurisdictionInfo: String? = null,
    val versionName: String = "",
    val showCountryPickerBottomSheet: Boolean = false,
    val termsAndConditionsUrl: String = "",
    val privacyPolicyUrl: String = "",
) {
    /**
     * Computed at construction, so each copy() recomputes it; true only when both URLs are
     * non-empty, so a set terms URL with an empty privacy URL hides the block.
     */
    val showLinksBlock = termsAndConditionsUrl.isNotEmpty() && privacyPolicyUrl.isNotEmpty()
}
