package com.brilaria.feature.profile.profile_screen

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable

// Preview content: the profile screen with an empty state.
internal val profileScreenPreviewContent: @Composable () -> Unit = {
            ProfileScreen(
                uiState = ProfileViewModel.ProfileState(isLoading = false, profileItemList = emptyList()),
                listState = rememberLazyListState(),
            )
        }
