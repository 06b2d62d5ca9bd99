package com.brilaria.feature.self_trading.instrument_list.vm

import com.brilaria.core.domain.user.usecase.PersonalDataState
import kotlinx.coroutines.flow.update

/**
 * Updates personal data state in [InstrumentListViewModel.UiState].
 *
 * @param viewModel View model whose state receives the personal data state
 */
private class PersonalDataUpdater(
    val viewModel: InstrumentListViewModel
) : suspend (PersonalDataState) -> Unit {
    override suspend fun invoke(personalDataState: PersonalDataState) {
        // Only personalDataState is replaced; update reapplies the copy if the state changed
        // concurrently, keeping other fields.
        viewModel._uiState.update {
            it.copy(personalDataState = personalDataState)
        }
    }
}
