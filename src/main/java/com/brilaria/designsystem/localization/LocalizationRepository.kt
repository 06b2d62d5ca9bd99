/*
 * Contract for a suspending localization fetch with an optional locale.
 */
package com.brilaria.designsystem.localization

interface LocalizationRepository {
    suspend fun fetch(locale: String? = null)
}
