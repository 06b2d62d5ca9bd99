package com.zoho.livechat.android.modules.calls.domain

import android.content.Context
import android.graphics.Bitmap
import com.zoho.livechat.android.image.MobilistenImageUtil
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.conversations.domain.entities.SalesIQConversationAttributes
import com.zoho.livechat.android.modules.conversations.ui.ConversationsHelper
import com.zoho.livechat.android.provider.MobilistenInitProvider
import com.zoho.salesiqembed.ktx.toBase64Image
import com.zoho.zsiqcore.av.model.ZSIQAVMetaData
import kotlin.jvm.internal.Ref

/**
 * Applies listener-provided call metadata to Zoho AV state and resolves profile image fallback.
 *
 * This suspend operation mutates [conversationAttributes] and [ZSIQAVCallHelper] caller data in-place.
 * When a custom display picture loads, the bitmap is used and its Base64 form is persisted.
 * When it fails to load, a fallback image is applied only when [isDirectCall] is false.
 * Without a custom display picture, the operator image is applied when allowed and [isDirectCall] is false.
 *
 * @param context Optional context used for Glide loading, defaults to the application context.
 * @param conversationAttributes In/out attributes object updated with encoded display picture.
 * @param chat Selected chat reference used for operator fallback and conversation persistence.
 * @param isDirectCall Whether the call was started directly.
 * @param zsiqavMetaData Call metadata whose profile image serves as fallback.
 */
internal suspend fun initiateCallDataFromListener(
    context: Context?,
    conversationAttributes: Ref.ObjectRef<SalesIQConversationAttributes>,
    chat: SalesIQChat?,
    isDirectCall: Boolean,
    zsiqavMetaData: ZSIQAVMetaData
) {
    /**
     * Resolves context from argument or global provider.
     */
    val ctx = context ?: MobilistenInitProvider.application()

    /**
     * Resolves the custom display picture from the conversation attributes or chat.
     */
    val displayPicture = ZSIQAVCallHelper.getDisplayPicture(conversationAttributes.element, chat)

    // Loading needs both a picture and a context; without either, only the operator image path
    // below applies.
    if (displayPicture != null && ctx != null) {
        val result = MobilistenImageUtil.getGlideImageAsBitmap(ctx, displayPicture)
        if (result.isSuccess) {
            val data = result.data as Bitmap
            // If the current attributes are null, they stay null, so nothing is persisted below.
            conversationAttributes.element = conversationAttributes.element?.copy(encodedDisplayPicture = data.toBase64Image())
            ZSIQAVCallHelper.updateUserData(displayPicture = data)
            if (chat != null) {
                val acknowledgementKey = chat.convID
                // Attributes are stored under convID, while the conversation update below is keyed
                // by chid.
                if (acknowledgementKey != null && conversationAttributes.element != null) {
                    ConversationsHelper.setAttributes(chid = acknowledgementKey, conversationAttribute = conversationAttributes.element!!)
                    // Chats without extras get fresh extras; null attributes leave the encoded
                    // picture unstored.
                    val extras = (chat.extras ?: SalesIQChat.Extras(SalesIQChat.Extras.Attributes())).apply {
                        attributes = attributes?.apply {
                            this.displayPicture = conversationAttributes.element?.encodedDisplayPicture
                        }
                    }
                    ZSIQAVCallHelper.updateConversationUseCase(
                        chid = chat.chid,
                        extras = extras
                    )
                }
            }
        } else if (!isDirectCall) {
            // The operator image takes priority, with the metadata profile image used when getDp
            // returns null.
            if (ZSIQAVCallHelper.canShowOperatorImage) {
                val operatorImage = ZSIQAVCallHelper.getDp(chat?.attenderid)
                ZSIQAVCallHelper.updateUserData(displayPicture = operatorImage ?: zsiqavMetaData.profileImage)
            } else {
                ZSIQAVCallHelper.updateUserData(displayPicture = zsiqavMetaData.profileImage)
            }
        }
    } else if (!isDirectCall && ZSIQAVCallHelper.canShowOperatorImage) {
        // No metadata fallback here, so a null getDp result is passed on as is.
        ZSIQAVCallHelper.updateUserData(displayPicture = ZSIQAVCallHelper.getDp(chat?.attenderid))
    }
}
