package com.brilaria.core.domain.utils

import android.text.format.DateUtils
import com.brilaria.core.domain.storage.settings.repository.Settings
import javax.inject.Inject
import org.threeten.bp.format.DateTimeFormatter

/**
 * Binds Dates to the injected Settings so callers need not pass them.
 */
class DatesWrapper @Inject constructor(
    private val settings: Settings
) {

    fun format(epochMilli: Long, formatter: DateTimeFormatter, showCET: Boolean = false): String {
        return Dates.format(settings, epochMilli, formatter, showCET)
    }

    fun getFormatter(type: Dates.FormatterType): DateTimeFormatter {
        return Dates.getFormatter(type)
    }

    /**
     * Relative text such as "in 2 hours" for [time] seen from [now].
     */
    fun getRelativeTimeSpanString(time: Long, now: Long, minResolution: Long): CharSequence {
        return DateUtils.getRelativeTimeSpanString(time, now, minResolution)
    }
}
