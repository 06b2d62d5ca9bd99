/*
 * Renders the authorization entry screen. The route passes the view model's state and one-shot
 * action flow into the screen. The screen then shows one of three layouts: a full-screen loader, a
 * static image for the Share4You flavor, or a video background in all other cases. Both
 * non-loading layouts put the same bottom-anchored column of title, two buttons and disclaimer on
 * top. In the video layout, one remembered ExoPlayer follows the lifecycle owner's stop and start,
 * is released on dispose, and gives way to a static image after a playback error.
 */
package com.brilaria.feature.auth.authorization

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.brilaria.common.customeffects.EventObserverEffect
import com.brilaria.core.domain.build_flavor.FlavorProvider
import com.brilaria.core.util.extension.OnStartBlock
import com.brilaria.core.util.extension.OnStopBlock
import com.brilaria.designsystem.R
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexFullScreenLoadingIndicator
import com.brilaria.designsystem.component.buttons.ForexButton
import com.brilaria.designsystem.component.buttons.model.ColorVariant
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.auth.login.util.buildExoPlayer
import com.brilaria.feature.auth.login.util.buildPlayerView
import com.brilaria.feature.auth.login.util.getVideoUri
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

/**
 * Reads vm.uiState and vm.uiActions when it composes and passes them, with both navigation
 * callbacks, straight to AuthorizationScreen.
 */
@Composable
fun AuthorizationRoute(
    vm: AuthorizationScreenViewModel,
    flavorProvider: FlavorProvider,
    onNavigateToCountryOfResidence: () -> Unit = {},
    navigateToLogin: (countryId: String?, username: String?) -> Unit = { _, _ -> },
) {
    AuthorizationScreen(
        flavorProvider = flavorProvider,
        state = vm.uiState,
        uiActions = vm.uiActions,
        onNavigateToCountryOfResidence = onNavigateToCountryOfResidence,
        navigateToLogin = navigateToLogin
    )
}

