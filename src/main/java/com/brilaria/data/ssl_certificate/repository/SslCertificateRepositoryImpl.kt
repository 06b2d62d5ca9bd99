package com.brilaria.data.ssl_certificate.repository

import com.brilaria.core.domain.ssl_certificate.repository.SslCertificateRepository
import com.brilaria.core.network.trustmanager.SslCertificateAuthority

/**
 * Loads the remote config certificate into the shared SSL context.
 */
class SslCertificateRepositoryImpl(
    private val sslCertificateAuthority: SslCertificateAuthority
) : SslCertificateRepository {

    override fun init() {
        sslCertificateAuthority.init()
    }
}
