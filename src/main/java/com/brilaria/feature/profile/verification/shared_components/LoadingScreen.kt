/*
 * Shows a full-screen placeholder: one loading indicator centered both ways on the theme's primary
 * background colour.
 */
package com.brilaria.feature.profile.verification.shared_components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.brilaria.designsystem.component.ForexLoadingIndicator
import com.brilaria.designsystem.theme.forexColors

@Composable
fun LoadingScreen(
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first in the chain, with fillMaxSize and the background added
    // after it; Center plus CenterHorizontally puts the only child in the middle.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(forexColors.primaryBackground),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        ForexLoadingIndicator()

    }
}
