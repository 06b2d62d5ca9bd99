/*
 * Reads and writes ErrorResponse as a JSON object using Moshi's streaming reader and writer.
 * fromJson walks the object's names once, matches each against a fixed option table, and keeps
 * each value in a nullable local until the object closes. Only then does it build the result,
 * throwing if any of the four fields never appeared. toJson writes all four fields in a fixed
 * order, using adapters taken from the Moshi instance given to the constructor.
 */
package com.zalvivio.sdk.dynamic_link

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ErrorResponse>() {
    /**
     * Index order here must match the when branches in fromJson: statusCode is 0 and message is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "errorCode", "codeMsg", "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "statusCode")

    /**
     * A single string adapter is shared by all three string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "errorCode")

    override fun toString(): String =
        buildString(35) {
            append("GeneratedJsonAdapter(").append("ErrorResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): ErrorResponse {
        var statusCode: Int? = null
        var errorCode: String? = null
        var codeMsg: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a known field throws at once, e.g. {"statusCode":
                // null} fails here rather than at the end.
                0 -> statusCode =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "statusCode",
                        "statusCode",
                        reader,
                    )

                1 -> errorCode =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "errorCode",
                        "errorCode",
                        reader,
                    )

                2 -> codeMsg =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "codeMsg",
                        "codeMsg",
                        reader,
                    )

                3 -> message =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "message",
                        "message",
                        reader,
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field absent from the input leaves its local null, so a missing-property error is
        // thrown; a duplicate name simply overwrites the earlier value.
        return ErrorResponse(
            statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
            errorCode = errorCode ?: throw Util.missingProperty("errorCode", "errorCode", reader),
            codeMsg = codeMsg ?: throw Util.missingProperty("codeMsg", "codeMsg", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ErrorResponse?,
    ) {
        // Null is rejected, so a nullable result needs this adapter wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statusCode")
        intAdapter.toJson(writer, value.statusCode)
        writer.name("errorCode")
        stringAdapter.toJson(writer, value.errorCode)
        writer.name("codeMsg")
        stringAdapter.toJson(writer, value.codeMsg)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
