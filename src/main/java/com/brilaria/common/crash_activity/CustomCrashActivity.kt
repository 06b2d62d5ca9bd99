/*
 * Crash screen built on ComposeActivity, so it gets the same theme, translations and injected
 * locals as the app's other screens. Its content centres a localized title, a description and a
 * restart button on the theme's primary background. Pressing the button reads the crash library's
 * configuration from the intent that launched this activity. When that configuration is present
 * the app is restarted through the library; when it is absent the activity just finishes.
 */
package com.brilaria.common.crash_activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import com.brilaria.common.ComposeActivity
import com.brilaria.designsystem.localization.Localization
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shown by CustomActivityOnCrash after an uncaught exception; its button restarts the app.
 */
@AndroidEntryPoint(ComposeActivity::class)
class CustomCrashActivity : Hilt_CustomCrashActivity() {

    @Composable
    override fun ActivityContent() {
        // The column fills the screen with 24dp padding, and centred arrangement keeps the three
        // items grouped in the middle whatever the screen height.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(ForexTheme.colors.primaryBackground)
                .padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(Localization.Key.CRASH_SCREEN_TITLE),
                style = ForexTheme.typography.title2SemiBold18,
                color = ForexTheme.colors.primaryOnLight,
                textAlign = TextAlign.Center,
            )
            // 8dp separates the title from the description; the larger 24dp gap below sets the
            // button apart from the text.
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(Localization.Key.CRASH_SCREEN_DESCRIPTION),
                style = ForexTheme.typography.body1Regular14,
                color = ForexTheme.colors.secondaryOnLight,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(24.dp))
            // The method reference runs restart only on click, so the intent is read only when the
            // button is pressed.
            Button(onClick = ::restart) {
                Text(text = stringResource(Localization.Key.RESTART_APP_BUTTON))
            }
        }
    }

    private fun restart() {
        // The configuration travels in the launching intent. If the activity was opened without
        // it, there is nothing to restart with.
        val config = CustomActivityOnCrash.getConfigFromIntent(intent)
        if (config == null) {
            // Without a configuration the screen only closes and no restart is attempted.
            finish()
        } else {
            // The restart is handed to the library, using the configuration that came with the
            // crash intent.
            CustomActivityOnCrash.restartApplication(this, config)
        }
    }
}
