// Stand-in for Zoho SalesIQ Mobilisten (not served here): the SDK's Context extensions in com.zoho.salesiqembed.ktx.
package com.zoho.salesiqembed.ktx

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.TypedValue

/** The colour the theme gives [attr]. */
fun Context.getColorAttribute(attr: Int): Int =
    TypedValue().also { theme.resolveAttribute(attr, it, true) }.data

/** One vibration of [milliseconds]. */
fun Context.vibrateOneShot(milliseconds: Long) {
    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        @Suppress("DEPRECATION")
        vibrator.vibrate(milliseconds)
    }
}
