/*
 * Maps a type string to a ProductType without regard to case; any unmatched string, such as
 * "bond", yields FOREX.
 */
@file:JvmName("ProductTypeKt")

package com.brilaria.core.domain.discovery.model

import java.util.Locale

fun getProductType(typeString:String):ProductType{
    // Locale.ENGLISH keeps lowercasing independent of the device locale.
    return when(typeString.lowercase(Locale.ENGLISH)){
        "comod","commodities" ->  ProductType.COMMODITIES
        "crypto" -> ProductType.CRYPTO
        "index" -> ProductType.INDICES
        "stock" -> ProductType.STOCK
        else -> ProductType.FOREX
    }
}
