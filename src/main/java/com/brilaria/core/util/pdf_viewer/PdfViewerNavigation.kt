/*
 * Registers the PDF viewer screen and navigates to it, passing the URL through the typed route
 * rather than a string path.
 */
package com.brilaria.core.util.pdf_viewer

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.brilaria.common.navigation.safeNavigate

fun NavController.navigateToPdfViewer(url: String) {
    return safeNavigate { navigate(PdfViewerDestination(url = url)) }
}

fun NavGraphBuilder.pdfViewerScreen(
    onBack: () -> Unit
) {
    composable<PdfViewerDestination> { backStackEntry ->
        val pdfViewerDestination = backStackEntry.toRoute<PdfViewerDestination>()
        ForexPdfViewerRoute(
            url = pdfViewerDestination.url,
            onBack = onBack
        )
    }
}
