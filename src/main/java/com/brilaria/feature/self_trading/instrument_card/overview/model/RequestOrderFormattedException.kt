/*
 * Holds an error title and message ready for display, given either as plain strings or as
 * Localization keys with format arguments.
 */
package com.brilaria.feature.self_trading.instrument_card.overview.model

import com.brilaria.designsystem.localization.Localization

data class RequestOrderFormattedException(
    val title: String,
    val message: String
) {
    /**
     * Any key left out falls back to the default error key, and each argument array is spread as
     * varargs into its own lookup.
     */
    constructor(
        localization: Localization,
        titleKey: String = "title_error",
        titleArgs: Array<Any> = arrayOf(),
        messageKey: String = "general_error_message_default",
        messageArgs: Array<Any> = arrayOf()
    ) : this(
        title = localization.get(titleKey, *titleArgs),
        message = localization.get(messageKey, *messageArgs)
    )
}
