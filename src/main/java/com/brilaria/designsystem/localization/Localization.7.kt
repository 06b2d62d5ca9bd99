/*
 * Holds the string keys that name each piece of localized text as compile-time constants, grouped
 * in one nested object so callers write Localization.Key.NAME instead of a raw literal. No method
 * reads or resolves these keys here. Each constant binds a name to a fixed string. The values are
 * the constant's own name in lowercase, except TRANSFER, whose value "Transfer" keeps its capital
 * letter. Because the values are const, Kotlin copies them into every use site at compile time, so
 * a changed value reaches only code recompiled against this declaration. Region comments group
 * keys by screen or feature but do not affect compilation.
 */
package com.brilaria.designsystem.localization

/**
 * Suppresses the inspection that would suggest narrowing the visibility of members; it changes no
 * compiled code.
 */
@Suppress("MemberVisibilityCanBePrivate")
interface Localization {
    /**
     * Key is a singleton object nested in the interface, so its constants are reached through the
     * type name and need no implementation of Localization. const val is allowed here because an
     * object can hold compile-time constants, which an interface body cannot declare directly.
     */
    object Key {

        // region TwoFactorAuth
        const val TWO_FACTOR_AUTH_HELP_TITLE = "two_factor_auth_help_title"
        /**
         * The four numbered points are four separate keys, not one key holding a list. Only the
         * words FIRST to FOURTH in their names tie them together or order them, so a fifth point
         * would need its own constant.
         */
        const val TWO_FACTOR_AUTH_HELP_DESCRIPTION_POINT_FIRST =
            "two_factor_auth_help_description_point_first"
        const val TWO_FACTOR_AUTH_HELP_DESCRIPTION_POINT_SECOND =
            "two_factor_auth_help_description_point_second"
        const val TWO_FACTOR_AUTH_HELP_DESCRIPTION_POINT_THIRD =
            "two_factor_auth_help_description_point_third"
        const val TWO_FACTOR_AUTH_HELP_DESCRIPTION_POINT_FOURTH =
            "two_factor_auth_help_description_point_fourth"
        const val TWO_FACTOR_AUTH_HELP_SECOND_TITLE = "two_factor_auth_help_second_title"
        /**
         * The prefix here is TWO_FACTOR_SETUP, not TWO_FACTOR_AUTH like its neighbours, and the
         * value uses the same spelling, so a search for the auth prefix will not find this key.
         */
        const val TWO_FACTOR_SETUP_HELP_SECOND_SUBTITLE =
            "two_factor_setup_help_second_subtitle"
        // endregion TwoFactorAuth
        const val SEARCH_INSTRUMENT_TITLE = "search_instrument_title"
        const val TEXT_TRADING_HOURS = "text_trading_hours"
        /**
         * SYSTEM_DEFAULT_LANGUAGE and SETTINGS_LANGUAGE_SYSTEM_DEFAULT further down are distinct
         * strings, so they name two separate entries even though their names read alike. The same
         * holds for THEME_OPTION_SYSTEM and SETTINGS_THEME_PICKER_SYSTEM_THEME.
         */
        const val SYSTEM_DEFAULT_LANGUAGE = "system_default_language"
        const val TEXT_LEVERAGE = "text_leverage"
        const val TITLE_PASSWORD_RECOVERY = "title_password_recovery"
        const val STATUS_REJECTED = "status_rejected"

        // region Error
        const val TITLE_ERROR = "title_error"
        const val SMTH_WENT_WRONG = "smth_went_wrong"
        /**
         * The phone and email cases have separate keys with distinct values, so neither can stand
         * in for the other.
         */
        const val USER_WITH_PHONE_NOT_EXIST = "user_with_phone_not_exist"
        const val USER_WITH_EMAIL_NOT_EXIST = "user_with_email_not_exist"
        // endregion Error

