/*
 * Converts address, FATCA and verification data between network and domain shapes.
 * FatcaAddressModel.toBody renames domain fields for the outgoing request. The incoming converters
 * substitute empty strings for missing ids, names, addresses and investment settings. The error
 * converters walk the nested errors and children levels of a validation response and keep only the
 * per-field error lists.
 */
package com.brilaria.data.utils.extension

import com.brilaria.core.domain.user.model.InvestmentSettings
import com.brilaria.core.domain.user.model.UserAddress
import com.brilaria.core.domain.verification.model.FatcaAddressModel
import com.brilaria.core.domain.verification.model.VerificationStatusWrapper
import com.brilaria.core.domain.verification.model.address.Address
import com.brilaria.core.domain.verification.model.address.Country
import com.brilaria.core.domain.verification.model.address.errors.AddressVerificationErrors
import com.brilaria.core.domain.verification.model.email.EmailVerificationErrors
import com.brilaria.core.domain.verification.model.phone.PhoneVerificationErrors
import com.brilaria.core.network.model.user.response.UserCountryResponse
import com.brilaria.core.network.model.verification.address.errors.AddressVerificationErrorsResponse
import com.brilaria.core.network.model.verification.address.phone.PhoneVerificationErrorsResponse
import com.brilaria.core.network.model.verification.address.request.FatcaAddressBody
import com.brilaria.core.network.model.verification.address.response.FatcaAddressResponse
import com.brilaria.core.network.model.verification.email.EmailVerificationErrorsResponse
import com.brilaria.core.network.model.verification.email.FieldErrors
import com.brilaria.core.network.rest.model.UserAddressResponse

/**
 * A missing id or name becomes an empty string; code passes through as given.
 */
fun UserCountryResponse.toModel(): Country = Country(
    id = id.orEmpty(),
    name = name.orEmpty(),
    code = code,
)

/**
 * Renames fields for the request: houseNumber is sent as address, postCode as zipCode and
 * countryResidenceId as country.
 */
fun FatcaAddressModel.toBody(): FatcaAddressBody = FatcaAddressBody(
    address = houseNumber,
    city = city,
    zipCode = postCode,
    country = countryResidenceId,
    taxInfo = userTaxInfo?.let {
        // Tax info is sent only when the model has some; otherwise the field stays null.
        FatcaAddressBody.TaxInfo(tin = it.taxIdentifierNumber, country = it.country, reason = it.reason)
    },
    fatca = with(foreignAccountTaxCompliance) {
        // Inside with, the names resolve against foreignAccountTaxCompliance. The three investment
        // answers become totalInvestment, amountInvestment and sourceInvestment.
        FatcaAddressBody.Fatca(
            citizenship = countryCitizenshipId,
            resident = resident,
            politician = politician,
            totalInvestment = anticipatedTotalAnnualInvestment,
            amountInvestment = investmentAmount,
            sourceInvestment = percentageIncomeDerivedFromInvestments,
        )
    },
    plannedInvestment = plannedInvestment,
    birthday = dateOfBirth,
)

/**
 * Only the address line is read, and an absent one becomes empty. The verification status is
 * always a fresh default wrapper rather than a value from the response.
 */
fun FatcaAddressResponse.toAddress(): Address = Address(
    address = address.orEmpty(),
    verificationStatus = VerificationStatusWrapper(),
)

/**
 * Each nested level is converted only when present, so a missing level leaves null below it
 * instead of empty containers.
 */
fun AddressVerificationErrorsResponse.toApp(): AddressVerificationErrors = AddressVerificationErrors(
    code = code,
    message = message,
    errors = errors?.let { errors ->
        AddressVerificationErrors.Errors(
            children = errors.children?.let {
                // The FATCA branch goes one level deeper and keeps only the citizenship field's
                // errors.
                AddressVerificationErrors.Children(
                    address = it.address?.toApp(),
                    city = it.city?.toApp(),
                    country = it.country?.toApp(),
                    fatca = it.fatca?.let { fatca ->
                        AddressVerificationErrors.FatcaChildren(
                            fatca.children?.let { fields ->
                                AddressVerificationErrors.FatcaFields(fields.citizenship?.toApp())
                            }
                        )
                    },
                    zipcode = it.zipcode?.toApp(),
                    birthday = it.birthday?.toApp(),
                )
            }
        )
    },
)

/**
 * Keeps just the error list of a single field.
 */
private fun FieldErrors.toApp() = AddressVerificationErrors.FieldErrors(errors)

/**
 * Keeps only the email field's error list; a missing level on the way yields null.
 */
fun EmailVerificationErrorsResponse.toApp(): EmailVerificationErrors = EmailVerificationErrors(
    code = code,
    message = message,
    email = errors?.children?.email?.errors,
)

/**
 * User fields pass through, and country and FATCA are converted by other extensions. Each settings
 * value becomes an empty string when settings or that value is missing.
 */
fun UserAddressResponse.toModel(): UserAddress = UserAddress(
    user = UserAddress.User(
        address = user.address,
        city = user.city,
        zipCode = user.zipCode,
        country = user.country.toModel(),
        taxInfo = UserAddress.TaxInfo(
            tin = user.taxInfo.tin,
            country = user.taxInfo.country,
            reason = user.taxInfo.reason,
        ),
        fatca = user.fatca.toFatcaInfo(),
        jurisdiction = user.jurisdiction,
        plannedInvestment = user.plannedInvestment,
        birthday = user.birthday,
    ),
    settings = InvestmentSettings(
        totalAnnualIncome = settings?.totalAnnualIncome.orEmpty(),
        plannedInvestment = settings?.plannedInvestment.orEmpty(),
        amountOfFundsToBeInvested = settings?.amountOfFundsToBeInvested.orEmpty(),
        sourceOfFundsToBeInvested = settings?.sourceOfFundsToBeInvested.orEmpty(),
    ),
)

/**
 * Works like the email form, keeping only the phone field's errors, or null when any level is
 * missing.
 */
fun PhoneVerificationErrorsResponse.toVerificationErrors(): PhoneVerificationErrors = PhoneVerificationErrors(
    code = code,
    message = message,
    phone = errors?.children?.phone?.errors,
)
