// Stand-in for the attribution SDK's com.zalvivio.sdk.DeepLink (no artifact under this name):
// the deep link result the app's DeepLinkListener reads.
package com.zalvivio.sdk

class DeepLink(
    val data: Map<String, String>,
    val partnerId: String,
    val campaign: String,
) {
    /** The value stored under [key], or "" when there is none. */
    fun getStringValue(key: String): String = data[key].orEmpty()
}
