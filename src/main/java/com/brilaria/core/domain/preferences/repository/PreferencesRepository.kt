/*
 * Suspending store of the user's chosen TradingMethod, plus a call that clears the stored
 * preferences.
 */
package com.brilaria.core.domain.preferences.repository

import com.brilaria.core.domain.preferences.model.TradingMethod

interface PreferencesRepository {
    suspend fun getCurrentSelectedMethod(): TradingMethod

    suspend fun setCurrentSelectedMethod(method: TradingMethod)

    suspend fun clearPreferences()

}
