/*
 * Product categories, each paired with a lowercase string value.
 */
package com.brilaria.core.domain.discovery.model

import com.brilaria.core.util.EnumCompanion

enum class ProductType(val typeValue:String){
    FOREX(typeValue = "forex"),
    STOCK(typeValue = "stock"),
    COMMODITIES(typeValue = "commodities"),
    INDICES(typeValue = "index"),
    CRYPTO(typeValue = "crypto");

    /**
     * The map is keyed by ordinal, so reordering the constants changes which Int maps to which
     * type.
     */
    companion object : EnumCompanion<Int,ProductType>(ProductType.values().associateBy(ProductType::ordinal))
}
