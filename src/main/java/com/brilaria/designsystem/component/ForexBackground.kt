/*
 * Fills all available space with a Material 3 Surface in the theme's primary background color and
 * draws the caller's content on it.
 */
package com.brilaria.designsystem.component

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.theme.ForexTheme

/**
 * Zero tonal elevation keeps the themed color from being tinted.
 */
@Composable
fun ForexBackground(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) = Surface(
    modifier = modifier
        .fillMaxSize(),
    color = ForexTheme.colors.primaryBackground,
    tonalElevation = 0.dp,
    content = content,
)
