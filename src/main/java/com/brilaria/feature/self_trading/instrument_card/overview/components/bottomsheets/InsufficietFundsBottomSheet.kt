/*
 * Shows a bottom sheet telling the user their balance is too low, offering a later button and a
 * deposit button. The public composable wraps the private content in ForexBottomSheet and passes
 * the callbacks and loading flag to it unchanged. Hiding the sheet reports through the same
 * onCancel callback as the later button. While isDepositLoading is true, the later button is
 * disabled and the deposit button shows its loading state.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.brilaria.feature.self_trading.instrument_card.overview.components.bottomsheets

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.R
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.buttons.model.ColorVariant
import com.brilaria.designsystem.component.buttons.model.ButtonSize
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme

/**
 * modalSheetState defaults to a newly remembered state, so a caller who wants to control when the
 * sheet shows or hides must pass its own.
 */
@Composable
fun InsufficientFundsBottomSheet(
    modalSheetState: SheetState = rememberModalBottomSheetState(),
    isDepositLoading: Boolean = false,
    onCancel: () -> Unit = {},
    onDeposit: () -> Unit = {},
) {
    // onHide is wired to onCancel, so hiding the sheet and tapping later reach the caller through
    // one callback.
    ForexBottomSheet(
        modalSheetState = modalSheetState,
        onHide = onCancel,
        dragHandle = true
    ) {
        InsufficientFundsBottomSheetContent(
            onCancel = onCancel,
            onDeposit = onDeposit,
            isDepositLoading = isDepositLoading,
        )
    }
}

@Composable
private fun InsufficientFundsBottomSheetContent(
    isDepositLoading: Boolean = false,
    onCancel: () -> Unit = {},
    onDeposit: () -> Unit = {},
){
    // The column centers the icon, title and buttons horizontally. The description also sets
    // TextAlign.Center so that wrapped lines stay centered.
    Column(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 24.dp,
                end = 16.dp,
                bottom = 16.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Image(painter = painterResource(R.drawable.ic_info_glass), contentDescription = null, modifier = Modifier.padding(bottom = 24.dp))
        Text(
            text = stringResource("instrument_insufficient_balance_alert_title"),
            modifier = Modifier.padding(bottom = 8.dp),
            color = ForexTheme.colors.primaryOnLight,
            style = ForexTheme.typography.title2SemiBold18
        )
        Text(
            text = stringResource("instrument_insufficient_balance_alert_description"),
            modifier = Modifier.padding(bottom = 24.dp),
            textAlign = TextAlign.Center,
            color = ForexTheme.colors.secondaryOnLight,
            style = ForexTheme.typography.body1Regular14
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both buttons use weight(1f), so they split the row width equally once the spacer's
            // width is taken out.
            ForexButton(
                modifier = Modifier.weight(1f),
                text = stringResource("later").asUiText,
                onClick = onCancel,
                colorVariant = ColorVariant.SECONDARY,
                buttonSize = ButtonSize.SMALL,
                enabled = !isDepositLoading
            )
            // Horizontal padding of 12dp on each side gives the spacer a width of 24dp between the
            // buttons.
            Spacer(modifier = Modifier.padding(horizontal = 12.dp))
            ForexButton(
                modifier = Modifier.weight(1f),
                onClick = onDeposit,
                text = stringResource("accounts_deposit").asUiText,
                loading = isDepositLoading,
            )
        }
    }
}

/**
 * Renders only the content inside ForexTheme, with the defaults: not loading and no-op callbacks.
 */
@Composable
private fun InsufficientFundsBottomSheetPreview() {
    ForexTheme {
        InsufficientFundsBottomSheetContent()
    }
}
