/*
 * Connects the technical analysis details screen to Compose Navigation, using the serializable
 * destination as its route. Callers push the destination with an optional article id. The graph
 * entry reads the id back from the back stack entry, passes it to the view model's assisted
 * factory, and shows the route composable with the caller's back callback.
 */
package com.brilaria.feature.self_trading.analytics_news.technical_analysis.navigation

import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.brilaria.common.navigation.safeNavigate
import com.brilaria.feature.self_trading.analytics_news.technical_analysis.TechnicalAnalysisDetailsViewModel
import com.brilaria.feature.self_trading.analytics_news.technical_analysis.screens.TechnicalAnalysisDetailsRoute

fun NavController.navigateToTechnicalAnalysisDetailsScreen(articleId: Int? = null) {
    safeNavigate {
        navigate(TechnicalAnalysisDetailsDestination(articleId))
    }
}

fun NavGraphBuilder.technicalAnalysisDetailsScreen(onBack: () -> Unit) {
    composable<TechnicalAnalysisDetailsDestination> { entry ->
        val articleId = entry.toRoute<TechnicalAnalysisDetailsDestination>().articleId

        // The factory callback runs only when this back stack entry has no view model yet, so the
        // id is fixed for that view model's lifetime.
        val vm: TechnicalAnalysisDetailsViewModel =
            hiltViewModel<TechnicalAnalysisDetailsViewModel, TechnicalAnalysisDetailsViewModel.Factory> { factory ->
                factory.create(articleId)
            }

        TechnicalAnalysisDetailsRoute(
            vm = vm,
            onBack = onBack
        )
    }
}
