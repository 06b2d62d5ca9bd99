/*
 * Reads and writes TickResponse as a JSON object with short keys, passing each value to an adapter
 * obtained from the Moshi instance given at construction. Reading matches names against a prebuilt
 * options table, skips unknown keys, and records in a bit mask which of bid, ask and rate were
 * seen. If all three appeared, it calls the primary constructor; otherwise it calls the cached
 * Kotlin default-argument constructor, so absent prices take their declared defaults. Writing
 * always emits all seven keys in a fixed order.
 */
package com.brilaria.core.network.model.ticker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class TickResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TickResponse>() {

    /**
     * The order here fixes the indexes that selectName returns in fromJson, so reordering these
     * names would change which branch handles each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "t",
        "i",
        "b",
        "a",
        "r",
        "s",
        "ts",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type",
    )

    /**
     * This one adapter serves bid, ask and rate; the last argument only labels the property for
     * Moshi's error reporting.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "bid",
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType,
        emptySet(),
        "scale",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(),
        "created",
    )

    @Volatile
    private var constructorRef: Constructor<TickResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TickResponse)"

    override fun fromJson(reader: JsonReader): TickResponse {
        // Each bit stands for one constructor parameter, and a set bit means "use the default";
        // starting at -1 sets every bit.
        var bitsFields: Int = -1

        var type: String? = null
        var instrumentName: String? = null
        var bid: Double? = null
        var ask: Double? = null
        var rate: Double? = null
        var scale: Double? = null
        var created: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {

            // selectName returns the matching index in options, or -1 for a name that is not
            // listed.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // The name and its value are both skipped, so extra server fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                // type and instrumentName have no defaults and never touch the mask, so an absent
                // key leaves them null.
                0 -> type = nullableStringAdapter.fromJson(reader)

                1 -> instrumentName = nullableStringAdapter.fromJson(reader)

                2 -> {
                    bid = nullableDoubleAdapter.fromJson(reader)

                    // This clears bit 2 (value 4), marking bid as supplied; ask clears 8 and rate
                    // clears 16.
                    bitsFields = bitsFields and 0xfffffffb.toInt()
                }

                3 -> {
                    ask = nullableDoubleAdapter.fromJson(reader)

                    bitsFields = bitsFields and 0xfffffff7.toInt()
                }

                4 -> {
                    rate = nullableDoubleAdapter.fromJson(reader)

                    bitsFields = bitsFields and 0xffffffef.toInt()
                }

                5 -> {
                    scale = doubleAdapter.fromJson(reader)
                    // A null here is reported as an unexpected null under key s, which is a
                    // separate error from the missing-key error raised after the loop.
                    if (scale == null) {
                        throw Util.unexpectedNull("scale", "s", reader)
                    }
                }

                6 -> {
                    created = longAdapter.fromJson(reader)
                    if (created == null) {
                        throw Util.unexpectedNull("created", "ts", reader)
                    }
                }

                else -> {}
            }
        }
        reader.endObject()

        // All optional fields present: call the primary constructor directly
        if (bitsFields == -29) {
            // A null that was read explicitly for a price is passed through unchanged, and scale
            // or created still throw if their keys never appeared.
            return TickResponse(
                type = type,
                instrumentName = instrumentName,
                bid = bid,
                ask = ask,
                rate = rate,
                scale = scale ?: throw Util.missingProperty("scale", "s", reader),
                created = created ?: throw Util.missingProperty("created", "ts", reader),
            )
        }

        // This signature is the Kotlin synthetic constructor: the seven properties, then the Int
        // mask and a marker argument.
        val localConstructor = constructorRef
            ?: TickResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Double::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // If only "b" was read, for example, the mask is -1 with bit 2 cleared, which is -5; ask
        // and rate then get 0.0 while bid keeps the value that was read.
        return localConstructor.newInstance(
            type,
            instrumentName,
            bid,
            ask,
            rate,
            scale ?: throw Util.missingProperty("scale", "s", reader),
            created ?: throw Util.missingProperty("created", "ts", reader),
            bitsFields,
            null,
        )
    }

    /**
     * Null values are written through the nullable adapters, and whether a null key actually
     * appears depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: TickResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("t")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("i")
        nullableStringAdapter.toJson(writer, value_.instrumentName)
        writer.name("b")
        nullableDoubleAdapter.toJson(writer, value_.bid)
        writer.name("a")
        nullableDoubleAdapter.toJson(writer, value_.ask)
        writer.name("r")
        nullableDoubleAdapter.toJson(writer, value_.rate)
        writer.name("s")
        doubleAdapter.toJson(writer, value_.scale)
        writer.name("ts")
        longAdapter.toJson(writer, value_.created)
        writer.endObject()
    }
}
