/*
 * Sends one VerificationStatusWrapper, built with its default constructor arguments, to this flow
 * collector.
 */
package com.brilaria.core.domain.verification

import com.brilaria.core.domain.verification.model.VerificationStatusWrapper
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<VerificationStatusWrapper>.emitInitialStatus() {
    emit(VerificationStatusWrapper())
}
