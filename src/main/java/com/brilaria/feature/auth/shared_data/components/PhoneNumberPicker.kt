/*
 * Renders a phone-number entry row. The row holds a country-code picker field, which can show a
 * round flag icon, and an outlined text field for the number. An error caption appears under the
 * row when the input is flagged invalid. The composable keeps no state of its own: the caller
 * passes the code, flag and phone, and receives edits through onPhoneChange and picker taps
 * through onPhoneCountryPickerClicked. The caller must pass the changed phone back in for the
 * shown text to update.
 */
package com.brilaria.feature.auth.shared_data.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.R
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexOutlinedInputText
import com.brilaria.designsystem.component.input.ForexPickerInputField
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme

/**
 * The modifier is applied only to the inner Row, not to the Column or the error caption. The
 * loading flag goes to the picker field and also disables the phone field.
 */
@Composable
fun PhoneNumberPicker(
    modifier: Modifier = Modifier,
    countryCode: String,
    countryFlag: Int?,
    phone: String,
    maxPhoneNumberLength: Int,
    loading: Boolean,
    inputInvalid: Boolean,
    inputError: String? = null,
    autofillContentType: ContentType? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onPhoneCountryPickerClicked: () -> Unit = {},
    onPhoneChange: (String) -> Unit = {},
) {
    Column {
        Row(modifier = modifier) {
            // The empty onValueChange discards any edit, so the code text cannot be typed here.
            // The country changes only through onClick, which hands off to the caller.
            ForexPickerInputField(
                value = countryCode,
                onValueChange = { },
                loading = loading,
                onClick = onPhoneCountryPickerClicked,
                leadingIcon = {
                    if (countryFlag != null) {
                        // countryFlag is a drawable resource id, and no image is drawn when it is
                        // null. The flag is cropped into a 24dp circle with a 1dp border. Its null
                        // contentDescription keeps accessibility services from announcing it.
                        Image(
                            painter = painterResource(id = countryFlag),
                            modifier = Modifier
                                .padding(start = 16.dp)
                                .size(24.dp)
                                .clip(CircleShape)
                                .border(1.dp, ForexTheme.colors.dividerOnSurfacePrimary, CircleShape),
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                        )
                    }
                },
                trailingIcon = { }
            )
            Spacer(Modifier.width(8.dp))
            // Input beyond the max length is rejected, but shortening is always allowed.
            val onValueChange = remember(phone, maxPhoneNumberLength, onPhoneChange) {
                { newPhone: String ->
                    if (newPhone.length <= maxPhoneNumberLength || newPhone.length < phone.length)
                        // The lambda is remembered with phone, maxPhoneNumberLength and
                        // onPhoneChange as keys, so it always compares against the current phone.
                        // Example: with a max of 12 and a 12-character phone, an edit to 13
                        // characters is dropped. If a 15-character phone is passed in, an edit
                        // down to 14 still goes through because it is shorter.
                        onPhoneChange(newPhone)
                }
            }
            // isError mirrors inputInvalid, so the field and the caption below always turn on
            // together.
            ForexOutlinedInputText(
                modifier = Modifier.height(64.dp),
                value = phone,
                onValueChange = onValueChange,
                label = stringResource("verification_phone_hint").asUiText,
                isError = inputInvalid,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                enabled = !loading,
                autofillContentType = autofillContentType
            )
        }
        // The caption appears only when inputInvalid is true. It shows inputError when given,
        // otherwise the localized default message. An inputError passed without inputInvalid is
        // never shown.
        if (inputInvalid) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 13.dp, top = 8.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                Text(
                    text = inputError ?: stringResource("verification_phone_invalid_number"),
                    style = ForexTheme.typography.caption2Regular12.copy(
                        color = ForexTheme.colors.dangerousPrimaryButtonDefault,
                    )
                )
            }
        }
    }
}

/**
 * Preview with sample Thai data (+66, eight digits), with no ForexTheme wrapper.
 */
@Preview
@Composable
private fun PhoneNumberPickerPreview() {
    PhoneNumberPicker(
        countryCode = "+66",
        countryFlag = R.drawable.v2_ic_flag_th,
        phone = "56666666",
        maxPhoneNumberLength = 12,
        loading = false,
        inputInvalid = false,
        inputError = null,
        onPhoneCountryPickerClicked = {},
        onPhoneChange = {},
    )
}

@Preview
@Composable
private fun PhoneNumberPickerPreviewDark() {
    // Dark-theme preview that leaves inputError, the content type, the keyboard settings and both
    // callbacks at their defaults.
    ForexTheme(darkTheme = true) {
        PhoneNumberPicker(
            countryCode = "+66",
            countryFlag = R.drawable.v2_ic_flag_th,
            phone = "56666666",
            maxPhoneNumberLength = 12,
            loading = false,
            inputInvalid = false,
        )
    }
}
