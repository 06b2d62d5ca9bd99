package com.brilaria.data.chart.storage

import com.jakewharton.rxrelay2.PublishRelay
import com.brilaria.core.domain.chart.storage.SettingsLocalStorage
import com.brilaria.core.domain.storage.settings.repository.Settings
import com.brilaria.core.util.rx.Schedulers
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Local storage implementation of [SettingsLocalStorage] that uses
 * a [PublishRelay] to queue save/clear actions to be executed on the
 * UI thread.
 *
 * This approach:
 *  - Enqueues save/clear operations as `Action` items in a relay.
 *  - Subscribes to the relay with UI-thread scheduling.
 *
 * @property settings The repository for persistent application settings.
 * @param schedulers The scheduling helper providing the UI scheduler.
 * @property saveDataTrigger [MutableSharedFlow] that clients can emit to.
 */
class TradingChartSettingsLocalStorage(
    private val settings: Settings,
    schedulers: Schedulers,
    override val saveDataTrigger: MutableSharedFlow<() -> Unit>
) : SettingsLocalStorage {

    sealed class Action {
        data class Save(
            val instrumentName: String,
            val data: String,
            val onSaveCallback: (() -> Unit)?
        ) : Action()

        data object Clear : Action()
    }

    private val actionRelay: PublishRelay<Action> = PublishRelay.create()

    init {
        // Relays are not safe for concurrent accept calls, so saveData and clear lock the relay to stay
        // callable from any thread. BUFFER keeps every queued action while the UI thread is busy,
        // so no save is dropped. observeOn makes all settings writes run on the UI thread, in the
        // order they were accepted.
        actionRelay.toFlowable(BackpressureStrategy.BUFFER)
            .serialize()
            .observeOn(schedulers.ui())
            .subscribe { action ->
                when (action) {
                    is Action.Save -> {
                        settings.saveChartData(action.instrumentName, action.data)
                        // The callback runs only after the write, and on the UI thread.
                        action.onSaveCallback?.invoke()
                    }
                    is Action.Clear -> {
                        // A clear is ordered with the saves. A save queued before it is written
                        // and then wiped, while a save queued after it survives.
                        settings.clearChartData()
                    }
                }
            }
    }

    /**
     * Saves [data] for the given [instrumentName]. Once saved, [onSaveCallback] is invoked if present.
     * The save operation is delivered on the UI thread via an internal [PublishRelay].
     *
     * @param instrumentName The name or identifier of the instrument (e.g., "EURUSD").
     * @param data The serialized chart data to persist (format depends on caller).
     * @param onSaveCallback Optional callback triggered after saving data.
     */
    override fun saveData(instrumentName: String, data: String, onSaveCallback: (() -> Unit)?) {
        // This returns before the write happens. A data() call right after it may still return the
        // previous value.
        synchronized(actionRelay) {
            actionRelay.accept(
                Action.Save(instrumentName, data, onSaveCallback)
            )
        }
    }

    /**
     * Queues a clear action on the UI thread to wipe all stored chart data.
     */
    override fun clear() {
        synchronized(actionRelay) {
            actionRelay.accept(Action.Clear)
        }
    }

    /**
     * Synchronously retrieves the chart data for [instrumentName], or an empty string
     * if none exists. This call does not enqueue an action—only reads the current settings store.
     *
     * @param instrumentName The name or identifier of the instrument.
     * @return The stored data, or `""` if none is found.
     */
    override fun data(instrumentName: String): String {
        // A missing entry and a stored empty string both come back as "". Use containData to tell
        // them apart.
        return settings.getChartData(instrumentName).orEmpty()
    }

    /**
     * Checks if the given instrument has chart data stored.
     *
     * @param instrumentName The name of the instrument (e.g., "EURUSD").
     * @return `true` if data is available, otherwise `false`.
     */
    override fun containData(instrumentName: String): Boolean {
        // This reads the store directly, so saves still queued in the relay are not reflected.
        return settings.containChartData(instrumentName)
    }
}
