package com.brilaria.feature.profile.profile_screen.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.brilaria.common.model.profile.ProfileOptionId
import com.brilaria.feature.profile.profile_screen.ProfileRoute
import com.brilaria.feature.profile.profile_screen.ProfileViewModel

/**
 * The profile hub destination: builds its view model for the flavour and hands every option click,
 * account overview included (as CUSTOMER_PROFILE), to onItemClick.
 */
@Composable
internal fun ProfileScreen(
    isSelfTrading: Boolean,
    onItemClick: (ProfileOptionId) -> Unit,
    onTradingMethodSwitchNavigate: () -> Unit,
    onLiveChatOpen: () -> Unit,
    completePersonalData: () -> Unit,
) {
    val vm = hiltViewModel<ProfileViewModel, ProfileViewModel.Factory> { factory ->
        factory.create(isSelfTrading)
    }
    ProfileRoute(
        vm = vm,
        onLiveChatOpen = onLiveChatOpen,
        onTradingMethodSwitchNavigate = onTradingMethodSwitchNavigate,
        openAccountOverview = { onItemClick(ProfileOptionId.CUSTOMER_PROFILE) },
        navigateToProfileItem = onItemClick,
        completePersonalData = completePersonalData,
    )
}
