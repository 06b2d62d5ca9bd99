/*
 * Shows the trading chart web view over the whole screen, with a small back button at the top
 * left. Box draws its children in order, so the button, drawn second, sits above the chart.
 * Leaving goes through the view model: the back tap asks it to save the chart data and hands it
 * onBack.
 */
package com.brilaria.feature.self_trading.trading_chart.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.R
import com.brilaria.designsystem.component.buttons.ForexIconButton
import com.brilaria.designsystem.component.buttons.model.ColorVariant
import com.brilaria.designsystem.component.buttons.model.IconButtonSize
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.feature.self_trading.trading_chart.screen.components.webview.TradingChartWebViewContainer
import com.brilaria.feature.self_trading.trading_chart.vm.TradingChartViewModel

/**
 * Full screen chart with a back button over it. Back saves the chart layout first.
 */
@Composable
fun FullscreenTradingChartView(
    vm: TradingChartViewModel,
    instrumentName: String?,
    onBack: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(forexColors.primaryBackground),
        contentAlignment = Alignment.TopStart,
    ) {
        // The container gets the same view model as the back button, so the chart and the save on
        // back work on one state.
        TradingChartWebViewContainer(
            Modifier.fillMaxSize(),
            instrumentName,
            false,
            vm,
            false,
            {},
        )

        // onBack is not called here but handed to saveChartData, so when the screen is left
        // depends on when the view model invokes it.
        ForexIconButton(
            modifier = Modifier.padding(12.dp),
            icon = R.drawable.ic_back_arrow,
            buttonSize = IconButtonSize.EXTRA_SMALL,
            colorVariant = ColorVariant.SECONDARY,
            onClick = { vm.saveChartData(onBack) }
        )
    }
}
