/*
 * Implements PromotionRepository with an empty body, storing the RestService it is given.
 */
package com.brilaria.data.promotion.repository

import com.brilaria.core.domain.promotion.repository.PromotionRepository
import com.brilaria.core.network.rest.RestService

class PromotionRepositoryImpl(
    private val api: RestService
) : PromotionRepository
