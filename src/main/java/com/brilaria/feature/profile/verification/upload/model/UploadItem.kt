/*
 * Models each kind of row in an upload list as one sealed hierarchy: a rejection header,
 * documents, rejected documents, an example banner and an upload button, so a `when` over
 * UploadItem must handle every case.
 */
package com.brilaria.feature.profile.verification.upload.model

import android.graphics.drawable.Drawable
import com.brilaria.core.domain.verification.model.DocumentType
import com.brilaria.core.domain.verification.model.UploadDocument

sealed interface UploadItem {

    data object DocumentRejectedHeader : UploadItem {}

    /**
     * Pairs a document with its own loading flag, so each row's loading state is kept separately.
     */
    data class Document(
        val document: UploadDocument,
        val isLoading: Boolean,
    ) : UploadItem

    @JvmInline
    value class DocumentRejected(
        val document: UploadDocument,
    ) : UploadItem

    @JvmInline
    value class ExampleBanner(val docType: DocumentType) : UploadItem

    data class UploadButton(
        val hasMinUnuploadedAmount: Boolean,
        val loading: Boolean,
        val upload: String,
        val attach: String,
        val icon: Drawable?,
    ) : UploadItem
}
