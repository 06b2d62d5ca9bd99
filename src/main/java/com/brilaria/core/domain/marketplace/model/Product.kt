/*
 * A marketplace product whose name, description, status and live flag are all mutable.
 */
package com.brilaria.core.domain.marketplace.model

data class Product(
    var productName: String?,
    var description: String?,
    var status: String?,
    var isLive: Boolean
)
