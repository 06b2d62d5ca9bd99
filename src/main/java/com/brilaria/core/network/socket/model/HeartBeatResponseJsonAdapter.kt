/*
 * Moshi adapter that reads and writes HeartBeatResponse as a JSON object with the keys t and id.
 */
package com.brilaria.core.network.socket.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class HeartBeatResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HeartBeatResponse>() {
    /**
     * The order of the names fixes what selectName returns: 0 for "t" and 1 for "id".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("t", "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "type")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "id")

    /**
     * Capacity 39 equals the length of the built text: 21 + 17 + 1 characters.
     */
    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("HeartBeatResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): HeartBeatResponse {
        var type: String? = null
        var id: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values, so extra fields do not
            // make parsing fail.
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    // An explicit null for id is rejected here, and a missing id is rejected after
                    // the loop. A missing or null t simply leaves type null.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HeartBeatResponse(
            type = type,
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    /**
     * A null value is refused. Both keys are always written, and type may be written as null.
     */
    public override fun toJson(writer: JsonWriter, value_: HeartBeatResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("t")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
