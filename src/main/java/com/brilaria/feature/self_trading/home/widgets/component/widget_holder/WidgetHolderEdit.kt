/*
 * Draws one widget row for edit mode: a tappable remove icon, the widget's localized title, and a
 * drag handle supplied by the caller, all in a 32.dp-high full-width row. Tapping the icon calls
 * removeWidget with this row's widgetType, so the caller keeps the widget list and decides what
 * removal does.
 */
package com.brilaria.feature.self_trading.home.widgets.component.widget_holder

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
fun WidgetHolderEdit(
    widgetType: WidgetType,
    dragIcon: @Composable () -> Unit,
    removeWidget: (WidgetType) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(32.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val primaryBackground = forexColors.primaryBackground
        // Keyed on both widgetType and removeWidget, so the click lambda keeps the same identity
        // across recompositions but is rebuilt when either key changes, and a reused row never
        // removes an outdated type.
        val onClick = remember(widgetType, removeWidget) { { removeWidget(widgetType) } }

        // The clip comes before forexClickable in the modifier chain, so whatever the click
        // modifier draws is clipped to the 20.dp rounded shape.
        Image(
            painter = painterResource(R.drawable.ic_remove_instrument),
            contentDescription = null,
            modifier = Modifier
                .clip(RoundedCornerShape(20.dp))
                .forexClickable(onClick = onClick, colorPressed = primaryBackground)
        )

        Spacer(Modifier.width(12.dp))

        Text(
            text = stringResource(widgetType.titleKey),
            color = forexColors.primaryOnLight,
            style = forexTypography.title2SemiBold18
        )

        // The weighted spacer takes all leftover width, which pins the drag icon to the end edge
        // whatever the title's length.
        Spacer(Modifier.weight(1f))

        dragIcon.invoke()
    }
}
