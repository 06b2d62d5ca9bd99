package com.brilaria.core.domain.ssl_certificate.repository

/**
 * Sets up the custom certificate authority the API connections trust.
 */
interface SslCertificateRepository {
    fun init()
}
