/*
 * Tests that TraderRoomResponseErrorExtractor reads a Retrofit HttpException's JSON body into a
 * code, message, error list and property tree. Both the object form and the array form of "errors"
 * are covered, plus a body that cannot be read.
 */
package com.brilaria.core.network.rest.traderroom

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

/** Error extraction from Trader Room error bodies. */
class TraderRoomResponseErrorExtractorTest {

    /**
     * Builds the same exception a failed Retrofit call would throw, with the given status and a
     * JSON body.
     */
    private fun httpError(code: Int, body: String) = HttpException(
        Response.error<Any>(code, body.toResponseBody("application/json".toMediaType()))
    )

    @Test
    fun `form errors keep code, message and the property tree`() {
        val error = TraderRoomResponseErrorExtractor.getErrorResponse(
            httpError(
                400,
                """{"code":400,"message":"Validation Failed","errors":{"errors":["bad form"],
                   "children":{"email":{"errors":["already used"]},
                               "fatca":{"children":{"citizenship":{"errors":["required"]}}}}}}"""
            )
        )

        // The code comes from the body's "code" field.
        assertEquals(400, error.code)
        assertEquals("Validation Failed", error.message)
        // The top-level errors.errors list becomes the general errors, and each key under children
        // becomes a property.
        assertEquals(listOf("bad form"), error.errors)
        val email = error.properties.first { it.property == "email" }
        assertEquals(listOf("already used"), email.errors)
        // fatca has no errors of its own, only a child, so the nesting is kept instead of being
        // flattened.
        val citizenship = error.properties.first { it.property == "fatca" }.children.single()
        assertEquals("citizenship", citizenship.property)
        assertEquals(listOf("required"), citizenship.errors)
        // The raw body text is kept as well.
        assertTrue(error.errorBodyJson.contains("Validation Failed"))
    }

    @Test
    fun `nested error message wins and array errors become property errors`() {
        val error = TraderRoomResponseErrorExtractor.getErrorResponse(
            httpError(
                422,
                """{"error":{"message":"Wrong password"},"message":"ignored",
                   "errors":[{"message":"too short","property_path":"password"},{"message":"no path"}]}"""
            )
        )

        // The nested error.message is used, and the top-level "message" is ignored.
        assertEquals("Wrong password", error.message)
        // The body has no code field, so the code is 0, not the HTTP status 422.
        assertEquals(0, error.code)
        // In the array form, every message joins errors, but only entries with a property_path
        // become properties.
        assertEquals(listOf("too short", "no path"), error.errors)
        assertEquals("password", error.properties.single().property)
        assertEquals(listOf("too short"), error.properties.single().errors)
    }

    @Test
    fun `unreadable body gives an empty error`() {
        // A top-level JSON array cannot be read as an error object, so every field falls back to
        // its empty default.
        val error = TraderRoomResponseErrorExtractor.getErrorResponse(httpError(500, "[1,2,3]"))

        // The code stays 0 here too, even though the HTTP status is 500.
        assertEquals(0, error.code)
        assertEquals("", error.message)
        assertTrue(error.errors.isEmpty())
        assertTrue(error.properties.isEmpty())
        // Even the raw body text is empty in this case.
        assertEquals("", error.errorBodyJson)
    }
}
