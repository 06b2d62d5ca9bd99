/*
 * Wraps a verification screen's content in a scaffold whose app bar calls onNavigateBack from its
 * navigation action, on the primary background colour.
 */
package com.brilaria.feature.profile.verification.shared_components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun VerificationScaffold(
    onNavigateBack: () -> Unit,
    content: @Composable () -> Unit
) {
    // The scaffold's padding values are applied to the Box, so the content is laid out below the
    // app bar rather than under it.
    Scaffold(
        topBar = { ForexAppBar(onNavigateClicked = onNavigateBack) },
        containerColor = ForexTheme.colors.primaryBackground,
    ) { paddingValues ->
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            content()
        }
    }
}
