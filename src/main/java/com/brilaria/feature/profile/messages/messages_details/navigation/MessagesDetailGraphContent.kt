/*
 * Wraps the message details screen as a navigation destination body that calls
 * MessagesDetailsRoute with the back callback given at construction.
 */
package com.brilaria.feature.profile.messages.messages_details.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.brilaria.feature.profile.messages.messages_details.MessagesDetailsRoute

/**
 * Each composition of content reuses the onNavigateBack instance captured here.
 */
internal class MessagesDetailGraphContent(
    private val onNavigateBack: () -> Unit
) {
    // Destination content for the message details graph
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        MessagesDetailsRoute(onNavigateBack = onNavigateBack)
    }
}
