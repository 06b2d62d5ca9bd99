package com.brilaria.feature.self_trading.home.component

import com.brilaria.feature.self_trading.home.R

/**
 * The string resources of the home components, by name.
 */
internal object Res {
    object string {
        val create: Int get() = R.string.create
        val favourite_instruments: Int get() = R.string.favourite_instruments
        val no_favourite_instruments_message: Int get() = R.string.no_favourite_instruments_message
    }
}
