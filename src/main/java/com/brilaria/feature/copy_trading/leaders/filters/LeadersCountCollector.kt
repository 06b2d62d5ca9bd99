/*
 * Reacts to each filters emission by fetching the total leaders count for the fixed query and
 * those filters, updating the shared UI state around the request.
 */
package com.brilaria.feature.copy_trading.leaders.filters

import com.brilaria.common.fold
import com.brilaria.core.domain.filters.model.Filters
import com.brilaria.core.domain.leaders.GetLeadersTotalCountUseCase
import com.brilaria.designsystem.asUiText

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class LeadersCountCollector(
    private val model: FilterViewModel,
    private val query: String
) : FlowCollector<Filters> {

    override suspend fun emit(value: Filters) {
        // Loading is set before the call so the UI shows progress while the suspending request
        // runs.
        model._uiState.update { state ->
            state.copy(
                loading = true,
            )
        }
        val result = model.getLeadersTotalCount.invoke(
            parameters = GetLeadersTotalCountUseCase.GetTotalParams(
                query = query,
                filters = value
            ),
        )
        // Failure goes to ErrorHandler; success stores the count, ends loading and builds the
        // button text with the count as its argument.
        result.fold(
            onError = ErrorHandler(model = model),
            onSuccess = { totalCount ->
                model._uiState.update { state ->
                    state.copy(
                        leadersCount = totalCount,
                        loading = false,
                        showButtonText = model.localization.get("leaders_search_filters_show_leaders_button_title_arg", totalCount).asUiText
                    )
                }
            },
        )
    }
}
