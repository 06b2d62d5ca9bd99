/*
 * Renders a full-width, 32dp-tall header row for one widget type, with its localized title on the
 * left and an add icon pushed to the right edge. Tapping the icon passes the same widget type back
 * through addWidget, so one callback can serve every type.
 */
package com.brilaria.feature.self_trading.home.widgets.component.widget_holder

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.brilaria.core.domain.home.model.WidgetType
import com.brilaria.designsystem.R
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.designsystem.util.forexClickable

@Composable
fun WidgetHolderAdd(
    widgetType: WidgetType,
    addWidget: (WidgetType) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(32.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(widgetType.titleKey),
            style = forexTypography.title2SemiBold18,
            color = forexColors.primaryOnLight
        )
        // The weighted spacer takes all leftover width, which pushes the icon to the far end
        // whatever the title's length.
        Spacer(modifier = Modifier.weight(1f))
        // The clip comes before forexClickable so that the pressed-state colour is drawn inside
        // the 20dp rounded shape. The contentDescription is null, so the icon has no description
        // of its own.
        Image(
            painter = painterResource(R.drawable.ic_add_widget),
            contentDescription = null,
            modifier = Modifier
                .clip(RoundedCornerShape(20.dp))
                .forexClickable(
                    onClick = {
                        addWidget.invoke(widgetType)
                    },
                    colorPressed = forexColors.primaryBackground
                )
        )
    }
}
