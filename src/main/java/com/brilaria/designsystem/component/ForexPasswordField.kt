/*
 * Renders a password input on top of ForexOutlinedInputText and adds a trailing button that
 * switches between masked and plain display. The caller owns the text through password and
 * onValueChange, while visibility is local state that only changes how the text is drawn.
 */
package com.brilaria.designsystem.component

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.VisualTransformation

import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.util.ForexPasswordTransformationProvider

/**
 * The field is controlled, so edits show only after the caller passes the new value back as
 * password.
 */
@Composable
fun ForexPasswordField(
    modifier: Modifier = Modifier,
    password: String,
    label: UiText,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    enabled: Boolean = true,
    isError: Boolean = false,
    supportingText: UiText? = null,
    onValueChange: (newValue: String) -> Unit,
    autofillContentType: ContentType? = null
) {
    // Starts masked; remember keeps the flag across recompositions but resets it when the field
    // leaves composition or the activity is recreated.
    var isPasswordVisible: Boolean by remember { mutableStateOf(false) }

    // The masking transformation comes from the provider's lambda argument and is used only while
    // the text is hidden.
    ForexPasswordTransformationProvider { forexPasswordTransformationFactory ->
        ForexOutlinedInputText(
            modifier = modifier,
            value = password,
            onValueChange = onValueChange,
            label = label,
            supportingText = supportingText,
            isError = isError,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            trailingIcon = {
                IconButton(
                    onClick = {
                        isPasswordVisible = isPasswordVisible.not()
                    },
                    content = {
                        Icon(
                            painter = painterResource(
                                id = if (isPasswordVisible) {
                                    // Shown while the text is visible, so the button offers to
                                    // hide it again.
                                    R.drawable.ic_hide_password_24
                                } else {
                                    // Shown while the text is masked, so the button offers to
                                    // reveal it.
                                    R.drawable.ic_show_password_24
                                }
                            ),
                            contentDescription = null,
                            tint = ForexTheme.colors.tertiaryOnLight
                        )
                    }
                )
            },
            visualTransformation = if (isPasswordVisible) {
                // Displays the raw characters.
                VisualTransformation.None
            } else {
                // Masks only what is drawn; the value passed to onValueChange stays the real text.
                forexPasswordTransformationFactory
            },
            enabled = enabled,
            autofillContentType = autofillContentType
        )
    }
}
