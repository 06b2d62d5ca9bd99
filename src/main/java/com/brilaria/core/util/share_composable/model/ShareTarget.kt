/*
 * Describes one share row; the more entry has no package name.
 */
package com.brilaria.core.util.share_composable.model

import android.graphics.drawable.Drawable

data class ShareTarget(
    val label: String,
    val packageName: String?,
    val icon: Drawable,
    val isCustomMore: Boolean = false
)
