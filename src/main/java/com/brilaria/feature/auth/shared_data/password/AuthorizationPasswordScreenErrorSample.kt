/*
 * Preview-style sample that renders AuthorizationPasswordScreen with fixed title and subtitle
 * resources and a fixed error message.
 */
package com.brilaria.feature.auth.shared_data.password

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.feature.auth.shared_data.model.PasswordValidationRules

/**
 * The rule check is remembered, so recompositions reuse one lambda. It accepts every rule, so any
 * rule the screen asks about counts as passed.
 */
internal val AuthorizationPasswordScreenErrorSample: @Composable () -> Unit = {
    AuthorizationPasswordScreen(
        "6.6.2",
        stringResource("auth_register_create_password_title").asUiText,
        stringResource("auth_register_create_password_subtitle").asUiText,
        "",
        "An error has occurred. Please try again.",
        false,
        passesRule = remember { { _: PasswordValidationRules -> true } },
    )
}
