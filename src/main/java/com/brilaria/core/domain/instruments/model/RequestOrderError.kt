package com.brilaria.core.domain.instruments.model

/**
 * Why an order was not sent: its amount, its stop loss / take profit, or anything else.
 */
sealed class RequestOrderError : Exception() {
    data object MinAmount : RequestOrderError()
    data object DivisibleBy : RequestOrderError()
    data class InvalidSlTp(val sl: String, val tp: String) : RequestOrderError()
    data class InvalidSl(val sl: String) : RequestOrderError()
    data class InvalidTp(val tp: String) : RequestOrderError()
    data object Other : RequestOrderError()
}
