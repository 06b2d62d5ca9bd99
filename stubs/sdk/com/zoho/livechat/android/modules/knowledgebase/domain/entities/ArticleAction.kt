// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.knowledgebase.domain.entities.ArticleAction,
// what a visitor did with an article; value is the rating stored for likes and dislikes.
package com.zoho.livechat.android.modules.knowledgebase.domain.entities

enum class ArticleAction(val value: Int?) { Viewed(null), Liked(1), Disliked(0) }
