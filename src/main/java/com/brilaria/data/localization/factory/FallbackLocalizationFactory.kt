package com.brilaria.data.localization.factory

import android.content.Context
import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.network.rest.licalisation.qualifier.LocalizationJsonQualifier
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * A factory class responsible for loading fallback localizations from a local asset JSON file.
 *
 * The expected JSON structure is:
 * {
 *   "key1": { "en": "English", "fr": "French", "de": "German", ... },
 *   "key2": { ... },
 *   ...
 * }
 *
 * @param context The application context.
 * @param json The configured [Json] instance for deserialization.
 * @param ioDispatcher Coroutine dispatcher for I/O operations.
 */
class FallbackLocalizationFactory @Inject constructor(
    @ApplicationContext private val context: Context,
    @LocalizationJsonQualifier private val json: Json,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Loads and parses the fallback localization JSON file for the given locale.
     *
     * @param locale The locale code (e.g. "en", "fr") to retrieve translations for.
     * @return A map from localization keys to their translated string values.
     */
    suspend fun create(
        locale: String,
    ): Map<String, String> = withContext(ioDispatcher) {
        // Open the local asset file
        val jsonString = context.assets.open(FALLBACK_LOCALIZATION_FILE_PATH)
            .bufferedReader()
            .use { it.readText() }

        // Deserialize the JSON file
        val jsonObject = json.decodeFromString<Map<String, Map<String, String>>>(
            deserializer = MapSerializer(
                keySerializer = String.Companion.serializer(),
                MapSerializer(
                    keySerializer = String.Companion.serializer(),
                    valueSerializer = String.Companion.serializer(),
                ),
            ),
            string = jsonString,
        )
        // Extract the specified language value from the deserialized JSON
        jsonObject.mapValues { value ->
            value.value[locale] ?: value.value["en"] ?: ""
        }
    }

    /**
     * Each create call reads and parses the whole asset again, and nothing is cached. Each key
     * resolves to the requested locale, then to "en", then to an empty string, so no key is
     * dropped. For example, {"title": {"en": "Hi"}} with locale "fr" gives title -> "Hi". A
     * missing asset or malformed JSON makes create throw.
     */
    private companion object {
        /** Asset path of the fallback localization JSON file. */
        private const val FALLBACK_LOCALIZATION_FILE_PATH = "fallback_localization.json"
    }
}
