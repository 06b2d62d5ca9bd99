package com.brilaria.core.util.extension

import org.json.JSONArray
import org.json.JSONObject

/**
 * Converts JSONObject to Map
 */
fun JSONObject.toMap(): Map<String, *> {
  val map = mutableMapOf<String, Any?>()
  this.keys().asSequence().forEach { key ->
    when (val value = get(key)) {
      is JSONArray -> {
        // Index the array items by their position so they can be converted like an object
        val mapList = (0 until value.length()).associate { it.toString() to value.get(it) }
        // Array items are converted recursively, so nested objects become maps too.
        map[key] = JSONObject(mapList).toMap().values.toList()
      }
      is JSONObject -> map[key] = value.toMap()
      // JSONObject.NULL is the JSON null marker; it is stored as a Kotlin null.
      JSONObject.NULL -> map[key] = null
      else -> map[key] = value
    }
  }

  return map
}
