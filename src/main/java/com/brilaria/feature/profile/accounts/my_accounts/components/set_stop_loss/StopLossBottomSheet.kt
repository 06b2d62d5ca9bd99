/*
 * Shows a modal bottom sheet where the user edits a stop-loss distance, backed by a
 * StopLossViewModel that is created with the starting value. The outer composable reads the view
 * model's uiState, turns its error into display text, and passes the values and view model
 * callbacks into a stateless body. On Save, the body logs an analytics event chosen by logType and
 * then asks the view model to save. When the view model reports success, an effect clears that
 * flag, closes the sheet and shows a success snackbar.
 */
package com.brilaria.feature.profile.accounts.my_accounts.components.set_stop_loss

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.brilaria.analytics.analytics.interactors.account_overview.events.AccountOverviewSetStopLossEvent
import com.brilaria.analytics.analytics.interactors.my_accounts.events.MyAccountsSetStopLossEvent
import com.brilaria.common.analytics.composition_local.LocalAnalyticsEventSender
import com.brilaria.common.snackbar.LocalForexSnackbarDelegate
import com.brilaria.core.domain.account.model.StopLossLogType
import com.brilaria.core.domain.utils.toApiExceptionError
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.input.ForexStepInputField
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.component.snackbar.ForexSnackbarVisuals
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.modifiers.noIndicationClickable
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.profile.accounts.my_accounts.components.set_stop_loss.model.SlAmountError

/**
 * initialStopLoss reaches the view model only through the factory's creationCallback when the
 * default vm is built, so a caller that passes its own vm must have given it the starting value
 * already.
 */
@Composable
internal fun StopLossBottomSheet(
    modalSheetState: SheetState,
    logType: StopLossLogType = StopLossLogType.ACCOUNT_OVERVIEW,
    initialStopLoss: String,
    onDismiss: () -> Unit,
    vm: StopLossViewModel = hiltViewModel<StopLossViewModel, StopLossViewModel.Factory>(
        creationCallback = { factory -> factory.create(initialStopLoss) },
    ),
) {
    val uiState = vm.uiState

    val snackbarDelegate = LocalForexSnackbarDelegate.current
    // The success text is resolved here during composition, because the LaunchedEffect coroutine
    // below cannot call the composable stringResource itself.
    val snackbarSuccessText = stringResource("account_overview_equity_stop_loss_successes").asUiText

    // Keyed on the success flag, so the block runs on first composition and on each change of the
    // flag. The flag is cleared before dismissing so that a sheet shown again with the same view
    // model does not start in the success state and close itself at once.
    LaunchedEffect(uiState.stopLossSuccess) {
        if (uiState.stopLossSuccess) {
            vm.resetStopLossState()
            onDismiss()
            snackbarDelegate.showSnackbar(
                ForexSnackbarVisuals.GenericVisuals(
                    iconType = ForexSnackbarVisuals.IconType.SUCCESS,
                    message = snackbarSuccessText,
                ),
            )
        }
    }

    ForexBottomSheet(
        modalSheetState = modalSheetState,
        onHide = onDismiss,
        dragHandle = true,
    ) {
        // A null error hides the error row. An SlAmountError gets its text from getText, which is
        // scoped to the SlAmountError companion. Any other error is converted with
        // toApiExceptionError and shows its message.
        val errorText = when (val err = uiState.stopLossError) {
            null -> null
            is SlAmountError -> with(SlAmountError) { err.getText() }
            else -> err.toApiExceptionError().message
        }
        // Each callback is wrapped in remember(vm), so the body receives the same lambda instances
        // across recompositions and gets new ones only when the view model instance changes.
        StopLossBottomSheetBody(
            stopLossValue = uiState.stopLossValue,
            isLoading = uiState.isLoading,
            showClear = uiState.showClearButton,
            errorText = errorText,
            onSetStopLoss = remember(vm) { { vm.onSetStopLoss() } },
            onStopLossChange = remember(vm) { vm::onStopLossChange },
            onStopLossStep = remember(vm) { vm::onStopLossStep },
            onClearStopLoss = remember(vm) { vm::clearStopLossState },
            logType = logType,
        )
    }
}

/**
 * Stateless and fully defaulted, so the sheet and the preview can both call it; all state comes in
 * through parameters and every change goes out through the callbacks.
 */
@Composable
private fun StopLossBottomSheetBody(
    stopLossValue: String = "",
    isLoading: Boolean = false,
    showClear: Boolean = false,
    errorText: String? = null,
    onSetStopLoss: () -> Unit = {},
    onStopLossChange: (String) -> Unit = {},
    onStopLossStep: (isIncrement: Boolean) -> Unit = {},
    onClearStopLoss: () -> Unit = {},
    logType: StopLossLogType = StopLossLogType.ACCOUNT_OVERVIEW,
) {
    val eventSender = LocalAnalyticsEventSender.current

    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource("account_overview_set_stop_loss_sheet_title"),
                style = forexTypography.title3SemiBold16.copy(
                    color = forexColors.primaryOnLight,
                ),
            )
            // The weighted spacer takes the free width, which pushes the optional remove link to
            // the end of the title row.
            Spacer(modifier = Modifier.weight(1f))
            // The remove link appears only when the view model asks for a clear button, and
            // tapping it hands the clearing to onClearStopLoss.
            if (showClear) {
                Text(
                    modifier = Modifier.noIndicationClickable { onClearStopLoss() },
                    text = stringResource("general_remove"),
                    style = forexTypography.subtitle2Medium14.copy(
                        color = forexColors.secondary,
                    ),
                )
            }
        }

        Spacer(modifier = Modifier.height(28.dp))

        Card(
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(
                containerColor = forexColors.secondarySurface,
            ),
        ) {
            Column(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource("order_settings_label_distance"),
                    style = forexTypography.subtitle2Medium14.copy(
                        color = forexColors.primaryOnLight,
                    ),
                )

                Spacer(modifier = Modifier.height(8.dp))

                // Typed text goes to onStopLossChange and the step controls go to onStopLossStep
                // with an increment flag, so this field never holds the value itself.
                ForexStepInputField(
                    value = stopLossValue,
                    onValueChange = onStopLossChange,
                    onStepChange = onStopLossStep,
                )

                // The message sits inside the card under the input and is drawn only while an
                // error text exists.
                if (errorText != null) {
                    Text(
                        text = errorText,
                        modifier = Modifier.padding(top = 8.dp),
                        color = forexColors.dangerousPrimaryButtonDefault,
                        style = forexTypography.caption2Regular12,
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))
            }
        }

        Spacer(modifier = Modifier.height(24.dp))

        // Save stays disabled while the text is blank, whitespace included. While saving, it shows
        // a loading state driven by isLoading.
        ForexButton(
            modifier = Modifier.fillMaxWidth(),
            enabled = stopLossValue.isNotBlank(),
            loading = isLoading,
            text = stringResource("edit_favorites_save").asUiText,
            onClick = {
                when (logType) {
                    // The when covers both StopLossLogType values shown, so each tap logs exactly
                    // one event before the save request, whatever the outcome of that save.
                    StopLossLogType.ACCOUNT_OVERVIEW -> eventSender.log(
                        AccountOverviewSetStopLossEvent(),
                    )
                    StopLossLogType.MY_ACCOUNTS -> eventSender.log(
                        MyAccountsSetStopLossEvent(),
                    )
                }
                onSetStopLoss()
            },
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // With the defaults, the preview shows an empty field, a disabled Save button, no remove link
    // and no error text.
    StopLossBottomSheetBody()
}
