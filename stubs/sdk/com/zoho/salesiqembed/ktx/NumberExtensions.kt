// Stand-in for Zoho SalesIQ Mobilisten (not served here): the SDK's number conversions in com.zoho.salesiqembed.ktx.
package com.zoho.salesiqembed.ktx

fun String?.toIntOr(defaultValue: Int): Int = this?.toIntOrNull() ?: defaultValue

@JvmName("stringToIntOrZero")
fun String?.toIntOrZero(): Int = toIntOr(0)

fun Number?.toIntOrZero(): Int = this?.toInt() ?: 0

@JvmName("stringToLongOrZero")
fun String?.toLongOrZero(): Long = this?.toLongOrNull() ?: 0L

fun Number?.toLongOrZero(): Long = this?.toLong() ?: 0L

fun Int.isGreaterThan(other: Int): Boolean = this > other
