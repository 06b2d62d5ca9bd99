/*
 * Checks the Featured ideas tab by finding the URL its web view loaded and decrypting the URL's
 * token. The URL is found by walking the top activity's view tree for web views and taking the
 * first one that has loaded something. The token is URL-decoded, Base64-decoded and then decrypted
 * with Triple DES in ECB mode with PKCS5 padding, using the app's key string resource. The result
 * must hold a fourteen-digit value, the backend user's id, the language and the page name.
 */
package com.brilaria.feature.self_trading.discovery

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.ixlatec.app.R
import com.ixlatec.app.BackendRule
import com.ixlatec.app.Screen
import java.net.URLDecoder
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Featured trade ideas (F4): the tab loads the ideas page with the user's id in its 3DES token. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DiscoveryTradeIdeasTest {

    @Test
    fun loadsIdeasPageForTheUser() {
        val s = Screen().signIn().runUntil { has(Regex("^Sales point title5$")) }
            .click(Regex("^Sales point title5$")).runUntil { has(Regex("^Featured ideas$")) }
        s.click(Regex("^Featured ideas$"))
        var url: String? = null
        // runUntil keeps calling the lambda; it stores the URL it finds as a side effect and stops
        // once one is found.
        s.runUntil { url = webViews(top!!.window.decorView).firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl }; url != null }
        val prefix = "https://site.recognia.com/"
        assertTrue(url, url!!.startsWith(prefix) && "mobile" in url!! && "/serve.shtml?tkn=" in url!!)
        val key = RuntimeEnvironment.getApplication().getString(R.string.featured_ideas_encryption_key)
        // The key's bytes come from toByteArray, which uses UTF-8 in Kotlin.
        val cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding").apply { init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(), "DESede")) }
        val token = String(cipher.doFinal(Base64.getDecoder().decode(URLDecoder.decode(url!!.substringAfter("tkn="), "UTF-8"))))
        val user = backend.store.findUser("demo@example.com")!!
        // Only aci is free, and it must be exactly fourteen digits; usi must equal the seeded
        // user's id.
        assertTrue(token, Regex("^aci=\\d{14}&usi=${user.id}&lang=en&page=featured_forex$").matches(token))
    }

    /**
     * Walks depth-first and keeps WebViews in the order the children appear.
     */
    private fun webViews(v: View): List<WebView> = when (v) {
        is WebView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { webViews(v.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        @JvmField @ClassRule val server = BackendRule()
        private val backend get() = server.backend
    }
}
