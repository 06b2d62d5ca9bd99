/*
 * Keeps the calendar's event filters: setFilters stores them, and getFilters streams them as a
 * Flowable.
 */
package com.brilaria.core.domain.calendar.repository

import com.brilaria.core.domain.calendar.model.EventFilters
import io.reactivex.Flowable

interface EventFiltersRepository {
    fun getFilters(): Flowable<EventFilters>

    fun setFilters(eventFilters: EventFilters)

}
