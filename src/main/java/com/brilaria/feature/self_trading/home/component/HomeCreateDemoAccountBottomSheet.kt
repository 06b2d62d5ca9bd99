/*
 * Shows a modal bottom sheet that invites the user to create a demo account, and it is composed
 * only while `show` is true. Inside the sheet, `Content` stacks a rocket image, a centred title, a
 * description and a row of two buttons. The reject button only calls `dismiss`. The create button
 * calls `createDemo` and then `dismiss`. This function never changes `show` itself, so the
 * caller's `dismiss` must set it to false for the sheet to leave composition.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.brilaria.feature.self_trading.home.component

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

@Composable
fun HomeCreateDemoAccountBottomSheet(
    show: Boolean,
    createDemo: () -> Unit,
    dismiss: () -> Unit,
) {
    // Returning early removes the sheet and its remembered state from composition, so each time
    // `show` turns true again a fresh sheet state is created.
    if (!show) return

    // With `skipPartiallyExpanded` set, the sheet has no half-open stop and opens straight to full
    // height.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The caller's `dismiss` is passed as `onHide`, so a drag or tap that hides the sheet reports
    // back through the same callback as the reject button.
    ForexBottomSheet(
        modalSheetState = bottomSheetState,
        onHide = dismiss,
        dragHandle = true,
        containerShape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
    ) {
        Content(createDemo, dismiss)
    }
}

@Composable
private fun Content(
    createDemo: () -> Unit,
    dismiss: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The image is decorative, and a null `contentDescription` keeps accessibility services
        // from announcing it.
        Image(
            painter = painterResource(id = R.drawable.ic_rocket),
            contentDescription = null,
            modifier =
                Modifier
                    .padding(top = 4.dp, bottom = 24.dp)
                    .align(Alignment.CenterHorizontally),
        )

        // Text is looked up by key through the design system's `stringResource`, which takes a
        // string key rather than a resource id.
        Text(
            text = stringResource("home_create_demo_acccount_bottom_sheet_title"),
            color = forexColors.primaryOnLight,
            style = forexTypography.title2SemiBold18,
            textAlign = TextAlign.Center,
            modifier =
                Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
                    .fillMaxWidth(),
        )

        Text(
            text = stringResource("home_create_demo_acccount_bottom_sheet_description"),
            color = forexColors.secondaryOnLight,
            style = forexTypography.body1Regular14,
            textAlign = TextAlign.Center,
            modifier =
                Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
                    .fillMaxWidth(),
        )

        // Both buttons take `weight(1f)`, so they split the row width equally after the 12dp
        // spacer and padding.
        Row(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
            // The white variant gets a 1dp border drawn in the same 16dp rounded shape.
            ForexButton(
                text = stringResource("auth_login_remember_me_warning_reject").asUiText,
                colorVariant = ColorVariant.WHITE,
                onClick = dismiss,
                modifier =
                    Modifier
                        .weight(1f)
                        .border(
                            width = 1.dp,
                            color = forexColors.dividerOnBackgroundPrimary,
                            shape = RoundedCornerShape(16.dp),
                        ),
            )

            Spacer(modifier = Modifier.width(12.dp))

            // The lambda is remembered with both callbacks as keys, so it is rebuilt only when one
            // of them changes. `createDemo` runs before `dismiss`, so the action is triggered
            // before the sheet is told to close.
            ForexButton(
                text = stringResource("create_demo_account_button").asUiText,
                onClick =
                    remember(createDemo, dismiss) {
                        {
                            createDemo()
                            dismiss()
                        }
                    },
                modifier = Modifier.weight(1f),
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // The preview renders only `Content` inside `ForexTheme`, without the sheet, and passes no-op
    // callbacks.
    ForexTheme {
        Content(
            createDemo = {},
            dismiss = {},
        )
    }
}
