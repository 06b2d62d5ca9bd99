// Stand-in for Zoho SalesIQ Mobilisten (not served here): the SDK's internal step com.zoho.livechat.android.modules.calls.domain.addElseIf,
// which records a downloaded call sound's local path.
package com.zoho.livechat.android.modules.calls.domain

import com.zoho.livechat.android.modules.core.domain.entities.Channel
import java.io.File
import kotlinx.coroutines.CoroutineScope

internal fun addElseIf(
    file: File,
    localMediaUris: MutableMap<Channel.CDN.SoundType, String?>,
    entry: Map.Entry<Channel.CDN.SoundType, String>,
    soundFileAbsolutePath: String,
    scope: CoroutineScope,
) {
    if (file.exists()) localMediaUris[entry.key] = soundFileAbsolutePath
}
