/*
 * Enumerates notification event kinds, each with a JSON name for Gson and a separate lowercase
 * event key, and sorts them into push, internal, email and SMS groups. The companion extensions
 * turn incoming strings into constants and classify constants; callers need the companion in
 * scope, as the settings mapper gets it with with(NotificationEventType).
 */
package com.brilaria.core.domain.notifications.model

import com.google.gson.annotations.SerializedName

/**
 * eventName is separate from the serialized name: Gson reads and writes the constant name given by
 * SerializedName, while findEventMatch compares against eventName.
 */
enum class NotificationEventType(val eventName: String) {
    @SerializedName("COMPANY_NEWS_INTERNAL")
    COMPANY_NEWS_INTERNAL("company_news"),

    @SerializedName("DEPOSIT_PUSH")
    DEPOSIT_PUSH("deposit_push"),

    @SerializedName("WITHDRAWAL_PUSH")
    WITHDRAWAL_PUSH("withdrawal_push"),

    @SerializedName("STOP_LOSS_TAKE_PROFIT_PUSH")
    STOP_LOSS_TAKE_PROFIT_PUSH("stop_loss_take_profit"),

    @SerializedName("PENDING_ORDER_OPENED_PUSH")
    PENDING_ORDER_OPENED_PUSH("pending_order_opened"),

    @SerializedName("EQUITY_STOP_LOSS_PUSH")
    EQUITY_STOP_LOSS_PUSH("equity_stop_loss"),

    @SerializedName("STOP_OUT_PUSH")
    STOP_OUT_PUSH("stop_out"),

    @SerializedName("VERIFICATION_PUSH")
    VERIFICATION_PUSH("verification_push"),

    @SerializedName("COMPANY_NEWS")
    COMPANY_NEWS("company_news"),

    @SerializedName("PROMOTIONS")
    PROMOTIONS("promotions"),

    @SerializedName("EDUCATION_MATERIALS")
    EDUCATION_MATERIALS("education_materials"),

    @SerializedName("TRADING_SCHEDULE")
    TRADING_SCHEDULE("trading_schedule"),

    @SerializedName("DEPOSIT")
    DEPOSIT("deposit"),

    @SerializedName("WITHDRAWAL")
    WITHDRAWAL("withdrawal"),

    @SerializedName("WITHDRAWAL_REQUEST")
    WITHDRAWAL_REQUEST("withdrawal_request");

    companion object {
        /**
         * Maps only push event keys; for example "withdraw_push" and "withdrawal_push" both give
         * WITHDRAWAL_PUSH, while "company_news" or any unknown key gives null.
         */
        fun String.toNotificationEvent(): NotificationEventType? {
            return when (this) {
                "deposit_push" -> DEPOSIT_PUSH
                "withdraw_push", "withdrawal_push" -> WITHDRAWAL_PUSH
                "stop_out" -> STOP_OUT_PUSH
                "equity_stop_loss" -> EQUITY_STOP_LOSS_PUSH
                "stop_loss_take_profit" -> STOP_LOSS_TAKE_PROFIT_PUSH
                "pending_order_opened" -> PENDING_ORDER_OPENED_PUSH
                "verification_push" -> VERIFICATION_PUSH
                else -> null
            }
        }

        fun NotificationEventType.isInternalType(): Boolean {
            return this == COMPANY_NEWS_INTERNAL
        }

        fun NotificationEventType.isEmailType(): Boolean {
            return this == COMPANY_NEWS ||
                this == PROMOTIONS ||
                this == EDUCATION_MATERIALS ||
                this == TRADING_SCHEDULE
        }

        fun NotificationEventType.isSmsType(): Boolean {
            return this == DEPOSIT ||
                this == WITHDRAWAL ||
                this == WITHDRAWAL_REQUEST
        }

        /**
         * Returns the first constant in declaration order with this key, so "company_news"
         * resolves to COMPANY_NEWS_INTERNAL, never COMPANY_NEWS; no match gives null.
         */
        fun String.findEventMatch(): NotificationEventType? {
            return entries.find { it.eventName == this }
        }

        /**
         * The email and SMS types a user can toggle; push and internal types are left out.
         */
        val userSubscriptions = listOf(
            COMPANY_NEWS,
            PROMOTIONS,
            EDUCATION_MATERIALS,
            TRADING_SCHEDULE,
            DEPOSIT,
            WITHDRAWAL,
            WITHDRAWAL_REQUEST
        )
    }
}
