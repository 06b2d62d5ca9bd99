package com.brilaria.feature.self_trading.instrument_list.vm

import com.brilaria.core.domain.instruments.model.InstrumentCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Handles filter selection event
 *
 * @param category Selected category
 */
internal class OnFilterSelectedAction(
    val category: InstrumentCategory,
    val viewModel: InstrumentListViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Picking the already selected category does nothing: no event and no new subscription.
        if (category == viewModel._selectedCategory.value) return

        // The newly selected category is recorded as the subscribed one, since it is the category
        // subscribed below.
        viewModel._subscribedCategory = category
        viewModel._selectedCategory.update { category }
        viewModel._uiAction.emit(InstrumentListViewModel.UiAction.OnFilterChanged)

        viewModel.subscribeInstrumentGroupUseCase.invoke(category)
    }
}
