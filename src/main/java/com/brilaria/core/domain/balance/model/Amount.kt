/*
 * Serializable holder for a whole-number amount.
 */
package com.brilaria.core.domain.balance.model

import kotlinx.serialization.Serializable

@Serializable
data class Amount(val amount: Int)
