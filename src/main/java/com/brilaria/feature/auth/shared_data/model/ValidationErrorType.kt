package com.brilaria.feature.auth.shared_data.model

/**
 * value is the API error text that marks this kind of error.
 */
enum class ValidationErrorType(val value: String) {
  ALREADY_IN_USE("already_in_use"),
}