        // region MakeTransaction
        const val TITLE_RESULT = "title_result"
        const val TITLE_TAKE_PROFIT = "title_take_profit"
        const val TITLE_OPEN_PRICE = "title_open_price"
        const val TITLE_CURRENT_PRICE = "title_current_price"
        const val TITLE_CLOSE_PRICE = "title_close_price"
        // endregion MakeTransaction
        // region Settings
        const val SETTINGS_TITLE = "settings_title"
        const val SETTINGS_TIMEZONE = "settings_timezone"
        const val SETTINGS_BIOMETRICS = "settings_biometrics"
        const val SETTINGS_BIOMETRICS_DESCRIPTION = "settings_biometrics_description"
        const val SETTINGS_CHART_CACHE = "settings_chart_cache"
        const val SETTINGS_CHART_CACHE_CLEAN = "settings_chart_cache_clean"
        /**
         * ALWAYS, WIFI and NEVER are three option keys next to the CLEAN key. They are plain
         * strings with no enum or ordering attached, and this object defines no mapping from a
         * setting value to any of them.
         */
        const val SETTINGS_CHART_CACHE_ALWAYS = "settings_chart_cache_always"
        const val SETTINGS_CHART_CACHE_WIFI = "settings_chart_cache_wifi"
        const val SETTINGS_CHART_CACHE_NEVER = "settings_chart_cache_never"
        const val SETTINGS_PASSCODE_AUTHORIZE_TITLE =
            "settings_passcode_authorize_title"
        const val SETTINGS_PASSCODE_CHANGE = "settings_passcode_change"
        const val SETTINGS_PASSCODE_ENTER = "settings_passcode_enter"
        const val SETTINGS_PASSCODE_FORGOT = "settings_passcode_forgot"
        const val SETTINGS_THEME_PICKER_TITLE = "settings_theme_picker_title"
        const val SETTINGS_THEME_PICKER_DESCRIPTION = "settings_theme_picker_description"
        const val SETTINGS_THEME_PICKER_SYSTEM_THEME = "settings_theme_picker_system_theme"
        /**
         * This passcode rule lives in the settings region. The setup region below has its own
         * SETUP_CONFIRM_PASSCODE_ERROR, and the two values differ.
         */
        const val SETTINGS_PASSCODE_CAN_NOT_USE_SAME = "settings_passcode_can_not_use_same"
        const val SETTINGS_LANGUAGE_SYSTEM_DEFAULT = "settings_language_system_default"
        // endregion Settings

        // region Setup
        const val SETUP_CREATE_PASSCODE_TITLE = "setup_create_passcode_title"
        const val SETUP_CONFIRM_PASSCODE_TITLE = "setup_confirm_passcode_title"
        const val SETUP_CONFIRM_PASSCODE_ERROR = "setup_confirm_passcode_error"
        const val SETUP_ALLOW_USE_BIOMETRIC_FINGERPRINT =
            "setup_allow_use_biometric_fingerprint"
        const val SETUP_ALLOW_USE_BIOMETRIC_IDENTIFICATION_DESCRIPTION =
            "setup_allow_use_biometric_identification_description"
        const val SETUP_CHANGE_PASSCODE_SUCCESS = "setup_change_passcode_success"
        // endregion Setup
        const val TITLE_VERIFICATION = "title_verification"
        const val DIDNT_SOLVE_PROBLEM = "didnt_solve_problem"
        const val USE_LOCAL_TIME_DESCRIPTION = "use_local_time_description"
        // region VerificationEmail
        const val VERIFICATION_EMAIL_TITLE = "verification_email_title"
        const val VERIFICATION_EMAIL_SUBTITLE = "verification_email_subtitle"
        /**
         * The key string ends in _to, just as the name does. This constant carries no placeholder
         * or argument; it holds only the key.
         */
        const val VERIFICATION_ENTER_VERIFICATION_CODE_THAT_WE_SENT_TO =
            "verification_enter_verification_code_that_we_sent_to"
        // endregion VerificationEmail
        const val VERIFICATION_EMAIL_VERIFY = "verification_email_verify"
        /**
         * VERIFICATION_EMAIL_VERIFY and this key sit after the region's end comment but share the
         * verification_email_ prefix, so the region markers do not enclose every email key.
         */
        const val VERIFICATION_EMAIL_INVALID_EMAIL_ADDRESS =
            "verification_email_invalid_email_address"

