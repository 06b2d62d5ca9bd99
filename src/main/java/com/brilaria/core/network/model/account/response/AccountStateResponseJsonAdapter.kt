/*
 * Converts between JSON objects and AccountStateResponse using Moshi. fromJson matches each name
 * against a fixed option list, reads values through one of three shared delegate adapters, and
 * records in a bitmask which numeric fields were present. If all seven numeric fields were read,
 * the constructor is called directly; otherwise a reflective constructor that takes the mask is
 * looked up once, cached, and used instead. toJson writes all nine properties in a fixed order.
 */
package com.brilaria.core.network.model.account.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccountStateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AccountStateResponse>() {
  /**
   * The position of each name here is the index that selectName returns, so this order must match
   * the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "equity",
      "balance", "freeMargin", "usedMargin", "customLeverageCoef", "convPrices", "sll",
      "crb")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  /**
   * One adapter is shared by all seven Double properties; it reads a JSON null as null, which
   * fromJson rejects.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "equity")

  private val nullableMapOfNullableStringDoubleAdapter: JsonAdapter<Map<String, Double?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Double::class.javaObjectType), emptySet(), "convPrices")

  /**
   * Volatile so that a constructor cached by one thread is visible to others; until one is stored,
   * each caller looks it up again.
   */
  @Volatile
  private var constructorRef: Constructor<AccountStateResponse>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AccountStateResponse").append(')') }

  override fun fromJson(reader: JsonReader): AccountStateResponse {
    // All bits start set; reading field n clears bit n. Bits 0 (type) and 6 (convPrices) are never
    // cleared.
    var _mask0 = -1
    var type: String? = null
    // These 0.0 values are only placeholders: an absent field keeps its mask bit set and never
    // reaches the direct constructor call.
    var equity: Double? = 0.0
    var balance: Double? = 0.0
    var freeMargin: Double? = 0.0
    var usedMargin: Double? = 0.0
    var customLeverageCoef: Double? = 0.0
    var convPrices: Map<String, Double?>? = null
    var sll: Double? = 0.0
    var crb: Double? = 0.0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = nullableStringAdapter.fromJson(reader)
        1 -> {
          // An explicit JSON null for a numeric field throws the JsonDataException built by
          // unexpectedNull, naming the field and reader path.
          equity = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("equity", "equity",
              reader)
          _mask0 = _mask0 and 2.inv()
        }
        2 -> {
          balance = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance",
              "balance", reader)
          _mask0 = _mask0 and 4.inv()
        }
        3 -> {
          freeMargin = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("freeMargin",
              "freeMargin", reader)
          _mask0 = _mask0 and 8.inv()
        }
        4 -> {
          usedMargin = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usedMargin",
              "usedMargin", reader)
          _mask0 = _mask0 and 16.inv()
        }
        5 -> {
          customLeverageCoef = doubleAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("customLeverageCoef", "customLeverageCoef", reader)
          _mask0 = _mask0 and 32.inv()
        }
        6 -> {
          convPrices = nullableMapOfNullableStringDoubleAdapter.fromJson(reader)
        }
        7 -> {
          sll = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sll", "sll", reader)
          _mask0 = _mask0 and 128.inv()
        }
        8 -> {
          crb = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("crb", "crb", reader)
          _mask0 = _mask0 and 256.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe41 is all bits set except 1–5, 7 and 8, so it matches only when every numeric field
    // was read. If "crb" is missing, bit 8 stays set, the mask is 0xffffff41, and the reflective
    // path runs.
    if (_mask0 == 0xfffffe41.toInt()) {
      return AccountStateResponse(
          type = type,
          equity = equity!!,
          balance = balance!!,
          freeMargin = freeMargin!!,
          usedMargin = usedMargin!!,
          customLeverageCoef = customLeverageCoef!!,
          convPrices = convPrices,
          sll = sll!!,
          crb = crb!!
      )
    } else {
      // The signature is the nine property types followed by an Int mask and the constructor
      // marker, matching the argument list passed below.
      val localConstructor: Constructor<AccountStateResponse> = this.constructorRef ?:
          AccountStateResponse::class.java.getDeclaredConstructor(String::class.java,
          Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
          Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
          Double::class.javaPrimitiveType, Map::class.java, Double::class.javaPrimitiveType,
          Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // The mask tells the constructor which parameters to leave to defaults; the trailing null
      // fills the marker slot.
      val `localInstance`: AccountStateResponse = localConstructor.newInstance(
          type,
          equity,
          balance,
          freeMargin,
          usedMargin,
          customLeverageCoef,
          convPrices,
          sll,
          crb,
          _mask0,
          null
      )
      return `localInstance`
    }
  }

  override fun toJson(writer: JsonWriter, value_: AccountStateResponse?) {
    if (value_ == null) {
      // Null is rejected here rather than written; callers needing nullable output wrap this
      // adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is always written, including null type or convPrices, in the same order as
    // the option names.
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("equity")
    doubleAdapter.toJson(writer, value_.equity)
    writer.name("balance")
    doubleAdapter.toJson(writer, value_.balance)
    writer.name("freeMargin")
    doubleAdapter.toJson(writer, value_.freeMargin)
    writer.name("usedMargin")
    doubleAdapter.toJson(writer, value_.usedMargin)
    writer.name("customLeverageCoef")
    doubleAdapter.toJson(writer, value_.customLeverageCoef)
    writer.name("convPrices")
    nullableMapOfNullableStringDoubleAdapter.toJson(writer, value_.convPrices)
    writer.name("sll")
    doubleAdapter.toJson(writer, value_.sll)
    writer.name("crb")
    doubleAdapter.toJson(writer, value_.crb)
    writer.endObject()
  }
}
