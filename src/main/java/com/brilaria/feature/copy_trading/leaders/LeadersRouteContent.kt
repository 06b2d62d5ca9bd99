/*
 * Shows the leaders screen inside the scaffold's padding, with the copy rule sheet and the
 * calculator sheet on top when their flags are set. When a tab is selected, LeadersViewModel is
 * told, and the paginated list then shows only favourites for index 1 or all leaders for any other
 * index. A filter chip scrolls the list to the top first. The manual chip then opens the filters
 * screen, and the other chips apply a preset. Closing either sheet is left to the hide callbacks
 * that are passed in.
 */
package com.brilaria.feature.copy_trading.leaders

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import com.quararo.copy_trading.rule_edit_copy.CopyRuleBottomSheet
import com.quararo.copy_trading.rule_edit_copy.CopyRuleSheetViewModel
import com.brilaria.feature.copy_trading.leaders.calculator.CalculatorBottomSheet
import com.brilaria.feature.copy_trading.leaders.calculator.CalculatorSheetViewModel
import com.brilaria.feature.copy_trading.leaders.filters.model.FilterChip

/**
 * Scaffold content of the leaders route: the leaders list plus the copy rule
 * and calculator bottom sheets when they are shown.
 */
internal class LeadersRouteContent(
    private val modifier: Modifier,
    private val navigateToSelfTrading: () -> Unit,
    private val completePersonalData: () -> Unit,
    private val copyRuleBottomState: SheetState,
    private val hideCopyRuleBottomSheet: () -> Unit,
    private val navController: NavController,
    private val copyRuleSheetViewModel: CopyRuleSheetViewModel,
    private val calculatorBottomState: SheetState,
    private val paginatedListViewModel: LeadersBaseListViewModel,
    private val calculatorVmUiState: State<CalculatorSheetViewModel.CalculatorSheetState>,
    private val hideCalculatorBottomSheet: () -> Unit,
    private val calculatorSheetViewModel: CalculatorSheetViewModel,
    private val uiState: State<LeadersViewModel.LeadersState>,
    private val isSearchFocused: State<Boolean>,
    private val navigateToLeaderOverview: (Int) -> Unit,
    private val navigateToFilters: (String) -> Unit,
    private val paginatedListUiState: State<LeadersBaseListViewModel.LeadersBaseListState>,
    private val vm: LeadersViewModel,
    private val searchInteractionSource: MutableInteractionSource,
    private val showCopyRuleBottomSheet: MutableState<Boolean>,
    private val showCalculatorBottomSheet: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The scaffold padding is added to the given modifier. uiState and isSearchFocused are
        // read here, so a change to either recomposes this content.
        LeadersScreen(
            modifier = modifier.padding(paddingValues),
            uiState = uiState.value,
            isSearchFocused = isSearchFocused.value,
            onNavigateToSelfTrading = navigateToSelfTrading,
            onTabSelected = { index ->
                vm.onTabSelected(index)
                if (index == 1) paginatedListViewModel.showOnlyFavourites() else paginatedListViewModel.showAll()
            },
            completePersonalData = completePersonalData,
            content = {
                LeadersBaseList(
                    vm = paginatedListViewModel,
                    onLeaderCopy = remember(copyRuleSheetViewModel) {
                        {
                                leaderId: Int,
                                copyTradingAccountId: Int,
                            ->
                            copyRuleSheetViewModel.passData(leaderId, copyTradingAccountId)
                            // The flag is set after passData, so the copy rule sheet is first
                            // composed with the chosen leader and account already in its view
                            // model.
                            showCopyRuleBottomSheet.value = true
                        }
                    },
                    onNavigateToLeaderOverview = navigateToLeaderOverview,
                    openFilters =
                        remember(
                            paginatedListViewModel, navigateToFilters, paginatedListUiState, vm
                        ) {
                            { filterChip ->
                                paginatedListViewModel.scrollToTop()
                                // The manual chip opens the filters screen; the others apply a preset
                                if (filterChip == FilterChip.Manual) {
                                    // The query is read from the state when the chip is clicked,
                                    // so the remembered lambda passes the current search text and
                                    // not the text it saw when it was created.
                                    navigateToFilters(paginatedListUiState.value.searchQuery)
                                } else {
                                    // Preset chips stay on this screen and are applied through
                                    // LeadersViewModel.
                                    vm.onPredefinedFilters(filterChip)
                                }
                            }
                        },
                    searchInteractionSource = searchInteractionSource,
                )
            })
        // The sheet is only in composition while the flag is true, and this class never resets the
        // flag itself.
        if (showCopyRuleBottomSheet.value) {
            CopyRuleBottomSheet(
                modalSheetState = copyRuleBottomState,
                onHide = hideCopyRuleBottomSheet,
                navController = navController,
                vm = copyRuleSheetViewModel
            )
        }

        // Confirming and dismissing both end in hideCalculatorBottomSheet, but only confirming
        // sends the values to the list.
        if (showCalculatorBottomSheet.value) {
            CalculatorBottomSheet(
                modalSheetState = calculatorBottomState,
                onButtonClick = remember(
                    paginatedListViewModel, calculatorVmUiState, hideCalculatorBottomSheet
                ) {
                    {
                        // The amount and period are read from the state when the button is
                        // clicked. The amount text is converted with toInt(), so the input "500"
                        // becomes 500.
                        paginatedListViewModel.onLeaderInvestmentEntered(
                            calculatorVmUiState.value.investmentAmount.input.toInt(),
                            calculatorVmUiState.value.investmentPeriod
                        )
                        // The sheet is hidden only after the list view model has the entered
                        // values.
                        hideCalculatorBottomSheet()
                    }
                },
                onDismissSheet = remember(hideCalculatorBottomSheet) {
                    { hideCalculatorBottomSheet() }
                },
                vm = calculatorSheetViewModel,
            )
        }
    }
}
