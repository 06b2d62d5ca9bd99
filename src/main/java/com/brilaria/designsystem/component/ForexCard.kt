/*
 * Wraps a Material 3 Card with 20 dp rounded corners and lets callers override only the container
 * color, which defaults to the theme's primary surface color.
 */
package com.brilaria.designsystem.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.theme.ForexTheme

/**
 * Content runs in a ColumnScope, so children stack vertically and can use column modifiers such as
 * weight.
 */
@Composable
fun ForexCard(
    modifier: Modifier = Modifier,
    containerColor: Color = ForexTheme.colors.primarySurface,
    content: @Composable ColumnScope.() -> Unit,
) = Card(
    modifier = modifier,
    shape = RoundedCornerShape(20.dp),
    colors = CardDefaults.cardColors(
        containerColor = containerColor,
    ),
    content = content,
)
