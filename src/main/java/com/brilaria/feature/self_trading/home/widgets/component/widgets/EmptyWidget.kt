/*
 * Shows a placeholder block with a title above a dimmer description, aligned top-start and padded
 * 4.dp on each side. Both strings arrive already resolved from the caller. Colours are set by
 * copying each typography style, not through Text's color parameter.
 */
package com.brilaria.feature.self_trading.home.widgets.component.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

@Composable
fun EmptyWidget(title: String, description: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            style = forexTypography.title4SemiBold14.copy(color = forexColors.primaryOnLight)
        )
        // The title and description are 4.dp apart.
        Spacer(Modifier.height(4.dp))
        Text(
            text = description,
            style = forexTypography.body1Regular14.copy(color = forexColors.secondaryOnLight)
        )
        // The trailing spacer adds 8.dp inside the column, so its height is the title, plus 4.dp,
        // plus the description, plus 8.dp.
        Spacer(Modifier.height(8.dp))
    }
}
