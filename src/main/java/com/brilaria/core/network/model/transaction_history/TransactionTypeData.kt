/*
 * Lists the transaction kinds Moshi decodes from the lowercase JSON strings deposit, withdrawal,
 * internal and external.
 */
package com.brilaria.core.network.model.transaction_history

import com.squareup.moshi.Json

enum class TransactionTypeData {
    @Json(name = "deposit")
    DEPOSIT,

    @Json(name = "withdrawal")
    WITHDRAWAL,

    @Json(name = "internal")
    INTERNAL,

    @Json(name = "external")
    EXTERNAL
}
