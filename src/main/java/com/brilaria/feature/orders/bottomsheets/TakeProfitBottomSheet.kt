/*
 * Shows a take-profit editor in a bottom sheet, split between a wrapper that connects a view model
 * and a stateless composable that only draws state and raises callbacks. State flows down from
 * vm.uiState into TakeProfitBottomSheetContent, and user edits flow back through the view model's
 * onValueChange and onStepChange. The view model is given its inputs once through initData before
 * the user can act. Pressing select first runs a validation check: a passing value is committed
 * and the sheet hides, and a failing one raises an error dialog whose visibility is local state.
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

/**
 * Connects the view model to the sheet UI. onHide is called after a successful select or a remove,
 * and is also passed to the sheet for its own dismissal.
 */
@Composable
internal fun TakeProfitBottomSheet(
    sheetState: SheetState,
    tpSlItem: TpSlItem,
    orderDirection: OrderDirection,
    orderId: String,
    orderType: OrderType,
    triggerType: TriggerType,
    vm: TpSlBottomSheetViewModel = hiltViewModel(),
    onHide: () -> Unit = {}
) {
    // Collecting with lifecycle awareness stops updates while the host is below the started state,
    // so hidden sheets do no UI work.
    val uiState by vm.uiState.collectAsStateWithLifecycle()

    // The flag uses plain remember, so it survives recomposition but resets to false if the
    // composition is recreated, for example on a configuration change.
    var showTPValidationDialog by remember { mutableStateOf(false) }

    // Keyed on Unit, this runs initData once when the sheet enters composition. If tpSlItem,
    // orderId or the other arguments change afterwards, the view model is not initialised again.
    LaunchedEffect(Unit) {
        vm.initData(tpSlItem, orderDirection, orderId, orderType, triggerType)
    }

    ForexBottomSheet(
        modalSheetState = sheetState,
        onHide = onHide,
        dragHandle = true,
        content = {
            if (showTPValidationDialog) {
                // Confirming only clears the local flag. The entered value stays in the view
                // model, so the user can correct it without the sheet closing.
                ForexDialog(
                    title = stringResource("order_settings_error_wrong_take_profit").asUiText,
                    message = stringResource("order_settings_error_wrong_take_profit_description").asUiText,
                    onConfirm = { showTPValidationDialog = false },
                    confirmText = stringResource("general_cancel").asUiText
                )
            }

            TakeProfitBottomSheetContent(
                uiState = uiState,
                onValueChange = vm::onValueChange,
                onStepChange = vm::onStepChange,
                onRemoveClicked = {
                    vm.onRemove(triggerType)
                    onHide()
                },
                onSelectClicked = {
                    // An invalid take profit keeps the sheet open and shows the validation dialog
                    val canSetTP = vm.checkIfTpGreaterThanCurrentPrice()
                    if (canSetTP) {
                        // The value is committed to the view model before the sheet is hidden, so
                        // the update is issued even if hiding removes this composable.
                        vm.setTakeProfit()
                        onHide()
                    } else {
                        // Setting the flag recomposes the sheet content, which then draws the
                        // dialog above the form.
                        showTPValidationDialog = true
                    }
                }
            )
        }
    )
}

/**
 * A stateless form with defaults for every parameter, so it can be rendered without a view model,
 * as the preview below does.
 */
@Composable
fun TakeProfitBottomSheetContent(
    uiState: TpSlBottomSheetViewModel.TakeProfitState = TpSlBottomSheetViewModel.TakeProfitState(),
    onValueChange: (String) -> Unit = {},
    onStepChange: (isIncrement: Boolean) -> Unit = {},
    onRemoveClicked: () -> Unit = {},
    onSelectClicked: () -> Unit = {}
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource("order_settings_title_take_profit"),
                style = forexTypography.title3SemiBold16
                    .copy(color = forexColors.primaryOnLight)
            )
            // The weighted spacer takes the free width, which pins the remove action to the
            // trailing edge.
            Spacer(Modifier.weight(1f))
            // When the remove action is hidden, the title row shows only the title.
            if (uiState.isRemoveButtonVisible) {
                Text(
                    modifier = Modifier.noIndicationClickable(onClick = onRemoveClicked),
                    text = stringResource("general_remove"),
                    style = forexTypography.subtitle2Medium14
                        .copy(color = forexColors.secondary)
                )
            }
        }

        Spacer(modifier = Modifier.height(28.dp))

        Card(
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = forexColors.secondarySurface)
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                // The same displayInPrice flag picks both this label and the field's value below,
                // so the label always names the kind of number shown.
                Text(
                    text = if (uiState.displayInPrice) {
                        stringResource("instrument_price")
                    } else {
                        stringResource("order_settings_label_distance")
                    },
                    style = forexTypography.subtitle2Medium14
                        .copy(color = forexColors.primaryOnLight)
                )

                Spacer(Modifier.height(8.dp))

                // The field passes raw text and increment or decrement events back unchanged.
                // Parsing, step size and whether the text is a price or a distance are left to the
                // view model.
                ForexStepInputField(
                    value = if (uiState.displayInPrice) uiState.priceDisplay else uiState.distanceDisplay,
                    onValueChange = onValueChange,
                    onStepChange = onStepChange
                )

                Spacer(Modifier.height(20.dp))

                Row(verticalAlignment = Alignment.Top) {
                    Text(
                        text = stringResource("title_take_profit"),
                        style = forexTypography.body1Regular14
                            .copy(color = forexColors.secondaryOnLight)
                    )
                    Spacer(Modifier.weight(1f))
                    // The colour follows tpSlState. Because this when is used as a value, it must
                    // cover every PlState constant, so a new constant will not compile until it
                    // gets a colour here.
                    Text(
                        text = uiState.tpSl,
                        style = forexTypography.buttonLargeMedium14
                            .copy(
                                color = when (uiState.tpSlState) {
                                    PlState.NEUTRAL -> forexColors.primaryOnLight
                                    PlState.POSITIVE -> forexColors.successButtonDefault
                                    PlState.NEGATIVE -> forexColors.dangerousPrimaryButtonDefault
                                }
                            )
                    )
                }

                Spacer(Modifier.height(16.dp))

                Row(verticalAlignment = Alignment.Top) {
                    Text(
                        text = stringResource("orders_label_result"),
                        style = forexTypography.body1Regular14
                            .copy(color = forexColors.secondaryOnLight)
                    )
                    Spacer(Modifier.weight(1f))
                    Text(
                        text = uiState.resultDisplay,
                        style = forexTypography.buttonLargeMedium14
                            .copy(color = forexColors.primaryOnLight)
                    )
                }
            }
        }

        Spacer(Modifier.height(24.dp))

        // Whether the button is enabled comes only from isButtonEnabled. The take-profit versus
        // current-price check is not reflected here and runs only when the button is clicked.
        ForexButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource("general_select").asUiText,
            enabled = uiState.isButtonEnabled,
            onClick = onSelectClicked
        )
    }
}

/**
 * Renders the form with the default TakeProfitState inside the theme. No view model or sheet is
 * involved.
 */
@Preview
@Composable
private fun Preview() {
    ForexTheme {
        TakeProfitBottomSheetContent()
    }
}
