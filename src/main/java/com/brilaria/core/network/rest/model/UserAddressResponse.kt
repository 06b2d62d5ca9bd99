package com.brilaria.core.network.rest.model

import com.google.gson.annotations.SerializedName

data class UserAddressResponse(
    @SerializedName("user") val user: AddressResponse? = null
)
