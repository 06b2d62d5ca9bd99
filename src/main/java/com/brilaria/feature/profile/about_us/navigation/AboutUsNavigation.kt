/*
 * Registers the about-us screen in a Compose navigation graph and gives NavController a way to
 * open it. Both functions use the same aboutUsRoute string, so renaming or changing that constant
 * keeps them in step. The caller supplies the screen's back action.
 */
package com.brilaria.feature.profile.about_us.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import com.brilaria.common.navigation.safeNavigate
import com.brilaria.designsystem.animation.forexEnterScreenTransition
import com.brilaria.designsystem.animation.forexExitScreenTransition
import com.brilaria.feature.profile.about_us.AboutUsRoute

const val aboutUsRoute = "about_us_route"

/**
 * With navOptions left at its null default, navigation uses no extra options. The navigate call
 * runs inside safeNavigate rather than being called directly.
 */
fun NavController.navigateToAboutUs(navOptions: NavOptions? = null) =
    safeNavigate { navigate(aboutUsRoute, navOptions) }

fun NavGraphBuilder.aboutUsScreen(onBack: () -> Unit) = composable(
    route = aboutUsRoute,
    enterTransition = forexEnterScreenTransition(),
    exitTransition = forexExitScreenTransition()
) { AboutUsRoute(onBack = onBack) }
