/*
 * Draws the self-trading home screen: a fixed account header, then a scrolling list of banners and
 * widgets, then a divider, with dialogs and bottom sheets drawn over them. Home data comes in as
 * HomeUiState, and user actions go back out through the callback lambdas. Widget data comes from a
 * WidgetViewModel the screen gets for itself, and widget actions such as hiding the calendar sheet
 * call that view model directly. One-off actions from the uiActions flow are handled as events
 * rather than as state. Price ticks are listened to only while the screen is resumed.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.brilaria.feature.self_trading.home.screen

import com.brilaria.common.view_model.getUiState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.brilaria.common.customeffects.EventObserverEffect
import com.brilaria.core.domain.balance.model.AccountBannerVerificationState
import com.brilaria.core.domain.home.model.WidgetType
import com.brilaria.core.domain.user.usecase.PersonalDataState
import com.brilaria.core.util.customeffect.OnScrollEffect
import com.brilaria.designsystem.getAsUiText
import com.brilaria.designsystem.component.ForexDialog
import com.brilaria.designsystem.component.sheet.controller.rememberForexBottomSheetController
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.feature.profile.accounts.my_accounts.components.deposit_demo_funds.DepositDemoBottomSheet
import com.brilaria.feature.self_trading.home.component.HomeCreateDemoAccountBottomSheet
import com.brilaria.feature.self_trading.home.widgets.WidgetViewModel
import com.brilaria.feature.self_trading.home.widgets.widgetList
import com.brilaria.feature.self_trading.shared_data.components.MainActiveAccountInfoSection
import com.brilaria.feature.self_trading.shared_data.components.active_account.DepositLimitBottomSheet
import com.brilaria.feature.self_trading.shared_data.components.calendar.CalendarUpdatesDetailsBottomSheet
import kotlinx.coroutines.flow.Flow

/**
 * Three navigation callbacks default to empty lambdas, so a caller that leaves them out gets
 * widget add, edit and order actions that do nothing.
 */
