/*
 * Marks the FAQ list destination; it is serializable so it can serve as a type-safe route with no
 * arguments.
 */
package com.brilaria.feature.profile.faq.navigation

import kotlinx.serialization.Serializable

@Serializable
data object FaqNavigationRoute
