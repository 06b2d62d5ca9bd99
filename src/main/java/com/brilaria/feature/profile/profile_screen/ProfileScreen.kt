/*
 * Connects the profile view model to a stateless profile layout and to two bottom sheets.
 * ProfileRoute collects the view model's state, asks for the message count once, and routes each
 * item arriving on itemClickFlow: SUPPORT opens a local support sheet, and every other id goes to
 * navigateToProfileItem. ProfileScreen only draws the header and section list from ProfileState
 * and sends clicks back to vm.onItemClicked. The deposit limit sheet is shown and hidden through
 * its own controller.
 */
package com.brilaria.feature.profile.profile_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.brilaria.common.model.profile.ProfileOptionId
import com.brilaria.core.domain.user.usecase.PersonalDataState
import com.brilaria.designsystem.component.sheet.controller.rememberForexBottomSheetController
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.profile.profile_screen.components.ProfileHeader
import com.brilaria.feature.profile.profile_screen.components.ProfileSectionList
import com.brilaria.feature.profile.support.SupportBottomSheet
import com.brilaria.feature.self_trading.shared_data.components.active_account.DepositLimitBottomSheet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ProfileRoute(
    vm: ProfileViewModel,
    modifier: Modifier = Modifier,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    onLiveChatOpen: () -> Unit = {},
    onTradingMethodSwitchNavigate: () -> Unit = {},
    openAccountOverview: () -> Unit,
    navigateToProfileItem: (ProfileOptionId) -> Unit = {},
    completePersonalData: () -> Unit = {},
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes on return, so a backgrounded screen does not keep observing.
    val uiState by vm.uiState.collectAsStateWithLifecycle()

    val depositInfoRequestSheetController = rememberForexBottomSheetController()

    // Held here rather than inside ProfileScreen, so the list keeps its scroll position while
    // ProfileScreen recomposes with new state.
    val listState = rememberLazyListState()

    // With partial expansion skipped, the support sheet is either fully expanded or hidden.
    val supportBottomState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )
    // Decides whether SupportBottomSheet is in composition at all; the sheet state above only
    // drives its animation.
    var showSupportBottomSheet by remember { mutableStateOf(false) }

    // Keyed on scope and sheet state, so the same lambda is reused across recompositions. The hide
    // animation runs first, and the flag is cleared only when that job ends, including on
    // cancellation; clearing it sooner would remove the sheet mid-animation.
    val hideSupportBottomSheet: () -> Unit = remember(coroutineScope, supportBottomState) {
        {
            coroutineScope.launch { supportBottomState.hide() }
                .invokeOnCompletion { showSupportBottomSheet = false }
        }
    }

    // Runs once when the route enters composition and again only if it leaves and re-enters.
    LaunchedEffect(Unit) {
        vm.getMessageCount()
    }

    LaunchedEffect(Unit) {
        // collect suspends for the whole life of this effect and is cancelled when the route
        // leaves composition.
        vm.itemClickFlow.collect { item ->
            when (item) {
                // Support is shown as a bottom sheet here instead of being navigated to
                ProfileOptionId.SUPPORT -> {
                    // Only sets the flag; the sheet appears on the next recomposition through the
                    // check below.
                    showSupportBottomSheet = true
                }

                else -> {
                    navigateToProfileItem(item)
                }
            }
        }
    }

    // The scaffold's insets reach ProfileScreen through its modifier, so the header is not drawn
    // under system bars.
    Scaffold(
        containerColor = ForexTheme.colors.primaryBackground,
    ) { paddingValues ->

        ProfileScreen(
            modifier = modifier.padding(paddingValues),
            uiState = uiState,
            listState = listState,
            onTradingMethodSwitchNavigate = onTradingMethodSwitchNavigate,
            openAccountOverview = openAccountOverview,
            onProfileItemClicked = vm::onItemClicked,
            completePersonalData = completePersonalData,
            showDepositLimitInfoBottomSheet = depositInfoRequestSheetController::show,
        )

        // Drawn after ProfileScreen inside the same content, so the sheets overlay the list.
        if (showSupportBottomSheet) {
            SupportBottomSheet(
                modalSheetState = supportBottomState,
                onHide = hideSupportBottomSheet,
                onLiveChatOpen = onLiveChatOpen,
            )
        }
        // Visibility comes from the controller, which show and hide toggle, so no local flag is
        // needed for this sheet.
        if (depositInfoRequestSheetController.isVisible) {
            DepositLimitBottomSheet(
                state = depositInfoRequestSheetController.sheetState,
                onHide = depositInfoRequestSheetController::hide,
            )
        }
    }
}

/**
 * Has no state of its own; every value comes from ProfileState and callbacks, and the defaults let
 * it render without a view model, as in the preview.
 */
@Composable
fun ProfileScreen(
    modifier: Modifier = Modifier,
    uiState: ProfileViewModel.ProfileState = ProfileViewModel.ProfileState(),
    listState: LazyListState,
    onTradingMethodSwitchNavigate: () -> Unit = {},
    openAccountOverview: () -> Unit = {},
    onProfileItemClicked: (item: ProfileOptionId) -> Unit = {},
    completePersonalData: () -> Unit = {},
    showDepositLimitInfoBottomSheet: () -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ForexTheme.colors.primaryBackground)
            .padding(
                horizontal = 16.dp,
            ),
        verticalArrangement = Arrangement.Top,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The complete-personal-data prompt is shown only when personalDataState is
            // NO_PERSONAL_DATA; any other state hides it.
            ProfileHeader(
                isSelfTrading = uiState.isSelfTrading,
                headerData = uiState.headerData,
                onTradingMethodSwitchNavigate = onTradingMethodSwitchNavigate,
                openAccountOverview = openAccountOverview,
                showCompletePersonalData = uiState.personalDataState == PersonalDataState.NO_PERSONAL_DATA,
                completePersonalData = completePersonalData,
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // completePersonalData is passed both here and to the header, so both prompts run the same
        // callback.
        ProfileSectionList(
            isLoading = uiState.isLoading,
            profileSections = uiState.profileItemList,
            profileMainCard = uiState.profileCardItem,
            listState = listState,
            isKycVisible = uiState.isKycVisible,
            depositLimitData = uiState.depositLimitData,
            currentJurisdictionInfo = uiState.currentJurisdictionInfo,
            onItemClick = { item ->
                onProfileItemClicked(item)
            },
            completeProfileSetup = completePersonalData,
            showDepositLimitInfoBottomSheet = showDepositLimitInfoBottomSheet,
        )
    }
}

/**
 * PreviewLightDark renders the screen with a default ProfileState in both light and dark themes.
 */
@Composable
@PreviewLightDark
fun Preview() {
    ForexTheme {
        ProfileScreen(listState = rememberLazyListState())
    }
}
