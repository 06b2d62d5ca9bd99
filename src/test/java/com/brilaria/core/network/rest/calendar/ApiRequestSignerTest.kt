/*
 * Tests that ApiRequestSigner stamps each signature with the injected clock's minute in UTC and
 * hashes the private key followed by that stamp with sha1. A fixed CurrentTime makes the stamp
 * predictable.
 */
package com.brilaria.core.network.rest.calendar

import com.brilaria.core.domain.utils.CurrentTime
import com.brilaria.core.network.util.crypto.Digest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/** The economic-calendar request signature: publicKey, sha1(privateKey + yyyyMMddHHmm UTC), stamp. */
class ApiRequestSignerTest {

    /**
     * A clock that always returns the given millis.
     */
    private fun at(millis: Long) = object : CurrentTime {
        override fun currentTimeMillis(): Long = millis
    }

    @Test
    fun `signature hashes the private key with the UTC minute stamp`() {
        // 2024-01-02T03:04:59Z
        val signature = ApiRequestSigner("pub", "priv", at(1704164699000L)).generateSignature()

        assertEquals("pub", signature.publicKey)
        assertEquals("202401020304", signature.currentTime)
        assertEquals(Digest.sha1("priv202401020304"), signature.hash)
    }

    @Test
    fun `calls within the same minute sign alike and the next minute differs`() {
        // 1704164640000 is the first and 1704164699999 the last millisecond of one minute, and
        // 1704164700000 starts the next minute.
        val a = ApiRequestSigner("pub", "priv", at(1704164640000L)).generateSignature()
        val b = ApiRequestSigner("pub", "priv", at(1704164699999L)).generateSignature()
        val c = ApiRequestSigner("pub", "priv", at(1704164700000L)).generateSignature()

        // The whole signatures are equal, so nothing finer than the minute goes into them.
        assertEquals(a, b)
        assertEquals("202401020305", c.currentTime)
        assertNotEquals(a.hash, c.hash)
    }
}
