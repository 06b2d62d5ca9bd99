/*
 * Moshi adapter that converts a BarEntry to and from a JSON object with time, close, open, high,
 * low and volume keys. Reading matches keys against a prebuilt options table and stores each value
 * in a local nullable variable. The entry is built only after the object ends, so key order in the
 * input does not matter. Writing emits the keys in a fixed order.
 */
package com.brilaria.data.historical.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.brilaria.data.historical.repository.HistoricalDataEntryRepositoryImpl.BarEntry

class HistoricalDataEntryRepositoryImpl_BarEntryJsonAdapter(moshi: Moshi) : JsonAdapter<BarEntry>() {
    /**
     * The position of each name here is the index that selectName returns and that fromJson's when
     * branches on. Reordering or inserting names shifts those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("time", "close", "open", "high", "low", "volume")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "time")

    /**
     * One double adapter serves close, open, high and low.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
        "close")

    /**
     * Uses the boxed Double type, so this adapter can return null. Volume needs that because it is
     * the only optional field.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
        "volume")

    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("HistoricalDataEntryRepositoryImpl.BarEntry").append(')')
    }

    override fun fromJson(reader: JsonReader): BarEntry {
        var time: Long? = null
        var close: Double? = null
        var open_: Double? = null
        var high: Double? = null
        var low: Double? = null
        var volume: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field fails at once. The error names both the Kotlin
                // property and the JSON key; for example, "time": null throws instead of leaving
                // time unset.
                0 -> time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                1 -> close = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("close", "close", reader)
                // The error reports the property as open_ and the JSON key as open.
                2 -> open_ = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("open_", "open", reader)
                3 -> high = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("high", "high", reader)
                4 -> low = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("low", "low", reader)
                // A null volume and a missing volume both end as null.
                5 -> volume = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields that never appeared throw here, checked in declaration order. For
        // example, {"time":1,"close":2.0} fails on open.
        return BarEntry(
            time = time ?: throw Util.missingProperty("time", "time", reader),
            close = close ?: throw Util.missingProperty("close", "close", reader),
            open = open_ ?: throw Util.missingProperty("open_", "open", reader),
            high = high ?: throw Util.missingProperty("high", "high", reader),
            low = low ?: throw Util.missingProperty("low", "low", reader),
            volume = volume,
        )
    }

    override fun toJson(writer: JsonWriter, value_: BarEntry?) {
        // A null entry is rejected, so callers must wrap this adapter with nullSafe to write JSON
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time")
        longAdapter.toJson(writer, value_.time)
        writer.name("close")
        doubleAdapter.toJson(writer, value_.close)
        writer.name("open")
        doubleAdapter.toJson(writer, value_.open)
        writer.name("high")
        doubleAdapter.toJson(writer, value_.high)
        writer.name("low")
        doubleAdapter.toJson(writer, value_.low)
        writer.name("volume")
        // Whether a null volume is written, or dropped together with its name, depends on the
        // writer's serializeNulls setting.
        nullableDoubleAdapter.toJson(writer, value_.volume)
        writer.endObject()
    }
}
