/*
 * Holds one order or account operation as a kotlinx-serializable record, with derived closable
 * amount and direction. Its identity depends on operation: equals and hashCode use id for plain
 * orders, posId for swaps, and amount plus close time for deposits and withdrawals. fullEquals
 * compares every field, so records that equals treats as the same can still be told apart by
 * content.
 */
package com.brilaria.core.domain.orders.model

import android.text.TextUtils
import kotlinx.serialization.Serializable

@Serializable
data class OrderInfo(
    val t: String?,
    val id: String,
    val type: String?,
    val symbol: String,
    val sl: Double = 0.0,
    val tp: Double = 0.0,
    val openPrice: Double = 0.0,
    val closePrice: Double = 0.0,
    val triggerPrice: Double = 0.0,
    val comment: String? = null,

    val openAmount: Double,

    val closeAmount: Double?,

    val pl: Double = 0.0,
    val com: Double = 0.0,
    val swap: Double = 0.0,

    val opened: Boolean,
    val openTime: Long,
    val closeTime: Long = 0L,
    val operation: String? = null,
    val posId: String? = null,
    val scale: Int
) {
    /**
     * Adds closeAmount to openAmount when it is present, otherwise returns openAmount; for
     * example, openAmount 5.0 and closeAmount -2.0 give 3.0.
     */
    val closableAmount: Double
        get() = closeAmount?.let { openAmount + closeAmount }
            ?: openAmount

    /**
     * A positive openAmount gives BUY; zero or a negative amount gives SELL.
     */
    val direction: OrderDirection
        get() = if (openAmount > 0) OrderDirection.BUY else OrderDirection.SELL

    /**
     * Operation and type must match before any other check; TextUtils.equals treats two nulls as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is OrderInfo) return false
        if (!TextUtils.equals(operation, other.operation)) return false
        if (!TextUtils.equals(type, other.type)) return false
        // A null or empty operation marks a plain order, which is identified by id alone.
        if (TextUtils.isEmpty(operation)) return id == other.id
        if (TextUtils.equals(OPERATION_SWAP, operation)) return posId == other.posId
        if (TextUtils.equals(OPERATION_DEPOSIT, operation)
            || TextUtils.equals(OPERATION_WITHDRAWAL, operation)
        ) {
            // Deposits and withdrawals ignore id and match on amount and close time.
            return openAmount == other.openAmount && closeTime == other.closeTime
        }
        return false
    }

    /**
     * Hashes the same fields that equals compares for the set operation.
     */
    override fun hashCode(): Int = when {
        TextUtils.isEmpty(operation) -> id.hashCode()
        TextUtils.equals(OPERATION_SWAP, operation) -> posId.hashCode()
        // Hashing closeTime alone, a subset of what equals checks, keeps equal deposits and
        // withdrawals hashing alike.
        TextUtils.equals(OPERATION_DEPOSIT, operation)
                || TextUtils.equals(OPERATION_WITHDRAWAL, operation) -> closeTime.hashCode()
        else -> id.hashCode()
    }

    fun fullEquals(other: OrderInfo): Boolean =
        t == other.t
                && id == other.id
                && type == other.type
                && symbol == other.symbol
                && sl == other.sl
                && tp == other.tp
                && openPrice == other.openPrice
                && closePrice == other.closePrice
                && triggerPrice == other.triggerPrice
                && comment == other.comment
                && openAmount == other.openAmount
                && closeAmount == other.closeAmount
                && pl == other.pl
                && com == other.com
                && swap == other.swap
                && opened == other.opened
                && openTime == other.openTime
                && closeTime == other.closeTime
                && operation == other.operation
                && posId == other.posId
                && scale == other.scale

    companion object {
        const val STATE_OPENED = 0
        const val STATE_CLOSED = 1
        const val STATE_PENDING = 2
        const val STATE_CANCELED = 3
        const val STATE_EMPTY = 4

        const val PENDING_ORDER_TYPE = "STOP_LIMIT"
        const val OPEN_ORDER_TYPE = "MARKET"

        /**
         * SWAP, DEPOSIT and WITHDRAWAL choose identity rules in equals and hashCode.
         */
        const val OPERATION_SWAP = "SWAP"
        const val OPERATION_PL = "PL"
        const val OPERATION_DEPOSIT = "DEPOSIT"
        const val OPERATION_WITHDRAWAL = "WITHDRAWAL"
        const val OPERATION_COM = "COM"
        const val OPERATION_IA_COM = "IA_COM"
        const val OPERATION_LP_COM = "LP_COM"
        const val OPERATION_INT = "INT"
        const val OPERATION_COLLATERAL_INT = "COLLATERAL_INT"
        const val OPERATION_BAL_COR = "BAL_COR"

        /**
         * Returns true for MARKET type or a zero triggerPrice, the default, so a record without a
         * trigger price counts as open whatever its type.
         */
        fun OrderInfo.isOpenOrder(): Boolean = type == OPEN_ORDER_TYPE
                || triggerPrice == 0.0
    }
}
