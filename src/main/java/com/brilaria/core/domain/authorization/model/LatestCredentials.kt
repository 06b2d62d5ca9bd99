package com.brilaria.core.domain.authorization.model

/**
 * Type of authorization.
 */
sealed interface LatestCredentials {

    /**
     * Phone authorization.
     *
     * @property countryId Country code.
     * @property phone User's phone number.
     */
    class Phone(
        val countryId: String,
        val phone: String,
    ) : LatestCredentials

    /**
     * Email authorization.
     *
     * @property email User's email.
     */
    @JvmInline
    value class Email(
        val email: String,
    ) : LatestCredentials

    /**
     * Placeholder for no credentials; any exhaustive when over LatestCredentials must handle it
     * alongside Phone and Email.
     */
    data object None : LatestCredentials
}
