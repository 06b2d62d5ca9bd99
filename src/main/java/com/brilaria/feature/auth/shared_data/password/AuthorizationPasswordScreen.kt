/*
 * Renders a stateless password-entry step inside the shared authorization scaffold: a title, a
 * subtitle, a password field, a three-rule requirement checklist and a bottom continue button.
 * Every value comes from the caller, and every action goes back out through callbacks. Edits flow
 * out through onPasswordChange, and each checklist row asks passesRule about one rule. A tap on
 * continue invokes sendResetPasswordCode, while both the system back gesture and the scaffold's
 * back control call onNavigateBack. Two previews show the screen in light and dark themes.
 */
package com.brilaria.feature.auth.shared_data.password

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexPasswordField
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.auth.shared_data.components.AuthorizationScaffold
import com.brilaria.feature.auth.shared_data.components.PasswordRequirementRow
import com.brilaria.feature.auth.shared_data.model.PasswordValidationRules

/**
 * The caller owns the password text and the error state, so this composable only redraws what it
 * is given and never stores input itself.
 */
@Composable
fun AuthorizationPasswordScreen(
    versionName: String,
    title: UiText,
    subtitle: UiText,
    password: String,
    error: String? = null,
    canContinue: Boolean,
    isLoading: Boolean = false,
    onPasswordChange: (String) -> Unit = {},
    passesRule: (rule: PasswordValidationRules) -> Boolean,
    sendResetPasswordCode: () -> Unit = {},
    onNavigateBack: () -> Unit = {}
) {

    // Intercepts the system back press so it runs the same onNavigateBack callback as the
    // scaffold's back control.
    BackHandler(onBack = onNavigateBack)
    AuthorizationScaffold(
        versionName = versionName,
        onNavigateBack = onNavigateBack
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.padding(top = 4.dp),
                text = title.asString(),
                color = ForexTheme.colors.primaryOnLight,
                style = ForexTheme.typography.largeTitleSemiBold34
            )

            Text(
                modifier = Modifier.padding(top = 12.dp),
                text = subtitle.asString(),
                color = ForexTheme.colors.secondaryOnLight,
                style = ForexTheme.typography.body1Regular14,
            )

            // The field is marked as an error exactly when error is non-null, and that same string
            // becomes the supporting text. For example, passing "Too short" turns the field into
            // its error state and shows "Too short" beneath it.
            ForexPasswordField(
                modifier = Modifier.padding(top = 32.dp),
                label = stringResource("password").asUiText,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done
                ),
                password = password,
                isError = error != null,
                supportingText = error?.let { UiText.DynamicString(it) },
                onValueChange = onPasswordChange
            )
            // The requirement checklist appears only while there is no error, so an error message
            // replaces the checklist. passesRule is called once per rule on each recomposition,
            // for LENGTH, UPPER_LOWER_CASE and NUMBER in that order.
            if (error == null) {
                PasswordRequirementRow(
                    modifier = Modifier.padding(top = 16.dp),
                    passesRule = passesRule(PasswordValidationRules.LENGTH),
                    description = stringResource("auth_register_create_password_requirements_length")
                )

                PasswordRequirementRow(
                    modifier = Modifier.padding(top = 6.dp),
                    passesRule = passesRule(PasswordValidationRules.UPPER_LOWER_CASE),
                    description = stringResource("auth_register_create_password_requirements_letter")
                )

                PasswordRequirementRow(
                    modifier = Modifier.padding(top = 6.dp),
                    passesRule = passesRule(PasswordValidationRules.NUMBER),
                    description = stringResource("auth_register_create_password_requirements_number")
                )
            }

            // Inside the full-height column, this weighted spacer takes all the leftover height,
            // which pushes the continue button to the bottom edge.
            Spacer(modifier = Modifier.weight(1f))

            // The button is clickable only when canContinue is true, and isLoading is forwarded as
            // its loading state.
            ForexButton(
                modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
                enabled = canContinue,
                loading = isLoading,
                text = stringResource("general_continue").asUiText,
                onClick = sendResetPasswordCode
            )
        }
    }
}

/**
 * The preview passes an empty password, a passesRule that always returns true and canContinue
 * false. As a result, all three rows render as satisfied while the button stays disabled.
 */
@Preview("ru")
@Composable
private fun RegistrationPasswordPreview() {
    val title = stringResource("auth_register_create_password_title").asUiText
    val subtitle = stringResource("auth_register_create_password_subtitle").asUiText
    AuthorizationPasswordScreen(
        versionName = "6.6.2",
        title = title,
        subtitle = subtitle,
        password = "",
        canContinue = false,
        passesRule = { true }
    )
}

@Preview("ru dark")
@Composable
private fun RegistrationPasswordPreviewDark() {
    // Forces the dark palette around the same screen, here with different title and subtitle keys
    // than the light preview.
    ForexTheme(darkTheme = true) {
        AuthorizationPasswordScreen(
            versionName = "6.6.2",
            title = stringResource("auth_agreement_title").asUiText,
            subtitle = stringResource("auth_create_password_subtitle").asUiText,
            password = "",
            canContinue = false,
            passesRule = { true }
        )
    }
}
