/*
 * Serializable navigation arguments for the document upload screen: the isKyc flag, the document
 * type string and the initial screen state.
 */
package com.brilaria.feature.profile.verification.upload.navigation

import com.brilaria.feature.profile.verification.upload.model.InitScreenState
import kotlinx.serialization.Serializable

@Serializable
data class VerificationDocumentUploadDestination(
    val isKyc: Boolean,
    val documentType: String,
    val initScreenState: InitScreenState
)
