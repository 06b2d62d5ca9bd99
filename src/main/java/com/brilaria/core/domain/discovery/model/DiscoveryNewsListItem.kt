package com.brilaria.core.domain.discovery.model

import com.brilaria.core.domain.trade.Article
import com.brilaria.designsystem.UiText

/**
 * Common fields of a news list row. `growing` defaults to null, so a subtype that does not set it
 * leaves the direction unknown rather than false.
 */
sealed class DiscoveryNewsListItem(
    open val name: String,
    open val source: UiText,
    open val growing: Boolean? = null,
    open val date: String,
    open val type: ProductType,
    open val id: Int,
) {
    /**
     * Représente un flux "Trading Central" typé.
     *
     * @property article Enveloppe complète du contenu Trading Central.
     * @property code Code identifiant l’actif.
     * @property date Date au format `dd/MM/yyyy, heure`.
     * @property trend Indication (`Trend`) sur l’orientation du contenu.
     * @property title Titre lisible (`Header.name`).
     * @property type Produit associé.
     * @property id Identifiant de l’article (par défaut `article.id`).
     */
    data class TradingCentralItem(
        override val name: String,
        override val source: UiText,
        override val growing: Boolean?,
        override val date: String,
        override val type: ProductType,
        val article: Article,
        override val id: Int = article.id,
        val trend: Trend,
        val code: String = "",
        val title: String = "",
    ): DiscoveryNewsListItem(name, source, growing, date, type, id) {

        /**
         * The mapper picks the value from the sign of the opinion score: negative is BEARISH, zero
         * is NEUTRAL, positive is BULLISH.
         */
        enum class Trend {BULLISH, NEUTRAL, BEARISH }
    }
}
