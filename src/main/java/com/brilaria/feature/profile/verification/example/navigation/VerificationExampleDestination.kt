/*
 * Type-safe route whose fields are serialized into the navigation arguments.
 */
package com.brilaria.feature.profile.verification.example.navigation

import kotlinx.serialization.Serializable

@Serializable
data class VerificationExampleDestination(
    val documentType: String,
    val hideButton: Boolean,
)
