package com.brilaria.core.util

import com.google.i18n.phonenumbers.PhoneNumberUtil
import javax.inject.Inject
import timber.log.Timber

/** A wrapper for the [PhoneNumberUtil] library. */
class ForexPhoneNumberUtils @Inject constructor(
    private val phoneNumberUtil: PhoneNumberUtil,
) {
    /** Gets the maximum phone number length for all phone numbers. */
    fun getMaxPhoneNumberLength() = PHONE_NUMBER_MAX_LENGTH

    /** Removes a leading zero from the phone number, if there is one. */
    fun formatPhoneNumber(phoneNumber: String): String =
        if (checkNumberStartsWithZero(phoneNumber)) phoneNumber.substring(1)
        else phoneNumber

    /** Validate the phone number using the given phone code and phone number. */
    fun validatePhoneNumber(phoneCode: String, phoneNumber: String): Boolean =
        try {
            // The region code for the phone code is needed to parse the phone number.
            val regionCode = phoneNumberUtil.getRegionCodeForCountryCode(phoneCode.toInt())
            // Parsing with the region accepts national-format input. A number valid only for
            // another region returns false.
            val parsedPhoneNumber = phoneNumberUtil.parse(phoneNumber, regionCode)
            phoneNumberUtil.isValidNumberForRegion(parsedPhoneNumber, regionCode)
        } catch (e: Exception) {
            // Any failure gives false, including a phoneCode like "+44" that fails toInt.
            Timber.w(e, "Phone number validation error, Phone code: $phoneCode , Phone number: $phoneNumber")
            false
        }

    /** Parse the phone number and return the [FullPhoneNumber] out of it. */
    fun parsePhoneNumberWithoutRegion(phoneNumber: String): FullPhoneNumber? =
        try {
            // The "+" lets parsing work without a region, so the input must begin with the country
            // code. For example, "447911123456" gives country code 44 and national number
            // "7911123456".
            val parsedNumber = phoneNumberUtil.parse(formatPhoneCode(phoneNumber), null)
            val countryCode = parsedNumber.countryCode
            // nationalNumber is a Long, so any leading zero of the national number is lost here.
            val parsedNationalNumber = parsedNumber.nationalNumber.toString()
            FullPhoneNumber(
                countryCode,
                parsedNationalNumber,
            )
        } catch (e: Exception) {
            Timber.w(e, "Couldn't parse phone number: $phoneNumber")
            null
        }

    /** Get Region code from phone code. */
    fun getCountryFromPhoneCode(phoneCode: Int): String? =
        try {
            // For an unknown code the library returns "ZZ" rather than throwing, so null comes
            // only from an exception.
            phoneNumberUtil.getRegionCodeForCountryCode(phoneCode)
        } catch (e: Exception) {
            Timber.w(e, "Couldn't get region code from phone code: $phoneCode")
            null
        }

    /** Get phone code from country ISO code. */
    fun getPhoneCodeFromCountry(countryCode: String): String? =
        try {
            // An unknown region yields 0, which becomes "+0" rather than null.
            val phoneCode = phoneNumberUtil.getCountryCodeForRegion(countryCode)
            formatPhoneCode(phoneCode)
        } catch (e: Exception) {
            Timber.w(e, "Couldn't get phone code from country code: $countryCode")
            null
        }

    /** Helper to format the phone code, as it needs "+" in front of it. */
    fun formatPhoneCode(phoneCode: Any) = "+$phoneCode"

    /** Check if the phone number starts with zero. */
    private fun checkNumberStartsWithZero(phoneNumber: String) = phoneNumber.firstOrNull()?.equals('0') ?: false

    companion object {
        /**
         * The same limit is returned for every region; validatePhoneNumber does not check it.
         */
        const val PHONE_NUMBER_MAX_LENGTH = 12
    }

    /**
     * phoneCode holds the numeric country code without "+".
     */
    data class FullPhoneNumber(
        val phoneCode: Int,
        val phoneNumber: String,
    )
}
