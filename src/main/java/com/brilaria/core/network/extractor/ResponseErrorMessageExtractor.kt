package com.brilaria.core.network.extractor

import com.brilaria.core.util.Error
import retrofit2.HttpException

/**
 * Reads the error body of a failed HTTP call into an Error; each backend has its own body shape.
 */
interface ResponseErrorMessageExtractor {
    fun getErrorResponse(exception: HttpException): Error
}