@Composable
fun AuthorizationScreen(
    flavorProvider: FlavorProvider,
    state: AuthorizationScreenViewModel.AuthorizationState,
    uiActions: Flow<AuthorizationScreenViewModel.UiAction>,
    onNavigateToCountryOfResidence: () -> Unit = {},
    navigateToLogin: (countryId: String?, username: String?) -> Unit = { _, _ -> },
) {
    // Each OpenLogin action forwards its countryId and username to navigateToLogin. The log-in
    // buttons below always pass null for both values.
    EventObserverEffect(uiActions) { effect ->
        when (effect) {
            is AuthorizationScreenViewModel.UiAction.OpenLogin -> navigateToLogin(
                effect.countryId,
                effect.username
            )
        }
    }

     when {
        // This branch is checked first, so loading wins over the flavor check. While it is active,
        // no player is built and no background is drawn.
        state.loading -> {
            ForexFullScreenLoadingIndicator()
        }
        // The Share4You flavor uses a fixed image as its background and never creates a player.
        flavorProvider.isShare4You() -> {
            ForexTheme(darkTheme = true) {
                Box {
                    Image(
                        painter = painterResource(R.drawable.img_auth_bg_s4y),
                        contentDescription = null,
                        contentScale = ContentScale.FillBounds,
                        modifier = Modifier.fillMaxSize()
                    )
                    AuthorizationScreenContent(
                        flavourProvider = flavorProvider,
                        onNavigateToCountryOfResidence = onNavigateToCountryOfResidence,
                        navigateToLogin = { navigateToLogin(null, null) },
                    )
                }
            }
        }
        else -> {
            // Leaving this branch, for example when loading becomes true again, disposes both
            // effects below and releases the player. Coming back builds a new player, because the
            // remembered values are dropped.
            val context = LocalContext.current
            val lifecycleOwner = LocalLifecycleOwner.current
            // Starts as true, so only the PlayerView is visible. Only the error listener sets it
            // to false, and it stays false while this branch remains composed.
            var canPlayVideo by remember { mutableStateOf(true) }
            // A remember with no keys builds the player and resolves the video URI once each time
            // this branch enters composition.
            val exoPlayer = remember { buildExoPlayer(context, context.getVideoUri()) }

            // The Unit key registers the error listener once. The listener is removed on dispose,
            // so the player never holds a callback into a composition that has left.
            DisposableEffect(Unit) {
                val listener = object : Player.Listener {
                    override fun onPlayerError(error: PlaybackException) {
                        canPlayVideo = false
                        Timber.w(error, "Failed to load background video on auth")
                    }
                }
                exoPlayer.addListener(listener)

                onDispose {
                    exoPlayer.removeListener(listener)
                }
            }

            // These blocks set playWhenReady to false and true on the stop and start callbacks
            // that the helpers watch. Playback therefore follows the lifecycle owner and not
            // recomposition.
            lifecycleOwner.OnStopBlock { exoPlayer.playWhenReady = false }
            lifecycleOwner.OnStartBlock { exoPlayer.playWhenReady = true }
            // Releases the remembered player when this branch leaves composition. After that,
            // nothing in this screen may use exoPlayer.
            DisposableEffect(Unit) {
                onDispose {
                    exoPlayer.release()
                }
            }

            ForexTheme(darkTheme = true) {
                // The factory runs when the view is created and binds it to the remembered player.
                // With no update lambda, the view keeps that player for its whole life.
                AndroidView(
                    factory = { context ->
                        buildPlayerView(context, exoPlayer)
                    },
                    modifier = Modifier.fillMaxSize()
                )

                Box {
                    // Static background shown when the video cannot be played
                    if (!canPlayVideo) {
                        // This image fills the screen over the video area when an error has made
                        // the video unplayable.
                        Image(
                            painter = painterResource(R.drawable.img_auth_bg),
                            contentDescription = null,
                            contentScale = ContentScale.FillBounds,
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                    AuthorizationScreenContent(
                        flavourProvider = flavorProvider,
                        onNavigateToCountryOfResidence = onNavigateToCountryOfResidence,
                        navigateToLogin = { navigateToLogin(null, null) },
                    )
                }
            }
        }
    }
}

@Composable
private fun AuthorizationScreenContent(
    flavourProvider: FlavorProvider,
    onNavigateToCountryOfResidence: () -> Unit = {},
    navigateToLogin: () -> Unit = {},
) {
    val density = LocalDensity.current
    // Turns the navigation bar's bottom inset from pixels into dp so the buttons clear the bar.
    // For example, 126 px at density 3.0 gives 42 dp.
    val bottomPadding = with(density) { WindowInsets.navigationBars.getBottom(LocalDensity.current).toDp() }
    // fillMaxHeight together with Arrangement.Bottom pushes all children to the bottom edge. The
    // transparent background leaves the image or video visible behind them.
    Column(
        modifier = Modifier
            .background(Color.Transparent)
            .fillMaxHeight()
            .padding(start = 24.dp, end = 24.dp, bottom = bottomPadding),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // The flavor check here matches the one in AuthorizationScreen, so the Share4You layout
        // also gets its own welcome title key.
        Text(
            text = if (flavourProvider.isShare4You()) {
                stringResource("auth_welcome_title_s4y")
            } else {
                stringResource("auth_welcome_title")
            },
            color = ForexTheme.colors.primaryOnLight,
            style = ForexTheme.typography.largeTitleSemiBold34,
            modifier = Modifier.padding(bottom = 20.dp)
        )
        // The primary button starts registration by calling onNavigateToCountryOfResidence
        // unchanged.
        ForexButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource("create_account_title").asUiText,
            onClick = onNavigateToCountryOfResidence
        )
        Spacer(modifier = Modifier.height(12.dp))
        // This lambda comes from AuthorizationScreen, which wraps navigateToLogin with null
        // country and username. Only the view model's OpenLogin action supplies real values.
        ForexButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource("auth_log_in").asUiText,
            onClick = navigateToLogin,
            colorVariant = ColorVariant.SECONDARY
        )
        Spacer(modifier = Modifier.height(20.dp))
        // The disclaimer is centred inside its own bounds. The column itself is start-aligned, so
        // the centring depends on how wide the Text measures.
        Text(
            text = stringResource("auth_register_availability_disclaimer"),
            color = forexColors.secondaryOnLight,
            style = forexTypography.caption2Regular12,
            modifier = Modifier.padding(bottom = 8.dp),
            textAlign = TextAlign.Center
        )
    }
}
