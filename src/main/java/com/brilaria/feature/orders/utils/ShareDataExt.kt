/*
 * Splits a string on runs of whitespace and returns its first, second or last token, or "" when
 * absent.
 */
package com.brilaria.feature.orders.utils

fun String.toShareProfitLossCurrency() =
    split("""\s+""".toRegex()).firstOrNull() ?: ""

fun String.toShareProfitLossPrice() =
    split("""\s+""".toRegex()).getOrNull(1) ?: ""

fun String.toShareClosePrice() =
    split("""\s+""".toRegex()).lastOrNull() ?: ""
