/*
 * Shows a modal sheet where the user picks a chart representation, a timeframe and whether
 * positions appear on the chart, then reports those picks through a save callback. The outer sheet
 * composable captures the incoming chart type and resolution once and hands them to the content
 * composable. The content composable maps them to UI enum entries and keeps the working choices in
 * local Compose state. Selection buttons and the switch only change that state; nothing leaves the
 * sheet until Save maps the UI entries back to a domain type and resolution, while Cancel only
 * calls the hide callback.
 */
package com.brilaria.feature.self_trading.trading_chart.screen.components.bottomsheets

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.core.domain.chart.model.ChartConstants
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexSwitch
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.buttons.model.ColorVariant
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.modifiers.noIndicationClickable
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.self_trading.trading_chart.model.ChartRepresentationType
import com.brilaria.feature.self_trading.trading_chart.model.TimeFramePeriod

/**
 * Component for displaying and handling Trading View settings (chart type and timeframe).
 *
 * @param sheetState The state of the bottom sheet, managing its visibility and gestures.
 * @param onHide Callback triggered when user dismisses the bottom sheet.
 * @param selectedChartType Currently selected chart type to display as selected.
 * @param selectedTimeFrame Currently selected timeframe for chart.
 * @param isShowPositionsEnabled Whether positions are currently shown on the chart.
 * @param onSave Callback triggered when user saves settings, receives selected chart type, timeframe and the show positions flag.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TradingViewSettingsBottomSheet(
    sheetState: SheetState,
    onHide: () -> Unit,
    selectedChartType: ChartConstants.ChartType,
    selectedTimeFrame: ChartConstants.Resolution,
    isShowPositionsEnabled: Boolean,
    onSave: (ChartConstants.ChartType, ChartConstants.Resolution, Boolean) -> Unit,
) {
    // Unkeyed remember keeps the value from the first composition, so if the caller passes a
    // different chart type or timeframe while the sheet is shown, the starting selection stays the
    // same.
    val initiallySelectedChartType: ChartConstants.ChartType = remember { selectedChartType }
    val initiallySelectedTimeFrame: ChartConstants.Resolution = remember { selectedTimeFrame }

    ForexBottomSheet(
        modalSheetState = sheetState,
        onHide = onHide,
    ) {
        // isShowPositionsEnabled is passed through without remember, but the content only uses it
        // to seed its own remembered state, so later changes to it do not reach the switch either.
        TradingViewSettingsContent(
            initiallySelectedChartType = initiallySelectedChartType,
            initiallySelectedTimeFrame = initiallySelectedTimeFrame,
            isShowPositionsEnabled = isShowPositionsEnabled,
            onSave = onSave,
            onHide = onHide,
        )
    }
}

/**
 * Outer container composable includes a [Column] with a vertical scroll.
 *
 * @param initiallySelectedChartType Initially selected chart type.
 * @param initiallySelectedTimeFrame Initially selected timeframe.
 * @param isShowPositionsEnabled Initial state of the show positions switch.
 * @param onSave Save callback with selected chart type, timeframe and the show positions flag.
 * @param onHide Hide callback to close the bottom sheet.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun TradingViewSettingsContent(
    initiallySelectedChartType: ChartConstants.ChartType,
    initiallySelectedTimeFrame: ChartConstants.Resolution,
    isShowPositionsEnabled: Boolean,
    onSave: (ChartConstants.ChartType, ChartConstants.Resolution, Boolean) -> Unit,
    onHide: () -> Unit,
) {
    // Both arrays are built once per composition; the order of the enum entries decides the order
    // of the buttons in each flow row.
    val chartTypes = remember { ChartRepresentationType.entries.toTypedArray() }
    val timeframes = remember { TimeFramePeriod.entries.toTypedArray() }
    // fromChartType converts the domain chart type to its UI entry, and because remember has no
    // key this conversion runs only on first composition; later picks live only in this state.
    var currentlySelectedChartType by remember { mutableStateOf(ChartRepresentationType.fromChartType(initiallySelectedChartType)) }
    // Same pattern for the timeframe: the domain resolution is mapped once through fromResolution
    // and then replaced only by button clicks.
    var currentlySelectedTimeFrame by remember { mutableStateOf(TimeFramePeriod.fromResolution(initiallySelectedTimeFrame)) }
    // The switch starts from the passed flag and from then on reflects only the user's toggles
    // inside this sheet.
    var currentlySelectedSetShowPositions by remember { mutableStateOf(isShowPositionsEnabled) }

    // Vertical scrolling lets the whole settings list be reached when the sheet is shorter than
    // its content.
    Column(
        modifier = Modifier.verticalScroll(
            state = rememberScrollState(),
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier.padding(16.dp),
            text = stringResource("chart_settings_chart_type"),
            style = forexTypography.subtitle2Medium14.copy(
                color = forexColors.primaryOnLight
            ),
        )
        // FlowRow wraps buttons onto a new line once the width is used up; Visible overflow lays
        // out every button instead of cutting the list short.
        FlowRow(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            overflow = FlowRowOverflow.Visible,
        ) {
            // Each entry gets one button, and since selection is an equality check against a
            // single state value, at most one chart type is highlighted at a time. getTitle is
            // resolved with the enum's companion object in scope via with.
            chartTypes.forEach { chartType ->
                SelectableButton(
                    text = with(ChartRepresentationType) { chartType.getTitle() },
                    isSelected = chartType == currentlySelectedChartType,
                    icon = chartType.icon,
                    onClick = remember(chartType) {
                        {
                            // Writing the delegated state triggers recomposition, which moves the
                            // highlight to the clicked entry; the lambda is remembered per entry
                            // so the button receives the same instance across recompositions.
                            currentlySelectedChartType = chartType
                        }
                    },
                )
            }
        }
        Spacer(Modifier.height(8.dp))
        Text(
            modifier = Modifier.padding(16.dp),
            text = stringResource("chart_settings_timeframe"),
            style = forexTypography.subtitle2Medium14.copy(
                color = forexColors.primaryOnLight
            ),
        )
        FlowRow(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            overflow = FlowRowOverflow.Visible,
        ) {
            // Timeframe buttons use the same selection pattern as chart types but pass no icon, so
            // they show text only.
            timeframes.forEach { timeframe ->
                SelectableButton(
                    text = timeframe.title.asString(),
                    isSelected = timeframe == currentlySelectedTimeFrame,
                    onClick = remember(timeframe) {
                        {
                            currentlySelectedTimeFrame = timeframe
                        }
                    },
                )
            }
        }
        Spacer(Modifier.height(24.dp))
        // Modifier order matters here: the first horizontal padding insets the rounded background
        // from the sheet edges, and the second padding spaces the label and switch inside that
        // background.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .background(
                    color = forexColors.secondarySurface,
                    shape = RoundedCornerShape(20.dp),
                )
                .padding(
                    horizontal = 16.dp, vertical = 4.dp
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource("chart_settings_show_positions"),
                style = forexTypography.subtitle2Medium14.copy(
                    color = forexColors.primaryOnLight
                )
            )
            // Toggling only updates local state; the new value is sent out only when Save is
            // pressed.
            ForexSwitch(
                checked = currentlySelectedSetShowPositions,
                onCheckedChange = { isEnabled ->
                    currentlySelectedSetShowPositions = isEnabled
                },
            )
        }
        Spacer(Modifier.height(8.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Cancel calls onHide directly and never calls onSave, so choices made in the sheet
            // are not reported.
            ForexButton(
                modifier = Modifier.weight(1f),
                text = stringResource("general_cancel").asUiText,
                isOutlined = true,
                colorVariant = ColorVariant.SECONDARY,
                onClick = onHide,
            )
            Spacer(Modifier.width(8.dp))
            // The remembered lambda is rebuilt only when onSave changes, yet it reads the state
            // delegates at click time, so it always sends the latest picks; for example, choosing
            // another timeframe and then pressing Save passes that entry's resolution. Save itself
            // does not call onHide, so closing the sheet after saving is up to the caller.
            ForexButton(
                modifier = Modifier.weight(1f),
                text = stringResource("general_save").asUiText,
                onClick = remember(onSave) {
                    {
                        onSave(
                            currentlySelectedChartType.type,
                            currentlySelectedTimeFrame.resolution,
                            currentlySelectedSetShowPositions
                        )
                    }
                },
            )
        }
    }
}

/**
 * A selectable button with optional icon. It animates its color transitions when selected state changes.
 *
 * @param text Text label for the button.
 * @param isSelected Flag indicating whether this button is currently selected.
 * @param icon Optional drawable resource id to display as a leading icon.
 * @param onClick Callback invoked when button is clicked.
 */
