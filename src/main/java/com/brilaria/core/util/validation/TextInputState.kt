/*
 * Holds a field's raw text with its latest validation result, both starting empty.
 */
package com.brilaria.core.util.validation

data class TextInputState(
    val input: String = "",
    val validationResult: ValidationResult = ValidationResult.Empty,
)
