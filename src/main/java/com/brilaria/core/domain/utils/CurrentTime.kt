package com.brilaria.core.domain.utils

/**
 * The clock as a dependency, so a fixed time can be passed in place of the system one.
 */
interface CurrentTime {
    fun currentTimeMillis(): Long
}
