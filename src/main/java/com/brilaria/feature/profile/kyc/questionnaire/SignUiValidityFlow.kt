package com.brilaria.feature.profile.kyc.questionnaire

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Emits the validity of each sign UI state from [source]. */
class SignUiValidityFlow(
    private val source: Flow<KycQuestionnaireViewModel.SignUiState>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Every collection starts a new collection of source and emits one Boolean per state, with
        // repeats not filtered.
        source.collect(SignUiValidityCollector(collector))
    }
}
