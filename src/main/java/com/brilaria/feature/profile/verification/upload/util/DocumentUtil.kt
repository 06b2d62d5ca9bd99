/*
 * Constants for the upload size limit and the PDF extension.
 */
package com.brilaria.feature.profile.verification.upload.util

/**
 * Counts decimal bytes, so the limit is 10,000,000.
 */
const val MAX_DOCUMENT_SIZE = 10 * 1000 * 1000 // 10 MB

internal const val PDF = "pdf"
