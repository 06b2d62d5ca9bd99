/*
 * Reads and writes LinkData as a single-field JSON object with Moshi's streaming API. fromJson
 * skips every name other than link and builds the result only after the object closes; toJson
 * writes the one field.
 */
package com.zalvivio.sdk.dynamic_link

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LinkDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LinkData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("link")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "link")

    override fun toString(): String =
        buildString(30) {
            append("GeneratedJsonAdapter(").append("LinkData").append(')')
        }

    override fun fromJson(reader: JsonReader): LinkData {
        var link: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null link throws here; a second link entry replaces the first.
                0 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If link never appears, e.g. for {}, the local is still null and a missing-property error
        // is thrown.
        return LinkData(
            link = link ?: throw Util.missingProperty("link", "link", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: LinkData?,
    ) {
        // Nulls must be handled by wrapping with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.endObject()
    }
}
