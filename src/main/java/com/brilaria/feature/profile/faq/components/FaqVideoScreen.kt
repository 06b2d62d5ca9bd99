/*
 * Shows a full-screen looping video with the title and a close button drawn over it and a thin
 * progress bar above. FaqVideoScreen builds one ExoPlayer and gives it to PlayerSurface for
 * drawing and to videoProgress, which polls the playback position into a fraction. That fraction
 * is animated and passed to VideoProgressBar. The player is released when the screen leaves
 * composition, so its lifetime matches the screen's.
 */
package com.brilaria.feature.profile.faq.components

import android.net.Uri
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.compose.PlayerSurface
import com.brilaria.common.customeffects.LocalSystemBarEffect
import com.brilaria.designsystem.theme.darkStaticForexColors
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.profile.faq.components.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@Composable
fun FaqVideoScreen(
    onBack: () -> Unit = {},
    title: String,
    video: Uri,
) {
    val context = LocalContext.current

    // remember keeps one player across recompositions, so this setup runs only on first
    // composition. REPEAT_MODE_ONE restarts the same item at its end, and playWhenReady with
    // prepare makes playback start as soon as the media is ready.
    val player = remember {
        ExoPlayer.Builder(context)
            .build()
            .apply {
                setMediaItem(MediaItem.fromUri(video))
                repeatMode = Player.REPEAT_MODE_ONE
                playWhenReady = true
                prepare()
            }
    }

    // The value is read during composition, so each new poll result recomposes this screen.
    val progress = videoProgress(player)

    // Smooths the 25 ms steps from videoProgress. When the loop restarts, the target drops back
    // near 0 and the bar animates down instead of snapping.
    val animatedProgressValue by animateFloatAsState(
        targetValue = progress,
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec
    )

    // Keeps the system bars dark to match the black video background whatever the app theme is.
    LocalSystemBarEffect(localIsDarkTheme = true, localStatusBarColor = darkStaticForexColors.primaryBackground)

    // The Unit key makes the effect run once. onDispose frees the player's resources when the
    // screen leaves, and the player cannot be used after release.
    DisposableEffect(Unit) {
        onDispose {
            player.release()
        }
    }

    Scaffold(
        containerColor = forexColors.constantBlack
    ) { padding ->
                Column(
                    modifier = Modifier.fillMaxSize().padding(padding)
                ) {

                    VideoProgressBar(progress = animatedProgressValue)

                    Box(modifier = Modifier.fillMaxSize()) {

                        // zIndex 1 draws the title row above PlayerSurface, which is declared
                        // later in the same Box and would otherwise cover it.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 24.dp, end = 8.dp)
                                .zIndex(1f),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = title,
                                color = darkStaticForexColors.primaryOnLight,
                                style = forexTypography.heading1Medium20
                            )

                            Spacer(Modifier.weight(1f))

                            IconButton(
                                onClick = onBack
                            ) {
                                Icon(modifier = Modifier.size(24.dp), tint = darkStaticForexColors.primaryOnLight, imageVector = ImageVector.vectorResource(R.drawable.ic_dismiss), contentDescription = null)
                            }
                        }

                        // matchParentSize takes the Box's size without affecting how the Box is
                        // measured, so the video fills the area below the progress bar.
                        PlayerSurface(
                            player = player,
                            modifier = Modifier.matchParentSize()
                        )
                    }
                }
            }
}

@Composable
private fun VideoProgressBar(
    progress: Float,
    modifier: Modifier = Modifier
) {
    // Progress is passed as a lambda and is expected to run from 0 to 1. The empty
    // drawStopIndicator lambda removes the dot Material 3 draws at the end of the track.
    LinearProgressIndicator(
            progress = { progress },
            modifier = modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 32.dp, end = 24.dp, bottom = 8.dp)
                .height(3.dp),
            color = darkStaticForexColors.primary,
            trackColor = darkStaticForexColors.translucentSurface,
            strokeCap = StrokeCap.Round,
            drawStopIndicator = {},
        )
}

@Composable
private fun videoProgress(player: ExoPlayer): Float {
    // Holds the last polled fraction. It stays at 0 until the first poll runs.
    var progress by remember { mutableFloatStateOf(0f) }

    // Keyed on the player, so polling restarts only for a different player. The coroutine is
    // cancelled when this composable leaves composition, which ends the loop through isActive and
    // delay.
    LaunchedEffect(player) {
        while (isActive) {
            val position = player.currentPosition
            // A zero duration becomes 1 so the division cannot divide by zero. For example,
            // position 5000 ms with duration 20000 ms gives 0.25.
            val duration = player.duration.takeIf { it != 0L } ?: 1L

            progress = position.toFloat() / duration
            // Polls about 40 times a second, on the composition's thread where the player is read.
            delay(25)
        }
    }

    return progress
}
