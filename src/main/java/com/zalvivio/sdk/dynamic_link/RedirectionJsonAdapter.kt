/*
 * Reads and writes Redirection with Moshi's streaming API, tracking which of its three optional
 * fields appeared in the input. fromJson clears one mask bit per field it sees. If all three were
 * seen it calls the primary constructor; otherwise it calls Kotlin's synthetic default-argument
 * constructor through reflection, so missing fields take their declared defaults. That constructor
 * is looked up once and cached in a volatile field.
 */
package com.zalvivio.sdk.dynamic_link

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RedirectionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Redirection>() {
    private val options: JsonReader.Options = JsonReader.Options.of("android", "ios", "desktop")

    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "android",
        )

    @Volatile
    private var constructorRef: Constructor<Redirection>? = null

    override fun toString(): String =
        buildString(33) {
            append("GeneratedJsonAdapter(").append("Redirection").append(')')
        }

    override fun fromJson(reader: JsonReader): Redirection {
        var android: String? = null
        var ios: String? = null
        var desktop: String? = null
        // All bits set means no field seen yet; bit 0 is android, bit 1 ios, bit 2 desktop.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    android = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 marks android as given even if its value is JSON null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    ios = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    desktop = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only when bits 0 to 2 are all cleared, meaning every field appeared, is the direct
        // constructor used.
        return if (mask0 == 0xfffffff8.toInt()) {
            Redirection(
                android,
                ios,
                desktop,
            )
        } else {
            // Two threads may both look the constructor up; the later write just replaces an
            // equivalent one.
            val localConstructor: Constructor<Redirection> =
                this.constructorRef ?:
                Redirection::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The mask tells the constructor which parameters take their defaults, e.g. only ios
            // given leaves mask -3, so android and desktop get null. The trailing null fills the
            // marker parameter.
            localConstructor.newInstance(
                android,
                ios,
                desktop,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: Redirection?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("android")
        nullableStringAdapter.toJson(writer, value.android)
        writer.name("ios")
        nullableStringAdapter.toJson(writer, value.ios)
        writer.name("desktop")
        nullableStringAdapter.toJson(writer, value.desktop)
        writer.endObject()
    }
}
