/*
 * Draws a home-screen widget card in two stacked parts: a header whose content depends on the
 * holder mode, and a body that shows the caller's content below a divider. Only in DISPLAY mode is
 * the header clickable, and taps go to onTitleClick. ADD and EDIT modes hand addWidget or
 * removeWidget to their header composables instead. For the calendar-updates widget, a pager
 * indicator is added under the card when a pager state is given.
 */
package com.brilaria.feature.self_trading.home.widgets.component.widget_holder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.brilaria.core.domain.home.model.WidgetType
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.getForexColors
import com.brilaria.designsystem.util.forexClickable
import com.brilaria.feature.self_trading.home.widgets.component.PagerIndicationSection
import com.brilaria.feature.self_trading.home.widgets.model.WidgetHolderType

import androidx.compose.foundation.pager.PagerState

@Composable
internal fun WidgetHolder(
    modifier: Modifier = Modifier,
    widgetType: WidgetType,
    widgetHolderType: WidgetHolderType,
    dragIcon: @Composable () -> Unit = {},
    addWidget: (widgetType: WidgetType) -> Unit = { _ -> },
    removeWidget: (widgetType: WidgetType) -> Unit = { _ -> },
    onTitleClick: () -> Unit = {},
    pagerState: PagerState? = null,
    content: @Composable () -> Unit = {}
){
    Column(modifier = modifier) {

        // The header is rounded only at the top. The clip comes before forexClickable, so the
        // pressed colour stays inside those corners. The padding comes after it, so the whole
        // padded area responds to taps.
        Column(modifier = Modifier
            .fillMaxSize()
            .background(color = ForexTheme.colors.primarySurface, shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .forexClickable(
                enabled = widgetHolderType == WidgetHolderType.DISPLAY,
                colorPressed = getForexColors().secondarySurface,
                onClick = onTitleClick
            )
            .padding(horizontal = 16.dp, vertical = 12.dp)
        ){
            // Each of the three holder modes picks its own header, and only EDIT gets the drag
            // handle.
            when(widgetHolderType){
                WidgetHolderType.DISPLAY -> {
                    WidgetHolderDisplay(widgetType)
                }
                WidgetHolderType.ADD -> {
                    WidgetHolderAdd(widgetType, addWidget)
                }
                WidgetHolderType.EDIT -> {
                    WidgetHolderEdit(widgetType, dragIcon, removeWidget)
                }
            }
        }

        // The body is rounded only at the bottom, so together with the header it forms one card.
        // zIndex draws it above the sibling sections wherever they overlap.
        Column(modifier = Modifier
            .zIndex(1f)
            .fillMaxSize()
            .background(color = ForexTheme.colors.primarySurface, shape = RoundedCornerShape(bottomStart = 20.dp, bottomEnd = 20.dp))
            .padding(start = 12.dp, end = 12.dp, bottom = 12.dp)
        ){
            HorizontalDivider(color = getForexColors().dividerOnSurfacePrimary)
            Spacer(Modifier.height(12.dp))
            content()
        }

        // Both checks must pass, so a calendar widget with no pagerState shows no indicator.
        if (widgetType == WidgetType.CALENDAR_UPDATES && pagerState != null){
            PagerIndicationSection(pagerState)
        }
    }
}