        // region VerificationPhone
        const val VERIFICATION_PHONE_TITLE = "verification_phone_title"
        const val VERIFICATION_PHONE_SUBTITLE = "verification_phone_subtitle"
        const val VERIFICATION_PHONE_INVALID_NUMBER = "verification_phone_invalid_number"
        const val VERIFICATION_PHONE_HINT = "verification_phone_hint"
        const val VERIFICATION_MOBILE_PHONE_TITLE = "verification_mobile_phone_title"
        // endregion VerificationPhone

        const val VERIFICATION_DIDNT_SOLVE_PROBLEM_TITLE =
            "verification_didnt_solve_problem_title"
        const val VERIFICATION_CONFIRM_PROCEED = "verification_confirm_proceed"

        // region VerificationFatca
        const val VERIFICATION_FATCA_TITLE = "verification_fatca_title"
        const val VERIFICATION_FATCA_SUBTITLE = "verification_fatca_subtitle"
        const val VERIFICATION_FATCA_US_UK_RESIDENT = "verification_fatca_us_uk_resident"
        const val VERIFICATION_FATCA_TIN_NUMBER = "verification_fatca_tin_number"
        const val VERIFICATION_FATCA_POLITICIAN = "verification_fatca_politician"
        const val VERIFICATION_FATCA_DATE_OF_BIRTH = "verification_fatca_date_of_birth"
        const val VERIFICATION_FATCA_CITY = "verification_fatca_city"
        const val VERIFICATION_FATCA_STREET = "verification_fatca_street"
        const val VERIFICATION_FATCA_ZIP_CODE = "verification_fatca_zip_code"
        /**
         * VERIFICATION_FATCA_FUNDS_SOURCE is the bare prefix of the keys in the funds source
         * region below. It is still a key of its own with its own value, not a group containing
         * them.
         */
        const val VERIFICATION_FATCA_FUNDS_SOURCE = "verification_fatca_funds_source"
        /**
         * Likewise, VERIFICATION_FATCA_INVESTMENT is a standalone key whose value is the prefix of
         * the amount keys further down. Kotlin sees no link between them.
         */
        const val VERIFICATION_FATCA_INVESTMENT = "verification_fatca_investment"
        const val VERIFICATION_FATCA_ANNUAL_INCOME = "verification_fatca_annual_income"
        const val VERIFICATION_FATCA_FUNDS_TO_INVEST = "verification_fatca_funds_to_invest"
        const val VERIFICATION_FATCA_CONFIRM = "verification_fatca_confirm"
        // endregion VerificationFatca

        const val VERIFICATION_PREMIUM_TITLE = "verification_premium_title"
        const val VERIFICATION_PREMIUM_SUBTITLE = "verification_premium_subtitle"
        /**
         * UNVERIFIED_PREFIX and VERIFIED_PREFIX are paired keys. The word prefix appears only in
         * the name and value; this object does not join either value with other text.
         */
        const val VERIFICATION_PREMIUM_UNVERIFIED_PREFIX =
            "verification_premium_unverified_prefix"
        const val VERIFICATION_PREMIUM_VERIFIED_PREFIX =
            "verification_premium_verified_prefix"
        /**
         * The five feature keys differ only by a trailing digit from 1 to 5, kept in both name and
         * value. Nothing here builds a key from a number, so a sixth feature needs a new constant.
         */
        const val VERIFICATION_PREMIUM_FEATURE_1 = "verification_premium_feature_1"
        const val VERIFICATION_PREMIUM_FEATURE_2 = "verification_premium_feature_2"
        const val VERIFICATION_PREMIUM_FEATURE_3 = "verification_premium_feature_3"
        const val VERIFICATION_PREMIUM_FEATURE_4 = "verification_premium_feature_4"
        const val VERIFICATION_PREMIUM_FEATURE_5 = "verification_premium_feature_5"
        const val VERIFICATION_PREMIUM_BENEFITS_UNVERIFIED_TITLE =
            "verification_premium_benefits_unverified_title"
        const val VERIFICATION_PREMIUM_BENEFITS_VERIFIED_TITLE =
            "verification_premium_benefits_verified_title"
        const val VERIFICATION_PREMIUM_BENEFITS_DEPOSIT =
            "verification_premium_benefits_deposit"
        /**
         * DEPOSIT_BONUS's value begins with the DEPOSIT key's value, so any matching of keys by
         * prefix would pick up both.
         */
        const val VERIFICATION_PREMIUM_BENEFITS_DEPOSIT_BONUS =
            "verification_premium_benefits_deposit_bonus"
        const val VERIFICATION_PREMIUM_BENEFITS_BANK_TRANSFERS =
            "verification_premium_benefits_bank_transfers"
        const val VERIFICATION_PREMIUM_BENEFITS_INSTANT_TRANSFERS =
            "verification_premium_benefits_instant_transfers"
        const val VERIFICATION_PREMIUM_BENEFITS_EXCLUSIVE_PROMOS =
            "verification_premium_benefits_exclusive_promos"

