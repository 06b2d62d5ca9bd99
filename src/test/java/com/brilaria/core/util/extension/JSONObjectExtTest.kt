/*
 * Checks under Robolectric that toMap turns a JSON object into Kotlin values: nested objects
 * become maps, arrays become lists, and JSON null becomes a null entry.
 */
package com.brilaria.core.util.extension

import android.app.Application
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JSONObjectExtTest {

    @Test
    fun `converts nested objects, arrays and nulls to maps and lists`() {
        val map = JSONObject("""{"a":1,"b":{"c":"d"},"e":[1,{"f":2}],"g":null}""").toMap()

        assertEquals(1, map["a"])
        assertEquals(mapOf("c" to "d"), map["b"])
        assertEquals(listOf(1, mapOf("f" to 2)), map["e"])
        assertEquals(null, map["g"])
        // The null under g must stay a key, so the map holds all four entries.
        assertEquals(4, map.size)
    }
}
