/*
 * Streams the saved widget order from the preferences store and turns each stored name back into a
 * WidgetType.
 */
package com.brilaria.core.domain.home.usecase

import com.brilaria.core.domain.home.model.WidgetType
import com.brilaria.core.preferences_store.ForexPreferencesStore
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetWidgetOrderStateUseCasse @Inject constructor(
    private val forexPreferencesStore: ForexPreferencesStore
) {
    operator fun invoke(): Flow<List<WidgetType>> {
        // With no saved list this falls back to all entries in declaration order. A stored name
        // with no matching constant makes valueOf throw IllegalArgumentException inside the flow.
        return forexPreferencesStore.getStringListFlow(WIDGET_STATE).map { it ->
            it?.map { WidgetType.valueOf(it) } ?: WidgetType.entries
        }
    }

    companion object {
        const val WIDGET_STATE = "widget_state"
    }
}
