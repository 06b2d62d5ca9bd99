/*
 * Shows a modal bottom sheet where the user sets the value of one OrderCondition being configured
 * and previews its effect before confirming. The public composable only wraps the private content
 * in ForexBottomSheet. The content reads everything from uiState.orderSettingsState and keeps no
 * state of its own. Every edit, step, remove or select is passed up through a callback, tagged
 * with the condition in configuration. The sheet draws a header with an optional remove link, an
 * input card, a results block chosen by the condition's isTpSl or isTi flag, and a select button.
 * The file-level opt-in is needed because SheetState is experimental Material3 API.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.brilaria.feature.self_trading.instrument_card.overview.components.bottomsheets

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.brilaria.core.domain.orders.model.SlTpResult
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.input.ForexStepInputField
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.modifiers.noIndicationClickable
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.self_trading.instrument_card.overview.model.OrderCondition
import com.brilaria.feature.self_trading.instrument_card.overview.model.OrderCondition.Companion.getLabel
import com.brilaria.feature.self_trading.instrument_card.overview.model.OrderCondition.Companion.getTitle
import com.brilaria.feature.self_trading.instrument_card.vm.InstrumentViewModelUiState

/**
 * Only sheetState and onHide are used by the sheet wrapper itself. The other four callbacks are
 * passed unchanged to the content, which binds each one to the condition currently in
 * configuration.
 */
@Composable
fun OrderConditionBottomSheet(
    sheetState: SheetState,
    uiState: InstrumentViewModelUiState,
    onHide: () -> Unit,
    onValueChange: (OrderCondition, String) -> Unit,
    onStepChange: (OrderCondition, Boolean) -> Unit,
    onRemove: (OrderCondition) -> Unit,
    onSelect: (OrderCondition) -> Unit,
) {
    ForexBottomSheet(
        modalSheetState = sheetState,
        onHide = onHide,
        dragHandle = true
    ) {
        OrderConditionBottomSheetContent(
            uiState = uiState,
            onValueChange = onValueChange,
            onStepChange = onStepChange,
            onRemove = onRemove,
            onSelect = onSelect
        )
    }
}

@Composable
private fun OrderConditionBottomSheetContent(
    uiState: InstrumentViewModelUiState,
    onValueChange: (OrderCondition, String) -> Unit,
    onStepChange: (OrderCondition, Boolean) -> Unit,
    onRemove: (OrderCondition) -> Unit,
    onSelect: (OrderCondition) -> Unit,
) {
    val orderSettings = uiState.orderSettingsState
    // Nothing to show until a condition is being configured
    val conditionType = orderSettings.orderConditionInConfiguration ?: return
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The weighted spacer fills the free width, so the title stays on the left and the remove
        // link, when present, sits at the right edge.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = conditionType.getTitle(),
                style = forexTypography.title3SemiBold16.copy(
                    color = forexColors.primaryOnLight
                )
            )
            Spacer(modifier = Modifier.weight(1f))
            // The remove link is drawn only when the settings state allows removal. Otherwise the
            // header holds the title alone.
            if (orderSettings.isConditionRemoveAvailable) {
                // Keying remember on both onRemove and conditionType rebuilds the click lambda
                // when either changes. Without the conditionType key, the link could keep removing
                // a condition that is no longer in configuration.
                val onRemoveClick = remember(onRemove, conditionType) {
                    { onRemove(conditionType) }
                }
                Text(
                    modifier = Modifier.noIndicationClickable(onClick = onRemoveClick),
                    text = stringResource("general_remove"),
                    style = forexTypography.subtitle2Medium14.copy(
                        color = forexColors.secondary
                    )
                )
            }
        }
        Spacer(modifier = Modifier.height(28.dp))

        Card(
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(
                containerColor = forexColors.secondarySurface
            )
        ) {
            // The order of the branches decides the label. isTi is checked first, so a Ti
            // condition always gets the trigger price label, whatever isSlTpInPrice says. For
            // other conditions, isSlTpInPrice set to true gives "instrument_price" and false gives
            // "order_settings_label_distance".
            val amountInputHeaderText = stringResource(
                when {
                    conditionType.isTi -> {
                        "orders_label_trigger_price"
                    }

                    orderSettings.isSlTpInPrice -> {
                        "instrument_price"
                    }

                    else -> {
                        "order_settings_label_distance"
                    }
                }
            )
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = amountInputHeaderText,
                    style = forexTypography.subtitle2Medium14.copy(
                        color = forexColors.primaryOnLight
                    )
                )
                Spacer(modifier = Modifier.height(8.dp))

                // These wrappers adapt the field's one-argument callbacks to the two-argument
                // handlers by fixing the current conditionType. Like the other remembered lambdas,
                // they are rebuilt when the handler or the condition changes.
                val onValueChangeText = remember(onValueChange, conditionType) {
                    { text: String -> onValueChange(conditionType, text) }
                }
                val onStepChangeValue = remember(onStepChange, conditionType) {
                    { value: Boolean -> onStepChange(conditionType, value) }
                }
                // A null condition string is shown as an empty field. Typed text and step presses
                // are forwarded as-is, and the field shows whatever the state returns on the next
                // recomposition.
                ForexStepInputField(
                    value = orderSettings.getConditionString() ?: "",
                    onValueChange = onValueChangeText,
                    onStepChange = onStepChangeValue
                )
                Spacer(modifier = Modifier.height(20.dp))
            }
        }

        Spacer(modifier = Modifier.height(24.dp))

        // The section receives both TpSl values and the current price. It decides by the
        // condition's flags which of them to show.
        ResultsSection(
            conditionType = conditionType,
            tpSlConditionResult = orderSettings.getTpSlConditionResult(),
            tpSlConditionDistance = orderSettings.getTpSlConditionDistance(),
            currentPrice = uiState.formattedCurrentPrice
        )
        val selectText = stringResource("general_select").asUiText
        // The select button always reports the condition in configuration. Confirming is left
        // entirely to the caller.
        val onSelectClick = remember(conditionType, onSelect) {
            { onSelect(conditionType) }
        }
        ForexButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp),
            text = selectText,
            onClick = onSelectClick
        )
    }
}

