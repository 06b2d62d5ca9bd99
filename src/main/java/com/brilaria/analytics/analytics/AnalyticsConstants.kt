/*
 * Collects analytics event names as compile-time string constants grouped in nested objects, plus
 * parameter keys and allowed values for a few events. Nothing here sends anything: callers read a
 * value such as Events.OpenDemoTrade.EVENT and pass it on. Each event gets its own object holding
 * EVENT. Events that carry data add a Params object for keys, and Login and RegistrationComplete
 * also add a MethodType object for values. Every value is a const val, which Kotlin inlines at
 * each use site, so a changed string only takes effect in code compiled after the change.
 */
package com.brilaria.analytics.analytics

/**
 * A stateless singleton used only as a namespace, so there is nothing to construct or initialise.
 */
object AnalyticsConstants {
    /**
     * Values mix snake_case, PascalCase and an ap_ prefix. Callers receive the string, not the
     * object name, and the two can differ, as ViewProfile and its value ViewMyProfile show.
     */
    object Events {
        object ScrollHome {
            const val EVENT = "scroll_home"
        }

        object OpenInstrumentInfo {
            const val EVENT = "open_instrument_info"
        }

        object LoginPressed {
            const val EVENT = "login_pressed"
        }

        object LoginPressedHelp {
            const val EVENT = "login_help_pressed"
        }

        object LoginPressedSendLogs {
            const val EVENT = "login_send_logs_pressed"
        }

        /**
         * This is a separate event from Login below. This one has the value ActionLogin and no
         * Params, while Login uses ap_login and carries a method parameter.
         */
        object GlobalLogin {
            const val EVENT = "ActionLogin"
        }

        object RegisterEnabledBiometry {
            const val EVENT = "register_biometry_enabled"
        }

        object RegisterWithEmailPressed {
            const val EVENT = "register_with_email"
        }

        object RegisterWithPhonePressed {
            const val EVENT = "register_with_phone"
        }

        object RegisterFilledPersonalData {
            const val EVENT = "register_personal_data_filled"
        }

        object RegisterSelectedResidence {
            const val EVENT = "register_country_of_residence_selected"
        }

        object RegisterCheckedInviteCode {
            const val EVENT = "register_has_invite_code_checked"
        }

        object RegisterPressedCreatePassword {
            const val EVENT = "register_create_password_pressed"
        }

        object RegisterPressedNeedHelp {
            const val EVENT = "register_need_help"
        }

        object VerificationDocumentsSent {
            const val EVENT = "verification_documents_sent"
        }

        /**
         * PascalCase values such as this one are stored exactly as written, capitals included, so
         * a name that differs only by case is a different string.
         */
        object SetInvestmentCalculator {
            const val EVENT = "SetInvestmentCalculator"
        }

        object SelectCustomCountry {
            const val EVENT = "select_custom_country"
        }

        object SelectCustomVolatility {
            const val EVENT = "select_custom_volatility"
        }

        object ViewCalculatorOverview {
            const val EVENT = "ViewCalculatorOverview"
        }

        object OpenStocksTab {
            const val EVENT = "open_stocks_tab"
        }

        object OpenCryptoTab {
            const val EVENT = "open_crypto_tab"
        }

        object OpenCommoditiesTab {
            const val EVENT = "open_commodities_tab"
        }

        object OpenForexTab {
            const val EVENT = "open_forex_tab"
        }

        object OpenIndicesTab {
            const val EVENT = "open_indices_tab"
        }

        object ViewCopyRuleMoreOptions {
            const val EVENT = "ViewCopyRuleMoreOptions"
        }

        object ViewLeaderOverview {
            const val EVENT = "ViewLeaderOverview"
        }

        object ViewLeaderTrades {
            const val EVENT = "ViewLeaderTrades"
        }

        object ViewLeaderReview {
            const val EVENT = "ViewLeaderReview"
        }

        object SearchInstruments {
            const val EVENT = "search_instruments"
        }

        object OpenDemoTrade {
            const val EVENT = "open_demo_trade"
            /**
             * Params holds parameter keys, not values; the caller supplies the instrument name
             * under the key ap_content.
             */
            object Params {
                const val INSTRUMENT_NAME = "ap_content"
            }
        }

        object OpenRealTrade {
            const val EVENT = "open_real_trade"
            /**
             * This is the same key string as OpenDemoTrade.Params.INSTRUMENT_NAME, but it is a
             * separate constant, so changing one leaves the other as it is.
             */
            object Params {
                const val INSTRUMENT_NAME = "ap_content"
            }
        }

        object OpenInstrumentTrade {
            const val EVENT = "open_instrument_trade"
        }

        object OpenInstrumentHome {
            const val EVENT = "open_instrument_home"
        }

        object OpenInstrumentFullscreenChart {
            const val EVENT = "open_instrument_fullscreen_chart"
        }

        object OpenTradeIdeasTab {
            const val EVENT = "open_trade_ideas_tab"
        }

