/*
 * Shows a bottom sheet for partially closing an order. The outer composable passes the order's id,
 * amount, minimum, step and symbol to the view model once, collects its state and hands it to a
 * content composable that holds no view-model logic. Typed text and step presses go straight to
 * the view model. The close button only opens a confirmation dialog, and confirming triggers the
 * close, hides the sheet and notifies the caller, in that order.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.brilaria.feature.orders.bottomsheets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilaria.core.util.extension.formatComma
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexDialog
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.buttons.model.ButtonSize
import com.brilaria.designsystem.component.buttons.model.ColorVariant
import com.brilaria.designsystem.component.input.ForexStepInputField
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import java.math.BigDecimal

@Composable
fun PartialCloseBottomSheet(
    modalSheetState: SheetState,
    onHide: () -> Unit = {},
    onPartialClose: () -> Unit = {},
    amount: BigDecimal,
    minAmount: BigDecimal,
    step: BigDecimal,
    orderSymbol: String,
    id: String,
    vm: PartialCloseBottomSheetViewModel = hiltViewModel()
) {
    // Collection pauses while the lifecycle is below STARTED, so the sheet only reacts to state
    // while it is visible.
    val uiState by vm.uiState.collectAsStateWithLifecycle()
    // The dialog flag lives in local composition state, not in the view model, so it starts false
    // each time the sheet enters composition.
    var showCancelOrderConfirmationDialog by remember { mutableStateOf(false) }
    // Keyed on Unit, this runs once per entry into composition, so later changes to amount, step
    // or id do not call initData again.
    LaunchedEffect(Unit) {
        vm.initData(
            id = id,
            amount = amount,
            minAmount = minAmount,
            step = step,
            orderSymbol = orderSymbol
        )
    }
    ForexBottomSheet(
        modalSheetState = modalSheetState,
        onHide = onHide,
        dragHandle = true,
    ) {
        // Remembering the method references against vm gives the content the same callback
        // instances across recompositions.
        val valueChange = remember(vm) { vm::onValueChange }
        val partialCloseStepChange = remember(vm) { vm::onStepChange }

        PartialCloseBottomSheetContent(
            uiState = uiState,
            onValueChange = valueChange,
            onStepChange = partialCloseStepChange,
            onPartiallyClose = { showCancelOrderConfirmationDialog = true }
        )

        if (showCancelOrderConfirmationDialog) {
            ForexDialog(
                title = stringResource("order_settings_close_order").asUiText,
                message = stringResource("order_close_dialog_text").asUiText,
                dismissText = stringResource("general_cancel").asUiText,
                onDismiss = { showCancelOrderConfirmationDialog = false },
                confirmText = stringResource("order_settings_close_order").asUiText,
                onConfirm = remember(vm, onHide, onPartialClose) {
                    {
                        // The close request is issued before the sheet is hidden and the caller
                        // notified. The lambda is remembered against vm and both callbacks, so new
                        // onHide or onPartialClose values replace it.
                        vm.partiallyCloseOrder()
                        onHide()
                        onPartialClose()
                    }
                },
            )
        }
    }
}

/**
 * Every parameter has a default, so the preview can render it with an empty state and no-op
 * callbacks.
 */
@Composable
fun PartialCloseBottomSheetContent(
    uiState: PartialCloseBottomSheetViewModel.PartialCloseState = PartialCloseBottomSheetViewModel.PartialCloseState(),
    onValueChange: (String) -> Unit = {},
    onStepChange: (increase: Boolean) -> Unit = {},
    onPartiallyClose: () -> Unit = {}
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        Text(
            text = stringResource("order_settings_label_partial_close"),
            style = forexTypography.title3SemiBold16.copy(color = forexColors.primaryOnLight)
        )
        Spacer(modifier = Modifier.height(28.dp))
        Card(
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = forexColors.secondarySurface)
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                // The label switches between a lots and a plain amount string depending on
                // displayInLots from the state.
                Text(
                    text = if (uiState.displayInLots) stringResource("amount_lots") else stringResource("amount"),
                    style = forexTypography.subtitle2Medium14.copy(color = forexColors.primaryOnLight)
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The field shows the typed text while it matches the view model's amount, else
                // the amount itself.
                var typedText by remember { mutableStateOf("") }
                // Example: amount is 1.5 and the user types "1.50". After formatComma both parse
                // to numbers whose compareTo is 0 despite their different scale, so the field
                // keeps "1.50". If a step press moves the amount to 1.6, they differ and the field
                // shows "1.6". Text that does not parse gives null, so the amount is shown
                // instead.
                ForexStepInputField(
                    value = if (typedText.formatComma().toBigDecimalOrNull()?.compareTo(uiState.amount) == 0) typedText else uiState.amount.toPlainString(),
                    onValueChange = {
                        typedText = it
                        onValueChange(it)
                    },
                    onStepChange = onStepChange
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The error row only takes space when the state carries a non-empty message.
                if (uiState.error.isNotEmpty()) {
                    Text(
                        text = uiState.error,
                        style = forexTypography.caption2Regular12.copy(color = forexColors.dangerousPrimaryButtonDefault),
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
        // The button's enabled flag comes straight from the state. A click only raises the
        // confirmation dialog, and nothing is closed until it is confirmed.
        ForexButton(
            modifier = Modifier.fillMaxWidth(),
            enabled = uiState.isButtonEnabled,
            onClick = onPartiallyClose,
            text = stringResource("button_partial_close").asUiText,
            colorVariant = ColorVariant.DANGEROUS,
            buttonSize = ButtonSize.LARGE_BOLD
        )
    }
}

/**
 * Renders the content inside the app theme with the default state.
 */
@Preview()
@Composable
private fun Preview() {
    ForexTheme {
        PartialCloseBottomSheetContent()
    }
}
