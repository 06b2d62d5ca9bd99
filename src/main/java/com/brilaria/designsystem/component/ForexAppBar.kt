/*
 * Draws the app's centered top bar from theme colors and typography, with a title, an optional
 * subtitle, an actions slot and a navigation slot. Unless the caller passes its own
 * navigationIcon, a back arrow wired to onNavigateClicked fills that slot. Colors come from
 * forexAppBarColors, and scrollBehavior passes straight through to Material3.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.brilaria.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme

/**
 * The default navigationIcon refers to onNavigateClicked, which works because Kotlin defaults may
 * read earlier parameters. Supplying a custom navigationIcon therefore leaves onNavigateClicked
 * unused unless the caller wires it in. The remembered empty default keeps the same lambda
 * instance across recompositions.
 */
@Composable
@Suppress("LongParameterList")
fun ForexAppBar(
    modifier: Modifier = Modifier,
    title: UiText = UiText.Empty,
    subTitle: UiText = UiText.Empty,
    actions: @Composable (RowScope.() -> Unit) = {},
    onNavigateClicked: () -> Unit = remember { {} },
    navigationIcon: @Composable () -> Unit = { backNavigationIcon(onNavigateClicked) },
    scrollBehavior: TopAppBarScrollBehavior? = null
) {
    CenterAlignedTopAppBar(
        modifier = modifier,
        title = {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // The title is always rendered; an empty UiText just yields an empty line above
                // any subtitle.
                Text(
                    text = title.asString(),
                    color = ForexTheme.colors.primaryOnLight,
                    style = ForexTheme.typography.title3SemiBold16,
                )
                // The subtitle line is only shown when it has text
                val subTitleText = subTitle.asString().takeIf { it.isNotEmpty() }
                if (subTitleText != null) {
                    Text(
                        text = subTitleText,
                        color = ForexTheme.colors.secondaryOnLight,
                        style = ForexTheme.typography.caption2Regular12,
                    )
                }
            }
        },
        navigationIcon = navigationIcon,
        actions = actions,
        colors = forexAppBarColors(),
        scrollBehavior = scrollBehavior,
    )
}

@Composable
private fun backNavigationIcon(
    onNavigateClicked: () -> Unit,
) {
    IconButton(onClick = onNavigateClicked) {
        Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = null, tint = ForexTheme.colors.primaryOnLight)
    }
}

/**
 * For the default back arrow, backNavigationIcon's explicit tint takes precedence over
 * navigationIconContentColor. This color therefore reaches only custom navigation icons that leave
 * their tint unset.
 */
@Composable
private fun forexAppBarColors(): TopAppBarColors = TopAppBarDefaults.topAppBarColors(
    containerColor = ForexTheme.colors.primaryBackground,
    navigationIconContentColor = ForexTheme.colors.secondaryOnLight,
    titleContentColor = ForexTheme.colors.primaryOnLight,
    actionIconContentColor = ForexTheme.colors.secondaryOnLight,
)

/**
 * Both previews keep every default, so they show an empty title, no subtitle, and the back arrow
 * with a no-op click.
 */
@Preview
@Composable
private fun Preview() {
    ForexTheme {
        ForexAppBar()
    }
}

@Preview
@Composable
private fun PreviewDark() {
    ForexTheme(darkTheme = true) {
        ForexAppBar()
    }
}
