/*
 * Keeps one TLS SSLContext whose key and trust managers are built over an injected key store, and
 * exposes that context's socket factory. Calling init() adds a certificate from ApiConfigProvider
 * under the alias "ca". It then re-initializes the same context with fresh managers. Load failures
 * are printed, and the context is then set up with the managers already held.
 */
package com.brilaria.core.network.trustmanager

import com.brilaria.core.domain.config.service.ApiConfigProvider
import com.brilaria.core.network.di.qualifier.SSLCertificatesKeyStore
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.IOException
import java.net.MalformedURLException
import java.nio.charset.StandardCharsets
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Base64
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import timber.log.Timber

public class SslCertificateAuthority(
    @SSLCertificatesKeyStore private val trustKeyStore: KeyStore,
    private val apiConfigProvider: ApiConfigProvider,
) {

    /**
     * Built over the same key store with a null password. It is initialized again once the store
     * gains the "ca" entry.
     */
    private val keyManagementFactory = KeyManagerFactory.getInstance("X509").apply {
        init(trustKeyStore, null)
    }
    var trustManager = DynamicTrustManager(trustKeyStore)
        private set

    private val context = SSLContext.getInstance("TLS").apply {
        init(keyManagementFactory.keyManagers, arrayOf<TrustManager>(trustManager), SecureRandom())
    }

    /**
     * The socket factory returned by the setup is discarded. Callers read it through
     * getSocketFactory.
     */
    fun init() {
        setupCustomCertificateAuthority()
    }

    private fun setupCustomCertificateAuthority(): SSLSocketFactory {
        try {
            val certHeader = "-----BEGIN CERTIFICATE-----" + '\n'
            val certFooter = '\n' + "-----END CERTIFICATE-----"
            val certString = apiConfigProvider.getCertificate().trim()
            // The config value is Base64 text whose decoded bytes, read as UTF-8, form the PEM
            // body placed between the header and the footer.
            val decodedCert = String(Base64.getDecoder().decode(certString), StandardCharsets.UTF_8)
            val certificateString = certHeader + decodedCert + certFooter

            // Load CAs from an InputStream
            val cf = CertificateFactory.getInstance("X.509")
            // Parses one certificate from the assembled PEM text. A malformed body raises
            // CertificateException, which is handled below.
            val ca = BufferedInputStream(ByteArrayInputStream(certificateString.toByteArray())).use {
                cf.generateCertificate(it).also { certificate->
                    Timber.i("ca=${(certificate as X509Certificate).subjectDN}")
                }
            }

            // Create a KeyStore containing our trusted CAs
            trustKeyStore.setCertificateEntry("ca", ca)

            // Create a TrustManager that trusts the CAs in our KeyStore
            // Create an SSLContext that uses our TrustManager
            keyManagementFactory.init(trustKeyStore, null)
            // Replacing the trust manager makes checks start from a store that already holds the
            // "ca" entry. Repeated calls overwrite that same alias.
            trustManager = DynamicTrustManager(trustKeyStore)
            context.init(keyManagementFactory.keyManagers, arrayOf<TrustManager>(trustManager), SecureRandom())

            return context.socketFactory
        } catch (e: CertificateException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        } catch (e: KeyManagementException) {
            e.printStackTrace()
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Reached only after a caught exception. The context is set up again with whichever
        // managers are held at that point.
        context.init(keyManagementFactory.keyManagers, arrayOf<TrustManager>(trustManager), SecureRandom())

        return context.socketFactory
    }

    /**
     * Call init() first so the returned factory comes from a context that includes the configured
     * certificate.
     */
    fun getSocketFactory(): SSLSocketFactory {
        return context.socketFactory
    }
}
