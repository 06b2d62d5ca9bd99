package com.brilaria.feature.profile.profile_screen

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable

// Preview content: the profile screen with an empty state.
internal val profileScreenPreviewContent: @Composable () -> Unit = {
            ProfileScreen(
                state = ProfileViewModel.ProfileState(isRefreshing = false, sections = emptyList()),
                sectionCardsState = rememberLazyListState(),
            )
        }
