package com.brilaria.data.calendar.repository

import com.brilaria.core.domain.calendar.model.EventFilters
import com.brilaria.core.domain.calendar.repository.EventFiltersRepository
import com.brilaria.core.domain.storage.settings.repository.Settings
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject

/**
 * Implementation of [EventFiltersRepository].
 *
 * Manages the application’s event filter state, ensuring reactive updates
 * through a [BehaviorProcessor]. This means subscribers always receive the
 * latest filters. Uses default filters unless persisted filters are available.
 *
 * @param settings Source of the persisted event filters.
 */
class EventFiltersRepositoryImpl @Inject constructor(
    settings: Settings
) : EventFiltersRepository {

    /**
     * Fallback state used when nothing is persisted, so a subscriber always gets a value even
     * before any call to setFilters.
     */
    private val defaultEventFilters: EventFilters = EventFilters(
        emptySet(),
        emptySet(),
        true
    )

    /**
     * A BehaviorProcessor replays its latest value to every new subscriber. This means getFilters
     * never starts empty.
     */
    private val eventFilters: BehaviorProcessor<EventFilters> =
        BehaviorProcessor.createDefault(defaultEventFilters)

    init {
        // Load persisted filters, if available
        val persistedFilters: EventFilters? = settings.eventFilters
        // The default is replaced here, before the instance can be handed out, so no subscriber
        // ever sees it when persisted filters exist.
        if (persistedFilters != null) {
            setFilters(persistedFilters)
        }
    }

    /**
     * Emits the latest [EventFilters] to the downstream subscriber(s).
     *
     * @return A [Flowable] of the current and subsequent filter values.
     */
    override fun getFilters(): Flowable<EventFilters> {
        return eventFilters
    }

    /**
     * Updates the internal [EventFilters] state and notifies subscribers
     * by emitting the new [EventFilters] through [BehaviorProcessor].
     *
     * @param eventFilters The new event filters to store and broadcast.
     */
    override fun setFilters(eventFilters: EventFilters) {
        // This only emits the new value. Nothing in this class writes back to settings, so
        // settings are read once, at construction.
        this.eventFilters.onNext(eventFilters)
    }
}
