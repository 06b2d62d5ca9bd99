/*
 * Wraps the platform default X509 trust manager built over a given key store and sends every check
 * to it. The wrapped manager is created in the constructor and replaced after a failed server
 * check. Certificates added to the key store later can therefore be accepted by the same instance.
 */
package com.brilaria.core.network.trustmanager

import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

public class DynamicTrustManager(
    private val trustKeyStore: KeyStore,
) : X509TrustManager {

    private lateinit var localTrustManager: X509TrustManager

    /**
     * Only NoSuchAlgorithmException is caught here, so a KeyStoreException from building the
     * manager propagates out of the constructor.
     */
    init {
        try {
            localTrustManager = createTrustManager(trustKeyStore)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
    }

    @Throws(NoSuchAlgorithmException::class, KeyStoreException::class)
    private fun createTrustManager(store: KeyStore): X509TrustManager {
        val tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm()

        val tmf = TrustManagerFactory.getInstance(tmfAlgorithm)
        tmf.init(store)
        // Takes the first manager the factory produces and casts it. A first entry that is not an
        // X509TrustManager would throw ClassCastException.
        return tmf.trustManagers[0] as X509TrustManager
    }

    @Throws(CertificateException::class)
    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        localTrustManager.checkClientTrusted(chain, authType)
    }

    /**
     * A failure on the second check is not caught, so its exception reaches the caller.
     */
    @Throws(CertificateException::class)
    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        try {
            localTrustManager.checkServerTrusted(chain, authType)
        } catch (e: Exception) {
            // Rebuild from the key store, which may have gained entries since, and check again
            localTrustManager = createTrustManager(trustKeyStore)
            localTrustManager.checkServerTrusted(chain, authType)
        }
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return localTrustManager.acceptedIssuers
    }
}
