/*
 * Stores the chosen trading method as its enum name under one string key in the forex preferences
 * store and reads it back. Reading maps the UNDEFINED placeholder, written by a clear or used when
 * nothing is stored, to SELF, so callers never receive UNDEFINED.
 */
package com.brilaria.data.preferences.repository

import com.brilaria.core.domain.build_flavor.FlavorProvider
import com.brilaria.core.domain.preferences.model.TradingMethod
import com.brilaria.core.domain.preferences.repository.PreferencesRepository
import com.brilaria.core.preferences_store.ForexPreferencesStore

class PreferencesRepositoryImpl(
        private val forexPreferencesStore: ForexPreferencesStore,
        private val flavorProvider: FlavorProvider
) : PreferencesRepository {

    override suspend fun getCurrentSelectedMethod(): TradingMethod {
        val result = forexPreferencesStore.getString(KEY_TRADING_METHOD, TradingMethod.UNDEFINED.name)
        // valueOf throws IllegalArgumentException if the stored string is not a TradingMethod
        // name.
        val method = TradingMethod.valueOf(result)

        return when (method) {
            TradingMethod.UNDEFINED -> TradingMethod.SELF
            else -> method
        }
    }

    override suspend fun setCurrentSelectedMethod(method: TradingMethod) {
        forexPreferencesStore.set(KEY_TRADING_METHOD, method.name)
    }

    override suspend fun clearPreferences() {
        forexPreferencesStore.set(KEY_TRADING_METHOD, TradingMethod.UNDEFINED.name)
    }

    companion object {
        private const val KEY_TRADING_METHOD = "trading_method"
    }
}
