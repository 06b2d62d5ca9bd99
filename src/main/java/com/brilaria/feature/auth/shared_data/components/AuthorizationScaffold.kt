/*
 * Frames the authorization screens in a Material Scaffold. The top bar holds an optional back
 * button, the version text and an optional help button, and the content goes in a column below.
 * The same onNavigateBack is given both to the app bar and to the back icon button.
 * isBackAvailable hides only that icon. The help button is built only when onHelpClicked is
 * non-null, so leaving it at its null default removes the button entirely.
 */
package com.brilaria.feature.auth.shared_data.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.brilaria.designsystem.R
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.theme.ForexTheme
import androidx.compose.material3.ExperimentalMaterial3Api

/**
 * The frame of the authorization screens: a top bar with back, the app version and, when
 * onHelpClicked is given, a help button; the content fills the rest.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AuthorizationScaffold(
    versionName: String = "",
    isBackAvailable: Boolean = true,
    onHelpClicked: (() -> Unit)? = null,
    onNavigateBack: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    // The content column takes the Scaffold's inner padding, so it is not drawn under the top bar.
    Scaffold(
        containerColor = ForexTheme.colors.primaryBackground,
        topBar = {
            ForexAppBar(
                onNavigateClicked = onNavigateBack,
                navigationIcon = {
                    if (isBackAvailable) {
                        IconButton(onClick = onNavigateBack) {
                            Icon(painterResource(R.drawable.ic_back_arrow), contentDescription = null)
                        }
                    }
                },
                actions = {
                    Text(
                        text = versionName,
                        color = ForexTheme.colors.secondaryOnLight,
                        style = ForexTheme.typography.caption2Regular12,
                    )
                    if (onHelpClicked != null) {
                        // The null check above smart-casts onHelpClicked, so it can be passed here
                        // as a non-null click handler.
                        IconButton(onClick = onHelpClicked) {
                            // Both icons have a null description, so accessibility services treat
                            // them as decorative.
                            Icon(painterResource(R.drawable.ic_question_24), contentDescription = null)
                        }
                    }
                },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            content = content,
        )
    }
}
