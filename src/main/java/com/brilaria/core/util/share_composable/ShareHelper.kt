/*
 * Renders a Compose graphics layer to a PNG in the cache directory, builds an ordered list of apps
 * that accept a send intent, and starts a share to the chosen one. The ShareFile from getUri and a
 * ShareTarget from getShareTargets are then passed to onShareAction. The trailing "more" entry
 * opens the system chooser instead of one package.
 */
package com.brilaria.core.util.share_composable

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.brilaria.core.util.share_composable.model.ShareFile
import com.brilaria.core.util.share_composable.model.ShareTarget
import com.brilaria.designsystem.R
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Runs on the IO dispatcher because it compresses and writes a whole bitmap; every call writes the
 * same file name, so it replaces the previous image.
 */
suspend fun getUri(
    context: Context,
    fileProviderAuthority: String,
    graphicsLayer: GraphicsLayer,
): ShareFile = withContext(Dispatchers.IO) {
    val bitmap = graphicsLayer.toImageBitmap().asAndroidBitmap()

    val cachePath = File(context.cacheDir, "shareImage.png")

    // use closes the stream even if compress throws; PNG is lossless, so the quality value has no
    // effect.
    FileOutputStream(cachePath).use { stream ->
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
    }

    return@withContext ShareFile(
        uri = cachePath.toUriCompat(context, fileProviderAuthority),
        file = cachePath
    )
}

private fun File.toUriCompat(context: Context, fileProviderAuthority: String): Uri {
    return FileProvider.getUriForFile(context, fileProviderAuthority, this)
}

/**
 * Silences the deprecation warning on the queryIntentActivities(Intent, Int) overload.
 */
@Suppress("DEPRECATION")
fun getShareTargets(
    context: Context,
    label: String,
    mimeType: String = "image/*"
): List<ShareTarget> {
    val intent = Intent(Intent.ACTION_SEND).apply { this.type = mimeType }

    // An empty ColorDrawable fallback keeps the icon non-null.
    val moreIcon: Drawable = ContextCompat.getDrawable(context, R.drawable.ic_share_more)
        ?: ColorDrawable()
    val moreButton = ShareTarget(label, null, moreIcon, isCustomMore = true)

    // Each early return gives just the more button, so callers never get an empty list.
    val pm = context.packageManager ?: return listOf(moreButton)

    val resolveInfos = try {
        pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
    } catch (e: Exception) {
        Timber.i("Couldn't initialise share intent activities")
        return listOf(moreButton)
    }

    if (resolveInfos.isEmpty()) return listOf(moreButton)

    val preferredPackages = listOf(
        "com.google.android.gm",
        "com.whatsapp",
        "com.facebook.katana",
        "com.instagram.android"
    )
    val excludedPackages = listOf(
        "com.android.bluetooth",
        "com.google.android.apps.nbu.files",
        "com.google.android.apps.maps"
    )

    val allTargets = resolveInfos
        .filter { it.activityInfo.packageName !in excludedPackages }
        .map { ShareTarget(it.loadLabel(pm).toString(), it.activityInfo.packageName, it.loadIcon(pm)) }

    // Keys apply in order and false sorts before true; a preferred package at index 1 gets (false,
    // 1, label) and comes before index 3, while any other app gets (true, MAX_VALUE, label) and
    // falls to alphabetical order.
    val sortedTargets = allTargets.sortedWith(
        compareBy(
            { it.packageName !in preferredPackages },
            { preferredPackages.indexOf(it.packageName).takeIf { idx -> idx >= 0 } ?: Int.MAX_VALUE },
            { it.label.lowercase() }
        )
    )

    // The more button is always last.
    return sortedTargets + moreButton
}

fun onShareAction(
    imageFile: ShareFile,
    target: ShareTarget,
    context: Context,
    shareSheetTitle: String
) {
    // The more entry opens a chooser titled shareSheetTitle; other targets go straight to their
    // package. Both grant read access so the receiver can open the content URI.
    if (target.isCustomMore) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, imageFile.uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(shareIntent, shareSheetTitle))
    } else {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, imageFile.uri)
            setPackage(target.packageName)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(intent)
    }
}
