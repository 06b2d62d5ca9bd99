/*
 * Adds a type-safe Compose destination for WebviewNavigationRoute and a NavController extension
 * that navigates there inside safeNavigate; the destination reads title and encodedUrl from the
 * back stack entry and hands them to an assisted Hilt factory that builds WebviewViewModel.
 */
package com.brilaria.feature.webview.navigation

import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.brilaria.common.navigation.safeNavigate
import com.brilaria.feature.webview.WebviewRoute
import com.brilaria.feature.webview.WebviewViewModel

fun NavController.navigateToWebviewGraph(title: String = "", encodedUrl: String) {
    safeNavigate {
        navigate(WebviewNavigationRoute(title, encodedUrl))
    }
}

fun NavGraphBuilder.webviewGraph(onNavigateBack: () -> Unit) {
    composable<WebviewNavigationRoute> {
        // toRoute decodes the entry's arguments back into the route object; it runs twice here,
        // once for each field.
        val title = it.toRoute<WebviewNavigationRoute>().title
        val encodedUrl = it.toRoute<WebviewNavigationRoute>().encodedUrl
        val viewModel = hiltViewModel<WebviewViewModel, WebviewViewModel.Factory> { factory ->
            factory.create(
                title = title,
                encodedUrl = encodedUrl,
            )
        }
        WebviewRoute(
            vm = viewModel,
            onNavigateBack = onNavigateBack,
        )
    }
}
