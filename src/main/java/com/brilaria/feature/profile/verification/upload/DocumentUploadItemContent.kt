/*
 * Renders one uploaded document as a lazy-list row; a list builder calls this object with the item
 * scope and index. The delete action is enabled only while nothing is uploading, and the row gets
 * a trailing gap unless it is the last document.
 */
package com.brilaria.feature.profile.verification.upload

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.feature.profile.verification.upload.component.UploadedDocument
import com.brilaria.feature.profile.verification.upload.model.UploadItem

internal class DocumentUploadItemContent(
    private val items: List<UploadItem>,
    private val uiState: DocumentUploadViewModel.DocumentUploadUiState,
    private val onDeleteDocument: (UploadItem.Document) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]

        // Smart-casts the item to a document; any other UploadItem subtype at this index throws
        // ClassCastException.
        item as UploadItem.Document

        // The delete lambda is remembered per callback and item, so it keeps the same instance
        // across recompositions.
        UploadedDocument(
            item,
            // Deleting is only allowed while no document is still uploading
            uiState.documentList.any { document ->
                document.isLoading
            }.not(),
            remember(
                onDeleteDocument,
                item
            ) {
                { onDeleteDocument(item) }
            }
        )

        // Compares by equality with the UI state's final document, so every row but that one gets
        // an 8 dp gap; documentList must be non-empty here, since last() throws otherwise.
        if (uiState.documentList.last() != item) {
            Spacer(Modifier.height(8.dp))
        }
    }
}
