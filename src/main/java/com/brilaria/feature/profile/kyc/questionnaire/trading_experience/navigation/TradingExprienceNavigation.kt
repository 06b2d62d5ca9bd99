/*
 * Wires the trading experience questionnaire step into Compose navigation. The route constant is
 * shared by navigateToTradingExperienceScreen, which navigates to it, and tradingExperienceScreen,
 * which registers it with a left slide-in enter transition and renders TradingExperienceRoute.
 */
package com.brilaria.feature.profile.kyc.questionnaire.trading_experience.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable

import com.brilaria.common.navigation.safeNavigate
import com.brilaria.designsystem.animation.forexEnterTransition
import com.brilaria.feature.profile.kyc.questionnaire.KycQuestionnaireViewModel
import com.brilaria.feature.profile.kyc.questionnaire.trading_experience.TradingExperienceRoute

const val tradingExperienceRoute = "trading_experience_route"
fun NavController.navigateToTradingExperienceScreen(navOptions: NavOptions? = null) {
    this.safeNavigate {
        navigate(tradingExperienceRoute, navOptions)
    }
}

fun NavGraphBuilder.tradingExperienceScreen(
    vmEntry: NavBackStackEntry?
) {
    composable(
        tradingExperienceRoute,
        enterTransition = forexEnterTransition(AnimatedContentTransitionScope.SlideDirection.Left)
    ) { entry ->
        //Use Root kyc viewmodel
        val model : KycQuestionnaireViewModel = hiltViewModel(vmEntry ?: entry)
        // When vmEntry is given, the view model is scoped to that back-stack entry, so this step
        // shares its state with other screens using the same entry. When vmEntry is null, the view
        // model falls back to this destination's own entry and gets a separate instance.
        TradingExperienceRoute(model)
    }
}
