/*
 * Answers true when the session marks either the KYC questionnaire or the KYC documents, handing
 * the IO-qualified dispatcher to the UseCase base.
 */
package com.brilaria.core.domain.user.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.session.repository.SessionRepository
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class GetUserIsKycQuestionnaireUseCase @Inject constructor(private val sessionRepository: SessionRepository,
                                                           @IoDispatcher
                                                           dispatcher: CoroutineDispatcher) :
    UseCase<Unit, Boolean>(dispatcher) {
        override suspend fun execute(parameters: Unit): Boolean {
            // Comparing with true treats null as false; the documents flag is read only if this
            // check fails.
            if (sessionRepository.getUserIsKycQuestionnaire() == true) return true
            return sessionRepository.getUserIsKycDocuments() == true
        }
    }
