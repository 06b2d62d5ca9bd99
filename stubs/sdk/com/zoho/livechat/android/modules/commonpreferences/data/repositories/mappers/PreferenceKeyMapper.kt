// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.commonpreferences.data.repositories.mappers.getValue,
// the stored name of a preference key.
package com.zoho.livechat.android.modules.commonpreferences.data.repositories.mappers

import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey

fun PreferenceKey.getValue(): String = "siq_" + name.replace(Regex("([a-z])([A-Z])"), "$1_$2").lowercase()

/** The stored name of a preference key, as a property. */
@get:JvmName("valueOf")
val PreferenceKey.value: String get() = getValue()
