/*
 * Models one order or account-operation record decoded from JSON through Moshi's generated adapter
 * and also marked for kotlinx serialization, with most numeric fields falling back to zero when
 * absent. Record identity is custom: equals and hashCode pick which fields to compare from the
 * operation string, so sets and maps deduplicate different kinds of record by different keys.
 */
package com.brilaria.core.network.model.order

import android.text.TextUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class OrderInfoResponse(
    @Json(name = "t")
    val t: String?,
    @Json(name = "id")
    val id: String,
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "symbol")
    val symbol: String,
    @Json(name = "sl")
    val sl: Double = 0.0,
    @Json(name = "tp")
    val tp: Double = 0.0,
    @Json(name = "openPrice")
    val openPrice: Double = 0.0,
    @Json(name = "closePrice")
    val closePrice: Double = 0.0,
    @Json(name = "triggerPrice")
    val triggerPrice: Double = 0.0,
    @Json(name = "comment")
    val comment: String? = null,
    @Json(name = "openAmount")
    val openAmount: Double,
    @Json(name = "closeAmount")
    val closeAmount: Double? = null,
    @Json(name = "pl")
    val pl: Double = 0.0,
    @Json(name = "com")
    val com: Double = 0.0,
    @Json(name = "swap")
    val swap: Double = 0.0,
    @Json(name = "opened")
    val opened: Boolean,
    @Json(name = "openTime")
    val openTime: Long,
    @Json(name = "closeTime")
    val closeTime: Long = 0,
    @Json(name = "operation")
    val operation: String? = null,
    @Json(name = "posId")
    val posId: String? = null,
    @Json(name = "scale")
    val scale: Int
) {
    /**
     * Adds closeAmount to openAmount when it is present, otherwise returns openAmount; for
     * example, openAmount 5.0 with closeAmount -2.0 gives 3.0.
     */
    val closableAmount: Double
        get() {
            return if(closeAmount == null ) {
                openAmount
            } else {
                openAmount + closeAmount
            }
        }

    companion object {
        const val STATE_OPENED: Int = 0
        const val STATE_CLOSED: Int = 1
        const val STATE_PENDING: Int = 2
        const val STATE_CANCELED: Int = 3
        const val STATE_EMPTY: Int = 4

        /**
         * Of these codes, SWAP, DEPOSIT and WITHDRAWAL are the ones that select a comparison key
         * in equals and hashCode.
         */
        const val OPERATION_SWAP: String = "SWAP"
        const val OPERATION_DEPOSIT: String = "DEPOSIT"
        const val OPERATION_WITHDRAWAL: String = "WITHDRAWAL"
        const val OPERATION_IA_COM: String = "IA_COM"
        const val OPERATION_INT: String = "INT"
        const val OPERATION_COM: String = "COM"
        const val OPERATION_PL: String = "PL"
        const val OPERATION_LP_COM: String = "LP_COM"
        const val OPERATION_COLLATERAL_INT: String = "COLLATERAL_INT"
        const val OPERATION_BAL_COR: String = "BAL_COR"
    }

    /**
     * Both records must carry the same operation; the operation then decides the key: id when it
     * is empty, posId for SWAP, and openAmount together with closeTime for DEPOSIT or WITHDRAWAL.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is OrderInfoResponse) return false

        // TextUtils.equals treats two nulls as equal but null and "" as different, whereas the
        // isEmpty check below treats both as empty.
        if (!TextUtils.equals(this.operation, other.operation)) return false

        if (TextUtils.isEmpty(this.operation)) {
            // NOT OPERATIONAL
            return this.id == other.id
        } else if (TextUtils.equals(OPERATION_SWAP, this.operation)) {
            // SWAP
            return this.posId == other.posId
        } else if (TextUtils.equals(OPERATION_DEPOSIT, this.operation) || TextUtils.equals(
                OPERATION_WITHDRAWAL,
                this.operation
            )
        ) {
            // DEPOSIT WITHDRAWAL
            return this.openAmount == other.openAmount && this.closeTime == other.closeTime
        }

        return false
    }

    /**
     * Follows the same branches as equals so that equal records hash alike; deposit and withdrawal
     * hash closeTime alone, which is one of the two fields equals compares for them.
     */
    override fun hashCode(): Int {
        return when {
            TextUtils.isEmpty(operation) -> id.hashCode()
            // posId is nullable, and Kotlin's hashCode on a null value returns 0.
            TextUtils.equals(OPERATION_SWAP, operation) -> posId.hashCode()
            TextUtils.equals(OPERATION_DEPOSIT, operation) || TextUtils.equals(
                OPERATION_WITHDRAWAL,
                operation
            ) -> closeTime.hashCode()
            else -> id.hashCode()
        }
    }
}
