/*
 * Stacks a shimmer user card over a shimmer list of option cards while the profile loads.
 */
package com.brilaria.feature.profile.profile_screen.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.feature.profile.profile_screen.components.shimmer.ProfileMainShimmerCard
import com.brilaria.feature.profile.profile_screen.components.shimmer.ProfileOptionShimmerCardList

/**
 * Placeholder for the user card and the menu while the profile loads.
 */
@Composable
internal fun ProfileSectionLoading() {
    Column {
        ProfileMainShimmerCard()
        // 20dp matches the Spacer that ProfileSectionItem draws for a section title, so the
        // placeholder keeps the same spacing as the menu.
        Spacer(modifier = Modifier.height(20.dp))
        ProfileOptionShimmerCardList()
    }
}
