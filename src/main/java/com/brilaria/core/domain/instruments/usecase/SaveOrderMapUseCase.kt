/*
 * Stores the given instrument names, in list order, as a string list under the fixed key
 * "instruments_favorite_order" in the preferences store.
 */
package com.brilaria.core.domain.instruments.usecase

import com.brilaria.core.preferences_store.ForexPreferencesStore

import javax.inject.Inject

class SaveOrderMapUseCase @Inject constructor(
    private val forexPreferencesStore: ForexPreferencesStore
) {
    suspend operator fun invoke(names: List<String>) {
        forexPreferencesStore.saveStringList(
            "instruments_favorite_order",
            names
        )
    }
}
