/*
 * Moshi adapter that reads a chart point from a two-element JSON array, taking a string date and
 * then a numeric rate. Points tagged with @ChartPointCustom are written as their toString() text,
 * and the stream-writer method emits nothing.
 */
package com.brilaria.core.network.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.brilaria.core.network.model.ChartPoint

internal class ChartPointAdapter : JsonAdapter<ChartPoint>() {

    @ToJson
    fun toJson(@ChartPointCustom point: ChartPoint): String {
        return point.toString()
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: ChartPoint?) {
        // Intentionally writes nothing.
    }

    // A point arrives as a two-element array: [date, value].
    @FromJson
    override fun fromJson(reader: JsonReader): ChartPoint {
        reader.beginArray()
        val date = reader.nextString()
        val rate = reader.nextDouble()
        // If the array holds more than two elements, endArray throws instead of skipping the
        // extras.
        reader.endArray()
        return ChartPoint(date, rate)
    }
}
