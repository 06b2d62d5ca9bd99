/*
 * Shows a bottom sheet where the user picks one investment range from a list, and marks the
 * current choice with a checkmark. InvestmentBottomSheet puts the layout inside ForexBottomSheet,
 * which gets the sheet state and the hide callback. The layout draws a fixed title above a
 * scrollable list of rows. The code keeps no selection state of its own. Each tap sends the chosen
 * item, or null, to onSelectInvestment, and the caller must pass a new currentValue for the
 * checkmark to move.
 */
package com.brilaria.feature.profile.verification.address.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.profile.verification.address.model.InvestmentRangeData

/**
 * Needs every argument. Only sheet state and onHide go to the sheet; the rest go unchanged to the
 * layout.
 */
@Composable
fun InvestmentBottomSheet(
    modalSheetState: SheetState,
    onHide: () -> Unit,
    onSelectInvestment: (InvestmentRangeData?) -> Unit,
    investmentRangeData: List<InvestmentRangeData>,
    currentValue: String,
    title: String
) {
    ForexBottomSheet(
        modalSheetState = modalSheetState,
        onHide = onHide,
    ) {
        PlannedInvestmentBottomSheetLayout(
            onSelectInvestment = onSelectInvestment,
            investmentRangeData = investmentRangeData,
            currentValue = currentValue,
            title = title
        )
    }
}

/**
 * Has defaults for the modifier, callback and title, so it can be shown without a sheet, as the
 * previews do.
 */
@Composable
internal fun PlannedInvestmentBottomSheetLayout(
    modifier: Modifier = Modifier,
    onSelectInvestment: (InvestmentRangeData?) -> Unit = {},
    investmentRangeData: List<InvestmentRangeData>,
    currentValue: String,
    title: String = ""
) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(bottom = 12.dp),
            text = title,
            style = ForexTheme.typography.title3SemiBold16.copy(
                color = ForexTheme.colors.primaryOnLight,
            ),
        )

        // Only this inner column scrolls, so the title above it stays in place while a long list
        // moves.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each item adds one row and one divider, so a divider also follows the last row. Rows
            // show the item's text but are matched against currentValue by its key.
            investmentRangeData.forEach {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Tapping the already selected range clears the selection
                            if (currentValue == it.key) {
                                // For example, if currentValue is "0-5000 USD" and that row's key
                                // is also "0-5000 USD", the callback gets null, not the item.
                                onSelectInvestment(null)
                            } else {
                                onSelectInvestment(it)
                            }
                        },
                    contentAlignment = Alignment.TopStart,
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            modifier = Modifier.padding(vertical = 20.dp),
                            text = it.text,
                            style = ForexTheme.typography.subtitle2Medium14.copy(
                                color = ForexTheme.colors.primaryOnLight,
                            ),
                        )

                        // The weighted spacer takes up the width left in the row, which pushes the
                        // checkmark to the end edge.
                        Spacer(Modifier.fillMaxWidth().weight(1f))

                        // If more than one item has a key equal to currentValue, each of those
                        // rows shows a checkmark.
                        if (currentValue == it.key) {
                            Image(
                                modifier = Modifier.padding(end = 16.dp),
                                painter = painterResource(
                                    id = com.brilaria.designsystem.R.drawable.ic_checkmark_primary
                                ),
                                contentDescription = null
                            )
                        }

                    }
                }
                // A 1dp box filled with the divider colour acts as the separator line under each
                // row.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = ForexTheme.colors.dividerOnSurfacePrimary)
                        .height(1.dp)
                )
            }

        }
    }
}


/**
 * The single item's key differs from the empty currentValue, so the preview shows no checkmark.
 */
@Preview
@Composable
private fun Preview() {
    ForexTheme {
        PlannedInvestmentBottomSheetLayout(
            onSelectInvestment = {},
            investmentRangeData = listOf(
                InvestmentRangeData("0-5000 USD", "0-5000 USD")
            ),
            currentValue = "", title = "Planned Investment Amount"
        )
    }
}

@Preview
@Composable
private fun PreviewDark() {
    // Same content as the first preview, but true is passed to ForexTheme.
    ForexTheme(true) {
        PlannedInvestmentBottomSheetLayout(
            onSelectInvestment = {},
            investmentRangeData = listOf(
                InvestmentRangeData("0-5000 USD", "0-5000 USD")
            ),
            currentValue = "", title = "Planned Investment Amount"
        )
    }
}