        // region VerificationFatcaFundsSource
        const val VERIFICATION_FATCA_FUNDS_SOURCE_SALARY_INCOME =
            "verification_fatca_funds_source_salary_income"
        const val VERIFICATION_FATCA_FUNDS_SOURCE_ESTATE_INCOME =
            "verification_fatca_funds_source_estate_income"; const val VERIFICATION_FATCA_FUNDS_SOURCE_SAVINGS =
            "verification_fatca_funds_source_savings"
        const val VERIFICATION_FATCA_FUNDS_SOURCE_INVESTMENT =
            "verification_fatca_funds_source_investment"
        const val VERIFICATION_FATCA_FUNDS_SOURCE_GOV_ASSISTANCE =
            "verification_fatca_funds_source_gov_assistance"; const val VERIFICATION_FATCA_FUNDS_SOURCE_LOAN =
            "verification_fatca_funds_source_loan"
        const val VERIFICATION_FATCA_FUNDS_SOURCE_ROYALTIES =
            "verification_fatca_funds_source_royalties"
        const val VERIFICATION_FATCA_FUNDS_SOURCE_GIFTS_AND_INHERITANCE =
            "verification_fatca_funds_source_gifts_and_inheritance"; const val VERIFICATION_FATCA_FUNDS_SOURCE_OTHER =
            "verification_fatca_funds_source_other"
        // endregion VerificationFatcaFundsSource


        // region VerificationFatcaSavedIncome
        const val VERIFICATION_FATCA_INVESTMENT_LESS_THAN_5000 =
            "verification_fatca_investment_less_than_5000"
        /**
         * The amounts are digits inside the key text only. Nothing here parses or compares them,
         * so the ten keys in this region carry no numeric bounds; between_5000_10000, for example,
         * is one opaque string.
         */
        const val VERIFICATION_FATCA_INVESTMENT_BETWEEN_5000_10000 =
            "verification_fatca_investment_between_5000_10000"
        const val VERIFICATION_FATCA_INVESTMENT_LESS_THAN_10000 =
            "verification_fatca_investment_less_than_10000"
        const val VERIFICATION_FATCA_INVESTMENT_BETWEEN_10000_50000 =
            "verification_fatca_investment_between_10000_50000"
        const val VERIFICATION_FATCA_INVESTMENT_BETWEEN_50000_100000 =
            "verification_fatca_investment_between_50000_100000"
        const val VERIFICATION_FATCA_INVESTMENT_BETWEEN_100000_500000 =
            "verification_fatca_investment_between_100000_500000"
        const val VERIFICATION_FATCA_INVESTMENT_BETWEEN_500000_1000000 =
            "verification_fatca_investment_between_500000_1000000"
        const val VERIFICATION_FATCA_INVESTMENT_BETWEEN_1000000_5000000 =
            "verification_fatca_investment_between_1000000_5000000"
        /**
         * Declaration order sets no value. This key for more than 1000000 sits after the 1000000
         * to 5000000 key, and reordering these lines changes nothing at runtime.
         */
        const val VERIFICATION_FATCA_INVESTMENT_MORE_THAN_1000000 =
            "verification_fatca_investment_more_than_1000000"
        const val VERIFICATION_FATCA_INVESTMENT_MORE_THAN_5000000 =
            "verification_fatca_investment_more_than_5000000"
        // endregion VerificationFatcaSavedIncome

