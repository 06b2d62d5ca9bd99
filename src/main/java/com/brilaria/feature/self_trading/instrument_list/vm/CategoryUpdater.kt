package com.brilaria.feature.self_trading.instrument_list.vm

import com.brilaria.core.domain.instruments.model.InstrumentCategory
import kotlinx.coroutines.flow.update

/**
 * Updates category in [InstrumentListViewModel.UiState].
 *
 * @param viewModel View model whose state receives the selected category
 */
internal class CategoryUpdater(
    val viewModel: InstrumentListViewModel
) : suspend (InstrumentCategory) -> Unit {
    override suspend fun invoke(category: InstrumentCategory) {
        // update retries the copy if another writer changed the state meanwhile, so only selectedFilter
        // is replaced.
        viewModel._uiState.update {
            it.copy(selectedFilter = category)
        }
    }
}
