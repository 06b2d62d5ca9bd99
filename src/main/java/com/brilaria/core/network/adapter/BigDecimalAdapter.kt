package com.brilaria.core.network.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

/**
 * Moshi reads and writes BigDecimal through its plain string form, so no precision is lost to a
 * double on the way.
 */
object BigDecimalAdapter {

    @FromJson
    fun fromJson(string: String): BigDecimal = BigDecimal(string)

    @ToJson
    fun toJson(value: BigDecimal): String = value.toPlainString()
}
