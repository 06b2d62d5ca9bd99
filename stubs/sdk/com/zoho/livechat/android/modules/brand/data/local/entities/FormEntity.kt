// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.brand.data.local.entities.FormEntity,
// a stored form, keyed by the brand status it belongs to.
package com.zoho.livechat.android.modules.brand.data.local.entities

data class FormEntity(val brandStatusType: String, val form: String?)
