/*
 * Stores chart settings text per instrument name and can check for or clear it. saveData takes an
 * optional callback, and saveDataTrigger is a shared flow of callbacks.
 */
package com.brilaria.core.domain.chart.storage

import kotlinx.coroutines.flow.MutableSharedFlow

interface SettingsLocalStorage {
    val saveDataTrigger: MutableSharedFlow<() -> Unit>

    fun saveData(instrumentName: String, data: String, onSaveCallback: (() -> Unit)?)

    fun clear()

    fun data(instrumentName: String): String

    fun containData(instrumentName: String): Boolean

}
