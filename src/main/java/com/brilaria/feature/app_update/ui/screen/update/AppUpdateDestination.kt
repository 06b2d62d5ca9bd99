/*
 * A single serializable object that names the update screen as a destination with no arguments.
 */
package com.brilaria.feature.app_update.ui.screen.update

import kotlinx.serialization.Serializable

@Serializable
data object AppUpdateDestination
