/*
 * Converts HistoricalDataEntryRepositoryImpl.SymbolInfo to and from JSON with Moshi, using four
 * delegate adapters that the constructor builds once from the supplied Moshi instance. fromJson
 * walks the object's keys, matches each against the options table by index, and decodes the value
 * into a local variable. It builds the SymbolInfo only after the object is closed. toJson writes
 * the same fourteen snake_case keys in a fixed order. In both directions every property is
 * required and must not be null.
 */
package com.brilaria.data.historical.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class HistoricalDataEntryRepositoryImpl_SymbolInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HistoricalDataEntryRepositoryImpl.SymbolInfo>() {
  /**
   * The index of each name here must match its branch in fromJson, from 0 for "name" to 13 for
   * "has_weekly_and_monthly", so reordering this list alone would put values into the wrong
   * fields. JSON keys are snake_case and map onto camelCase properties, for example has_intraday
   * maps to hasIntraday.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "description", "type",
      "session", "timezone", "ticker", "minmov", "pricescale", "has_intraday",
      "intraday_multipliers", "supported_resolution", "data_status", "base_name",
      "has_weekly_and_monthly")

  /**
   * Shared by the eight String properties: name, description, type, session, timezone, ticker,
   * dataStatus and baseName.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Primitive float adapter shared by minmov and pricescale.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "minmov")

  /**
   * Primitive boolean adapter shared by hasIntraday and hasWeeklyAndMonthly.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasIntraday")

  /**
   * Built with Types.arrayOf so that it produces a Kotlin Array<String> for intradayMultipliers
   * and supportedResolution.
   */
  private val arrayOfStringAdapter: JsonAdapter<Array<String>> =
      moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "intradayMultipliers")

  /**
   * Produces "GeneratedJsonAdapter(HistoricalDataEntryRepositoryImpl.SymbolInfo)", which is 21 +
   * 44 + 1 = 66 characters, the builder's initial capacity.
   */
  public override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("HistoricalDataEntryRepositoryImpl.SymbolInfo")
      append(')') }

  /**
   * Every local starts as null so that an absent key can be told apart from one that was read. An
   * explicit JSON null throws unexpectedNull at once, while an absent key throws missingProperty
   * only after the whole object has been read. If a key appears twice, the last value wins.
   */
  public override fun fromJson(reader: JsonReader): HistoricalDataEntryRepositoryImpl.SymbolInfo {
    var name: String? = null
    var description: String? = null
    var type: String? = null
    var session: String? = null
    var timezone: String? = null
    var ticker: String? = null
    var minmov: Float? = null
    var pricescale: Float? = null
    var hasIntraday: Boolean? = null
    var intradayMultipliers: Array<String>? = null
    var supportedResolution: Array<String>? = null
    var dataStatus: String? = null
    var baseName: String? = null
    var hasWeeklyAndMonthly: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any key not listed there.
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        3 -> session = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session",
            "session", reader)
        4 -> timezone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timezone",
            "timezone", reader)
        5 -> ticker = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticker", "ticker",
            reader)
        6 -> minmov = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minmov", "minmov",
            reader)
        7 -> pricescale = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pricescale",
            "pricescale", reader)
        8 -> hasIntraday = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("hasIntraday", "has_intraday", reader)
        9 -> intradayMultipliers = arrayOfStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("intradayMultipliers", "intraday_multipliers", reader)
        10 -> supportedResolution = arrayOfStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("supportedResolution", "supported_resolution", reader)
        11 -> dataStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataStatus",
            "data_status", reader)
        12 -> baseName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseName",
            "base_name", reader)
        13 -> hasWeeklyAndMonthly = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("hasWeeklyAndMonthly", "has_weekly_and_monthly", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped too, otherwise the reader would treat it as the next name.
          reader.skipValue()
        }
      }
    }
    // The object is fully consumed before construction, so the reader is left positioned after it
    // even though a later missing-property check may still throw.
    reader.endObject()
    // The checks run in constructor-argument order, so when several keys are absent the error
    // names the first one in this list, for example name before ticker.
    return HistoricalDataEntryRepositoryImpl.SymbolInfo(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        session = session ?: throw Util.missingProperty("session", "session", reader),
        timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader),
        ticker = ticker ?: throw Util.missingProperty("ticker", "ticker", reader),
        minmov = minmov ?: throw Util.missingProperty("minmov", "minmov", reader),
        pricescale = pricescale ?: throw Util.missingProperty("pricescale", "pricescale", reader),
        hasIntraday = hasIntraday ?: throw Util.missingProperty("hasIntraday", "has_intraday",
            reader),
        intradayMultipliers = intradayMultipliers ?:
            throw Util.missingProperty("intradayMultipliers", "intraday_multipliers", reader),
        supportedResolution = supportedResolution ?:
            throw Util.missingProperty("supportedResolution", "supported_resolution", reader),
        dataStatus = dataStatus ?: throw Util.missingProperty("dataStatus", "data_status", reader),
        baseName = baseName ?: throw Util.missingProperty("baseName", "base_name", reader),
        hasWeeklyAndMonthly = hasWeeklyAndMonthly ?:
            throw Util.missingProperty("hasWeeklyAndMonthly", "has_weekly_and_monthly", reader)
    )
  }

  /**
   * Always writes all fourteen keys, in the same order as options.
   */
  public override fun toJson(writer: JsonWriter,
      value_: HistoricalDataEntryRepositoryImpl.SymbolInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("session")
    stringAdapter.toJson(writer, value_.session)
    writer.name("timezone")
    stringAdapter.toJson(writer, value_.timezone)
    writer.name("ticker")
    stringAdapter.toJson(writer, value_.ticker)
    writer.name("minmov")
    floatAdapter.toJson(writer, value_.minmov)
    writer.name("pricescale")
    floatAdapter.toJson(writer, value_.pricescale)
    writer.name("has_intraday")
    booleanAdapter.toJson(writer, value_.hasIntraday)
    writer.name("intraday_multipliers")
    arrayOfStringAdapter.toJson(writer, value_.intradayMultipliers)
    writer.name("supported_resolution")
    arrayOfStringAdapter.toJson(writer, value_.supportedResolution)
    writer.name("data_status")
    stringAdapter.toJson(writer, value_.dataStatus)
    writer.name("base_name")
    stringAdapter.toJson(writer, value_.baseName)
    writer.name("has_weekly_and_monthly")
    booleanAdapter.toJson(writer, value_.hasWeeklyAndMonthly)
    writer.endObject()
  }
}
