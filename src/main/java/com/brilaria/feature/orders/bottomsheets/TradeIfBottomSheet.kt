/*
 * Shows a bottom sheet for picking a "trade if" trigger price and stores the pick through a Hilt
 * view model. TradeIfBottomSheet collects the view model's state and seeds it once from its
 * arguments. It passes that state and the view model's handlers to the stateless
 * TradeIfBottomSheetContent. The content draws the step input field, the current price and a
 * select button, and sends edits and step presses back up. Pressing select calls updateTakeIfPrice
 * and then hides the sheet.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.brilaria.feature.orders.bottomsheets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.input.ForexStepInputField
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import java.math.BigDecimal

@Composable
fun TradeIfBottomSheet(
    modalSheetState: SheetState,
    onHide: () -> Unit = {},
    currentPrice: BigDecimal,
    step: BigDecimal,
    tradeIfPrice: BigDecimal,
    id: String,
    tp: BigDecimal,
    sl: BigDecimal,
    vm: TradeIfBottomSheetViewModel = hiltViewModel()
) {
    // Collection pauses while the lifecycle is below STARTED, and the content reads uiState.value,
    // so each new state causes a recomposition.
    val uiState = vm.uiState.collectAsStateWithLifecycle()

    // With a Unit key this runs once each time the sheet enters composition, so argument changes
    // on later recompositions never reach the view model.
    LaunchedEffect(key1 = Unit) {
        vm.initData(id, step, tradeIfPrice, currentPrice, tp, sl)
    }

    ForexBottomSheet(
        modalSheetState = modalSheetState,
        onHide = onHide,
        dragHandle = true,
    ) {
        // The select handler runs updateTakeIfPrice before onHide, so the price is handed to the
        // view model before the sheet is dismissed.
        TradeIfBottomSheetContent(
            currentPrice = currentPrice,
            uiState = uiState.value,
            onValueChange = vm::onValueChange,
            onStepChange = vm::onStepChange,
            onSelectClicked = {
                vm.updateTakeIfPrice()
                onHide()
            }
        )
    }
}

/**
 * Holds no view model, so the defaults for state and callbacks let it render on its own, as the
 * preview does.
 */
@Composable
fun TradeIfBottomSheetContent(
    currentPrice: BigDecimal,
    uiState: TradeIfBottomSheetViewModel.TradeIfState = TradeIfBottomSheetViewModel.TradeIfState(),
    onValueChange: (String) -> Unit = {},
    onStepChange: (Boolean) -> Unit = { _ -> },
    onSelectClicked: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
    ) {
        Text(
            text = stringResource("order_settings_title_trade_if"),
            style = forexTypography.title3SemiBold16.copy(color = forexColors.primaryOnLight)
        )
        Spacer(modifier = Modifier.height(28.dp))
        Card(
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = forexColors.secondarySurface)
        ) {
            Column(
                modifier = Modifier.padding(16.dp)
            ) {
                Text(
                    text = stringResource("orders_label_trigger_price"),
                    style = forexTypography.subtitle2Medium14.copy(color = forexColors.primaryOnLight)
                )
                Spacer(modifier = Modifier.height(8.dp))

                // The field shows the typed text while it matches the view model's price, else the
                // price itself; toPlainString avoids exponent form, e.g.
                // 1E-7 shows as 0.0000001.
                var typedText by remember { mutableStateOf("") }
                // compareTo ignores scale where equals does not, so typed text that parses to 1.50
                // still matches a price of 1.5 and stays as typed. After a step press moves the
                // price to 1.6 the text no longer matches, and "1.6" is shown. Text that fails to
                // parse gives null, so the price string is shown.
                ForexStepInputField(
                    value = if (typedText.formatComma().toBigDecimalOrNull()?.compareTo(uiState.price) == 0) typedText else uiState.price.toPlainString(),
                    onValueChange = {
                        typedText = it
                        onValueChange(it)
                    },
                    onStepChange = onStepChange,
                )
                Spacer(modifier = Modifier.height(20.dp))
                Row {
                    Text(
                        text = stringResource("orders_label_current_price"),
                        style = forexTypography.body1Regular14.copy(color = forexColors.secondaryOnLight)
                    )
                    // The weighted spacer takes the leftover width, which pushes the current price
                    // to the row's right edge.
                    Spacer(Modifier.weight(1f))
                    Text(
                        text = currentPrice.toPlainString(),
                        style = forexTypography.buttonLargeMedium14.copy(color = forexColors.primaryOnLight)
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(24.dp))
        // Only the state's flag decides whether select is enabled, and the button never shows a
        // loading indicator here.
        ForexButton(
            modifier = Modifier.fillMaxWidth(),
            enabled = uiState.isSelectButtonEnabled,
            text = stringResource("general_select").asUiText,
            loading = false,
            onClick = onSelectClicked
        )
    }
}

@Preview
@Composable
private fun Preview() {
    ForexTheme {
        // Passes only a current price, so the field and button show the default TradeIfState.
        TradeIfBottomSheetContent(BigDecimal("1.234567"))
    }
}
