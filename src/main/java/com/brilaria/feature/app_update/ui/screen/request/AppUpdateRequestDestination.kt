/*
 * Serializable singleton key for the update request screen's type-safe navigation destination.
 */
package com.brilaria.feature.app_update.ui.screen.request

import kotlinx.serialization.Serializable

@Serializable
data object AppUpdateRequestDestination
