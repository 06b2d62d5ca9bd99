@file:JvmName("NavigationIntentsKt")

package com.brilaria.common.navigation

import android.content.Intent

/**
 * Extension function to add necessary flags when starting new activities with deep link intents.
 */
internal fun Intent.setNewActivityFlag() = apply {
    // Assignment replaces any flags already set rather than adding to them.
    flags =
        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
}
