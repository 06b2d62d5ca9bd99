package com.brilaria.core.domain.messages.mapper

import com.brilaria.core.util.dates.DatesHelper

/**
 * Formats the dates of the user's messages in the time zone the user chose, through [datesHelper].
 */
class MessagesDateFormatter(private val datesHelper: DatesHelper)
