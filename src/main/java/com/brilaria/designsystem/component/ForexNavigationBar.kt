package com.brilaria.designsystem.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.brilaria.designsystem.theme.forexColors

/**
 * The app's bottom navigation bar: a navigation bar on the primary background holding [content].
 */
@Composable
fun ForexNavigationBar(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    NavigationBar(
        modifier = modifier,
        containerColor = forexColors.primaryBackground,
        content = content,
    )
}
