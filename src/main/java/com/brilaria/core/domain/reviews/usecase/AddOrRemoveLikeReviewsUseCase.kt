/*
 * Passes the IO dispatcher to the UseCase base and turns LikeParams into one LeadersRepository
 * call that likes or unlikes a review.
 */
package com.brilaria.core.domain.reviews.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.leaders.repository.LeadersRepository
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class AddOrRemoveLikeReviewsUseCase @Inject constructor(
    private val leadersRepository: LeadersRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : UseCase<LikeParams, Unit>(dispatcher) {

    override suspend fun execute(parameters: LikeParams) {
        // hasLiked is the wanted state: true calls likeReview, false removeLikeFromReview, both
        // keyed by leaderId and reviewId.
        if (parameters.hasLiked) leadersRepository.likeReview(parameters.leaderId, parameters.reviewId)
        else leadersRepository.removeLikeFromReview(parameters.leaderId, parameters.reviewId)
    }
}
