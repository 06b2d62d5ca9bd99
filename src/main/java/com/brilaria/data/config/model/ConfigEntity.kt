/*
 * Holds the call-us item list decoded from a JSON object's items field.
 */
package com.brilaria.data.config.model

import com.brilaria.core.domain.config.model.call_us.CallUsEntity
import kotlinx.serialization.Serializable

@Serializable
data class ConfigEntity(
    val items: List<CallUsEntity>
)