        // region Verification status
        const val VERIFICATION_STATUS_VERIFY_EMAIL =
            "verification_status_verify_email"
        const val VERIFICATION_STATUS_VERIFY_PHONE =
            "verification_status_verify_phone"
        const val VERIFICATION_STATUS_UPLOAD_PERSONAL_ID =
            "verification_status_upload_personal_id"
        const val VERIFICATION_STATUS_UPLOAD_PERSONAL_ID_HINT =
            "verification_status_upload_personal_id_hint"
        const val VERIFICATION_STATUS_UPLOAD_ADDRESS_PROOF =
            "verification_status_upload_address_proof"
        /**
         * The country suffix is part of the key string. A general address hint,
         * UPLOAD_PROOF_OF_ADDRESS_HINT, is declared separately further down with a different
         * prefix.
         */
        const val VERIFICATION_STATUS_UPLOAD_ADDRESS_PROOF_HINT_INDIA =
            "verification_status_upload_address_proof_hint_india"
        const val VERIFICATION_STATUS_ADD_ADDRESS =
            "verification_status_add_address"
        const val VERIFICATION_STATUS_UNDER_REVIEW =
            "verification_status_under_review"
        /**
         * DOCUMENT, ID and ADDRESS each get a reverification key and a failed key, six in all,
         * paired by that middle word. Only the document reverification key ends in _needed.
         */
        const val VERIFICATION_STATUS_DOCUMENT_REVERIFICATION_NEEDED =
            "verification_status_document_reverification_needed"
        const val VERIFICATION_STATUS_ID_REVERIFICATION =
            "verification_status_id_reverification"
        const val VERIFICATION_STATUS_ADDRESS_REVERIFICATION =
            "verification_status_address_reverification"
        const val VERIFICATION_STATUS_DOCUMENT_VERIFICATION_FAILED =
            "verification_status_document_verification_failed"
        const val VERIFICATION_STATUS_ID_VERIFICATION_FAILED =
            "verification_status_id_verification_failed"
        const val VERIFICATION_STATUS_ADDRESS_VERIFICATION_FAILED =
            "verification_status_address_verification_failed"
        // endregion Verification status




        const val VERIFICATION_DOCUMENTS_PROCESSING_TITLE =
            "verification_documents_processing_title"
        const val VERIFICATION_DOCUMENTS_PROCESSING_SUBTITLE =
            "verification_documents_processing_subtitle"
        const val VERIFY_COUNTRY_OF_RESIDENCE_JURISDICTION_TERM_TITLE =
            "verify_country_of_residence_jurisdiction_term_title"
        const val VERIFY_COUNTRY_OF_RESIDENCE = "verify_country_of_residence"
        const val VERIFY_CITIZENSHIP = "verify_citizenship"
        const val UPLOAD_PROOF_OF_ADDRESS_HINT =
            "upload_proof_of_address_hint"
        const val TITLE_PROOF_OF_ADDRESS = "title_proof_of_address"
        const val UPLOAD_STORAGE_PERMISSION_DENIED =
            "upload_storage_permission_denied"
        const val TRADING_WIDGET_TARGET_PRICE_TITLE =
            "trading_widget_target_price_title"
        /**
         * TRADING_WIDGET_QUANTAMENTAL_RATING_HISTORY_TITLE further down extends this value with
         * _history, and the two keys are distinct strings.
         */
        const val TRADING_WIDGET_QUANTAMENTAL_RATING_TITLE =
            "trading_widget_quantamental_rating_title"
        const val TRADING_WIDGET_FUNDAMENTAL_SIGNAL_TITLE =
            "trading_widget_fundamental_signal_title"
        const val TRADING_WIDGET_NEWS_FEED_TITLE =
            "trading_widget_news_feed_title"
        const val TRADING_WIDGET_TECHNICAL_SUMMARY_SCORE_TITLE =
            "trading_widget_technical_summary_score_title"

