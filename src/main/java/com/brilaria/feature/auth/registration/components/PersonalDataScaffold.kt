/*
 * Wraps the personal data screens in a Material Scaffold, with an app bar on top and the caller's
 * content in a column below it. canGoBack hides only the back icon. onNavigateBack is still passed
 * to the app bar's onNavigateClicked whatever canGoBack is, and also goes to the icon button when
 * that is shown.
 */
package com.brilaria.feature.auth.registration.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.brilaria.designsystem.R
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.theme.ForexTheme
import androidx.compose.material3.ExperimentalMaterial3Api

/**
 * The frame of the personal data screens; the back button is shown only while canGoBack.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PersonalDataScaffold(
    canGoBack: Boolean = true,
    onNavigateBack: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    // The Scaffold's inner padding is applied to the Column, so the content starts below the top
    // bar instead of under it.
    Scaffold(
        containerColor = ForexTheme.colors.primaryBackground,
        topBar = {
            ForexAppBar(
                onNavigateClicked = onNavigateBack,
                navigationIcon = {
                    if (canGoBack) {
                        // onNavigateBack defaults to an empty lambda, so the button does nothing
                        // unless the caller passes a callback.
                        IconButton(onClick = onNavigateBack) {
                            Icon(painterResource(R.drawable.ic_back_arrow), contentDescription = null)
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
