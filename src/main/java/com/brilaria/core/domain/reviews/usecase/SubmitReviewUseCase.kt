/*
 * Sends a rating and a text for a leader through LeadersRepository and returns the ReviewModel
 * that comes back.
 */
package com.brilaria.core.domain.reviews.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.leaders.repository.LeadersRepository
import com.brilaria.core.domain.reviews.model.ReviewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Sends the user's review of a leader and returns it as stored.
 */
class SubmitReviewUseCase @Inject constructor(
    private val leadersRepository: LeadersRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : UseCase<ReviewParams, ReviewModel>(dispatcher) {

    /**
     * ReviewParams is unpacked field by field; the rating is passed as given, with no range check
     * here.
     */
    override suspend fun execute(parameters: ReviewParams): ReviewModel =
        leadersRepository.submitLeaderReview(parameters.leaderId, parameters.rating, parameters.content)
}
