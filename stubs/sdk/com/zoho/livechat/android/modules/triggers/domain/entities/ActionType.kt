// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.triggers.domain.entities.ActionType, what set off a trigger.
package com.zoho.livechat.android.modules.triggers.domain.entities

enum class ActionType { LandedOnApp, AccessedAnyPageOnApp, CustomAction }
