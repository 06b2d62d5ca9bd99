/*
 * Three-way validation outcome. For Empty, the TextInputState default, isValid and isInvalid are
 * both false. errorText returns a message only for Invalid, which may hold none.
 */
package com.brilaria.core.util.validation

import com.brilaria.designsystem.UiText

sealed class ValidationResult {

    fun isValid(): Boolean = this is Valid

    fun isInvalid(): Boolean = this is Invalid

    fun errorText(): UiText? {
        val invalid = this as? Invalid
        return invalid?.error
    }

    data object Empty : ValidationResult()

    data object Valid : ValidationResult()

    class Invalid(val error: UiText? = null) : ValidationResult()

}
