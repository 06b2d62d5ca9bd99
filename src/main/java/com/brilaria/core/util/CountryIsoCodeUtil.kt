package com.brilaria.core.util

import android.content.Context
import android.telephony.TelephonyManager
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject

/**
 * The ISO country code of the device: the SIM country, else the network country, else the
 * country of the default locale; null when none is known.
 */
class CountryIsoCodeUtil @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    fun getCountryIsoCode(): String? {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        return telephonyManager?.simCountryIso?.takeIf { it.isNotBlank() }
            ?: telephonyManager?.networkCountryIso?.takeIf { it.isNotBlank() }
            ?: Locale.getDefault().country.takeIf { it.isNotBlank() }
    }
}
