/*
 * Gives subclasses a Compose screen wrapped in shared app setup, so each subclass only writes
 * ActivityContent. onCreate sets content that collects all localized strings as state and wraps
 * them in Translations. It provides those translations and the injected analytics sender as
 * composition locals. Inside them, a snackbar composition and the app theme wrap the subclass's
 * content.
 */
package com.brilaria.common

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilaria.common.analytics.AnalyticsEventSender
import com.brilaria.common.analytics.composition_local.LocalAnalyticsEventSender
import com.brilaria.common.snackbar.ForexSnackbarComposition
import com.brilaria.common.snackbar.ForexSnackbarDelegate
import com.brilaria.designsystem.localization.Localization
import com.brilaria.designsystem.localization.LocalizationRepository
import com.brilaria.designsystem.localization.composable.LocalTranslations
import com.brilaria.designsystem.localization.model.Translations
import com.brilaria.designsystem.theme.ForexTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Base of the app's Compose activities: shows [ActivityContent] in the app theme, with the current
 * translations, the analytics sender and a snackbar delegate provided to the composition.
 */
@AndroidEntryPoint(AppCompatActivity::class)
abstract class ComposeActivity : Hilt_ComposeActivity() {

    @Inject
    lateinit var analyticsEventSender: AnalyticsEventSender

    @Inject
    lateinit var localization: Localization

    @Inject
    lateinit var localizationRepository: LocalizationRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt fills the injected fields during this call, so the content below must not be set
        // before it.
        super.onCreate(savedInstanceState)
        setContent {
            // Collection pauses while the lifecycle is below STARTED; each new emission recomposes
            // this content with the new strings.
            val strings by localization.subscribeAll().collectAsStateWithLifecycle()
            val coroutineScope = rememberCoroutineScope()
            // remember keeps one delegate and one SnackbarHostState across recompositions, so
            // queued snackbars are not lost; the scope it gets is cancelled when this content
            // leaves composition.
            val snackbarDelegate = remember { ForexSnackbarDelegate(coroutineScope, SnackbarHostState()) }
            // remember(strings) builds a new Translations only when the string map changes, so
            // readers of LocalTranslations recompose only then.
            CompositionLocalProvider(
                LocalTranslations provides remember(strings) { Translations(strings) },
                LocalAnalyticsEventSender provides analyticsEventSender,
            ) {
                ForexSnackbarComposition(snackbarDelegate) {
                    ForexTheme {
                        ActivityContent()
                    }
                }
            }
        }
    }

    /**
     * Screen body that each subclass supplies; it runs inside the theme, the snackbar host and the
     * locals set up in onCreate.
     */
    @Composable
    abstract fun ActivityContent()
}
