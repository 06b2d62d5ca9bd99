/*
 * Supplies the current time from the system clock in epoch milliseconds.
 */
package com.brilaria.data.utils.time

import com.brilaria.core.domain.utils.CurrentTime

object PlatformCurrentTime : CurrentTime {
    override fun currentTimeMillis(): Long = System.currentTimeMillis()
}