        object OpenOrdersTab {
            const val EVENT = "open_orders_tab"
        }

        object OpenClosedOrdersTab {
            const val EVENT = "open_closed_orders_tab"
        }

        object OpenPendingOrdersTab {
            const val EVENT = "open_pending_orders_tab"
        }

        object OpenCopyTrading {
            const val EVENT = "OpenCopyTrading"
        }

        object OpenSelfTrading {
            const val EVENT = "OpenSelfTrading"
        }

        object OpenActiveAccountHeaderOverview {
            const val EVENT = "open_active_account_header_overview"
        }

        object PressActiveAccountHeaderDeposit {
            const val EVENT = "press_active_account_header_deposit"
        }

        object OpenOrderCard {
            const val EVENT = "open_order_card"
        }

        object TapOrderCardNotActions {
            const val EVENT = "tap_order_card_not_actions"
        }

        object OpenPendingCard {
            const val EVENT = "open_pending_card"
        }

        object ConfirmCloseOrderCard {
            const val EVENT = "confirm_close_order_card"
        }

        object ConfirmPartialCloseOrderCard {
            const val EVENT = "confirm_partial_close_order_card"
        }

        object ConfirmCloseOrderList {
            const val EVENT = "confirm_close_order_list"
        }

        object ConfirmPartialCloseList {
            const val EVENT = "confirm_partial_close_list"
        }

        object CloseOrderHome {
            const val EVENT = "close_order_home"
        }

        object ScrollAnalytics {
            const val EVENT = "scroll_analytics"
        }

        object PressDepositPromo {
            const val EVENT = "press_deposit_promo_banner"
        }

        object PressTermsPromo {
            const val EVENT = "press_terms_promo_banner"
        }

        object SelectTrendFilter {
            const val EVENT = "select_trend_filter"
        }

        object SelectTimeframeFilter {
            const val EVENT = "select_timeframe_filter"
        }

        /**
         * OpenRateApp and RequestRateApp below are different events with different strings,
         * ap_rate and app_review_requested, despite their similar names.
         */
        object OpenRateApp {
            const val EVENT = "ap_rate"
        }

        object RequestRateApp {
            const val EVENT = "app_review_requested"
        }

        object Login {
            const val EVENT = "ap_login"
            /**
             * METHOD is the key; the value to put under it comes from MethodType below.
             */
            object Params {
                const val METHOD = "ap_login_method"
            }

            /**
             * These are plain strings, not an enum, so nothing stops a caller from sending some
             * other value under METHOD.
             */
            object MethodType {
                const val PHONE = "phone"
                const val EMAIL = "email"
            }
        }

        object RegistrationComplete {
            const val EVENT = "ap_complete_registration"
            object Params {
                const val METHOD = "ap_registration_method"
            }

            /**
             * These hold the same strings as Login.MethodType but are declared separately, so
             * editing one set leaves the other unchanged.
             */
            object MethodType {
                const val PHONE = "phone"
                const val EMAIL = "email"
            }
        }

        /**
         * The three Trustpilot events share the ap_trustpilot_ prefix: one for showing the sheet
         * and one for each of its two buttons.
         */
        object TrustpilotBottomSheetShown {
            const val EVENT = "ap_trustpilot_bottomsheet_shown"
        }

        object TrustpilotRateUsPressed {
            const val EVENT = "ap_trustpilot_rate_us_pressed"
        }

        object TrustpilotMaybeLaterPressed {
            const val EVENT = "ap_trustpilot_maybe_later_pressed"
        }

        object FilterApply {
            const val EVENT = "ap_filter_apply"
        }

        object RealAccountDeposit {
            const val EVENT = "ap_deposit"
        }

        object PressAllAccounts {
            const val EVENT = "see_all_accounts_pressed"
        }

        object ViewTopPerforming {
            const val EVENT = "ViewTopPerforming"
        }

        object ViewTrendingLeaders {
            const val EVENT = "ViewTrendingLeaders"
        }

        object ViewTopRated {
            const val EVENT = "ViewTopRated"
        }

        object ViewSimilarLeaders {
            const val EVENT = "ViewSimilarLeaders"
        }

        object ViewLeaderActiveAccounts {
            const val EVENT = "ViewLeaderActiveAccounts"
        }

        object ViewLeaderArchivedAccounts {
            const val EVENT = "ViewLeaderArchivedAccounts"
        }

        object ViewCalculatorChip {
            const val EVENT = "ViewCalculatorChip"
        }

        /**
         * The value ViewMyProfile differs from the object name, so a search for the recorded name
         * finds this line rather than the places that use ViewProfile.
         */
        object ViewProfile {
            const val EVENT = "ViewMyProfile"
        }

        object ViewSettings {
            const val EVENT = "ViewSettings"
        }

        object ViewSuggestImprovements {
            const val EVENT = "ViewSuggestImprovements"
        }

        object ViewReportBug {
            const val EVENT = "ViewReportBug"
        }

    }
}
