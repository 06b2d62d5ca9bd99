/*
 * Renders a leader's full instrument list as a scrolling column of rows inside a scaffold that
 * also hosts an error snackbar. All data arrives through uiState: the instruments list feeds the
 * lazy list, and the showServerError flag drives a keyed effect that shows the snackbar and then
 * calls hideServerErrorSnackbar so the owner can reset the flag. The only state the screen keeps
 * itself is the snackbar host.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.all_instruments_screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.snackbar.ForexSnackbarVisuals
import com.brilaria.designsystem.localization.composable.LocalTranslations
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.util.itemsSafe
import com.brilaria.feature.copy_trading.leaders.leader_overview.base.BaseAllInstrumentsViewModel
import com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.trades.components.LeaderInstrumentItem

@Composable
fun AllInstrumentsScreen(
    modifier: Modifier = Modifier,
    uiState: BaseAllInstrumentsViewModel.AllInstrumentsState = BaseAllInstrumentsViewModel.AllInstrumentsState(),
    hideServerErrorSnackbar: () -> Unit
) {
    // Remembered so the same host survives recompositions; a fresh host on each pass would lose a
    // snackbar already on screen.
    val snackbarHostState = remember { SnackbarHostState() }
    val translations = LocalTranslations.current

    // Shows the server error snackbar once, then lets the caller clear the flag.
    LaunchedEffect(uiState.showServerError) {
        // The effect also reruns when the flag turns back to false, and this check makes that run
        // do nothing.
        if (uiState.showServerError) {
            // showSnackbar suspends until the snackbar is dismissed or times out, so the callback
            // below fires only after it is gone; if the flag changes meanwhile, the effect is
            // cancelled and the callback is skipped.
            snackbarHostState.showSnackbar(
                ForexSnackbarVisuals.GenericVisuals(
                    message = translations["general_server_error"].asUiText,
                    iconType = ForexSnackbarVisuals.IconType.ERROR
                )
            )
            hideServerErrorSnackbar()
        }
    }

    Scaffold(
        snackbarHost = {
            SnackbarHost(
                snackbarHostState,
                snackbar = { snackbarData -> Snackbar(snackbarData) }
            )
        },
        containerColor = forexColors.primarySurface
    ) { innerPadding ->
        Column(
            modifier = modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            LazyColumn {
                item { }
                itemsSafe(uiState.instruments, source = "AllInstrumentsScreen") {
                    // One row per instrument, as on the Trades tab
                    LeaderInstrumentItem(
                        Modifier.padding(horizontal = 16.dp),
                        UiText.DynamicString(it.name),
                        it.tradesFraction.toFloat(),
                        it.iconRes1,
                        it.iconRes2
                    )
                    // Each row is followed by an 8 dp gap, matching the 8 dp spacer placed above
                    // the list.
                    Spacer(modifier = Modifier.height(8.dp))
                }
                item { }
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    ForexTheme {
        // Uses the default state and a no-op callback.
        AllInstrumentsScreen(hideServerErrorSnackbar = {})
    }
}
