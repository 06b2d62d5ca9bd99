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
 * Margin card: details is the margin level, details1 the margin call and details2 the stop-out
 * level. Tapping the title row opens the margin info.
 */
@Composable
fun AccountOverviewMarginCard(
    modifier: Modifier = Modifier,
    details: MarginWrapper,
    details1: MarginWrapper,
    details2: MarginWrapper,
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
            Row(
                modifier = Modifier.fillMaxWidth().clickable(onClick = onInfoIconClicked),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource("account_overview_margin_level"),
                    style = forexTypography.body1Regular14.copy(color = forexColors.secondaryOnLight),
                )
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = details.name,
                    style = forexTypography.body1Medium14.copy(color = forexColors.primaryOnLight)
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            MarginProgressBar(
                stopOutLevel = details2.value,
                marginCall = details1.value,
                marginLevel = details.value,
            )
            Spacer(modifier = Modifier.height(12.dp))
            StatRow(stringResource("account_overview_margin_call_title"), details1.name)
            StatRow(stringResource("account_overview_stop_out_title"), details2.name)
        }
    }
}
