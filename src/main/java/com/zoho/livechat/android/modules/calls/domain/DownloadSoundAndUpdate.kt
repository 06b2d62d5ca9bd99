package com.zoho.livechat.android.modules.calls.domain

import com.zoho.livechat.android.modules.core.domain.entities.Channel
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * Downloads one sound file and, when the download succeeds, hands it to [addElseIf].
 *
 * @param entry Sound type mapped to CDN URL.
 * @param soundFileAbsolutePath Destination file path for this sound asset.
 * @param localMediaUris Locally available sound paths keyed by type.
 * @param scope Coroutine scope passed on to [addElseIf].
 */
internal suspend fun downloadSoundAndUpdate(
    entry: Map.Entry<Channel.CDN.SoundType, String>,
    soundFileAbsolutePath: String,
    localMediaUris: MutableMap<Channel.CDN.SoundType, String?>,
    scope: CoroutineScope
) {
    val result = ZSIQAVCallHelper.downloadFileUseCase(entry.value, soundFileAbsolutePath)
    // A failed download leaves localMediaUris untouched, so the sound keeps whatever path it
    // already had.
    if (result.isSuccess) {
        // On success the result data is expected to be a File; any other type throws here.
        val soundFile = result.data as File
        val file = File(soundFileAbsolutePath)
        addElseIf(file, localMediaUris, entry, soundFileAbsolutePath, scope)
    }
}
