/*
 * Shows a modal bottom sheet explaining that a forgotten passcode is reset by signing out and
 * signing in again. ForgotPasscodeBottomSheet wraps the content in ForexBottomSheet, and
 * ForgotPasscodeBottomSheetContent draws the icon, texts and buttons. The Cancel button and the
 * sheet's own hide callback both go to onHide, so the caller handles a tap on Cancel and a sheet
 * dismissal in one place. Sign-out is passed up through onLogOut.
 */
package com.brilaria.feature.launcher.passcode

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.R
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.buttons.model.ColorVariant
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme

/**
 * modalSheetState defaults to a state remembered in this composition. A caller that needs to drive
 * the sheet from outside must pass its own state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ForgotPasscodeBottomSheet(
    modalSheetState: SheetState = rememberModalBottomSheetState(),
    onLogOut: () -> Unit = {},
    onHide: () -> Unit = {},
) {
    ForexBottomSheet(
        modalSheetState = modalSheetState,
        onHide = onHide,
        dragHandle = true,
    ) {
        ForgotPasscodeBottomSheetContent(
            onLogOut = onLogOut,
            onCancel = onHide,
        )
    }
}

/**
 * Has no sheet around it, so the previews below can render it alone. Both callbacks default to
 * no-ops.
 */
@Composable
fun ForgotPasscodeBottomSheetContent(
    onLogOut: () -> Unit = {},
    onCancel: () -> Unit = {},
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
    ) {
        // A null contentDescription makes accessibility services skip the icon as decorative.
        Image(
            painterResource(id = R.drawable.ic_info_glass),
            contentDescription = null,
        )
        // The title and body are literal strings, unlike the button labels below, which are looked
        // up by key through stringResource.
        Text(
            text = "Forgot your passcode?",
            modifier = Modifier.padding(top = 24.dp),
            color = ForexTheme.colors.primaryOnLight,
            style = ForexTheme.typography.title2SemiBold18,
        )
        Text(
            text = "To reset your passcode, sign out and sign in to your account " +
                    "using the authentication method that's most convenient for you.",
            modifier = Modifier.padding(top = 8.dp),
            color = ForexTheme.colors.secondaryOnLight,
            style = ForexTheme.typography.body1Regular14,
            textAlign = TextAlign.Center,
        )
        // Both buttons take weight 1f, so they split the row's width minus the spacer equally. For
        // example, a 328dp row gives each button (328 − 12) / 2 = 158dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
        ) {
            ForexButton(
                modifier = Modifier.weight(1f),
                text = stringResource("general_cancel").asUiText,
                isOutlined = true,
                colorVariant = ColorVariant.SECONDARY,
                onClick = onCancel,
            )
            Spacer(modifier = Modifier.width(12.dp))
            // Its flags are passed by position. Reordering ForexButton's parameters would change
            // this button silently, while the Cancel button above uses named arguments.
            ForexButton(
                Modifier.weight(1f),
                true,
                false,
                stringResource("profile_logout_yes").asUiText,
                onClick = onLogOut,
            )
        }

    }
}


@Preview(showBackground = true)
@Composable
private fun Preview() {
    ForexTheme {
        ForgotPasscodeBottomSheetContent()
    }
}

/**
 * Renders the same content with the theme's dark flag set, so both colour schemes can be checked
 * side by side.
 */
@Preview(
    "Dark Mode", showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
private fun PreviewDark() {
    ForexTheme(true) {
        ForgotPasscodeBottomSheetContent()
    }
}
