/*
 * Title-cases snake_case strings and checks whether a string parses as a Double.
 */
package com.brilaria.core.util

/**
 * For example, "id_card" becomes "Id Card".
 */
val String.documentTypeTitle: String
	get() = split("_")
		.joinToString(" ") { word ->
			word.replaceFirstChar { char -> char.uppercase() }
		}

fun String.isNumber(): Boolean = toDoubleOrNull() != null
