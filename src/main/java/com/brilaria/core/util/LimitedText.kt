/*
 * Cuts text to maxLength characters plus "...", so "abcdef" with 3 becomes "abc...".
 */
package com.brilaria.core.util

fun limitedText(text: String, maxLength: Int) =
	if (text.length > maxLength) text.take(maxLength) + "..." else text