@Composable
fun HomeScreen(
    uiState: HomeUiState,
    uiActions: Flow<HomeViewModel.UiAction>,
    changeTradingType: () -> Unit,
    openAccountOverview: () -> Unit,
    verify: (AccountBannerVerificationState) -> Unit,
    onWidgetTitleClick: (WidgetType) -> Unit,
    openInstrument: (String) -> Unit,
    hideErrorMessage: () -> Unit,
    hideDepositBottomSheet: () -> Unit,
    hideDemoFundsLimitDialog: () -> Unit,
    deposit: () -> Unit,
    openWebView: (String) -> Unit,
    completePersonalData: () -> Unit,
    showCreateDemoAccountBottomSheet: (Boolean) -> Unit,
    createDemoAccount: () -> Unit,
    onBannerDeposit: () -> Unit,
    logScroll: (Int) -> Unit,
    onBannerTerms: () -> Unit,
    navigateToKyc: () -> Unit,
    navigateToAddWidget: () -> Unit = {},
    navigateToEditWidgets: () -> Unit = {},
    openOrder: (String) -> Unit = {},
) {
    val accountInfo = uiState.accountInfo
    val lazyListState = rememberLazyListState()
    // Becomes true once the first list item, BannerContent, is no longer the first visible item.
    // For example, index 0 gives false, and scrolling until a widget row is first gives true.
    // Because of derivedStateOf, readers recompose only when this boolean flips, not on every
    // scroll offset change.
    val isAccountBannerVisible by remember {
        derivedStateOf {
            lazyListState.firstVisibleItemIndex != 0
        }
    }
    // This view model comes from Hilt here rather than from the caller, so widget state lives
    // apart from HomeUiState.
    val widgetVm = hiltViewModel<WidgetViewModel>()
    val widgetState = widgetVm.getUiState()
    // The page count is read from the number of calendar updates, so an empty list gives a pager
    // with zero pages. The same pager state goes to both widgetList and the widget content, so
    // they share one current page.
    val pagerState = rememberPagerState(
        pageCount = {
            widgetState.calendarUpdates.size
        }
    )
    // BannerContent receives this controller to open the deposit limit sheet, and the check
    // further down draws the sheet while the controller reports it visible.
    val depositLimitSheetController = rememberForexBottomSheetController()

    // Only OpenWebView is handled here, and its link is forwarded to openWebView.
    EventObserverEffect(uiActions) { action ->
        when (action) {
            is HomeViewModel.UiAction.OpenWebView -> openWebView(action.link)
        }
    }

    // Runs on every resume, so the favourites subscription is requested again each time the screen
    // comes back. Tick listening is switched off on pause or when the effect leaves composition,
    // so ticks are not followed while the screen is in the background.
    LifecycleResumeEffect(Unit) {
        widgetVm.setListenTicks(true)
        widgetVm.subscribeFavouritesCategory()
        onPauseOrDispose {
            widgetVm.setListenTicks(false)
        }
    }

    // Only the first argument of the scroll callback is forwarded to logScroll, and the second is
    // ignored.
    com.brilaria.core.util.customeffect.OnScrollEffect(listState = lazyListState, onScroll = { items, _ ->
        logScroll(items)
    })

    Scaffold(
        containerColor = forexColors.primaryBackground,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(forexColors.primaryBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header sits outside the LazyColumn, so it stays in place while the list scrolls.
            // The third positional boolean is true when the user has no personal data or while a
            // demo account is being created.
            MainActiveAccountInfoSection(
                modifier = Modifier.background(forexColors.primaryBackground),
                accountName = accountInfo.accountName,
                accountType = accountInfo.accountType,
                accountInfoProfitLoss = accountInfo.accountInfoProfitLoss,
                formattedEquity = accountInfo.formattedEquity,
                false,
                isClickable = accountInfo.isHeaderClickable,
                true,
                uiState.personalDataState == PersonalDataState.NO_PERSONAL_DATA || uiState.createDemoAccountLoading,
                onAccountOverview = openAccountOverview,
                onChangeAccountType = changeTradingType,
                completePersonalData = completePersonalData,
                isAccountBannerVisible = isAccountBannerVisible,
            )
            // weight(1f) gives the list all the height left between the header and the divider.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(forexColors.primaryBackground),
                state = lazyListState,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // BannerContent is always item index 0, which is the index isAccountBannerVisible
                // checks.
                item {
                    BannerContent(
                        uiState = uiState,
                        accountInfo = accountInfo,
                        depositLimitSheetController = depositLimitSheetController,
                        verify = verify,
                        openAccountOverview = openAccountOverview,
                        deposit = deposit,
                        navigateToKyc = navigateToKyc,
                        completePersonalData = completePersonalData,
                        showCreateDemoAccountBottomSheet = showCreateDemoAccountBottomSheet
                    )
                }
                // When this flag is false, no item is added, and the widget rows follow
                // BannerContent directly.
                if (uiState.showDepositBanner) {
                    item {
                        DepositBanner(
                            onButtonClick = onBannerDeposit,
                            onTermsClick = onBannerTerms
                        )
                    }
                }
                // For each widget type, a HomeScreenWidgetContent is built and the function it
                // returns is then called with that type.
                widgetList(
                    widgetState = widgetState,
                    onAddWidget = navigateToAddWidget,
                    onEditWidgets = navigateToEditWidgets,
                    onWidgetTitleClick = onWidgetTitleClick,
                    widgetContent = { widgetType ->
                        HomeScreenWidgetContent(
                            widgetState = widgetState,
                            widgetVm = widgetVm,
                            openInstrument = openInstrument,
                            openOrder = openOrder,
                            pagerState = pagerState,
                        )(widgetType)
                    },
                    pagerState = pagerState,
                )
            }
            // The divider sits below the weighted list, so it stays at the bottom of the screen
            // and does not scroll.
            HorizontalDivider(
                modifier = Modifier.padding(top = 4.dp),
                color = forexColors.dividerOnBackgroundPrimary,
            )
        }
        // Both confirm and dismiss call hideErrorMessage, so any way of closing the dialog clears
        // the error in the state.
        if (uiState.errorMessage.isNotEmpty) {
            ForexDialog(
                title = stringResource("general_error_message_default").getAsUiText(),
                message = uiState.errorMessage,
                confirmText = stringResource("general_close").getAsUiText(),
                dismissText = null,
                onConfirm = hideErrorMessage,
                onDismiss = hideErrorMessage
            )
        }
        // The sheet state is remembered only while this branch is composed, so each time the sheet
        // opens it starts fully expanded with no half-open step.
        if (uiState.showDepositBottomSheet) {
            DepositDemoBottomSheet(
                onDismiss = hideDepositBottomSheet,
                modalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                accountId = uiState.accountId,
            )
        }
        // Closing goes through the controller's hide, which is the same visibility flag this check
        // reads.
        if (depositLimitSheetController.isVisible) {
            DepositLimitBottomSheet(
                state = depositLimitSheetController.sheetState,
                onHide = depositLimitSheetController::hide
            )
        }
        // Both buttons and an outside dismiss call hideDemoFundsLimitDialog, so the flag is
        // cleared however the dialog is closed.
        if (uiState.showDemoFundsLimitDialog) {
            ForexDialog(
                title = stringResource("account_overview_demo_funds_popup_max_amount_error").getAsUiText(),
                message = stringResource("account_overview_demo_funds_popup_max_amount_error_description").getAsUiText(),
                confirmText = stringResource("accounts_add_to_favourites_promo_button_text").getAsUiText(),
                dismissText = null,
                onConfirm = hideDemoFundsLimitDialog,
                onDismiss = hideDemoFundsLimitDialog
            )
        }
    }
    // This sheet is drawn outside the Scaffold and is always composed, with visibility passed in
    // as show. Dismissing it reports false back through showCreateDemoAccountBottomSheet.
    HomeCreateDemoAccountBottomSheet(
        show = uiState.showCreateDemoAccountBottomSheet,
        createDemo = createDemoAccount,
        dismiss = { showCreateDemoAccountBottomSheet(false) },
    )

    // Copying the property into a local val lets the null check smart-cast it. The sheet opens
    // only when the show flag is set and there is a selected update.
    val currentCalendarUpdate = widgetState.currentCalendarUpdate
    if (widgetState.showCalendarUpdateBottomSheet && currentCalendarUpdate != null) {
        CalendarUpdatesDetailsBottomSheet(
            item = currentCalendarUpdate,
            onDismiss = widgetVm::hideCalendarUpdateBottomSheet,
            modalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        )
    }
}

@Preview
@Composable
private fun Preview() {
    ForexTheme {
    }
}
