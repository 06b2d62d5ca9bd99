/*
 * Describes each FAQ entry in the profile section as an enum constant. Its fields hold identifier
 * strings such as faq_item_deposit_title for the title and descriptions, plus an optional tutorial
 * drawable and video details. Seven constants supply a drawable, a video title, a length and a raw
 * resource name in videoUrl. The other six supply only a title and a first description, so their
 * defaulted fields stay null. getVideoUriString builds an android.resource URI from videoUrl and
 * the caller's package name.
 */
package com.brilaria.feature.profile.faq.model

import android.content.Context
import com.brilaria.designsystem.R

/**
 * Every parameter after firstDescription defaults to null, so each constant lists only the fields
 * it has. tutorialImage is a drawable resource id from the design system's R, not an identifier
 * string like the others.
 */
enum class FaqItem(
    val title: String,
    val firstDescription: String,
    val secondDescription: String? = null,
    val tutorialImage: Int? = null,
    val videoTitle: String? = null,
    val videoLength: String? = null,
    val videoImgTitle: String? = null,
    val videoUrl: String? = null
) {
    HOW_TO_DEPOSIT(
        title = "faq_item_deposit_title",
        firstDescription = "faq_item_deposit_description_android",
        tutorialImage = R.drawable.how_to_deposit,
        videoTitle = "faq_item_deposit_video_title",
        videoLength = "9",
        videoUrl = "how_to_deposit"
    ),
    /**
     * This is one of two constants that also set secondDescription, splitting the text into top
     * and bottom identifiers.
     */
    HOW_TO_PLACE_ORDER(
        title = "faq_item_place_order_title",
        firstDescription = "faq_item_place_order_description_top_android",
        secondDescription = "faq_item_place_order_description_bottom_android",
        tutorialImage = R.drawable.how_to_order,
        videoTitle = "faq_item_place_order_video_title",
        videoLength = "10",
        videoUrl = "how_to_order"
    ),
    /**
     * This constant and HOW_TO_PLACE_ORDER are the only ones with both top and bottom
     * descriptions.
     */
    HOW_TO_USE_COPY_TRADING(
        title = "faq_item_copy_trading_title",
        firstDescription = "faq_item_copy_trading_description_top_android",
        secondDescription = "faq_item_copy_trading_description_bottom_android",
        tutorialImage = R.drawable.how_to_copy,
        videoTitle = "faq_item_copy_trading_video_title",
        videoLength = "11",
        videoUrl = "how_to_copy"
    ),
    HOW_TO_SWITCH_ACCOUNTS(
        title = "faq_item_account_selection_title",
        firstDescription = "faq_item_account_selection_description_android",
        tutorialImage = R.drawable.how_to_change_accounts,
        videoTitle = "faq_item_account_selection_video_title",
        videoLength = "11",
        videoUrl = "how_to_switch_account"
    ),
    HOW_TO_SET_STOP_LOSS(
        title = "faq_item_set_stop_loss_title",
        firstDescription = "faq_item_set_stop_loss_description_android",
        tutorialImage = R.drawable.how_to_set_stop_loss,
        videoTitle = "faq_item_set_stop_loss_video_title",
        videoLength = "18",
        videoUrl = "how_to_set_stop_loss"
    ),
    HOW_TO_GET_ANALYSIS(
        title = "faq_item_analytics_title",
        firstDescription = "faq_item_analytics_description_android",
        tutorialImage = R.drawable.how_to_get_analysis,
        videoTitle = "faq_item_analytics_video_title",
        videoLength = "10",
        videoUrl = "how_to_get_analysis"
    ),
    /**
     * This is the only constant that sets videoImgTitle; every other constant leaves it null.
     */
    HOW_TO_CREATE_DEMO_ACCOUNT(
        title = "faq_item_create_demo_title",
        firstDescription = "faq_item_create_demo_description",
        tutorialImage = R.drawable.how_to_create_demo_account,
        videoTitle = "faq_item_create_demo_video_title",
        videoLength = "9",
        videoImgTitle = "faq_item_create_demo_account_image_title",
        videoUrl = "how_to_create_demo_account"
    ),
    /**
     * From here on, no constant sets any video field or tutorialImage, so videoUrl is null for all
     * of them.
     */
    WHY_USE_SL_AND_TP(
        title = "faq_item_why_stop_loss_title",
        firstDescription = "faq_item_why_stop_loss_description",
    ),
    HOW_TO_CHANGE_PASSWORD(
        title = "faq_item_change_password_title",
        firstDescription = "faq_item_change_password_description_android"
    ),
    HOW_TO_CONTACT_SUPPORT(
        title = "faq_item_contact_support_title",
        firstDescription = "faq_item_contact_support_description_android",
    ),
    WHY_CANT_CHOOSE_MT4(
        title = "faq_item_cant_choose_mt4_title",
        firstDescription = "faq_item_cant_choose_mt4_description"
    ),
    HOW_TO_CHANGE_TRADING_VOLUME(
        title = "faq_item_change_volume_title",
        firstDescription = "faq_item_change_volume_description"
    ),
    HOW_TO_CHECK_BONUS(
        title = "faq_item_check_bonus_title",
        firstDescription = "faq_item_check_bonus_description_android"
    );

    // Points at the video bundled in the app's raw resources.
    fun getVideoUriString(context: Context): String =
        "android.resource://${context.packageName}/raw/$videoUrl"
}
