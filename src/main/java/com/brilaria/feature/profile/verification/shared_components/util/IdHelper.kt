/*
 * Chooses which identity document types to offer for a given country. A base set is picked by
 * whether the country is special, then DriversLicense is dropped for countries outside the allowed
 * list. The countries and option sets are fixed private values at file level, and only
 * idDocumentTypes, specialCountriesSet and the selector are public.
 */
package com.brilaria.feature.profile.verification.shared_components.util

import com.brilaria.core.domain.verification.model.DocumentType
import com.brilaria.core.domain.verification.model.address.Country

/**
 * These Country values are matched by set membership below, so a caller's Country must equal one
 * of them to count as allowed or special.
 */
private val thailand = Country(id = "218", name = "Thailand", code = "TH")
private val india = Country(id = "101", name = "India", code = "IN")
private val indonesia = Country(id = "102", name = "Indonesia", code = "ID")
private val canada = Country(id = "37", name = "Canada", code = "CA")
private val australia = Country(id = "12", name = "Australia", code = "AU")
private val philippines = Country(id = "172", name = "Philippines", code = "PH")
private val nigeria = Country(id = "160", name = "Nigeria", code = "NG")
private val bangladesh = Country(id = "18", name = "Bangladesh", code = "BD")
private val allowedCountries: Set<Country> =
    setOf(thailand, india, indonesia, canada, australia, philippines, nigeria, bangladesh)

/**
 * Unlike the default options, this set has no DigitalId but adds NationalEID and the slip, card
 * and voter variants.
 */
private val specialCountryOptions = mutableSetOf(
    DocumentType.Passport,
    DocumentType.DriversLicense,
    DocumentType.NationalEID,
    DocumentType.DigitalNinSlip,
    DocumentType.PrintedNinSlip,
    DocumentType.PrintedDigitalIdCard,
    DocumentType.ElectronicDigitalIdCard,
    DocumentType.VotersCard,
)

private val defaultCountryOptions = mutableSetOf(
    DocumentType.Passport,
    DocumentType.DriversLicense,
    DocumentType.DigitalId,
)

val idDocumentTypes = setOf(
    DocumentType.Passport,
    DocumentType.DriversLicense,
    DocumentType.NationalEID,
    DocumentType.DigitalNinSlip,
    DocumentType.PrintedNinSlip,
    DocumentType.PrintedDigitalIdCard,
    DocumentType.ElectronicDigitalIdCard,
    DocumentType.VotersCard,
    DocumentType.DigitalId
)

/**
 * Nigeria is the only special country. It is also in allowedCountries, so its options keep
 * DriversLicense.
 */
val specialCountriesSet = setOf(nigeria)

// Driver's licence is only offered for countries in the allowed list.
fun getOptionsSetForCountry(country: Country?): Set<DocumentType> {

    return if (country in specialCountriesSet) {
        // Both branches return a copy, so the remove below never changes the shared private sets
        // between calls.
        specialCountryOptions.toMutableSet()
    } else {
        defaultCountryOptions.toMutableSet()
    }.apply {
        // Example: a null country is neither special nor allowed, so the result is the default set
        // minus DriversLicense, which leaves Passport and DigitalId.
        if (country !in allowedCountries) {
            remove(DocumentType.DriversLicense)
        }
    }
}
