/*
 * Shows a full-height modal sheet that lists one leader's instruments under a search field. The
 * view model is built from `leaderId` and `periodValue` and supplies a single UI state. The query
 * from that state goes to `ForexSearch`, and the whole state goes to `AllInstrumentsScreen`. Query
 * edits, clears and snackbar dismissals go back to the view model. The sheet is composed only
 * while `isExpand` is true, and a dismiss gesture only calls `onDismissRequest`, so the caller
 * must set `isExpand` to false for the sheet to close.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.components.all_instruments_bottom_sheet

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.brilaria.designsystem.R
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.search.ForexSearch
import com.brilaria.designsystem.component.sheet.ForexBottomSheet
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.copy_trading.leaders.leader_overview.all_instruments_screen.AllInstrumentsScreen

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AllInstrumentsBottomSheet(
    isExpand: Boolean,
    leaderId: Int,
    periodValue: String,
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit

) {
    // The assisted `Factory` receives `leaderId` and `periodValue` only when the view model is
    // first created. A retained instance is reused as it is, even if these arguments change later.
    val vm: AllInstrumentsBottomSheetViewModel = hiltViewModel(
        creationCallback = { factory: AllInstrumentsBottomSheetViewModel.Factory ->
            factory.create(leaderId, periodValue)
        }
    )

    // Collection follows the lifecycle, so state updates are not collected while the screen is
    // below the started state.
    val uiState = vm.uiState.collectAsStateWithLifecycle()

    // Remembered so the same source survives recomposition. `ForexSearch` emits focus events into
    // it and `focusInSearch` reads them back.
    val searchInteractionSource = remember { MutableInteractionSource() }

    // Skipping the partial state makes the sheet open straight to full height instead of stopping
    // halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val focusInSearch = searchInteractionSource.collectIsFocusedAsState()

    // Reset the search query whenever the sheet is opened
    LaunchedEffect(isExpand) {
        // The effect restarts on every change of `isExpand`, including the first composition.
        // Closing does nothing here, so the old query stays until the next open.
        if (isExpand) {
            vm.onQueryChange("")
        }
    }

    // When this is false the sheet leaves composition, but `vm`, `sheetState` and the interaction
    // source are remembered above it, so reopening reuses them.
    if (isExpand) {
        ForexBottomSheet(
            modifier = modifier,
            modalSheetState = sheetState,
            onHide = onDismissRequest,
            dragHandle = true,
            dragHandleHolder = ComposableSingletons.dragHandle,
            containerShape = RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp)
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource("leaders_details_portfolio_title"),
                    modifier = Modifier
                        .padding(start = 16.dp),
                    style = ForexTheme.typography.title3SemiBold16,
                    color = ForexTheme.colors.primaryOnLight
                )

                ForexSearch(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp, start = 16.dp, end = 16.dp, bottom = 4.dp),
                    query = uiState.value.query,
                    onQueryChange = vm::onQueryChange,
                    onClear = vm::onClear,
                    placeholder = stringResource("leaders_screen_search_placeholder").asUiText,
                    backgroundColor = ForexTheme.colors.secondarySurface,
                    leadingIcon = {
                        when (focusInSearch.value) {
                            // While the field has focus, the leading icon is a back arrow in the
                            // primary tint. Without focus it is the search icon in the tertiary
                            // tint.
                            true -> {
                                Icon(
                                    painter = painterResource(R.drawable.ic_arrow_left_16),
                                    contentDescription = null,
                                    tint = ForexTheme.colors.primaryOnLight
                                )
                            }

                            false -> {
                                Icon(
                                    painter = painterResource(R.drawable.ic_search_24),
                                    contentDescription = null,
                                    tint = ForexTheme.colors.tertiaryOnLight
                                )
                            }
                        }
                    },
                    interactionSource = searchInteractionSource
                )

                // The snackbar's hide callback goes back to the view model, so the error is
                // cleared in the shared state rather than only in this screen.
                AllInstrumentsScreen(
                    uiState = uiState.value,
                    hideServerErrorSnackbar = vm::hideServerErrorSnackbar
                )
            }
        }
    }
}
