/*
 * Wraps the Instabug SDK: set-up, locale, theme, logout, bug report, feedback and push token.
 * consumeIfInstabugMessage returns a nullable map for push data.
 */
package com.brilaria.core.domain.instabug.provider

import com.brilaria.core.domain.theme.Theme
import java.util.Locale

interface InstabugProvider {
    fun setUp()

    fun setLocale(locale: Locale)

    fun setTheme(theme: Theme)

    fun logout()

    fun newBugReport()

    fun newFeedback()

    fun setPushToken(token: String)

    fun consumeIfInstabugMessage(data: Map<String, String>): Map<String, String>?

}