/**
 * isTpSl is tested before isTi, so a condition with both flags set shows the TpSl results. If
 * neither flag is set, or the needed values are null, nothing is drawn here and the select button
 * follows the input card directly.
 */
@Composable
private fun ResultsSection(
    conditionType: OrderCondition,
    tpSlConditionResult: SlTpResult?,
    tpSlConditionDistance: UiText?,
    currentPrice: String?,
) {
    when {
        conditionType.isTpSl -> {
            if (tpSlConditionResult != null && tpSlConditionDistance != null) {
                TpSlResults(
                    orderCondition = conditionType,
                    tpSlResult = tpSlConditionResult,
                    tpSlDistance = tpSlConditionDistance
                )
            }
        }

        conditionType.isTi -> {
            if (currentPrice != null) {
                TiResults(currentPrice)
            }
        }
    }
}

/**
 * Draws two label-value rows with right-aligned values. The first row pairs the condition's label
 * with the result text. The second row pairs the "orders_label_result" string with the distance
 * text.
 */
@Composable
private fun TpSlResults(
    orderCondition: OrderCondition,
    tpSlResult: SlTpResult,
    tpSlDistance: UiText,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = orderCondition.getLabel(),
            style = forexTypography.body1Regular14.copy(
                color = forexColors.secondaryOnLight
            )
        )
        Spacer(modifier = Modifier.weight(1f))
        // The text colour comes from the color resource carried in SlTpResult, so the result
        // decides its own tint.
        Text(
            text = tpSlResult.text.asString(),
            style = forexTypography.buttonLargeMedium14.copy(
                color = colorResource(tpSlResult.color)
            )
        )
    }
    Spacer(modifier = Modifier.height(16.dp))
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = stringResource("orders_label_result"),
            style = forexTypography.body1Regular14.copy(
                color = forexColors.secondaryOnLight
            )
        )
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = tpSlDistance.asString(),
            style = forexTypography.buttonLargeMedium14.copy(
                color = forexColors.primaryOnLight
            )
        )
    }
}

/**
 * Draws a single row with the current price label on the left and the formatted price on the
 * right.
 */
@Composable
private fun TiResults(currentPrice: String) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = stringResource("orders_label_current_price"),
            style = forexTypography.body1Regular14.copy(
                color = forexColors.secondaryOnLight
            )
        )
        Spacer(modifier = Modifier.weight(1f))
        // In a Kotlin template, a dollar sign not followed by an identifier stays literal. So a
        // currentPrice of "1.0845" is shown as "$1.0845".
        Text(
            text = "$$currentPrice",
            style = forexTypography.buttonLargeMedium14.copy(
                color = forexColors.primaryOnLight
            )
        )
    }
}
