package com.brilaria.core.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

fun Context.sendEmailLogs(email: String, logs: String) {
	val intent = Intent(Intent.ACTION_SENDTO).apply {
		// Pairing mailto: with ACTION_SENDTO offers only email apps.
		data = Uri.parse("mailto:")
		putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
		putExtra(Intent.EXTRA_SUBJECT, "AcmeTrade mobile app authentication problem")
		putExtra(Intent.EXTRA_TEXT, logs)
	}
	try {
		startActivity(intent)
	} catch (_: ActivityNotFoundException) {
		// No installed app can handle mailto links.
	}
}
