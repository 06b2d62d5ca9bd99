package com.brilaria.feature.auth.login.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.view.TextureView
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.brilaria.feature.auth.login.R

/**
 * The background video of the welcome screen, played from the app's raw resources.
 */
fun Context.getVideoUri(): Uri = Uri.Builder()
    .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
    .authority(packageName)
    .appendPath(R.raw.login_bg.toString())
    .build()

/**
 * A muted player that loops the video and starts as soon as it is ready.
 */
fun buildExoPlayer(context: Context, uri: Uri): ExoPlayer =
    ExoPlayer.Builder(context).build().apply {
        setMediaItem(MediaItem.fromUri(uri))
        repeatMode = Player.REPEAT_MODE_ALL
        volume = 0f
        playWhenReady = true
        prepare()
    }

/**
 * The surface the player draws the video on.
 */
fun buildPlayerView(context: Context, exoPlayer: ExoPlayer): View =
    TextureView(context).also { exoPlayer.setVideoTextureView(it) }
