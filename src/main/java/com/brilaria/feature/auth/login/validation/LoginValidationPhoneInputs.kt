/*
 * Renders the phone-and-password login form as a stateless composable: the caller passes in the
 * values, the loading state and the error state, and every edit goes back out through callbacks.
 * The phone field's Next action moves focus down to the password field. The password field's Done
 * action moves focus to the caller's focusable frame and hides the keyboard. The error type
 * decides where a problem shows: as an invalid flag on the phone picker, or as a caption under the
 * password field that also needs showError and a non-null message.
 */
package com.brilaria.feature.auth.login.validation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
import com.brilaria.designsystem.component.ForexPasswordField
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.auth.shared_data.components.PhoneNumberPicker

/**
 * The caller owns all state, and the three callbacks default to no-ops, so leaving one out makes
 * that control do nothing.
 */
@Composable
fun PhoneInputFields(
    countryCode: String,
    countryFlag: Int?,
    phone: String,
    maxPhoneNumberLength: Int,
    password: String,
    isLoading: Boolean,
    showError: Boolean,
    errorMessage: String?,
    loginValidationErrorType: LoginValidationErrorType?,
    localFocusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    focusableFrameRequester: FocusRequester,
    onPhoneCountryPickerClicked: () -> Unit = {},
    onPhoneChange: (String) -> Unit = {},
    onPasswordChange: (String) -> Unit = {},
) {
    Column {
        // The onNext lambda is remembered with the focus manager as its key, so the same lambda is
        // kept across recompositions until a different manager is passed in.
        PhoneNumberPicker(
            countryCode = countryCode,
            countryFlag = countryFlag,
            phone = phone,
            maxPhoneNumberLength = maxPhoneNumberLength,
            loading = isLoading,
            inputInvalid = LoginValidationErrorType.isPhone(loginValidationErrorType),
            onPhoneCountryPickerClicked = onPhoneCountryPickerClicked,
            onPhoneChange = onPhoneChange,
            autofillContentType = ContentType.PhoneNumber,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = remember(localFocusManager) { { localFocusManager.moveFocus(FocusDirection.Down) } }),
        )

        // Editing is blocked while isLoading is true, because enabled is its negation, and the
        // label comes from the localization lookup under the key password.
        ForexPasswordField(
            modifier = Modifier.padding(top = 16.dp),
            password = password,
            label = stringResource("password").asUiText,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(
                onDone = remember(keyboardController, focusableFrameRequester) {
                    {
                        // Focus moves to the frame first, which takes it off the text field, and
                        // only then is the keyboard hidden; when keyboardController is null, only
                        // the focus moves.
                        focusableFrameRequester.requestFocus()
                        keyboardController?.hide()
                    }
                },
            ),
            enabled = !isLoading,
            onValueChange = onPasswordChange,
            autofillContentType = ContentType.Password,
        )

        // The caption appears only when showError is true, isOther accepts the error type and
        // errorMessage is non-null; if any of these turns false, the caption animates out.
        AnimatedVisibility(visible = showError && LoginValidationErrorType.isOther(loginValidationErrorType) && errorMessage != null) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 13.dp, top = 8.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                // During the exit animation the content is still drawn while errorMessage may
                // already be null, so orEmpty keeps the text valid.
                Text(
                    text = errorMessage.orEmpty(),
                    style = forexTypography.caption2Regular12.copy(color = forexColors.dangerousPrimaryButtonDefault),
                )
            }
        }
    }
}
