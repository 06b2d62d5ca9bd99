package com.brilaria.core.domain.instruments.usecase

import com.brilaria.core.preferences_store.ForexPreferencesStore
import javax.inject.Inject

/**
 * The saved order of the favourite instruments: each name with its position.
 */
class GetOrderMapUseCase @Inject constructor(
    private val forexPreferencesStore: ForexPreferencesStore
) {
    /**
     * Reads the list SaveOrderMapUseCase writes under "instruments_favorite_order".
     */
    suspend operator fun invoke(): Map<String, Int> =
        forexPreferencesStore.getStringList("instruments_favorite_order")
            .withIndex()
            .associate { (index, name) -> name to index }
}