        const val TRADING_WIDGET_EARNINGS_CALENDAR_TITLE =
            "trading_widget_earnings_calendar_title"
        const val TRADING_WIDGET_FEAR_INDEX_HISTORY_TITLE =
            "trading_widget_fear_index_history_title"
        const val TRADING_WIDGET_FEAR_INDEX_MARKET_COMPARISON_TITLE =
            "trading_widget_fear_index_market_comparison_title"

        /**
         * Tab title keys are scattered among the widget keys: news here, then info, fundamental,
         * sentimental and overview further down. All five follow the trading_..._tab_title
         * pattern.
         */
        const val TRADING_NEWS_TAB_TITLE = "trading_news_tab_title"
        const val TRADING_WIDGET_MENTIONS_HISTORY_TITLE =
            "trading_widget_mentions_history_title"
        const val TRADING_WIDGET_MENTIONS_SOURCES_TITLE =
            "trading_widget_mentions_sources_title"
        const val TRADING_WIDGET_SENTIMENT_HISTORY_TITLE =
            "trading_widget_sentiment_history_title"
        const val TRADING_WIDGET_SENTIMENT_SCORE_TITLE =
            "trading_widget_sentiment_score_title"
        const val TRADING_WIDGET_SENTIMENT_SUBJECTIVITY_TITLE =
            "trading_widget_sentiment_subjectivity_title"

        const val TRADING_WIDGET_SENTIMENT_SIGNAL_TITLE =
            "trading_widget_sentiment_signal_title"

        const val TRADING_INFO_TAB_TITLE = "trading_info_tab_title"
        const val TRADING_WIDGET_KEY_STATS_TITLE =
            "trading_widget_key_stats_title"

        const val TRADING_WIDGET_CONFIDENCE_TITLE =
            "trading_widget_confidence_title"
        /**
         * RE_INVEST is a key on its own, and RE_INVEST_TITLE and RE_INVEST_SUB_TITLE extend its
         * value. SUB_TITLE is written as two words in both name and value.
         */
        const val RE_INVEST = "re_invest"
        const val RE_INVEST_TITLE = "re_invest_title"
        const val RE_INVEST_SUB_TITLE = "re_invest_sub_title"

        const val ST_PRO_STP = "st_pro_stp"
        const val TRADING_WIDGET_FACTORS_TITLE =
            "trading_widget_factors_title"
        const val TRADING_WIDGET_ANALYST_CONSENSUS_RATING_TITLE =
            "trading_widget_analyst_consensus_rating_title"
        const val TRADING_WIDGET_OVERALL_MENTIONS_TITLE =
            "trading_widget_overall_mentions_title"
        const val TRADING_FUNDAMENTAL_TAB_TITLE =
            "trading_fundamental_tab_title"
        const val TRADING_SENTIMENTAL_TAB_TITLE =
            "trading_sentimental_tab_title"
        const val TRADING_OVERVIEW_TAB_TITLE = "trading_overview_tab_title"
        const val TRADING_WIDGET_QUANTAMENTAL_RATING_HISTORY_TITLE =
            "trading_widget_quantamental_rating_history_title"
        const val TRADING_WIDGET_FAIR_VALUE_TITLE =
            "trading_widget_fair_value_title"

        /**
         * The local and server variants are two keys side by side, separate from
         * TEXT_TRADING_HOURS near the top. Nothing here chooses between them.
         */
        const val TRADING_HOURS_LOCAL = "trading_hours_local"
        const val TRADING_HOURS_SERVER = "trading_hours_server"
        const val SHARE_COPY_RESULT_VALUE_IN_USD =
            "share_copy_result_value_in_usd"
        /**
         * These four status keys and STATUS_REJECTED near the top share the status_ prefix but are
         * declared apart; Key has no grouping beyond the names.
         */
        const val STATUS_TRADABLE = "status_tradable"
        const val STATUS_CLOSE_ONLY = "status_close_only"
        const val STATUS_TRADING_BREAK = "status_trading_break"
        const val STATUS_MARKET_CLOSED = "status_market_closed"
        /**
         * The four support option keys differ only in their last word, and each value repeats that
         * word in lowercase.
         */
        const val SUPPORT_OPTION_MESSENGER = "support_option_messenger"
        const val SUPPORT_OPTION_TELEGRAM = "support_option_telegram"
        const val SUPPORT_OPTION_WHATSAPP = "support_option_whatsapp"
        const val SUPPORT_OPTION_LINE = "support_option_line"

