/*
 * Gathers string constants so that every place that stores or reads these values spells the
 * storage names and keys the same way; changing a value stops it matching data saved under the old
 * string.
 */
package com.brilaria.data.auth.config

object AuthorizationStorageKey {

    const val STORAGE_AUTHORIZATION_LEGACY = "authorization"
    const val STORAGE_AUTHORIZATION_SECURE = "authorization_secure"
    const val KEY_COUNTRY_ISO = "country_iso"
    const val KEY_COUNTRY_ID = "country_id"
    const val KEY_COUNTRY_CODE = "country_code"
    const val KEY_PHONE_NUMBER = "phone_number"
    const val KEY_EMAIL = "email"
    const val KEY_PASSWORD = "password"
    const val KEY_PASSCODE = "passcode"
    const val KEY_REMEMBER = "remember"
    const val KEY_FINGERPRINT = "fingerprint"
    const val KEY_INCORRECT_ATTEMPTS = "incorrect_attempts"
    /**
     * The stored key string is "authorization_status", not the constant's name.
     */
    const val KEY_AUTHORIZATION_COMPLETE = "authorization_status"
    const val KEY_METHOD = "method"
}
