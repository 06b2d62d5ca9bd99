package com.brilaria.core.domain.account.config

/**
 * Price feed source of an account; [key] is the value the history servers expect.
 */
enum class AccountSource(val key: String) {
    DEMO("demo"),
    CLASSIC("classic"),
    CLASSIC_NDD("classic_ndd"),
    CENT("cent"),
    CENT_NDD("cent_ndd"),
    PRO_STP_STANDARD("pro_stp_standard"),
}
