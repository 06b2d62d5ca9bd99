/*
 * Shows a modal bottom sheet for setting or removing a stop loss on an order, linking
 * TpSlBottomSheetViewModel to a stateless content composable. When it opens, the view model gets
 * the item, direction, order id, order type and trigger type. From then on its uiState flow drives
 * what is drawn. Text edits and step presses go straight to the view model. Select first runs the
 * view model's price check, then either saves and hides the sheet or shows an error dialog. Remove
 * clears the value through the view model and hides the sheet.
 */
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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilaria.core.domain.balance.model.PlState
import com.brilaria.core.domain.orders.model.OrderDirection
import com.brilaria.core.domain.orders.model.OrderType
import com.brilaria.core.domain.orders.model.TpSlItem
import com.brilaria.core.domain.orders.model.TriggerType
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexDialog
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.input.ForexStepInputField
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.modifiers.noIndicationClickable
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrderStopLossBottomSheet(
    sheetState: SheetState,
    tpSlItem: TpSlItem,
    orderDirection: OrderDirection,
    orderId: String,
    orderType: OrderType,
    triggerType: TriggerType,
    vm: TpSlBottomSheetViewModel = hiltViewModel(),
    onHide: () -> Unit = {},
) {
    // The key is Unit, so initData runs once per entry into composition. New parameter values
    // passed while the sheet stays composed do not re-initialise the view model.
    LaunchedEffect(Unit) {
        vm.initData(tpSlItem, orderDirection, orderId, orderType, triggerType)
    }
    // Collection pauses while the lifecycle is below STARTED, so a hidden screen does not keep
    // consuming state updates.
    val uiState = vm.uiState.collectAsStateWithLifecycle()
    // This flag lives in remember and not in the view model, so it resets to false whenever the
    // sheet leaves composition or the activity is recreated.
    var showTPValidationDialog by remember { mutableStateOf(false) }
    ForexBottomSheet(
        modalSheetState = sheetState,
        onHide = onHide,
    ) {
        // The only way out of the dialog is its confirm button, which clears the flag. The sheet
        // and the value the user entered stay in place behind it.
        if (showTPValidationDialog) {
            ForexDialog(
                title = stringResource("order_settings_error_wrong_stop_loss").asUiText,
                message = stringResource("order_settings_error_wrong_stop_loss_description").asUiText,
                confirmText = stringResource("general_cancel").asUiText,
                onConfirm = { showTPValidationDialog = false },
            )
        }

        // Remove calls vm.onRemove before onHide, so the change reaches the view model before the
        // sheet is dismissed.
        OrderStopLossBottomSheetContent(
            uiState = uiState.value,
            onValueChange = vm::onValueChange,
            onStepChange = vm::onStepChange,
            onRemoveClicked = {
                vm.onRemove(triggerType)
                onHide()
            },
            onSelectClicked = {
                if (vm.checkIfTpGreaterThanCurrentPrice()) {
                    // setStopLoss runs only after checkIfTpGreaterThanCurrentPrice returns true,
                    // and the sheet then closes.
                    vm.setStopLoss()
                    onHide()
                } else {
                    // When the check fails, the sheet stays open and only the error dialog is
                    // shown. Nothing is saved.
                    showTPValidationDialog = true
                }
            }
        )
    }
}

/**
 * Takes only state and callbacks, with defaults for every parameter. Because it never touches the
 * view model, it can be rendered on its own.
 */
@Composable
fun OrderStopLossBottomSheetContent(
    uiState: TpSlBottomSheetViewModel.TakeProfitState = TpSlBottomSheetViewModel.TakeProfitState(),
    onValueChange: (String) -> Unit = {},
    onStepChange: (Boolean) -> Unit = {},
    onRemoveClicked: () -> Unit = {},
    onSelectClicked: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource("order_settings_title_stop_loss"),
                style = forexTypography.title3SemiBold16.copy(color = forexColors.primaryOnLight),
            )
            // The weighted spacer takes up the free width, which pushes the remove label to the
            // end of the row.
            Spacer(Modifier.weight(1f))
            if (uiState.isRemoveButtonVisible) {
                Text(
                    text = stringResource("general_remove"),
                    modifier = Modifier.noIndicationClickable(onClick = { onRemoveClicked() }),
                    style = forexTypography.subtitle2Medium14.copy(color = forexColors.secondary),
                )
            }
        }
        Spacer(Modifier.height(28.dp))
        Card(
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = forexColors.secondarySurface),
        ) {
            Column(
                modifier = Modifier
                    .padding(16.dp),
            ) {
                // The label and the input field both branch on displayInPrice. Any new display
                // mode has to change both branches together so the label matches the value shown.
                Text(
                    text = if (uiState.displayInPrice) {
                        stringResource("instrument_price")
                    } else {
                        stringResource("order_settings_label_distance")
                    },
                    style = forexTypography.subtitle2Medium14.copy(color = forexColors.primaryOnLight),
                )
                Spacer(Modifier.height(8.dp))
                // The field shows either priceDisplay or distanceDisplay. Typed text goes to
                // onValueChange as a raw string, and the step controls report a Boolean to
                // onStepChange.
                ForexStepInputField(
                    value = if (uiState.displayInPrice) uiState.priceDisplay else uiState.distanceDisplay,
                    onValueChange = onValueChange,
                    onStepChange = onStepChange,
                )
                Spacer(Modifier.height(20.dp))
                Row(
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = stringResource("order_settings_label_stop_loss"),
                        style = forexTypography.body1Regular14.copy(color = forexColors.secondaryOnLight),
                    )
                    Spacer(Modifier.weight(1f))
                    // The colour comes from tpSlState: neutral uses the primary text colour,
                    // positive uses the success colour and negative uses the danger colour. This
                    // when is used as an expression, so adding a PlState value stops compilation
                    // here until it is handled.
                    Text(
                        text = uiState.tpSl,
                        style = forexTypography.buttonLargeMedium14.copy(
                            color = when (uiState.tpSlState) {
                                PlState.NEUTRAL -> forexColors.primaryOnLight
                                PlState.POSITIVE -> forexColors.successButtonDefault
                                PlState.NEGATIVE -> forexColors.dangerousPrimaryButtonDefault
                            }
                        ),
                    )
                }
                Spacer(Modifier.height(16.dp))
                Row(
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = stringResource("orders_label_result"),
                        style = forexTypography.body1Regular14.copy(color = forexColors.secondaryOnLight),
                    )
                    Spacer(Modifier.weight(1f))
                    // The result is always drawn in the primary text colour, whatever its sign.
                    Text(
                        text = uiState.resultDisplay,
                        style = forexTypography.buttonLargeMedium14.copy(color = forexColors.primaryOnLight),
                    )
                }
            }
        }

        Spacer(Modifier.height(24.dp))
        // isButtonEnabled only controls whether the button can be pressed. The check against the
        // current price still happens on click.
        ForexButton(
            modifier = Modifier.fillMaxWidth(),
            enabled = uiState.isButtonEnabled,
            text = stringResource("general_select").asUiText,
            onClick = onSelectClicked,
        )
    }
}

/**
 * Renders the content with a default TakeProfitState and no-op callbacks, so no view model or
 * injection is involved.
 */
@Preview
@Composable
private fun Preview() {
    ForexTheme {
        OrderStopLossBottomSheetContent()
    }
}
