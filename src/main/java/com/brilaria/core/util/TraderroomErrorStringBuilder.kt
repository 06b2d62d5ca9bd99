/*
 * Builds a display message from an Error. It uses the message if that is non-empty, otherwise the
 * deduplicated errors, then appends errors from every property and nested child. It falls back to
 * defaultMessage when only whitespace results.
 */
package com.brilaria.core.util

import android.text.TextUtils

object TraderroomErrorStringBuilder {
	fun build(response: Error, defaultMessage: String): String {
		val sb = StringBuilder()

		if (!TextUtils.isEmpty(response.message)) sb.append(response.message)
		else if (response.errors != null) {
			// The HashSet drops duplicate errors, and their order is not kept.
			val set: Set<String?> = HashSet<String?>(response.errors)
			for (error in set) {
				sb.append(error).append("\n")
			}
		}

		addProperties(sb, response.properties)

		var result = sb.toString()

		// addProperties always adds line breaks, so only whitespace means nothing to show
		if (result.isBlank()) result = defaultMessage

		return result
	}

	private fun addProperties(sb: StringBuilder, properties: List<Error.PropertyErrorHolder>) {
		sb.append("\n")
		for (peh in properties) {
			if (peh.errors != null) {
				val set: Set<String?> = HashSet<String?>(
					peh.errors
				)
				for (error in set) {
					sb.append(error).append("\n")
				}
			}
			// Recursion visits children at any depth, and each call first appends a newline.
			addProperties(sb, peh.children)
		}
	}
}
