/*
 * Holds residence, citizenship and postal address values as plain strings, plus a derived flag
 * telling whether every one of the seven fields has content.
 */
package com.brilaria.feature.profile.verification.status.model

data class AddressData(
    val countryResidenceIso: String,
    val countryResidenceName: String,
    val countryCitizenshipIso: String,
    val countryCitizenshipName: String,
    val city: String,
    val street: String,
    val zipCode: String
) {
    /**
     * Whitespace counts as empty, so a zipCode of " " makes this false even when the other six
     * fields are filled.
     */
    val isFilled: Boolean
        get() = countryResidenceIso.isNotBlank() &&
            countryResidenceName.isNotBlank() &&
            countryCitizenshipIso.isNotBlank() &&
            countryCitizenshipName.isNotBlank() &&
            city.isNotBlank() &&
            street.isNotBlank() &&
            zipCode.isNotBlank()
}
