/*
 * Holds a shared image's content URI and the cache file behind it.
 */
package com.brilaria.core.util.share_composable.model

import android.net.Uri
import java.io.File

data class ShareFile(
    val uri: Uri? = null,
    val file: File? = null
)
