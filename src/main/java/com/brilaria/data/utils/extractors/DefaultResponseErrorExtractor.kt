/*
 * Provides a ResponseErrorMessageExtractor that ignores the given HttpException and always returns
 * an Error built from zero and empty values.
 */
package com.brilaria.data.utils.extractors

import com.brilaria.core.network.extractor.ResponseErrorMessageExtractor
import com.brilaria.core.util.Error
import retrofit2.HttpException

object DefaultResponseErrorExtractor : ResponseErrorMessageExtractor {

    override fun getErrorResponse(exception: HttpException): Error {
        return Error(0, "", emptyList(), emptyList(), "")
    }
}
