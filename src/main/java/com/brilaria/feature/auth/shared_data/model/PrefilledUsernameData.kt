/*
 * Serializable holder of a username plus an optional country id that defaults to null.
 */
package com.brilaria.feature.auth.shared_data.model

import kotlinx.serialization.Serializable

@Serializable
data class PrefilledUsernameData(
  val countryId: String? = null,
  val username: String,
)
