package com.brilaria.feature.profile.settings.navigation

import androidx.navigation.NamedNavArgument

/**
 * The settings destination: its route, which takes no arguments.
 */
internal object SettingsGraph {
    const val Route = "settings_route"
    val Arguments: List<NamedNavArgument> = emptyList()
}
