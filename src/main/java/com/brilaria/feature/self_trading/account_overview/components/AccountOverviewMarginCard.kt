/*
 * Lays out the margin card inside a rounded surface card: a clickable title row with the margin
 * level's name, a progress bar fed with the three margin values, then one stat row each for the
 * margin call and the stop-out level. Each MarginWrapper supplies a name for the display text and
 * a value for the bar.
 */
package com.brilaria.feature.self_trading.account_overview.components

import androidx.compose.foundation.clickable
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.core.domain.account_overview.model.MarginWrapper
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

/**
 * Margin card: the margin level, the margin call and the stop-out level. Tapping the title row
 * opens the margin info.
 */
@Composable
fun AccountOverviewMarginCard(
    modifier: Modifier = Modifier,
    marginLevel: MarginWrapper,
    marginCall: MarginWrapper,
    stopOutLevel: MarginWrapper,
    onInfoIconClicked: () -> Unit = {},
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = forexColors.primarySurface)
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The whole title row is clickable, not just an icon, so a tap anywhere on it calls
            // onInfoIconClicked; the default callback does nothing.
            Row(
                modifier = Modifier.fillMaxWidth().clickable(onClick = onInfoIconClicked),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource("account_overview_margin_level"),
                    style = forexTypography.body1Regular14.copy(color = forexColors.secondaryOnLight),
                )
                // The weighted spacer pushes the margin level's name to the row's end.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = marginLevel.name,
                    style = forexTypography.body1Medium14.copy(color = forexColors.primaryOnLight)
                )
            }
            // Gaps of 12.dp separate the title row, the bar and the stat rows.
            Spacer(modifier = Modifier.height(12.dp))
            // The bar is drawn from the value fields, while every text on the card comes from the
            // name fields.
            MarginProgressBar(
                stopOutLevel = stopOutLevel.value,
                marginCall = marginCall.value,
                marginLevel = marginLevel.value,
            )
            Spacer(modifier = Modifier.height(12.dp))
            // Margin call comes before stop-out, each shown as a label followed by the wrapper's
            // name.
            StatRow(stringResource("account_overview_margin_call_title"), marginCall.name)
            StatRow(stringResource("account_overview_stop_out_title"), stopOutLevel.name)
        }
    }
}
