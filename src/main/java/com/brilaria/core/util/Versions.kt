/*
 * Checks the device API level and derives a release number from the app's version code.
 */
package com.brilaria.core.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import timber.log.Timber

class Versions {
	companion object {
		const val VERSION_NONE = 0
		private const val VERSION_INVALID: Int = -1

		fun sdkAtLeast(version: Int): Boolean {
			return Build.VERSION.SDK_INT >= version
		}

		fun getReleaseVersion(context: Context): Int {
			try {
				val manager = context.packageManager
				val info = manager.getPackageInfo(context.packageName, 0)
				val sversion = info.versionCode.toString()
				// Keeps the last three digits, so version code 1203045 gives "045", which becomes
				// 45.
				val s = sversion.substring(sversion.length - 3)

				return s.toInt()
			} catch (exc: PackageManager.NameNotFoundException) {
				Timber.e(exc, "Failed to get release verion!")
			}
			// Reached only when the package lookup fails.
			return VERSION_INVALID
		}
	}
}
