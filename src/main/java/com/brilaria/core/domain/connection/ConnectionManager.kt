/*
 * Exposes whether a network connection exists as a StateFlow; startConnectionManager takes a
 * Context.
 */
package com.brilaria.core.domain.connection

import android.content.Context
import kotlinx.coroutines.flow.StateFlow

interface ConnectionManager {
    val hasConnection: StateFlow<Boolean>

    fun startConnectionManager(context: Context)
}
