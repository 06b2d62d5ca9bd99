/*
 * Maps each instrument category to a display-style label, and offers String extensions that each
 * test exact equality against one label.
 */
package com.brilaria.analytics.analytics.interactors.trading

enum class InstrumentCategoryEvent(val value: String) {
    FAVORITES("Favorites"),
    MAJORS("Majors"),
    CRYPTO("Crypto"),
    METALS_SPOT("Metals Spot"),
    US_STOCKS("US Stocks"),
    INDICES("Indices"),
    ENERGY_SPOT("Energy Spot"),
    ENERGY_FUTURES("Energy Futures");

    /**
     * Code outside the enum imports these extensions from the companion. Matching is
     * case-sensitive, so "Crypto".isCrypto() is true while "crypto".isCrypto() is false.
     */
    companion object {
        fun String.isFavorites() = this == FAVORITES.value
        fun String.isMajors() = this == MAJORS.value
        fun String.isCrypto() = this == CRYPTO.value
        fun String.isMetalsSpot() = this == METALS_SPOT.value
        fun String.isUSStocks() = this == US_STOCKS.value
        fun String.isIndices() = this == INDICES.value
        fun String.isEnergySpot() = this == ENERGY_SPOT.value
        fun String.isEnergyFutures() = this == ENERGY_FUTURES.value
    }
}
