/*
 * Converts DynamicLinkResponse to and from JSON with the keys success, message, error and data.
 * fromJson requires a non-null success, records in a bit mask which optional keys appeared, and
 * calls the primary constructor only when all three did; otherwise a reflective default-arguments
 * constructor, cached in constructorRef, supplies the defaults. toJson writes all four keys back.
 */
package com.zalvivio.sdk.dynamic_link

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi-generated JsonAdapter for DynamicLinkResponse
 */
class DynamicLinkResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DynamicLinkResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "success",
        "message",
        "error",
        "data"
    )

    private val successAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "success")
    private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")
    private val errorAdapter: JsonAdapter<ErrorResponse?> = moshi.adapter(ErrorResponse::class.java, emptySet(), "error")
    private val dataAdapter: JsonAdapter<LinkData?> = moshi.adapter(LinkData::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<DynamicLinkResponse>? = null

    /**
     * The capacity 41 is 21 + 19 + 1, the length of "GeneratedJsonAdapter(DynamicLinkResponse)".
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("DynamicLinkResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): DynamicLinkResponse {
        var success: Boolean? = null
        var message: String? = null
        var error: ErrorResponse? = null
        var data: LinkData? = null
        // A set bit marks an optional property that was absent, so its default value is used
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for success fails immediately; a missing success key is reported
                // only after the loop, when the constructor arguments are built.
                0 -> success = successAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("success", "success", reader)
                1 -> {
                    // Reading message clears bit 1 even when the value is JSON null, so "message":
                    // null yields null, while a reply without a message key gets "Unknown error"
                    // from the class default.
                    message = messageAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    error = errorAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    data = dataAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All optional properties were present
        if (mask0 == -15) {
            // -15 is -1 with bits 1, 2 and 3 (0x2, 0x4 and 0x8, together 14) cleared; bit 0 stays
            // set because success has no default.
            return DynamicLinkResponse(
                success = success ?: throw Util.missingProperty("success", "success", reader),
                message = message,
                error = error,
                data = data
            )
        }

        // Use the synthetic default-arguments constructor so absent properties get their defaults
        val localConstructor: Constructor<DynamicLinkResponse> = constructorRef
            ?: DynamicLinkResponse::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                String::class.java,
                ErrorResponse::class.java,
                LinkData::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // If only data was absent, the mask is -15 plus 8, that is -7, so the constructor defaults
        // data alone; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            success ?: throw Util.missingProperty("success", "success", reader),
            message,
            error,
            data,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: DynamicLinkResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        successAdapter.toJson(writer, value.success)
        // message, error and data are written even when null; whether those pairs appear in the
        // output depends on the writer's serializeNulls setting.
        writer.name("message")
        messageAdapter.toJson(writer, value.message)
        writer.name("error")
        errorAdapter.toJson(writer, value.error)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
