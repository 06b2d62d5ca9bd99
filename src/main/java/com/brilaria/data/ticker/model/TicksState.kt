/*
 * Sealed pair of singleton states, so a when over TicksState needs only Start and Stop.
 */
package com.brilaria.data.ticker.model

sealed class TicksState {
    object Start : TicksState()
    object Stop : TicksState()
}
