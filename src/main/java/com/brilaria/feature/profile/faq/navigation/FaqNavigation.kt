/*
 * Connects the FAQ list and FAQ video screens to a type-safe Navigation Compose graph. The
 * navigateTo helpers push serializable route objects through safeNavigate. faqScreen and
 * faqVideosScreen register destinations that rebuild those routes from the back stack entry and
 * hand their values to the composables.
 */
package com.brilaria.feature.profile.faq.navigation

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.brilaria.common.navigation.safeNavigate
import com.brilaria.designsystem.animation.forexEnterScreenTransition
import com.brilaria.designsystem.animation.forexExitScreenTransition
import com.brilaria.feature.profile.faq.FaqScreen
import com.brilaria.feature.profile.faq.components.FaqVideoScreen

/**
 * Uses the route object, which takes no arguments; navOptions is passed through as given and
 * defaults to null.
 */
fun NavController.navigateToFaq(navOptions: NavOptions? = null) {
    this.safeNavigate { navigate(FaqNavigationRoute, navOptions) }
}

/**
 * Both strings travel as route arguments. videoUrl is parsed with Uri.parse at the destination, so
 * a full URI string, such as one from FaqItem.getVideoUriString, arrives there as a usable Uri.
 */
fun NavController.navigateToFaqVideo(title: String, videoUrl: String) {
    this.safeNavigate { navigate(FaqVideosNavigationRoute(title, videoUrl)) }
}

fun NavGraphBuilder.faqVideosScreen(
    onBack: () -> Unit
) {
    composable<FaqVideosNavigationRoute>(
        enterTransition = forexEnterScreenTransition(),
        exitTransition = forexExitScreenTransition(),
    ) { navBackStackEntry ->
        val args = navBackStackEntry.toRoute<FaqVideosNavigationRoute>()

        FaqVideoScreen(
            onBack = onBack,
            title = args.title,
            video = Uri.parse(args.videoUrl)
        )
    }
}

fun NavGraphBuilder.faqScreen(
    onBack: () -> Unit,
    openLiveChat: () -> Unit,
    navigateToFaqVideos: (String, String) -> Unit,
) {
    composable<FaqNavigationRoute>(
        enterTransition = forexEnterScreenTransition(),
        exitTransition = forexExitScreenTransition(),
    ) {
        // The callbacks are passed positionally, so their order here must match FaqScreen's
        // parameter order.
        FaqScreen(onBack, openLiveChat, navigateToFaqVideos)
    }
}
