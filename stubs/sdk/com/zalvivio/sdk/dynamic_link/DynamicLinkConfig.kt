// Stand-in for the attribution SDK's com.zalvivio.sdk.dynamic_link.DynamicLinkConfig (no artifact under
// this name): the properties DynamicLinkConfigJsonAdapter reads and builds, required ones first.
package com.zalvivio.sdk.dynamic_link

data class DynamicLinkConfig(
    val installId: String,
    val appKey: String,
    val templateId: String,
    val link: String,
    val brandDomain: String? = null,
    val deepLinkValue: String? = null,
    val sdkParameter: Map<String, String>? = null,
    val redirection: Redirection? = null,
    val attrParameter: Map<String, String>? = null,
    val socialMedia: SocialMedia? = null,
)
