/*
 * Wraps one stop-loss Double in a data class, giving value equality.
 */
package com.brilaria.core.domain.account.usecase

data class ActiveAccountStopLossParams(val stopLoss: Double)
