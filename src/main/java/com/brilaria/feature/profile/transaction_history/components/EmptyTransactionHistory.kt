/*
 * Shows one localised message, centred and in the secondary text colour, with 48dp of space above
 * and below, for a tab whose list is empty.
 */
package com.brilaria.feature.profile.transaction_history.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

/**
 * Shown in a tab that has no transactions for the current filters.
 */
@Composable
internal fun EmptyTransactionHistory() {
    // The column is as tall as its text plus the 48dp above and below it. The horizontal alignment
    // centres the text across the full width.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 48.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The text is looked up by key through the app's localisation layer. TextAlign.Center
        // keeps each wrapped line centred, which the column's alignment alone does not do once the
        // text spans several lines.
        Text(
            text = stringResource("profile_transaction_history_empty"),
            style = forexTypography.body1Regular14.copy(color = forexColors.secondaryOnLight),
            textAlign = TextAlign.Center,
        )
    }
}
