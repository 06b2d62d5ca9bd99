/*
 * Composition local for Translations; reading it with no provider throws IllegalStateException.
 */
package com.brilaria.designsystem.localization.composable

import androidx.compose.runtime.staticCompositionLocalOf
import com.brilaria.designsystem.localization.model.Translations

val LocalTranslations =
    staticCompositionLocalOf<Translations> { error("LocalTranslations not provided") }
