/*
 * Maps marketplace product responses to Product by copying the four fields. The list variant drops
 * null entries.
 */
package com.brilaria.data.utils.extension

import com.brilaria.core.domain.marketplace.model.Product
import com.brilaria.core.network.marketplace.model.ProductResponse

internal fun ProductResponse.toModel(): Product {
    return Product(
        productName = productName,
        description = description,
        status = status,
        isLive = isLive
    )
}

internal fun List<ProductResponse>.toModel(): List<Product> {
    // Null entries are skipped and the rest keep their order. An all-null or empty input yields an
    // empty list.
    return this
        .mapNotNull { it?.toModel() }
        .toList()
}
