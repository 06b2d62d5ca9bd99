/*
 * Carries the video screen's title and URI string as serializable route arguments, set by
 * navigateToFaqVideo and read back with toRoute.
 */
package com.brilaria.feature.profile.faq.navigation

import kotlinx.serialization.Serializable

@Serializable
data class FaqVideosNavigationRoute(
    val title: String,
    val videoUrl: String
)
