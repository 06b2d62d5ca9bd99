/*
 * Flat request body for a demo account, sending its fields at the top level rather than under an
 * account key.
 */
package com.brilaria.core.network.rest.traderroom.model

import com.google.gson.annotations.SerializedName

class CreateDemoAccountBody(
    @SerializedName("leverage")
    val leverage: String?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("swap_type")
    val swapType: String?,
)
