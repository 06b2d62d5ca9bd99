/*
 * Draws one uploaded-document row: a rounded, surface-colored Row holding an optional thumbnail,
 * the file name, and either a loading spinner or a delete icon. All data comes from the
 * UploadItem.Document passed in. A delete tap goes back to the caller through onDeleteDocument,
 * and only when enabled is true. The preview builds a sample item with null URIs, so it renders
 * without an image.
 */
package com.brilaria.feature.profile.verification.upload.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.brilaria.core.domain.verification.model.DocumentType
import com.brilaria.core.domain.verification.model.UploadDocument
import com.brilaria.core.util.uri.UriWrapper
import com.brilaria.designsystem.R
import com.brilaria.designsystem.component.ForexLoadingIndicator
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.profile.verification.upload.model.UploadItem

/**
 * When enabled is false, the delete icon still draws and still receives taps, but the tap does
 * nothing.
 */
@Composable
internal fun UploadedDocument(
    item: UploadItem.Document,
    enabled: Boolean,
    onDeleteDocument: () -> Unit = {},
) {
    val document = item.document
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(forexColors.primarySurface),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Prefer the thumbnail, fall back to the original file
        val url = document.thumbnailUri?.uri ?: document.uri.uri

        // The Row wraps its content, so this 56 dp tall spacer fixes the row's minimum height. It
        // also gives a 16 dp leading inset that stays whether or not an image appears.
        Spacer(modifier = Modifier.width(16.dp).height(56.dp))

        // When both the thumbnail and the original URI give null, no image or end padding is
        // drawn, and the file name starts right after the spacer.
        url?.let {
            // Crop fills the 32 dp square and cuts off any overflow, and the 4 dp clip rounds its
            // corners. The crossfade fades the image in once Coil has loaded it.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(it)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 12.dp)
                    .size(32.dp)
                    .clip(RoundedCornerShape(4.dp)),
                contentScale = ContentScale.Crop
            )
        }

        // weight(1f) gives the name all the width left over, so the trailing icon stays pinned to
        // the end and long names wrap instead of pushing it out.
        Text(
            modifier = Modifier.weight(1f),
            text = document.fileName,
            style = forexTypography.subtitle2Medium14.copy(color = forexColors.primaryOnLight)
        )

        // While the item is loading, a spinner with the same padding replaces the delete icon, so
        // no delete can be tapped during loading.
        if (item.isLoading) {
            ForexLoadingIndicator(
                modifier = Modifier
                    .padding(start = 8.dp, end = 16.dp)
                    .size(24.dp)
            )
        } else {
            // clickable comes after padding in the modifier chain, so the tap area covers only the
            // icon itself, not its 8 dp and 16 dp padding.
            Icon(
                painter = painterResource(R.drawable.ic_delete),
                contentDescription = null,
                tint = forexColors.primaryOnLight,
                modifier = Modifier
                    .padding(start = 8.dp, end = 16.dp)
                    .clickable { if (enabled) onDeleteDocument() }
            )
        }
    }
}

@Preview
@Composable
private fun UploadedDocumentPreview() {
    // Both URIs are null and the thumbnail is null, so url resolves to null and the preview shows
    // no image. The long file name shows how the text wraps.
    val document = UploadItem.Document(
        document = UploadDocument(
            UriWrapper(null, null),
            null,
            "filename_filename_filename.jpg",
            DocumentType.UtilityBill,
            "",
            false,
            "",
            "",
            null
        ),
        isLoading = false
    )
    // Passes enabled as true, so tapping the delete icon in the preview calls the empty lambda.
    UploadedDocument(document, true, onDeleteDocument = {})
}
