/*
 * String extensions check user-entered text against length or numeric limits and return a
 * ValidationResult. Each check returns at its first failure. Empty or blank input and unparseable
 * numbers give Invalid with no message. Out-of-range values give Invalid with a localized UiText
 * built from a Localization key and the limit. The limits are private constants at the end of the
 * file.
 */
package com.brilaria.core.util.validation

import com.brilaria.designsystem.getAsUiText
import com.brilaria.designsystem.localization.Localization

fun String.validateRuleName(localization: Localization): ValidationResult {
    return if (this.isBlank()) {
        ValidationResult.Invalid()
    } else if (this.length > RULE_NAME_MAX_LENGTH) {
        ValidationResult.Invalid(
            error = localization.get("copy_rule_settings_name_length_error")
                .getAsUiText(),
        )
    } else {
        ValidationResult.Valid
    }
}

fun String.validateInvestmentValue(
    localization: Localization,
    minDeposit: Int,
    maxDeposit: Int,
): ValidationResult {
    return when {
        this.isEmpty() -> ValidationResult.Invalid()
        // Parsing as Double accepts decimals: with minDeposit 50, "12.5" passes this branch and
        // then fails on the next one with the min message.
        this.toDoubleOrNull() == null -> ValidationResult.Invalid()
        this.toDouble() < minDeposit -> ValidationResult.Invalid(
            localization.get("copy_rule_settings_min_investment_error_arg", minDeposit.toString())
                .getAsUiText(),
        )

        this.toDouble() > maxDeposit -> ValidationResult.Invalid(
            localization.get("copy_rule_settings_max_investment_error_arg", maxDeposit.toString())
                .getAsUiText(),
        )

        else -> ValidationResult.Valid
    }
}

fun String.validateCalculatorInput(): ValidationResult {
    return when {
        this.isEmpty() -> ValidationResult.Invalid()
        this.toIntOrNull() == null -> ValidationResult.Invalid()
        // Only whole numbers pass: "0" and "1000000" fail, "1" and "999999" pass, and "1.5"
        // already fails at toIntOrNull.
        this.toInt() < 1 || this.toInt() > 999_999 -> ValidationResult.Invalid()
        else -> ValidationResult.Valid
    }
}

fun String.validateDefaultAmount(localization: Localization): ValidationResult {
    return when {
        this.isEmpty() -> ValidationResult.Invalid()
        this.toDoubleOrNull() == null -> ValidationResult.Invalid()
        // Max is tested before min, the reverse of validateInvestmentValue. Both bounds are
        // inclusive, so "0" and "1000" are valid.
        this.toDouble() > DEFAULT_MAX_AMOUNT -> ValidationResult.Invalid(
            localization.get("copy_rule_settings_value_max_error_arg", DEFAULT_MAX_AMOUNT.toString())
                .getAsUiText(),
        )

        this.toDouble() < DEFAULT_MIN_AMOUNT -> ValidationResult.Invalid(
            localization.get("copy_rule_settings_value_min_error_arg", DEFAULT_MIN_AMOUNT.toString())
                .getAsUiText(),
        )

        else -> ValidationResult.Valid
    }
}

fun String.validateTradeStopLossAmount(localization: Localization): ValidationResult {
    return when {
        this.isEmpty() -> ValidationResult.Invalid()
        this.toDoubleOrNull() == null -> ValidationResult.Invalid()
        this.toDouble() > DEFAULT_MAX_AMOUNT -> ValidationResult.Invalid(
            localization.get("copy_rule_settings_value_max_error_arg", DEFAULT_MAX_AMOUNT.toString())
                .getAsUiText(),
        )

        // Uses the same 1000 max and message as validateDefaultAmount but requires at least 10, so
        // "9.99" fails with the min message.
        this.toDouble() < TRADE_STOP_LOSS_MIN_AMOUNT -> ValidationResult.Invalid(
            localization.get("copy_rule_settings_value_min_error_arg", TRADE_STOP_LOSS_MIN_AMOUNT.toString())
                .getAsUiText(),
        )

        else -> ValidationResult.Valid
    }
}

private const val RULE_NAME_MAX_LENGTH = 30
private const val DEFAULT_MIN_AMOUNT = 0
private const val DEFAULT_MAX_AMOUNT = 1000
private const val TRADE_STOP_LOSS_MIN_AMOUNT = 10
