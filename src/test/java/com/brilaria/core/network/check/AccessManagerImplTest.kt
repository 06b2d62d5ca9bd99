/*
 * Robolectric tests of AccessManagerImpl's signing: the md5 and sha256 hex helpers, the
 * marketplace sig and the Trader Room signature. The client id and keys come from string
 * resources, so the expected values follow whatever those resources hold.
 */
package com.brilaria.core.network.check

import android.app.Application
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.brilaria.core.network.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Request signing of the Trader Room (X-Signature) and the marketplace login (sig). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccessManagerImplTest {

    /**
     * Robolectric supplies the application context whose resources hold the client id and key
     * strings used below.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val manager = AccessManagerImpl(context)

    @Test
    fun `hex digests are lowercase and zero padded`() {
        // Both digests of "abc" contain bytes below 0x10, such as 01, so a formatter that dropped
        // leading zeros would produce a shorter string and fail.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", AccessManagerImpl.md5("abc"))
        assertEquals(
            "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
            AccessManagerImpl.sha256("abc")
        )
    }

    @Test
    fun `marketplace sig is md5 of token and marketplace key`() {
        val key = context.getString(R.string.marketplace_trader_key)
        // The token is followed directly by the key, with no separator.
        assertEquals(AccessManagerImpl.md5("tok$key"), manager.hashMarketplaceData("tok"))
    }

    @Test
    fun `trader room signature is client colon sha256 of the request parts and key`() {
        val client = context.getString(R.string.traderroom_api_client)
        val key = context.getString(R.string.traderroom_trader_key)

        val signed = manager.hashTraderRoomData(context, "GET", "/api/trader/en/user", "UA", "ACC", "Bearer t")
        // The signature is Base64 without line wrapping, and decoding it gives the client id, a
        // colon and the hash.
        val decoded = String(Base64.decode(signed, Base64.NO_WRAP))

        // The signed text joins method, path, user agent, account and authorization in that order,
        // followed by the key, with no separators.
        assertEquals("$client:" + AccessManagerImpl.sha256("GET/api/trader/en/userUAACCBearer t$key"), decoded)
    }

    @Test
    fun `empty authorization is left out of the signed text`() {
        val client = context.getString(R.string.traderroom_api_client)
        val key = context.getString(R.string.traderroom_trader_key)

        val signed = manager.hashTraderRoomData(context, "POST", "/x", "UA", "ACC", "")
        val decoded = String(Base64.decode(signed, Base64.NO_WRAP))

        // With an empty authorization, the signed text goes straight from the account value to the
        // key.
        assertEquals("$client:" + AccessManagerImpl.sha256("POST/xUAACC$key"), decoded)
    }
}
