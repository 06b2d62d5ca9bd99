/*
 * Renders the email and password inputs of the login validation screen as a stateless column. The
 * caller supplies the values and change callbacks, and passes focus and keyboard handles that
 * drive IME navigation. The email field's Next action moves focus down to the password field. The
 * password field's Done action parks focus on a caller-supplied frame and hides the keyboard. Both
 * fields are disabled while loading, and a caption error animates in below them.
 */
package com.brilaria.feature.auth.login.validation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexOutlinedInputText
import com.brilaria.designsystem.component.ForexPasswordField
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

/**
 * Holds no state of its own, and the change callbacks default to no-ops, so typed text only
 * appears if the caller updates email and password in response.
 */
@Composable
internal fun EmailInputFields(
    email: String,
    password: String,
    isLoading: Boolean,
    showError: Boolean,
    errorMessage: String?,
    loginValidationErrorType: LoginValidationErrorType?,
    localFocusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    focusableFrameRequester: FocusRequester,
    onEmailChange: (String) -> Unit = {},
    onPasswordChange: (String) -> Unit = {},
) = Column {
    // Marked as an error only when LoginValidationErrorType.isEmail accepts the given type; the
    // password field below receives no error flag from this composable.
    ForexOutlinedInputText(
        modifier = Modifier.height(64.dp),
        value = email,
        onValueChange = onEmailChange,
        label = stringResource("placeholder_email").asUiText,
        isError = LoginValidationErrorType.isEmail(loginValidationErrorType),
        enabled = !isLoading,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next,
        ),
        keyboardActions = KeyboardActions(
            onNext = { localFocusManager.moveFocus(FocusDirection.Down) },
        ),
        autofillContentType = ContentType.EmailAddress,
    )
    // The Done action relies on focusableFrameRequester being attached by the caller to a
    // focusable composable, otherwise requestFocus has nothing to move focus to.
    ForexPasswordField(
        modifier = Modifier.padding(top = 16.dp),
        password = password,
        onValueChange = onPasswordChange,
        label = stringResource("password").asUiText,
        enabled = !isLoading,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(
            // Move focus off the fields and dismiss the keyboard
            onDone = {
                focusableFrameRequester.requestFocus()
                keyboardController?.hide()
            },
        ),
        autofillContentType = ContentType.Password,
    )
    // Needs both conditions, so showError true with a null errorMessage keeps the caption hidden,
    // and so does a message while showError is false.
    AnimatedVisibility(visible = showError && errorMessage != null) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, start = 13.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            // The fallback covers the fade-out, during which this content can still compose after
            // errorMessage has become null.
            Text(
                text = errorMessage ?: "",
                style = forexTypography.caption2Regular12.copy(
                    color = forexColors.dangerousPrimaryButtonDefault,
                ),
            )
        }
    }
}
