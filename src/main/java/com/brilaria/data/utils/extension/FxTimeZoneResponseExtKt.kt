/*
 * Maps time-zone responses to domain data. The wrapper response delegates to the list mapper,
 * which converts each zone entry one by one.
 */
package com.brilaria.data.utils.extension

import com.brilaria.core.domain.timezone.TimeZoneData
import com.brilaria.core.network.model.timezone.TimeZoneResponse
import com.brilaria.core.domain.timezone.FxTimeZoneData
import com.brilaria.core.network.model.timezone.FxTimeZoneResponse

fun FxTimeZoneResponse.toModel(): FxTimeZoneData =
    FxTimeZoneData(
        offset = this.offset,
        displayName = this.displayName,
        standardName = this.standardName,
        fxName = this.fxName,
    )

fun List<FxTimeZoneResponse>.toModel(): List<FxTimeZoneData> =
    map {
        it.toModel()
    }

/**
 * The nested zone list goes through the List overload above, so the entries stay in their original
 * order.
 */
fun TimeZoneResponse.toModel(): TimeZoneData = TimeZoneData(timeZones = timeZones.toModel())
