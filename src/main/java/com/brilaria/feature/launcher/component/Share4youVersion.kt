/*
 * Reads the installed app's version name from the package manager and shows it as text with bottom
 * padding, in the theme's primary color.
 */
package com.brilaria.feature.launcher.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.theme.ForexTheme

/**
 * The app's version name, shown on the Share4You splash.
 */
@Composable
internal fun Share4youVersion(
    modifier: Modifier = Modifier,
    style: TextStyle,
) {
    val context = LocalContext.current
    // The value is remembered per context, so the package lookup runs once for each context and
    // not on every recomposition.
    val versionName = remember(context) {
        // A null version name becomes an empty string. An empty Text with its 32 dp bottom padding
        // is still laid out.
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
    }
    Text(
        modifier = modifier.padding(bottom = 32.dp),
        text = versionName,
        style = style,
        color = ForexTheme.colors.primaryOnLight,
    )
}
