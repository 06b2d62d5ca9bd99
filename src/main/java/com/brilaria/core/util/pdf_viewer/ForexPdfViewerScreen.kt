/*
 * Shows a remote PDF on a full screen. The route wraps the viewer in a Scaffold whose app bar
 * calls onBack, and the screen renders the document at the given URL as a vertically scrolling
 * reader with zoom turned on.
 */
package com.brilaria.core.util.pdf_viewer

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.rizzi.bouquet.ResourceType
import com.rizzi.bouquet.VerticalPDFReader
import com.rizzi.bouquet.rememberVerticalPdfReaderState
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ForexPdfViewerRoute(
    modifier: Modifier = Modifier,
    url: String,
    onBack: () -> Unit = {},
) {
    Scaffold(
        topBar = { ForexAppBar(onNavigateClicked = onBack) },
        containerColor = forexColors.primaryBackground,
    ) {
        // Passes the Scaffold's content padding into the modifier so that the PDF is not drawn
        // under the top bar.
        ForexPdfViewerScreen(
            modifier = modifier.padding(it),
            url = url
        )
    }
}

@Composable
fun ForexPdfViewerScreen(
    modifier: Modifier = Modifier,
    url: String,
) {
    // ResourceType.Remote has the reader load the PDF from the URL rather than from a local file.
    VerticalPDFReader(
        modifier = modifier
            .fillMaxSize()
            .background(ForexTheme.colors.primarySurface),
        state = rememberVerticalPdfReaderState(
            resource = ResourceType.Remote(url),
            isZoomEnable = true
        )
    )
}
