/*
 * Persists the widget order as a list of enum names, which GetWidgetOrderStateUseCasse reads back.
 */
package com.brilaria.core.domain.home.usecase

import com.brilaria.core.domain.home.model.WidgetType
import com.brilaria.core.preferences_store.ForexPreferencesStore
import javax.inject.Inject

class SaveWidgetOrderStateUseCase @Inject constructor(
    private val forexPreferencesStore: ForexPreferencesStore
) {
    suspend operator fun invoke(widgets: List<WidgetType>) {
        // This literal must equal WIDGET_STATE, and each saved name must match a constant for
        // valueOf to read it back.
        forexPreferencesStore.saveStringList("widget_state", widgets.map { it.name })
    }
}
