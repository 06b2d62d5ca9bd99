// Stand-in for Zoho SalesIQ Mobilisten (not served here): com.zoho.livechat.android.modules.calls.domain.entities.MediaAction, the call events the SDK records.
package com.zoho.livechat.android.modules.calls.domain.entities

enum class MediaAction {
    AudioAccept,
    AudioConnect,
    AudioEnd,
    AudioCancel,
    AudioMiss,
    AudioReject,
    AudioInvitationCleared,
    AudioMicPermissionAllowed,
    AudioMicPermissionBlocked,
}
