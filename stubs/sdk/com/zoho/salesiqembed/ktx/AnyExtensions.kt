// Stand-in for Zoho SalesIQ Mobilisten (not served here): the SDK's null checks in com.zoho.salesiqembed.ktx.
package com.zoho.salesiqembed.ktx

fun Any?.isNull(): Boolean = this == null

fun Any?.isNotNull(): Boolean = this != null
