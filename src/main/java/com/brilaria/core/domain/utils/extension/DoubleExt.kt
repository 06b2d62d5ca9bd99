/*
 * Tests whether a Double has no fractional part; NaN and infinities give false.
 */
package com.brilaria.core.domain.utils.extension

fun Double.isInt(): Boolean = this % 1.0 == 0.0
