/*
 * Converts tick JSON objects holding a bid and a createdTimeStamp to and from TradingChartTickInfo
 * with Moshi. Reading matches each name against a fixed option list, fills nullable locals through
 * primitive double and long adapters, and skips unknown keys. The model is built only after the
 * object closes, so both fields must have appeared. Writing emits both fields in a fixed order and
 * rejects a null value.
 */
package com.brilaria.feature.self_trading.trading_chart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TradingChartTickInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TradingChartTickInfo>() {
    /**
     * Order matters: selectName returns 0 for bid and 1 for createdTimeStamp, matching the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bid", "createdTimeStamp")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "bid")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "createdTimeStamp")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("TradingChartTickInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): TradingChartTickInfo {
        // Null means the key has not been seen yet; a repeated key overwrites the earlier value.
        var bid: Double? = null
        var createdTimeStamp: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once rather than counting as absent.
                0 -> bid = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bid", "bid", reader)
                1 -> createdTimeStamp = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "createdTimeStamp",
                        "createdTimeStamp",
                        reader
                    )
                -1 -> {
                    // selectName gave -1 for an unlisted name, so both name and value are
                    // consumed; for example, a "volume" entry is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TradingChartTickInfo(
            bid = bid ?: throw Util.missingProperty("bid", "bid", reader),
            createdTimeStamp = createdTimeStamp
                ?: throw Util.missingProperty("createdTimeStamp", "createdTimeStamp", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TradingChartTickInfo?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("bid")
        doubleAdapter.toJson(writer, value_.bid)

        writer.name("createdTimeStamp")
        longAdapter.toJson(writer, value_.createdTimeStamp)

        writer.endObject()
    }
}
