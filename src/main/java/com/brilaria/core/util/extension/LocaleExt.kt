package com.brilaria.core.util.extension

// converts localization codes to the ones used by legal
fun String.toLegalIso(): String {
  return when (this) {
    "cs" -> "zh-hans"
    "in" -> "hi"
    "my" -> "ms"
    else -> this
  }
}

// converts localization codes to the ones used by sumsub
fun String.toSumSubIso(): String {
  return when (this) {
    "cs" -> "zh"
    "ct" -> "zh-tw"
    "in" -> "hi"
    "my" -> "ms"
    else -> this
  }
}

// converts device locales to the language codes used for back end communications
fun String.toBEIso(): String {
  // Matches are exact and case-sensitive. "in" becomes "id", while "hi" becomes "in". Any unlisted
  // code passes through unchanged.
  return when (this) {
    "in" -> "id"
    "hi" -> "in"
    "ms" -> "my"
    "zh" -> "cs"
    "zh-CN" -> "cs"
    "zh-TW" -> "ct"
    else -> this
  }
}
