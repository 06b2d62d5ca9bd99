package com.brilaria.core.network.util.crypto

import org.junit.Assert.assertEquals
import org.junit.Test

/** The sha1 the calendar request signature is built from. */
class DigestTest {

    @Test
    fun `sha1 gives 40 lowercase hex characters`() {
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", Digest.sha1("abc"))
        assertEquals("da39a3ee5e6b4b0d3255bfef95601890afd80709", Digest.sha1(""))
    }
}
