/*
 * Serializable navigation route carrying the PDF URL, which defaults to empty.
 */
package com.brilaria.core.util.pdf_viewer

import kotlinx.serialization.Serializable

@Serializable
data class PdfViewerDestination(
    val url: String = ""
)
