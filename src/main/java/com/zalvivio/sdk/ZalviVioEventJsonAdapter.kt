/*
 * Converts ZalviVioEvent objects to and from JSON objects with Moshi. fromJson reads keys one at a
 * time and matches each against the options table by position. It gathers the values into locals,
 * builds the event from id, then copies over only the fields whose keys appeared. toJson writes
 * all eighteen keys in a fixed order. The Kotlin property couponCode travels under the JSON key
 * "c_code".
 */
package com.zalvivio.sdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for ZalviVioEvent.
 */
class ZalviVioEventJsonAdapter(moshi: Moshi) : JsonAdapter<ZalviVioEvent>() {
    
    /**
     * selectName returns a name's index in this list, and the when branches in fromJson are keyed
     * by those indices. Inserting or reordering a name shifts every later branch. For example,
     * "c_code" is index 14 and maps to couponCode, and "ev" is index 17.
     */
    private val options = JsonReader.Options.of(
        "id", "orderId", "productId", "currency",
        "param1", "param2", "param3", "param4", "param5", "param6", "param7", "param8", "param9", "param10",
        "c_code", "discount", "revenue", "ev"
    )
    
    /**
     * Both this and the next adapter are looked up for String::class.java. Only the Kotlin type
     * differs, so id's null check has to happen where the adapter is called.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "orderId")
    /**
     * javaObjectType requests the boxed java.lang.Float, so a JSON null can come back as null
     * rather than a primitive; the Double adapter below does the same.
     */
    private val nullableFloatAdapter = moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "discount")
    private val nullableDoubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "revenue")
    private val mutableMapOfStringAnyAdapter = moshi.adapter<MutableMap<String, Any>>(
        Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java), emptySet(), "ev"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ZalviVioEvent)"

    override fun fromJson(reader: JsonReader): ZalviVioEvent {
        // Each Set flag tells an absent key from an explicit JSON null. Only a present key
        // overwrites the value ZalviVioEvent already holds, even when that key is null.
        var id: String? = null
        var orderId: String? = null
        var orderIdSet = false
        var productId: String? = null
        var productIdSet = false
        var currency: String? = null
        var currencySet = false
        var param1: String? = null
        var param1Set = false
        var param2: String? = null
        var param2Set = false
        var param3: String? = null
        var param3Set = false
        var param4: String? = null
        var param4Set = false
        var param5: String? = null
        var param5Set = false
        var param6: String? = null
        var param6Set = false
        var param7: String? = null
        var param7Set = false
        var param8: String? = null
        var param8Set = false
        var param9: String? = null
        var param9Set = false
        var param10: String? = null
        var param10Set = false
        var couponCode: String? = null
        var couponCodeSet = false
        var discount: Float? = null
        var discountSet = false
        var revenue: Double? = null
        var revenueSet = false
        var ev: MutableMap<String, Any>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id is required. A JSON null here throws unexpectedNull, while a missing key is
                // caught after the loop. If a key repeats, the last value read wins, here and in
                // every other branch.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> { orderId = nullableStringAdapter.fromJson(reader); orderIdSet = true }
                2 -> { productId = nullableStringAdapter.fromJson(reader); productIdSet = true }
                3 -> { currency = nullableStringAdapter.fromJson(reader); currencySet = true }
                4 -> { param1 = nullableStringAdapter.fromJson(reader); param1Set = true }
                5 -> { param2 = nullableStringAdapter.fromJson(reader); param2Set = true }
                6 -> { param3 = nullableStringAdapter.fromJson(reader); param3Set = true }
                7 -> { param4 = nullableStringAdapter.fromJson(reader); param4Set = true }
                8 -> { param5 = nullableStringAdapter.fromJson(reader); param5Set = true }
                9 -> { param6 = nullableStringAdapter.fromJson(reader); param6Set = true }
                10 -> { param7 = nullableStringAdapter.fromJson(reader); param7Set = true }
                11 -> { param8 = nullableStringAdapter.fromJson(reader); param8Set = true }
                12 -> { param9 = nullableStringAdapter.fromJson(reader); param9Set = true }
                13 -> { param10 = nullableStringAdapter.fromJson(reader); param10Set = true }
                14 -> { couponCode = nullableStringAdapter.fromJson(reader); couponCodeSet = true }
                15 -> { discount = nullableFloatAdapter.fromJson(reader); discountSet = true }
                16 -> { revenue = nullableDoubleAdapter.fromJson(reader); revenueSet = true }
                // A JSON null for ev throws. A missing ev key is allowed and handled after
                // construction.
                17 -> ev = mutableMapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ev", "ev", reader)
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    // skipName drops the unmatched key and skipValue consumes its whole value,
                    // nested objects or arrays included, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // id is the only constructor argument, so every other field can only be applied after the
        // object exists.
        val event = ZalviVioEvent(id ?: throw Util.missingProperty("id", "id", reader))
        // Worked case: {"id":"a","orderId":null} sets orderIdSet, so orderId is overwritten with
        // null. productId never appeared, so it keeps the value the constructor gave it.
        if (orderIdSet) event.orderId = orderId
        if (productIdSet) event.productId = productId
        if (currencySet) event.currency = currency
        if (param1Set) event.param1 = param1
        if (param2Set) event.param2 = param2
        if (param3Set) event.param3 = param3
        if (param4Set) event.param4 = param4
        if (param5Set) event.param5 = param5
        if (param6Set) event.param6 = param6
        if (param7Set) event.param7 = param7
        if (param8Set) event.param8 = param8
        if (param9Set) event.param9 = param9
        if (param10Set) event.param10 = param10
        if (couponCodeSet) event.couponCode = couponCode
        if (discountSet) event.discount = discount
        if (revenueSet) event.revenue = revenue
        // ev has no Set flag because it can never be read as null. A null local means the key was
        // absent, so the event keeps its own ev.
        event.ev = ev ?: event.ev
        return event
    }

    override fun toJson(writer: JsonWriter, value_: ZalviVioEvent?) {
        // This adapter requires a non-null value; callers that may pass null must wrap it with
        // nullSafe as the message says.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every key is written on every call, even when its value is null. Unlike fromJson, no
        // field is skipped.
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        
        writer.name("orderId")
        nullableStringAdapter.toJson(writer, value_.orderId)
        
        writer.name("productId")
        nullableStringAdapter.toJson(writer, value_.productId)
        
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        
        writer.name("param1")
        nullableStringAdapter.toJson(writer, value_.param1)
        
        writer.name("param2")
        nullableStringAdapter.toJson(writer, value_.param2)
        
        writer.name("param3")
        nullableStringAdapter.toJson(writer, value_.param3)
        
        writer.name("param4")
        nullableStringAdapter.toJson(writer, value_.param4)
        
        writer.name("param5")
        nullableStringAdapter.toJson(writer, value_.param5)
        
        writer.name("param6")
        nullableStringAdapter.toJson(writer, value_.param6)
        
        writer.name("param7")
        nullableStringAdapter.toJson(writer, value_.param7)
        
        writer.name("param8")
        nullableStringAdapter.toJson(writer, value_.param8)
        
        writer.name("param9")
        nullableStringAdapter.toJson(writer, value_.param9)
        
        writer.name("param10")
        nullableStringAdapter.toJson(writer, value_.param10)
        
        // The property couponCode is written under "c_code", the same name fromJson matches at
        // index 14. The two must stay in step for a round trip to work.
        writer.name("c_code")
        nullableStringAdapter.toJson(writer, value_.couponCode)
        
        writer.name("discount")
        nullableFloatAdapter.toJson(writer, value_.discount)
        
        writer.name("revenue")
        nullableDoubleAdapter.toJson(writer, value_.revenue)
        
        writer.name("ev")
        // ev is written through the map adapter, which picks a writer for each value at run time.
        mutableMapOfStringAnyAdapter.toJson(writer, value_.ev)
        writer.endObject()
    }
}
