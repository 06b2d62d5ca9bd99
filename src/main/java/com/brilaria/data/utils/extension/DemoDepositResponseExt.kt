/*
 * Wraps the response amount in a DemoDeposit, unchanged.
 */
package com.brilaria.data.utils.extension

import com.brilaria.core.domain.balance.model.DemoDeposit
import com.brilaria.core.network.model.balance.response.DemoDepositResponse

fun DemoDepositResponse.toModel(): DemoDeposit = DemoDeposit(amount = amount)
