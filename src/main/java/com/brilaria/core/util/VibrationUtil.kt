/*
 * Vibrates the device once for duration milliseconds and does nothing when there is no vibrator.
 */
package com.brilaria.core.util

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

fun Context.vibrate(duration: Long = 200, amplitude: Int? = null) {
	val vibrator = when {
		// From Android 12 the vibrator is reached through VibratorManager, and earlier versions
		// ask for Vibrator directly.
		Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
			val vibrationManager = getSystemService(VibratorManager::class.java)
			vibrationManager?.defaultVibrator
		}

		else -> {
			getSystemService(Vibrator::class.java)
		}
	}
	if (vibrator?.hasVibrator() == true) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// A null amplitude falls back to the system default strength.
			vibrator.vibrate(
				VibrationEffect.createOneShot(
					duration,
					amplitude ?: VibrationEffect.DEFAULT_AMPLITUDE
				)
			)
		} else {
			// Before Android 8 there is no VibrationEffect, so amplitude is ignored.
			vibrator.vibrate(duration)
		}
	}
}
