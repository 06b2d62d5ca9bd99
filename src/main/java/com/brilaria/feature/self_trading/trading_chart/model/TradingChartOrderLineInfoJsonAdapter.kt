/*
 * Converts TradingChartOrderLineInfo to and from a JSON object with ten fields using Moshi.
 * Reading matches each key against a fixed options list, stores the decoded value in a nullable
 * local, then builds the object only after every field has been seen. A field given as JSON null
 * fails at once, and a field never seen fails once the object ends. Unknown keys are skipped, and
 * a repeated key keeps its last value. Writing emits all ten fields in the same order and rejects
 * a null value.
 */
package com.brilaria.feature.self_trading.trading_chart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TradingChartOrderLineInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<TradingChartOrderLineInfo>() {
  /**
   * Indices 0 to 9 follow this order and must match the when branches in fromJson, or values land
   * in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bodyText", "quantityText",
      "lineStyle", "lineColor", "bodyTextColor", "color", "idColor", "priceColor", "price", "id")

  /**
   * One String adapter serves all eight string fields; the name argument only labels the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bodyText")

  /**
   * Moshi's Int adapter fails on a non-integral number such as 1.5 rather than truncating it.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "lineStyle")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "price")

  /**
   * The capacity 47 is the exact length: 21 for the prefix, 25 for the class name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("TradingChartOrderLineInfo").append(')') }

  public override fun fromJson(reader: JsonReader): TradingChartOrderLineInfo {
    // Every local starts null, so after the loop null means the key never appeared.
    var bodyText: String? = null
    var quantityText: String? = null
    var lineStyle: Int? = null
    var lineColor: String? = null
    var bodyTextColor: String? = null
    var color: String? = null
    var idColor: String? = null
    var priceColor: String? = null
    var price: Double? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a matching option, or -1 for any other key.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected here instead of being treated as an absent key.
          bodyText = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("bodyText", "bodyText", reader)
        }
        1 -> {
          quantityText = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("quantityText", "quantityText", reader)
        }
        2 -> {
          lineStyle = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("lineStyle", "lineStyle", reader)
        }
        3 -> {
          lineColor = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("lineColor", "lineColor", reader)
        }
        4 -> {
          bodyTextColor = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("bodyTextColor", "bodyTextColor", reader)
        }
        5 -> {
          color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color",
              "color", reader)
        }
        6 -> {
          idColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idColor",
              "idColor", reader)
        }
        7 -> {
          priceColor = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("priceColor", "priceColor", reader)
        }
        8 -> {
          // A JSON integer such as 5 is read as 5.0 by the Double adapter.
          price = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
              reader)
        }
        9 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well as the name, or the reader would sit on the unknown
          // value.
          reader.skipValue()
        }
      }
    }
    // If a key appears twice, the later assignment in the loop overwrites the earlier one.
    reader.endObject()
    // Any field still null here was never present, and missingProperty reports it.
    return TradingChartOrderLineInfo(
        bodyText = bodyText ?: throw Util.missingProperty("bodyText", "bodyText", reader),
        quantityText = quantityText ?: throw Util.missingProperty("quantityText", "quantityText",
            reader),
        lineStyle = lineStyle ?: throw Util.missingProperty("lineStyle", "lineStyle", reader),
        lineColor = lineColor ?: throw Util.missingProperty("lineColor", "lineColor", reader),
        bodyTextColor = bodyTextColor ?: throw Util.missingProperty("bodyTextColor",
            "bodyTextColor", reader),
        color = color ?: throw Util.missingProperty("color", "color", reader),
        idColor = idColor ?: throw Util.missingProperty("idColor", "idColor", reader),
        priceColor = priceColor ?: throw Util.missingProperty("priceColor", "priceColor", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TradingChartOrderLineInfo?) {
    // Only nullSafe() lets a null be written; a bare null is refused.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Fields are written in the same order as the options list, and every field is always written.
    writer.name("bodyText")
    stringAdapter.toJson(writer, value_.bodyText)
    writer.name("quantityText")
    stringAdapter.toJson(writer, value_.quantityText)
    writer.name("lineStyle")
    intAdapter.toJson(writer, value_.lineStyle)
    writer.name("lineColor")
    stringAdapter.toJson(writer, value_.lineColor)
    writer.name("bodyTextColor")
    stringAdapter.toJson(writer, value_.bodyTextColor)
    writer.name("color")
    stringAdapter.toJson(writer, value_.color)
    writer.name("idColor")
    stringAdapter.toJson(writer, value_.idColor)
    writer.name("priceColor")
    stringAdapter.toJson(writer, value_.priceColor)
    writer.name("price")
    doubleAdapter.toJson(writer, value_.price)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
