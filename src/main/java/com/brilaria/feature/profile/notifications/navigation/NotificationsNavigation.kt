/*
 * Adds the notification settings screen to a navigation graph under one fixed route string and
 * gives NavController a way to open it; the shared route constant is what links the two. The
 * screen's callbacks are passed straight through to NotificationSettingsRoute.
 */
package com.brilaria.feature.profile.notifications.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import com.brilaria.common.navigation.safeNavigate
import com.brilaria.designsystem.animation.forexEnterScreenTransition
import com.brilaria.designsystem.animation.forexExitScreenTransition
import com.brilaria.feature.profile.notifications.NotificationSettingsRoute

/**
 * Both the destination and the navigate call use this string, so changing it here keeps them
 * matched.
 */
const val notificationsRoute = "notifications_route"

/**
 * With null options, navigate uses the NavController's default behaviour.
 */
fun NavController.navigateToNotificationSettings(navOptions: NavOptions? = null) =
    safeNavigate { navigate(notificationsRoute, navOptions) }

fun NavGraphBuilder.notificationSettingsScreen(
    onBack: () -> Unit,
    navigateToPhoneVerification: (String?) -> Unit,
    navigateToEmailVerification: (String?) -> Unit,
    onOpenNotificationDialog: () -> Unit,
) {
    // Enter and exit animations are set only here, for this destination.
    composable(
        route = notificationsRoute,
        enterTransition = forexEnterScreenTransition(),
        exitTransition = forexExitScreenTransition(),
    ) {
        NotificationSettingsRoute(
            onBack = onBack,
            navigateToPhoneVerification = navigateToPhoneVerification,
            navigateToEmailVerification = navigateToEmailVerification,
            onOpenNotificationDialog = onOpenNotificationDialog,
        )
    }
}
