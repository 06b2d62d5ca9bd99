package com.brilaria.designsystem.localization

// Localization key constants for authentication and registration screens, chart settings,
// calendar, contact, copy rules and account creation.
interface Localization {

    /**
     * Because this class is nested in an interface, it is implicitly static. Callers reach a key
     * as Localization.Key.NAME without any instance. Every value is a lookup string that has to
     * match the translation tables exactly, including case. The constant name is only the Kotlin
     * handle for it.
     */
    class Key {
        /**
         * Each entry is a const val, so the compiler inlines the string into every call site. A
         * changed value therefore reaches only modules that are rebuilt. An edited value also does
         * not fail at compile time; it just stops matching its translation. Renaming a constant
         * while keeping its value is the safe direction. Changing a value means changing the
         * tables too.
         */
        companion object {
            /**
             * Both the constant name and its value spell "confirm" with the Cyrillic letter es
             * (U+0441) in place of a Latin "c". A key typed out by hand with a Latin "c" will look
             * identical but will not match this one. Reference this constant instead of retyping
             * the string, and keep the escape so the value stays the same as the lookup tables
             * expect.
             */
            const val AUTH_СONFIRM_AND_CONTINUE = "auth_\u0441onfirm_and_continue"
            const val AUTH_WEBVIEW_DISABLED_TITLE = "auth_webview_disabled_title"
            const val AUTH_WEBVIEW_DISABLED_DESCRIPTION = "auth_webview_disabled_description"
            const val AUTH_SELECT_REAL_INFORMATION_SUBTITLE = "auth_select_real_information_subtitle"
            const val AUTH_REGISTER_TERMS_SUBSTRING = "auth_register_terms_substring"
            const val AUTH_REGISTER_TERMS_PART_TWO = "auth_register_terms_part_two"
            const val AUTH_REGISTER_PRIVACY_POLICY_SUBSTRING = "auth_register_privacy_policy_substring"
            const val AUTH_REGISTER_HELP_FIRST_TITLE = "auth_register_help_first_title"
            const val AUTH_REGISTER_HELP_SECOND_TITLE = "auth_register_help_second_title"
            const val AUTH_REGISTER_HELP_SECOND_SUBTITLE = "auth_register_help_second_subtitle"
            const val AUTH_REGISTER_PERSONAL_DATA_FIRST_NAME_HINT = "auth_register_personal_data_first_name_hint"
            const val AUTH_REGISTER_PERSONAL_DATA_LAST_NAME_HINT = "auth_register_personal_data_last_name_hint"
            const val AUTH_REGISTER_INVITE_CODE = "auth_register_invite_code"
            const val AUTH_REGISTER_WITH_EMAIL = "auth_register_with_email"
            const val AUTH_REGISTER_WITH_PHONE = "auth_register_with_phone"
            const val AUTH_REGISTER_RESEND_CODE_SMS = "auth_register_resend_code_sms"
            const val AUTH_REGISTER_RESEND_CODE_EMAIL = "auth_register_resend_code_email"
            const val AUTH_REGISTER_RESEND_CODE_SHEET_SUBTITLE = "auth_register_resend_code_sheet_subtitle"
            const val AUTH_REGISTER_INVITATION_CODE_TITLE = "auth_register_invitation_code_title"
            const val AUTH_REGISTER_INVITATION_CODE_PLACEHOLDER = "auth_register_invitation_code_placeholder"
            /**
             * The _ANDROID suffix is part of the lookup string, not just the Kotlin name. This key
             * resolves on its own and shares nothing with any unsuffixed key of a similar name.
             * The same holds for the other _ANDROID and _IOS entries below.
             */
            const val AUTH_REGISTER_RESEND_CODE_EMAIL_TIMER_ANDROID = "auth_register_resend_code_email_timer_android"
            const val AUTH_REGISTER_RESEND_CODE_SMS_TIMER_ANDROID = "auth_register_resend_code_sms_timer_android"
            const val AUTH_REGISTER_RESEND_CODE_WHATSAPP_TIMER_ANDROID = "auth_register_resend_code_whatsapp_timer_android"
            const val AUTH_REGISTER_RESEND_CODE = "auth_register_resend_code"
            const val AUTH_TIMER_PIN_ERROR = "auth_timer_pin_error"
            const val AUTH_REGISTER_SEND_CODE_SMS = "auth_register_send_code_sms"
            const val AUTH_REGISTER_SEND_CODE_WHATSAPP = "auth_register_send_code_whatsapp"
            const val AUTH_REGISTER_SEND_CODE_EMAIL = "auth_register_send_code_email"
            const val AUTH_REGISTER_TITLE = "auth_register_title"
            const val AUTH_WELCOME_TITLE = "auth_welcome_title"
            const val AUTH_WELCOME_TITLE_S4Y = "auth_welcome_title_s4y"
            const val AUTH_SALES_POINT_TITLE5 = "auth_sales_point_title5"
            const val AUTH_UNEXPECTED_ERROR = "auth_unexpected_error"
            const val BIOMETRIC_LOGIN_TITLE = "biometric_login_title"
            const val BIOMETRIC_LOGIN_ERROR = "biometric_login_error"
            const val BUTTON_CLOSE = "button_close"
            const val BUTTON_CANCEL = "button_cancel"
            const val BUTTON_OPEN_SETTINGS = "button_open_settings"
            const val CAMERA_PERMISSION_DENIED = "camera_permission_denied"
            const val BUTTON_SAVE = "button_save"
            const val BUTTON_CHANGE = "button_change"
            const val BIOMETRIC_SETTING_ERROR_TITLE = "biometric_setting_error_title"
            const val BIOMETRIC_SETTING_ERROR_DISMISS = "biometric_setting_error_dismiss"
            const val BIOMETRIC_SETTING_ERROR_OPEN_SETTINGS = "biometric_setting_error_open_settings"
            /**
             * This block defines keys for only the one and few forms. Choosing between them is
             * left to the caller. This object does no plural selection.
             */
            const val COMMON_DAYS_PLURAL_ONE = "common_days_plural_one"
            const val COMMON_DAYS_PLURAL_FEW = "common_days_plural_few"
            const val CHART_SETTINGS_TIMEFRAME = "chart_settings_timeframe"
            const val CHART_SETTINGS_CHART_TYPE = "chart_settings_chart_type"
            const val CHART_SETTINGS_SHOW_POSITIONS = "chart_settings_show_positions"
            const val CHART_SETTINGS_TYPE_CANDLESTICK = "chart_settings_type_candlestick"
            const val CHART_SETTINGS_TYPE_BARS = "chart_settings_type_bars"
            const val CHART_SETTINGS_TYPE_LINE = "chart_settings_type_line"
            const val CHART_SETTINGS_TYPE_AREA = "chart_settings_type_area"
            const val CHART_SETTINGS_TYPE_BASELINE = "chart_settings_type_baseline"
            const val CHART_SETTINGS_TYPE_HEIKEN_ASHI = "chart_settings_type_heiken_ashi"
            const val CHART_SETTINGS_TYPE_HOLLOW_CANDLES = "chart_settings_type_hollow_candles"
            const val CHART_SETTINGS_TYPE_COLUMNS = "chart_settings_type_columns"
            const val CHART_SETTINGS_TYPE_HIGH_LOW = "chart_settings_type_high_low"
            const val CHANGE_LANGUAGE = "change_language"
            const val BUTTON_PARTIAL_CLOSE = "button_partial_close"
            const val CALENDAR_TODAY = "calendar_today"
            const val CALENDAR_TOMORROW = "calendar_tomorrow"
            const val CALENDAR_FILTER_NO_RESULTS = "calendar_filter_no_results"
            const val CALENDAR_LOW = "calendar_low"
            const val CALENDAR_MEDIUM = "calendar_medium"
            const val CALENDAR_HIGH = "calendar_high"
            const val CALENDAR_ACTUAL = "calendar_actual"
            const val CALENDAR_FORECAST = "calendar_forecast"
            const val CALENDAR_PREVIOUS = "calendar_previous"
            const val CALENDAR_VOLATILITY = "calendar_volatility"
            const val CALENDAR_COUNTRY = "calendar_country"
            const val CALENDAR_PERIOD = "calendar_period"
            const val CALENDAR_APPLY = "calendar_apply"
            const val CALENDAR_REVISED_FROM = "calendar_revised_from"
            const val CALENDAR_SHOW_EXPIRED_EVENTS = "calendar_show_expired_events"
            const val COUNTRY_PICKER_TITLE = "country_picker_title"
            const val BUTTON_FORGOT_PASSWORD = "button_forgot_password"
            const val CONTACT_PLACEHOLDER_EMAIL = "contact_placeholder_email"
            const val CONTACT_PLACEHOLDER_FREE_PHONE = "contact_placeholder_free_phone"
            const val CONTACT_PLACEHOLDER_INTERNET_CALL = "contact_placeholder_internet_call"
            const val CONTACT_PLACEHOLDER_WORKING_HOURS = "contact_placeholder_working_hours"
            const val CONTACT_ALL_LANGUAGES = "contact_all_languages"
            /**
             * These four keys carry no screen prefix, unlike the entries around them. Their values
             * are bare words that equal their lowercased names. Anything else that uses the key
             * "classic" or "cent" shares the same translation.
             */
            const val CLASSIC = "classic"
            const val CENT = "cent"
            const val CLASSIC_NDD = "classic_ndd"
            const val CENT_NDD = "cent_ndd"
            const val CREATE_ACCOUNT_POPULAR_TAG = "create_account_popular_tag"
            const val CREATE_ACCOUNT_BUTTON = "create_account_button"
            const val CREATE_ACCOUNT_KEY_FEATURES = "create_account_key_features"
            const val CREATE_ACCOUNT_MARKET_EXECUTION = "create_account_market_execution"
            const val CREATE_ACCOUNT_SWAP_OVERNIGHT_TITLE = "create_account_swap_overnight_title"
            const val CREATE_ACCOUNT_SWAP_OVERNIGHT_BUTTON = "create_account_swap_overnight_button"
            const val CREATE_ACCOUNT_SWAP_REGULAR_TITLE = "create_account_swap_regular_title"
            const val CREATE_ACCOUNT_SWAP_REGULAR_DESCRIPTION = "create_account_swap_regular_description"
            const val CREATE_ACCOUNT_SWAP_FREE_TITLE = "create_account_swap_free_title"
            const val CREATE_ACCOUNT_SWAP_FREE_DESCRIPTION = "create_account_swap_free_description"
            const val CREATE_ACCOUNT_SWAP_FEE_TITLE = "create_account_swap_fee_title"
            const val CREATE_ACCOUNT_SWAP_FEE_DESCRIPTION = "create_account_swap_fee_description"
            const val CREATE_ACCOUNT_CURRENCY = "create_account_currency"
            const val CREATE_ACCOUNT_LEVERAGE = "create_account_leverage"
            const val CREATE_ACCOUNT_PLATFORM_TYPE_TITLE = "create_account_platform_type_title"
            const val CREATE_ACCOUNT_SUCCESS_TOAST_MESSAGE_ANDROID = "create_account_success_toast_message_android"
            const val CREATE_ACCOUNT_DEMO_ACCOUNT_TITLE = "create_account_demo_account_title"
            const val CREATE_ACCOUNT_DEMO_ACCOUNT_LONG_DESCRIPTION = "create_account_demo_account_long_description"
            const val CREATE_ACCOUNT_CLASSIC_STANDARD_TITLE = "create_account_classic_standard_title"
            const val CREATE_ACCOUNT_CLASSIC_STANDARD_DESCRIPTION = "create_account_classic_standard_description"
            /**
             * Both this key and the unsuffixed description above it are declared here. Each has
             * its own value, so looking up one never falls back to the other.
             */
            const val CREATE_ACCOUNT_CLASSIC_STANDARD_DESCRIPTION_IOS = "create_account_classic_standard_description_ios"
            const val CREATE_ACCOUNT_CLASSIC_STANDARD_NO_COMMISSION = "create_account_classic_standard_no_commission"
            const val CREATE_ACCOUNT_CLASSIC_STANDARD_VARIABLE_SPREAD = "create_account_classic_standard_variable_spread"
            const val CREATE_ACCOUNT_CLASSIC_STANDARD_UNLIMITED_ORDERS = "create_account_classic_standard_unlimited_orders"
            const val CREATE_ACCOUNT_CLASSIC_PRO_TITLE = "create_account_classic_pro_title"
            const val CREATE_ACCOUNT_CLASSIC_PRO_DESCRIPTION = "create_account_classic_pro_description"
            const val CREATE_ACCOUNT_CLASSIC_PRO_DESCRIPTION_IOS = "create_account_classic_pro_description_ios"
            const val CREATE_ACCOUNT_CLASSIC_PRO_COMMISSION = "create_account_classic_pro_commission"
            const val CREATE_ACCOUNT_CLASSIC_PRO_STOP_LEVEL = "create_account_classic_pro_stop_level"
            const val CREATE_ACCOUNT_CLASSIC_PRO_LEVEL_TWO_QUOTES = "create_account_classic_pro_level_two_quotes"
            const val CREATE_ACCOUNT_CLASSIC_PRO_OPEN_ORDERS = "create_account_classic_pro_open_orders"
            const val CREATE_ACCOUNT_CLASSIC_PRO_ORDERS_HISTORY = "create_account_classic_pro_orders_history"
            const val CREATE_ACCOUNT_CLASSIC_PRO_LOT_SIZE = "create_account_classic_pro_lot_size"
            const val CREATE_ACCOUNT_CENT_STANDARD_TITLE = "create_account_cent_standard_title"
            const val CREATE_ACCOUNT_CENT_STANDARD_DESCRIPTION = "create_account_cent_standard_description"
            const val CREATE_ACCOUNT_CENT_STANDARD_DESCRIPTION_DETAILED = "create_account_cent_standard_description_detailed"
            const val CREATE_ACCOUNT_CENT_STANDARD_LOT_SIZE = "create_account_cent_standard_lot_size"
            const val CREATE_ACCOUNT_CENT_STANDARD_UNLIMITED_HISTORY = "create_account_cent_standard_unlimited_history"
            const val CREATE_ACCOUNT_CENT_PRO_TITLE = "create_account_cent_pro_title"
            const val CREATE_ACCOUNT_CENT_PRO_DESCRIPTION = "create_account_cent_pro_description"
            const val CREATE_ACCOUNT_CENT_PRO_DESCRIPTION_IOS = "create_account_cent_pro_description_ios"
            const val CREATE_ACCOUNT_CENT_PRO_STOP_LEVEL = "create_account_cent_pro_stop_level"
            const val CREATE_ACCOUNT_CENT_PRO_MICRO_LOTS = "create_account_cent_pro_micro_lots"
            const val CREATE_ACCOUNT_CENT_PRO_LOT_SIZE = "create_account_cent_pro_lot_size"
            const val CREATE_ACCOUNT_CENT_PRO_ORDERS_HISTORY = "create_account_cent_pro_orders_history"
            const val CREATE_ACCOUNT_CENT_PRO_COMMISSION = "create_account_cent_pro_commission"
            const val CREATE_ACCOUNT_CENT_PRO_FREE_SWAP = "create_account_cent_pro_free_swap"
            const val CREATE_ACCOUNT_CENT_PRO_SPREAD_MARKUP = "create_account_cent_pro_spread_markup"
            const val CREATE_ACCOUNT_DEMO_DESCRIPTION = "create_account_demo_description"
            const val CREATE_ACCOUNT_DEMO_SAME_AS_CLASSIC_PRO = "create_account_demo_same_as_classic_pro"
            const val CREATE_ACCOUNT_DEMO_RISK_FREE = "create_account_demo_risk_free"
            const val CREATE_ACCOUNT_ERROR_DIALOG_TITLE = "create_account_error_dialog_title"
            const val CREATE_ACCOUNT_ERROR_DIALOG_DESCRIPTION = "create_account_error_dialog_description"
            const val CREATE_ACCOUNT_CONFIRM_DIALOG_TITLE = "create_account_confirm_dialog_title"
            const val CREATE_ACCOUNT_CONFIRM_DIALOG_DESCRIPTION = "create_account_confirm_dialog_description"
            /**
             * Both COPY_RULE_ and COPY_RULES_ prefixes appear in this group, and each value
             * follows its own name. Making the prefixes consistent would change the lookup
             * strings, so it must be done together with the translation tables.
             */
            const val COPY_RULE_UPDATE = "copy_rule_update"
            const val COPY_RULE_START_TO_COPY = "copy_rule_start_to_copy"
            const val COPY_RULE_SETTINGS_DONE = "copy_rule_settings_done"
            const val COPY_RULE_SETTINGS_SET = "copy_rule_settings_set"
            const val COPY_RULE_SETTINGS_ALL = "copy_rule_settings_all"
            const val COPY_RULE_SETTINGS_CLEAR = "copy_rule_settings_clear"
            const val COPY_RULE_SETTINGS_SET_AMOUNT = "copy_rule_settings_set_amount"
            const val COPY_RULE_MY_ACCOUNT_TITLE = "copy_rule_my_account_title"
            const val COPY_RULE_STOPPED_DESCRIPTION = "copy_rule_stopped_description"
            const val COPY_RULE_DETAILS_TITLE = "copy_rule_details_title"
            const val COPY_RULE_SETTINGS_EDIT_SUCCESS_TOAST = "copy_rule_settings_edit_success_toast"
            const val COPY_RULE_SETTINGS_SUCCESS_TOAST = "copy_rule_settings_success_toast"
            const val COPY_RULE_DELETED = "copy_rule_deleted"
            const val COPY_RULE_DELETE_BUTTON_TITLE = "copy_rule_delete_button_title"
            const val COPY_RULE_SETTINGS_NAME_LENGTH_ERROR = "copy_rule_settings_name_length_error"
            /**
             * The _ARG suffix is part of the key value. Nothing in this file inserts arguments, so
             * any substitution into the resolved text is done by the caller.
             */
            const val COPY_RULE_SETTINGS_MIN_INVESTMENT_ERROR_ARG = "copy_rule_settings_min_investment_error_arg"
            const val COPY_RULE_SETTINGS_MAX_INVESTMENT_ERROR_ARG = "copy_rule_settings_max_investment_error_arg"
            const val COPY_RULES_SETTINGS_MORE_OPTIONS = "copy_rules_settings_more_options"
            const val COPY_RULE_SETTINGS_VALUE_MAX_ERROR_ARG = "copy_rule_settings_value_max_error_arg"
            const val COPY_RULE_SETTINGS_VALUE_MIN_ERROR_ARG = "copy_rule_settings_value_min_error_arg"
            const val COPY_RULE_SETTINGS_RESCALE_AFTER_CLOSE = "copy_rule_settings_rescale_after_close"
            const val COPY_RULE_SETTINGS_COPY_OPEN_TRADES = "copy_rule_settings_copy_open_trades"
            const val COPY_RULE_SETTINGS_COPY_OPEN_INFO = "copy_rule_settings_copy_open_info"
            const val COPY_RULE_SETTINGS_COPY_MULTIPLIER = "copy_rule_settings_copy_multiplier"
            /**
             * These multiplier error keys end in _ANDROID, while the neighbouring value errors end
             * in _ARG. Callers must use the exact constant, because the two naming patterns are
             * not interchangeable.
             */
            const val COPY_RULE_SETTINGS_MULTIPLIER_HIGHER_ERROR_ANDROID = "copy_rule_settings_multiplier_higher_error_android"
            const val COPY_RULE_SETTINGS_MULTIPLIER_LOWER_ERROR_ANDROID = "copy_rule_settings_multiplier_lower_error_android"
            const val COPY_RULE_SETTINGS_COPY_INSTRUMENTS = "copy_rule_settings_copy_instruments"
            const val COPY_RULES_SETTINGS_MIN_TRADE_VOLUME = "copy_rules_settings_min_trade_volume"
            const val COPY_RULES_SETTINGS_MAX_TRADE_VOLUME = "copy_rules_settings_max_trade_volume"
            const val COPY_RULES_SETTINGS_MAX_ALLOWED_OPEN_VOLUME = "copy_rules_settings_max_allowed_open_volume"
            const val COPY_RULES_SETTINGS_TRADE_STOP_LOSS = "copy_rules_settings_trade_stop_loss"
            const val COPY_RULES_SETTINGS_RULE_NAME = "copy_rules_settings_rule_name"
            const val COPY_RULES_SETTINGS_TITLE = "copy_rules_settings_title"
            const val COPY_RULES_SETTINGS_INVESTMENT = "copy_rules_settings_investment"
            const val COPY_RULES_WITHDRAW_BUTTON_TITLE = "copy_rules_withdraw_button_title"
            const val COPY_RULES_PAUSE_BUTTON_TITLE = "copy_rules_pause_button_title"
            const val COPY_RULES_TRANSFER_BUTTON_TITLE = "copy_rules_transfer_button_title"
            const val COPY_RULES_DEPOSIT_BUTTON_TITLE = "copy_rules_deposit_button_title"
            const val COPY_RULES_COPY_RESULT_TITLE = "copy_rules_copy_result_title"
            const val COPY_RULES_OPEN_TRADES_TITLE = "copy_rules_open_trades_title"
            const val COPY_RULES_MULTIPLIER_TITLE = "copy_rules_multiplier_title"
            const val COPY_RULES_STATS_HEADER_EQUITY_TITLE = "copy_rules_stats_header_equity_title"
            const val COPY_RULES_STATS_HEADER_BALANCE_TITLE = "copy_rules_stats_header_balance_title"
            const val COPY_RULES_STOP_COPYING_ALERT_TITLE = "copy_rules_stop_copying_alert_title"
            const val COPY_RULES_STOP_COPYING_ALERT_BUTTON = "copy_rules_stop_copying_alert_button"
            const val COPY_RULES_LEADER_ACCOUNT_ARCHIVED_ALERT_TITLE = "copy_rules_leader_account_archived_alert_title"
            const val COPY_RULES_LEADER_ACCOUNT_ARCHIVED_ALERT_MESSAGE = "copy_rules_leader_account_archived_alert_message"
            const val COPY_RULES_DELETE_ALERT_MESSAGE = "copy_rules_delete_alert_message"
            const val COPY_RULES_DELETE_ALERT_CANCEL_BUTTON_TITLE = "copy_rules_delete_alert_cancel_button_title"
            const val COPY_RULES_DELETE_ALERT_CONFIRM_BUTTON_TITLE = "copy_rules_delete_alert_confirm_button_title"
            const val COPY_RULES_DEFAULT_EMPTY_STATE_TITLE = "copy_rules_default_empty_state_title"
            const val COPY_RULES_DEFAULT_EMPTY_STATE_DESCRIPTION = "copy_rules_default_empty_state_description"
            /**
             * The crash screen keys are plain constants with no dependency on other entries. They
             * resolve the same way as every other key here.
             */
            const val CRASH_SCREEN_TITLE = "crash_screen_title"
            const val CRASH_SCREEN_DESCRIPTION = "crash_screen_description"
        }
    }
}