        /**
         * The review title, content and two actions are four separate keys, so each action has its
         * own text entry.
         */
        const val TRUSTPILOT_REVIEW_TITLE = "trustpilot_review_title"
        const val TRUSTPILOT_REVIEW_CONTENT =
            "trustpilot_review_content"
        const val TRUSTPILOT_REVIEW_ACTION =
            "trustpilot_review_action"
        const val TRUSTPILOT_REVIEW_POSTPONE_ACTION =
            "trustpilot_review_postpone_action"

        // region INSTRUMENT DETAILS
        const val TITLE_CREATE_ACCOUNT = "title_create_account"

        // endregion INSTRUMENT DETAILS

        // region ACCOUNTS
        const val TRANSFER = "Transfer"
        /**
         * TRANSFER, just above, has a value with a capital T, unlike the lowercase values around
         * it. Because the string is the key itself, that spelling is part of it.
         */
        const val SELECT_ACCOUNT_TYPE_TITLE = "select_account_type_title"
        // endregion ACCOUNTS

        // region TRADING PREFERENCES
        const val TRADING_PREF_TP_SL_PRICE = "trading_pref_tp_sl_price"
        /**
         * Each trading preference comes as a pair: a label key and the same key with _description
         * appended, as in trading_pref_amount and trading_pref_amount_description. There are five
         * such pairs in this region.
         */
        const val TRADING_PREF_TP_SL_PRICE_DESCRIPTION = "trading_pref_tp_sl_price_description"
        const val THEME_OPTION_DARK = "theme_option_dark"
        const val THEME_OPTION_LIGHT = "theme_option_light"
        const val THEME_OPTION_SYSTEM = "theme_option_system"
        const val TRADING_PREF_ONE_CLICK_TRADING = "trading_pref_one_click_trading"
        const val TRADING_PREF_ONE_CLICK_TRADING_DESCRIPTION = "trading_pref_one_click_trading_description"
        /**
         * SL_TP_LEVELS reverses the order of TP_SL_PRICE above. They are different strings, so one
         * cannot be used in place of the other.
         */
        const val TRADING_PREF_SL_TP_LEVELS = "trading_pref_sl_tp_levels"
        const val TRADING_PREF_SL_TP_LEVELS_DESCRIPTION = "trading_pref_sl_tp_levels_description"
        const val TRADING_PREF_TRIGGER_VALIDATION = "trading_pref_trigger_validation"
        const val TRADING_PREF_TRIGGER_VALIDATION_DESCRIPTION = "trading_pref_trigger_validation_description"
        const val TRADING_PREF_AMOUNT = "trading_pref_amount"
        const val TRADING_PREF_AMOUNT_DESCRIPTION = "trading_pref_amount_description"
        // endregion TRADING PREFERENCES

        // region Date
        const val SUNDAY_TITLE_LONG = "sunday_title_long"
        /**
         * The seven weekday keys start at Sunday, each with the _title_long suffix. No index is
         * attached to them, so declaration order does not map day numbers to keys.
         */
        const val MONDAY_TITLE_LONG = "monday_title_long"
        const val TUESDAY_TITLE_LONG = "tuesday_title_long"
        const val WEDNESDAY_TITLE_LONG = "wednesday_title_long"
        const val THURSDAY_TITLE_LONG = "thursday_title_long"
        const val FRIDAY_TITLE_LONG = "friday_title_long"
        const val SATURDAY_TITLE_LONG = "saturday_title_long"
        // endregion Date
    }
}
