package com.brilaria.core.network.model.trade

import kotlinx.serialization.Serializable
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Trading Central articles answer (XML), one article element per entry; the XML reader adds them to the list it
 * finds, so the default is a mutable list.
 */
@Serializable
@Root(name = "articles", strict = false)
data class TradeArticlesResponse(
    @field:ElementList(entry = "article", inline = true, required = false)
    var articles: List<ArticleResponse> = ArrayList()
)
