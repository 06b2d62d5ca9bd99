// Stand-in for Zoho SalesIQ Mobilisten (not served here): the SDK's Gson extensions in com.zoho.salesiqembed.ktx that the fragments call.
package com.zoho.salesiqembed.ktx

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/** The element as a [T], or null when it doesn't parse. */
fun <T> Gson.fromJsonSafe(json: JsonElement?, classOfT: Class<T>): T? =
    runCatching { fromJson(json, classOfT) }.getOrNull()

/** The JSON text as a [T], or null when it doesn't parse. */
fun <T> Gson.fromJsonSafe(json: String?, classOfT: Class<T>): T? =
    runCatching { fromJson(json, classOfT) }.getOrNull()

fun JsonElement?.asJsonObjectSafe(): JsonObject? = this?.takeIf { it.isJsonObject }?.asJsonObject

fun JsonElement?.asJsonArraySafe(): JsonArray? = this?.takeIf { it.isJsonArray }?.asJsonArray

fun JsonElement?.asStringSafe(): String? = this?.takeIf { it.isJsonPrimitive }?.asString