@Composable
private fun SelectableButton(
    text: String,
    isSelected: Boolean,
    icon: Int? = null,
    onClick: () -> Unit,
) {
    // AnimatedContent switches between the two appearances with the library's default transition
    // whenever the selected flag changes; the lambda parameter shadows the outer flag, so outgoing
    // content keeps its old colors while the transition runs.
    AnimatedContent(targetState = isSelected) { isSelected ->
        val backgroundColor = if (isSelected)
            forexColors.primary
        else
            forexColors.secondarySurface
        // Content color is chosen to contrast with the background picked above and is shared by
        // the icon and the label.
        val contentColor = if (isSelected)
            forexColors.primaryOnDark
        else
            forexColors.primaryOnLight

        Row(
            modifier = Modifier
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(25.dp)
                )
                .padding(horizontal = 14.dp, vertical = 12.dp)
                .noIndicationClickable(
                    onClick = remember(onClick) {
                        {
                            onClick()
                        }
                    }
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only callers that supply a drawable id get a leading icon; it has no content
            // description because the text label beside it names the option, and its tint follows
            // the selection state.
            if (icon != null) {
                Icon(
                    modifier = Modifier.padding(end = 6.dp),
                    painter = painterResource(icon),
                    contentDescription = null,
                    tint = contentColor,
                )
            }
            Text(
                text = text,
                style = forexTypography.body1Medium14.copy(contentColor)
            )
        }
    }
}

/**
 * The preview wraps an empty theme block, so it renders no sheet content.
 */
@Preview
@Composable
private fun TradingViewSettingsBottomSheetPreview() {
    ForexTheme {
    }
}
