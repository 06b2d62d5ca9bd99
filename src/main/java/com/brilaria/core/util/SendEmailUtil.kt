package com.brilaria.core.util

import android.content.Context
import android.content.Intent
import android.net.Uri

fun Context.sendEmailLogs(email: String, logs: String) {
	val intent = Intent(Intent.ACTION_SENDTO).apply {
		// Pairing mailto: with ACTION_SENDTO offers only email apps; if none is installed,
		// startActivity throws.
		data = Uri.parse("mailto:")
		putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
		putExtra(Intent.EXTRA_SUBJECT, "AcmeTrade mobile app authentication problem")
		putExtra(Intent.EXTRA_TEXT, logs)
	}
	startActivity(intent)
}
