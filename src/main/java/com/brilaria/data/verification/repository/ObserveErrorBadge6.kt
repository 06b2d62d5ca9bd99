/*
 * Emits a single empty UploadDocument list into the receiving flow collector, giving no badges.
 */
package com.brilaria.data.verification.repository

import com.brilaria.core.domain.verification.model.UploadDocument
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<UploadDocument>>.emitEmptyBadges6() {
    emit(emptyList())
}
