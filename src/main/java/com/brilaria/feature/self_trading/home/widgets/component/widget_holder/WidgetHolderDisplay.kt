/*
 * Renders a read-only label row for one widget type: its localized title followed by a right
 * chevron, both in the secondary on-light colour. Unlike the add row, it has no fixed height, uses
 * the smaller 14 style and handles no clicks itself, so any tap behaviour must come from whatever
 * wraps it.
 */
package com.brilaria.feature.self_trading.home.widgets.component.widget_holder

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.brilaria.core.domain.home.model.WidgetType
import com.brilaria.designsystem.R
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

@Composable
fun WidgetHolderDisplay(
    widgetType: WidgetType
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(widgetType.titleKey),
            style = forexTypography.subtitle2Medium14,
            color = forexColors.secondaryOnLight
        )
        // There is only a 2dp gap and no weighted spacer, so the chevron sits right after the
        // title rather than at the row's end.
        Spacer(modifier = Modifier.width(2.dp))
        Icon(
            painter = painterResource(R.drawable.v2_ic_chevron_right),
            contentDescription = null,
            tint = forexColors.secondaryOnLight
        )
    }
}
