/*
 * Holds a demo deposit amount as a fractional number.
 */
package com.brilaria.core.domain.balance.model

data class DemoDeposit(val amount: Double)
