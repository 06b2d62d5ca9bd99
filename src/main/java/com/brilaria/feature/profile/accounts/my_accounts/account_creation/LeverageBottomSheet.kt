/*
 * Shows account leverage options as radio items inside a modal bottom sheet and reports the tapped
 * option's value to the caller. LeverageBottomSheet places LeverageBottomSheetContent inside
 * ForexBottomSheet, which the caller drives through its own SheetState. The content draws a title,
 * a description and a lazy list with one row per AccountLeverage. A row counts as selected when
 * "1:" plus its value equals selectedLeverage, but the callback receives the bare value.
 */
package com.brilaria.feature.profile.accounts.my_accounts.account_creation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp

import com.brilaria.core.domain.account_overview.model.AccountLeverage
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.component.list.ForexRadioItem
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

/**
 * Passes onDismiss to the sheet as its onHide handler. The caller owns modalSheetState, so it
 * decides when the sheet is shown or hidden.
 */
@Composable
fun LeverageBottomSheet(
    onDismiss: () -> Unit = {},
    modalSheetState: SheetState,
    leverageList : List<AccountLeverage>,
    selectedLeverage: String,
    onConfirmClicked : (String) -> Unit = {}
) {
    ForexBottomSheet(
        modalSheetState = modalSheetState,
        onHide = onDismiss,
    ) {
        LeverageBottomSheetContent(
            leverageList = leverageList,
            selectedLeverage = selectedLeverage,
            onConfirmClicked = onConfirmClicked
        )
    }
}

/**
 * Needs no SheetState, so it can be rendered on its own, as the preview does. A tap calls
 * onConfirmClicked at once with that row's value. Nothing here stores a pending choice, so the
 * highlighted row changes only when the caller passes a new selectedLeverage.
 */
@Composable
fun LeverageBottomSheetContent(
    leverageList: List<AccountLeverage>,
    selectedLeverage: String,
    onConfirmClicked: (String) -> Unit = {}
){
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Text(
            text = stringResource("account_overview_choose_leverage_sheet_title"),
            style = forexTypography.title3SemiBold16.copy(
                color = forexColors.primaryOnLight,
            ),
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource("account_overview_choose_leverage_sheet_description"),
            style = forexTypography.body1Regular14.copy(
                color = forexColors.secondaryOnLight,
            ),
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The content lambda captures all three keys. Leaving one out would keep a stale list,
        // selection or callback until another key changed.
        LazyColumn(
            content = remember(
                leverageList,
                selectedLeverage,
                onConfirmClicked
            ) {
                {
                    // Rows are indexed by position with no key function, and an empty list renders
                    // no rows.
                    items(
                        count = leverageList.size,
                    ) { index ->
                        val leverage = leverageList[index]
                        // With value "100" the comparison string is "1:100", which matches the
                        // preview's selectedLeverage. A selectedLeverage of plain "100" would
                        // match no row. onSelected is remembered per callback and leverage, so
                        // each row keeps the same lambda while both are unchanged.
                        ForexRadioItem(
                            text = UiText.DynamicString(leverage.displayValue),
                            // The selected leverage is held in "1:<value>" form
                            isSelected = ("1:" + leverage.value) == selectedLeverage,
                            onSelected = remember(
                                onConfirmClicked,
                                leverage
                            ) {
                                { onConfirmClicked(leverage.value) }
                            },
                            modifier = Modifier
                                .padding(vertical = 4.dp)
                                .clip(
                                    shape = RoundedCornerShape(20.dp),
                                ),
                        )
                    }

                }
            }
        )

        // Adds space below the last row.
        Spacer(modifier = Modifier.height(16.dp))
    }
}


/**
 * Renders only the content, with six sample leverages and the last one, "1:100", selected.
 */
@PreviewScreenSizes
@Composable
private fun Preview() {
    ForexTheme {
        LeverageBottomSheetContent(
            leverageList = listOf(
                AccountLeverage(displayValue = "1:10", value = "10"),
                AccountLeverage(displayValue = "1:20", value = "20"),
                AccountLeverage(displayValue = "1:30", value = "30"),
                AccountLeverage(displayValue = "1:40", value = "40"),
                AccountLeverage(displayValue = "1:50", value = "50"),
                AccountLeverage(displayValue = "1:100", value = "100"),
            ),
            selectedLeverage = "1:100"
        )
    }
}
