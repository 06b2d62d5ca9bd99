/*
 * Converts `OrderInfoResponse` objects to and from JSON objects through Moshi. `fromJson` walks
 * the keys against a fixed name table, reads each value with a per-type adapter into a local, and
 * clears one bit of `mask0` for each constructor parameter that has a default. Once the object
 * closes, it calls the constructor directly if every defaulted field was present. Otherwise it
 * calls the defaults constructor reflectively, caching it in `constructorRef`, and passes the mask
 * so absent fields take their defaults. `toJson` writes all 21 fields back under the same key
 * names.
 */
package com.brilaria.core.network.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrderInfoResponse>() {
  /**
   * The order here fixes the index that `selectName` returns, and the `when` branches in
   * `fromJson` depend on it: "t" is 0 and "scale" is 20, so inserting or reordering a name shifts
   * every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("t", "id", "type", "symbol",
      "sl", "tp", "openPrice", "closePrice", "triggerPrice", "comment", "openAmount",
      "closeAmount", "pl", "com", "swap", "opened", "openTime", "closeTime", "operation",
      "posId", "scale")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "t")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "sl")

  /**
   * The boxed `Double` type lets this adapter read and write JSON null for `closeAmount`, unlike
   * `doubleAdapter`, which maps null to an `unexpectedNull` error.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "closeAmount")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "opened")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "openTime")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "scale")

  /**
   * Starts null and is filled on the first decode that lacks some defaulted field. There is no
   * lock, so concurrent first calls may each resolve it and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<OrderInfoResponse>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("OrderInfoResponse").append(')') }

  /**
   * A key repeated in the input overwrites the earlier value. Non-null fields that arrive as JSON
   * null throw at once, while required keys that never appear throw only after `endObject`.
   */
  override fun fromJson(reader: JsonReader): OrderInfoResponse {
    var t: String? = null
    var id: String? = null
    var type: String? = null
    var symbol: String? = null
    // These starting values only fill the constructor's argument slots. When the matching mask bit
    // stays set, the defaults constructor ignores them and uses the class's own default.
    var sl: Double? = 0.0
    var tp: Double? = 0.0
    var openPrice: Double? = 0.0
    var closePrice: Double? = 0.0
    var triggerPrice: Double? = 0.0
    var comment: String? = null
    var openAmount: Double? = null
    var closeAmount: Double? = null
    var pl: Double? = 0.0
    var com: Double? = 0.0
    var swap: Double? = 0.0
    var opened: Boolean? = null
    var openTime: Long? = null
    var closeTime: Long? = 0L
    var operation: String? = null
    var posId: String? = null
    var scale: Int? = null
    // Starts with all bits set, and bit n stands for constructor parameter n. Reading "type"
    // (parameter 2) ANDs with 0xfffffffb, which clears bit 2. Fields without a default, such as
    // "id", never touch the mask.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> t = nullableStringAdapter.fromJson(reader)
        // `stringAdapter` is non-nullable, so a JSON null here becomes an `unexpectedNull` error
        // naming "id" and the reader's path.
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> symbol = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("symbol",
            "symbol", reader)
        4 -> {
          sl = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sl", "sl", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          tp = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tp", "tp", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          openPrice = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openPrice",
              "openPrice", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          closePrice = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("closePrice",
              "closePrice", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          triggerPrice = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "triggerPrice", "triggerPrice", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          comment = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        // `openAmount` clears no bit because it has no default; if it is absent, the decode later
        // fails with `missingProperty`.
        10 -> openAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openAmount",
            "openAmount", reader)
        11 -> {
          closeAmount = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          pl = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pl", "pl", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          com = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("com", "com", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          swap = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("swap", "swap", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> opened = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("opened",
            "opened", reader)
        16 -> openTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openTime",
            "openTime", reader)
        17 -> {
          closeTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("closeTime",
              "closeTime", reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          operation = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          posId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> scale = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scale", "scale",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped to keep the reader aligned on the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constant is -1 with exactly the 14 defaulted bits (2, 4–9, 11–14, 17–19) cleared. It
    // equals `mask0` only when every defaulted field was read, so the direct call needs no
    // defaults. Missing just "comment" leaves bit 9 set and takes the reflective path instead.
    if (mask0 == 0xfff1840b.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return OrderInfoResponse(
          t = t,
      id = id ?: throw Util.missingProperty("id", "id", reader),
      type = type,
      symbol = symbol ?: throw Util.missingProperty("symbol", "symbol", reader),
      sl = sl!!,
      tp = tp!!,
      openPrice = openPrice!!,
      closePrice = closePrice!!,
      triggerPrice = triggerPrice!!,
      comment = comment,
      openAmount = openAmount ?: throw Util.missingProperty("openAmount", "openAmount", reader),
      closeAmount = closeAmount,
      pl = pl!!,
          com = com!!,
          swap = swap!!,
      opened = opened ?: throw Util.missingProperty("opened", "opened", reader),
      openTime = openTime ?: throw Util.missingProperty("openTime", "openTime", reader),
      closeTime = closeTime!!,
      operation = operation,
      posId = posId,
          scale = scale ?: throw Util.missingProperty("scale", "scale", reader)
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<OrderInfoResponse> = this.constructorRef ?:
        OrderInfoResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, Double::class.javaPrimitiveType,
        Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
        Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, String::class.java,
        Double::class.javaPrimitiveType, Double::class.javaObjectType,
        Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
        Double::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
        Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    // The argument order mirrors the constructor signature looked up above. `mask0` goes in the
    // extra `Int` slot after `scale`, and the trailing null fills the marker parameter. Required
    // fields still throw `missingProperty` here before the call.
    return localConstructor.newInstance(
        t,
        id ?: throw Util.missingProperty("id", "id", reader),
        type,
        symbol ?: throw Util.missingProperty("symbol", "symbol", reader),
        sl,
        tp,
        openPrice,
        closePrice,
        triggerPrice,
        comment,
        openAmount ?: throw Util.missingProperty("openAmount", "openAmount", reader),
        closeAmount,
        pl,
        com,
        swap,
        opened ?: throw Util.missingProperty("opened", "opened", reader),
        openTime ?: throw Util.missingProperty("openTime", "openTime", reader),
        closeTime,
        operation,
        posId,
        scale ?: throw Util.missingProperty("scale", "scale", reader),
        mask0,
        null
    )
  }

  /**
   * Writing a null `OrderInfoResponse` is refused; callers who need null output must use the
   * `nullSafe()` wrapper the message names.
   */
  override fun toJson(writer: JsonWriter, value_: OrderInfoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written unconditionally in constructor order. Nullable fields go through
    // the nullable adapters, so their null values are handed to the writer rather than skipped
    // here.
    writer.beginObject()
    writer.name("t")
    nullableStringAdapter.toJson(writer, value_.t)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("symbol")
    stringAdapter.toJson(writer, value_.symbol)
    writer.name("sl")
    doubleAdapter.toJson(writer, value_.sl)
    writer.name("tp")
    doubleAdapter.toJson(writer, value_.tp)
    writer.name("openPrice")
    doubleAdapter.toJson(writer, value_.openPrice)
    writer.name("closePrice")
    doubleAdapter.toJson(writer, value_.closePrice)
    writer.name("triggerPrice")
    doubleAdapter.toJson(writer, value_.triggerPrice)
    writer.name("comment")
    nullableStringAdapter.toJson(writer, value_.comment)
    writer.name("openAmount")
    doubleAdapter.toJson(writer, value_.openAmount)
    writer.name("closeAmount")
    nullableDoubleAdapter.toJson(writer, value_.closeAmount)
    writer.name("pl")
    doubleAdapter.toJson(writer, value_.pl)
    writer.name("com")
    doubleAdapter.toJson(writer, value_.com)
    writer.name("swap")
    doubleAdapter.toJson(writer, value_.swap)
    writer.name("opened")
    booleanAdapter.toJson(writer, value_.opened)
    writer.name("openTime")
    longAdapter.toJson(writer, value_.openTime)
    writer.name("closeTime")
    longAdapter.toJson(writer, value_.closeTime)
    writer.name("operation")
    nullableStringAdapter.toJson(writer, value_.operation)
    writer.name("posId")
    nullableStringAdapter.toJson(writer, value_.posId)
    writer.name("scale")
    intAdapter.toJson(writer, value_.scale)
    writer.endObject()
  }
}
