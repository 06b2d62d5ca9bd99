/*
 * Argument-free route type; @Serializable lets Compose Navigation use it as a destination.
 */
package com.brilaria.feature.profile.verification.id.navigation

import kotlinx.serialization.Serializable

@Serializable
class DocumentIdSelectionDestination
