package com.brilaria.core.util.extension

fun formatNumberWithAbbreviation(number: Int): String {
  // Negative numbers always print unabbreviated. Example: 2_345_678 gives "2.35M". The decimal
  // separator follows the default locale.
  return when {
    number < 1000 -> number.toString() // For numbers less than 1000, return as-is
    number < 1_000_000 -> "%.1fK".format(number / 1000.0) // For thousands
    number < 1_000_000_000 -> "%.2fM".format(number / 1_000_000.0) // For millions
    else -> "%.2fB".format(number / 1_000_000_000.0) // For billions
  }
}
