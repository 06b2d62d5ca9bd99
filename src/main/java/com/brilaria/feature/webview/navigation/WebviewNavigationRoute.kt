/*
 * Serializable navigation route carrying a title, empty by default, and an encoded URL.
 */
package com.brilaria.feature.webview.navigation

import kotlinx.serialization.Serializable

@Serializable
data class WebviewNavigationRoute(
    val title: String = "",
    val encodedUrl: String,
)
