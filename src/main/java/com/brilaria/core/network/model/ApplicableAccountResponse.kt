/*
 * Wraps a data array of ApplicableAccountEntity; a missing data key yields an empty list, not
 * null.
 */
package com.brilaria.core.network.model

import com.brilaria.core.network.model.applicable_account.ApplicableAccountEntity
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ApplicableAccountResponse(
    @SerializedName("data") val data: List<ApplicableAccountEntity> = emptyList()
)
