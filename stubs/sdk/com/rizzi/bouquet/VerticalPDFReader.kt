// Stand-in for the Bouquet PDF reader's com.rizzi.bouquet.VerticalPDFReader and
// rememberVerticalPdfReaderState (io.github.grizzi91:bouquet is not served here): a Compose viewer that
// downloads the PDF it is given, renders its pages with Apache PDFBox (android.graphics.pdf.PdfRenderer
// needs a java.io.FileDescriptor member that the host's JVM lacks) and shows them one under another (pinch to zoom when enabled); a plain page while loading or when the file can't be read.
package com.rizzi.bouquet

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import java.io.File
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.pdfbox.Loader
import org.apache.pdfbox.rendering.PDFRenderer

/**
 * Holds the pages rendered as bitmaps and the pinch scale, both as Compose state, so the reader
 * redraws when either changes. Unlike Bouquet's state, it exposes no page count, load progress,
 * current page or error. A failed download or render only leaves the page list empty, and the
 * reader then keeps showing a single blank page.
 */
class VerticalPdfReaderState internal constructor(
    val resource: ResourceType,
    val isZoomEnable: Boolean,
) {
    internal var pages by mutableStateOf<List<Bitmap>>(emptyList())
    internal var scale by mutableFloatStateOf(1f)
}

@Composable
fun rememberVerticalPdfReaderState(
    resource: ResourceType,
    isZoomEnable: Boolean = true,
): VerticalPdfReaderState = remember(resource, isZoomEnable) { VerticalPdfReaderState(resource, isZoomEnable) }

@Composable
fun VerticalPDFReader(
    state: VerticalPdfReaderState,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    LaunchedEffect(state) {
        state.pages = withContext(Dispatchers.IO) {
            runCatching { renderPages(context, state.resource) }.getOrDefault(emptyList())
        }
    }
    val transformable = rememberTransformableState { zoom, _, _ ->
        if (state.isZoomEnable) state.scale = (state.scale * zoom).coerceIn(1f, 3f)
    }
    Box(modifier.transformable(transformable)) {
        LazyColumn(Modifier.graphicsLayer(scaleX = state.scale, scaleY = state.scale)) {
            if (state.pages.isEmpty()) {
                item { Box(Modifier.fillMaxWidth().aspectRatio(1f / 1.414f).padding(8.dp).background(androidx.compose.ui.graphics.Color.White)) }
            }
            items(state.pages) { page ->
                Image(
                    bitmap = page.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().aspectRatio(page.width.toFloat() / page.height).padding(8.dp),
                )
            }
        }
    }
}

private fun renderPages(context: Context, resource: ResourceType): List<Bitmap> {
    val file = when (resource) {
        is ResourceType.Remote -> File.createTempFile("pdf", ".pdf", context.cacheDir).also { out ->
            URL(resource.url).openStream().use { input -> out.outputStream().use { input.copyTo(it) } }
        }
    }
    val width = context.resources.displayMetrics.widthPixels.coerceAtLeast(1)
    return Loader.loadPDF(file).use { document ->
        val renderer = PDFRenderer(document)
        (0 until document.numberOfPages).map { index ->
            val image = renderer.renderImage(index, width / document.getPage(index).mediaBox.width)
            val pixels = image.getRGB(0, 0, image.width, image.height, null, 0, image.width)
            Bitmap.createBitmap(pixels, image.width, image.height, Bitmap.Config.ARGB_8888)
        }
    }.also { file.delete() }
}
