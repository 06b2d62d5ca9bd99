/*
 * Shows a modal bottom sheet in which the user enters a decimal value, with everything on screen
 * taken from an InputModel held by the caller. InputBottomSheet places InputLayout inside
 * ForexBottomSheet and passes onHide to it. The text field displays only inputModel.input and
 * sends each edit out through onInputChange, so typed text appears only after the caller passes
 * back a model with the new input. The Done button is enabled by canProceed and hands the current
 * input to onDone.
 */
package com.quararo.copy_trading.rule_edit_copy.advanced_screen.components

import android.content.res.Configuration
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexOutlinedInputText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun InputBottomSheet(
    modalSheetState: SheetState,
    onHide: () -> Unit,
    inputModel: InputModel,
    onInputChange: (protectionValue: String) -> Unit,
    onDone: (protectionValue: String) -> Unit
) {
    ForexBottomSheet(
        Modifier,
        modalSheetState,
        onHide,
        true,
        {}
    ) {
        InputLayout(
            inputModel = inputModel,
            onInputChange = onInputChange,
            onDone = onDone
        )
    }
}

/**
 * Every parameter has a default so the preview can render it with a default InputModel and no-op
 * callbacks.
 */
@Composable
@Preview("InputBottomSheet", showBackground = true)
internal fun InputLayout(
    modifier: Modifier = Modifier,
    inputModel: InputModel = InputModel(),
    onInputChange: (protectionValue: String) -> Unit = {},
    onDone: (protectionValue: String) -> Unit = {}
) {
    // imePadding makes room for the keyboard, and verticalScroll lets the content scroll once that
    // padding leaves less space.
    Column(
        modifier =
        modifier
            .padding(start = 16.dp, end = 16.dp, top = 0.dp, bottom = 12.dp)
            .imePadding()
            .verticalScroll(rememberScrollState())
    ) {
        Text(
            text = inputModel.title.asString(), style =
            ForexTheme.typography.subtitle1Bold16.copy(color = ForexTheme.colors.primaryOnLight)
        )
        // The decimal keyboard only changes which keys are offered and does not filter the text,
        // so checking the value is left to whoever builds isError, error and canProceed.
        ForexOutlinedInputText(
            modifier = Modifier.padding(vertical = 24.dp),
            value = inputModel.input,
            onValueChange = onInputChange,
            label = inputModel.placeHolder,
            isError = inputModel.isError,
            supportingText = inputModel.error,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            isInBottomSheet = true
        )
        // The click lambda is remembered with inputModel as a key, so it is rebuilt whenever the
        // model changes and submits the latest input rather than an old one.
        ForexButton(
            modifier = Modifier.fillMaxWidth(),
            enabled = inputModel.canProceed,
            text = stringResource("copy_rule_settings_done").asUiText,
            onClick = remember(onDone, inputModel) { { onDone(inputModel.input) } }
        )
    }
}

/**
 * Renders the default layout in the light theme.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Composable
private fun Preview() {
    ForexTheme {
        InputLayout()
    }
}

/**
 * Renders the same layout with ForexTheme given true, in night mode.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
@Composable
private fun PreviewDark() {
    ForexTheme(true) {
        InputLayout()
    }
}
