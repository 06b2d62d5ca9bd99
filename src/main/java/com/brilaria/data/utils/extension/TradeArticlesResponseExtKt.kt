/*
 * Turns a trade articles response tree into the matching domain tree, with one toModel per
 * response type that calls the next level down. The chain runs from articles to analysis to
 * content, content to header and story, header to option and codes, and option to watches and
 * chart levels. Nullable children stay null instead of being mapped, and scalar fields are copied
 * unchanged.
 */
package com.brilaria.data.utils.extension

import com.brilaria.core.domain.trade.Analysis
import com.brilaria.core.domain.trade.Article
import com.brilaria.core.domain.trade.ChartLevels
import com.brilaria.core.domain.trade.Code
import com.brilaria.core.domain.trade.Content
import com.brilaria.core.domain.trade.Header
import com.brilaria.core.domain.trade.Option
import com.brilaria.core.domain.trade.Story
import com.brilaria.core.domain.trade.TradeArticles
import com.brilaria.core.domain.trade.Watch
import com.brilaria.core.network.model.trade.AnalysisResponse
import com.brilaria.core.network.model.trade.ArticleResponse
import com.brilaria.core.network.model.trade.ChartLevelsResponse
import com.brilaria.core.network.model.trade.CodeResponse
import com.brilaria.core.network.model.trade.ContentResponse
import com.brilaria.core.network.model.trade.HeaderResponse
import com.brilaria.core.network.model.trade.OptionResponse
import com.brilaria.core.network.model.trade.StoryResponse
import com.brilaria.core.network.model.trade.TradeArticlesResponse
import com.brilaria.core.network.model.trade.WatchResponse

fun TradeArticlesResponse.toModel(): TradeArticles {
    // Article order is kept. The articles list is mapped without a null check, unlike the nested
    // children below.
    return TradeArticles(articles.map { it.toModel() },)
}

fun ArticleResponse.toModel(): Article {
    return Article(
        id = id, status = status, analysis = analysis?.toModel(),
    )
}

fun AnalysisResponse.toModel(): Analysis {
    return Analysis(type = type, content = content?.toModel(),
    )
}

fun ContentResponse.toModel(): Content {
    return Content(
        header = header?.toModel(), story = story?.toModel(),
    )
}

fun HeaderResponse.toModel(): Header {
    return Header(
        date = date, hour = hour, author = author, name = name, media = media, term = term,
        option = option?.toModel(), code = code?.map { it.toModel() })
}

fun StoryResponse.toModel(): Story {
    return Story(
        keywords = keywords, intraday = intraday, summary = summary, paragraph = paragraph,
    )
}

fun OptionResponse.toModel(): Option {
    return Option(watch = watch?.map { it.toModel() }, chartLevels = chartLevels?.toModel(),
    )
}

fun WatchResponse.toModel(): Watch {
    return Watch(value = value, type = type,
    )
}

fun CodeResponse.toModel(): Code {
    return Code(value = value, type = type,
    )
}

fun ChartLevelsResponse.toModel(): ChartLevels {
    return ChartLevels(resistance1 = resistance1, last = last, support1 = support1)
}
