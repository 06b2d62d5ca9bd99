/*
 * Shows the versionName from the passcode state as a secondary-colored text with end padding, for
 * placement inside a Row.
 */
package com.brilaria.feature.profile.privacy_security.passcode.setup_passcode

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.theme.ForexTheme

@Suppress("UNUSED")
@Composable
fun RowScope.PasscodeVersionLabel(uiState: State<PasscodeState>) {
    // Reading uiState.value here makes the label recompose when the state changes, and it shows
    // empty text until versionName is set.
    Text(
        text = uiState.value.versionName,
        modifier = Modifier.padding(end = 12.dp),
        color = ForexTheme.colors.secondaryOnLight,
        style = ForexTheme.typography.body1Regular14
    )
}
