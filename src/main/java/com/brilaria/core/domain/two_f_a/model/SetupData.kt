/*
 * Holds the secret and url that checkVerificationCode returns.
 */
package com.brilaria.core.domain.two_f_a.model

data class SetupData(val secret: String, val url: String)
