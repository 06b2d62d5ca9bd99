package com.brilaria.feature.copy_trading.leaders.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme

/** Top item of the leaders list: the gap between the filter chips above and the first card. */
@Composable
internal fun LeaderFilterChipHeader() {
    Spacer(modifier = Modifier.height(8.dp))
}

/** Top item of the leaders list while re-investing: what picking a leader here does. */
@Composable
internal fun ReInvestRewardHeader() {
    Text(
        text = stringResource("re_invest_sub_title"),
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        style = ForexTheme.typography.body1Regular14,
        color = ForexTheme.colors.secondaryOnLight,
    )
}
