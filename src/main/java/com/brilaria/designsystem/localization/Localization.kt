package com.brilaria.designsystem.localization

import com.brilaria.designsystem.localization.model.Quantity
import kotlinx.coroutines.flow.StateFlow

// Lookup of localized strings, plain and plural, and a flow of all strings by key.
// Key holds the string keys used for lookups.
interface Localization {
	fun get(key: String): String

	/**
	 * A call with nothing after the key resolves to get(key) above, because Kotlin prefers the
	 * overload without varargs. This overload is chosen only when at least one argument follows
	 * the key. An array passed without the spread operator becomes one single argument, not a list
	 * of arguments.
	 */
	fun get(key: String, vararg args: Any): String

	/**
	 * The key is passed as a function of Quantity rather than as one string, so each plural form
	 * can name its own key, while count is the number the form is chosen for. The function should
	 * return a key for every Quantity value it can receive.
	 */
	fun getPlural(key: (Quantity) -> String, count: Int): String

	/**
	 * As with get, a call with no arguments after count goes to the overload above. Here count is
	 * only the value that picks the plural form. If the string also shows the number, count has to
	 * be passed again inside args.
	 */
	fun getPlural(key: (Quantity) -> String, count: Int, vararg args: Any): String

	/**
	 * A StateFlow always holds a value, so a new collector gets the current map at once instead of
	 * waiting for a change. It keeps only the latest map and skips a map equal to the one before
	 * it. A slow collector may therefore miss maps in between, but it never gets the same map
	 * twice in a row.
	 */
	fun subscribeAll(): StateFlow<Map<String, String>>

	/**
	 * Many constant lines run past the line-length limit. Turning off the check for this class
	 * keeps each name and its string together on one line.
	 */
	@Suppress("MaxLineLength")
	class Key {
	    // These are const vals, so each string is copied into the calling code when it is
	    // compiled. Changing a value changes every lookup that uses that name. Renaming a constant
	    // leaves the strings that callers look up unchanged. Two names with the same value compile
	    // and read the same string, but a repeated name does not compile.
	    companion object {
	        /**
	         * Keys are grouped by shared prefix, not sorted. ADD_TO_FAVORITES and the favourites
	         * keys sit between the analytics and account groups, so look for an existing key
	         * across the whole list before adding one.
	         */
	        const val AUTH_REGISTER_BY_WHATSAPP_BUTTON = "auth_register_by_whatsapp_button"
	        const val AUTH_REGISTER_BY_SMS_BUTTON = "auth_register_by_sms_button"
	        const val AUTH_REGISTER_EMAIL_BUTTON = "auth_register_email_button"
	        const val AUTH_REGISTER_AVAILABILITY_DISCLAIMER = "auth_register_availability_disclaimer"
	        const val AUTH_NEED_HELP_BUTTON_TITLE = "auth_need_help_button_title"
	        const val AUTH_REGISTER_CANCEL_QUESTION = "auth_register_cancel_question"
	        const val AUTH_HELP_PAGE_TITLE = "auth_help_page_title"
	        const val AUTH_HELP_PHONE_VERIFICATION_TITLE = "auth_help_phone_verification_title"
	        const val AUTH_HELP_EMAIL_VERIFICATION_TITLE = "auth_help_email_verification_title"
	        const val AUTH_REGISTER_HELP_FIRST_SUBTITLE = "auth_register_help_first_subtitle"
	        const val AUTH_REGISTER_HELP_FIRST_SUBTITLE_BOTTOM = "auth_register_help_first_subtitle_bottom"
	        const val AUTH_REGISTER_EMAIL_REQUEST_CODE_IN = "auth_register_email_request_code_in"
	        const val AUTH_REGISTER_EMAIL_RESEND_CODE = "auth_register_email_resend_code"
	        const val AUTH_PROFILE_SETUP_SUBTITLE = "auth_profile_setup_subtitle"
	        const val AUTH_HINT_INVITATION_CODE_OPTIONAL = "auth_hint_invitation_code_optional"
	        const val AUTH_REGISTER_COUNTRY_SCREEN_TERMS_AND_CONDITIONS = "auth_register_country_screen_terms_and_conditions"
	        const val AUTH_INVITATION_CODE_ERROR = "auth_invitation_code_error"
	        const val AUTH_REGISTER_CREATE_PASSWORD_SUBTITLE = "auth_register_create_password_subtitle"
	        const val AUTH_REGISTER_CREATE_PASSWORD_TITLE = "auth_register_create_password_title"
	        const val AUTH_REGISTER_CREATE_PASSWORD_REQUIREMENTS_NUMBER = "auth_register_create_password_requirements_number"
	        const val AUTH_REGISTER_CREATE_PASSWORD_REQUIREMENTS_LENGTH = "auth_register_create_password_requirements_length"
	        const val AUTH_REGISTER_CREATE_PASSWORD_REQUIREMENTS_LETTER = "auth_register_create_password_requirements_letter"
	        const val AUTH_PHONE_SEGMENT_TITLE = "auth_phone_segment_title"
	        const val AUTH_EMAIL_SEGMENT_TITLE = "auth_email_segment_title"
	        const val AUTH_LOG_IN = "auth_log_in"
	        const val AUTH_LOGIN_WITH_PHONE = "auth_login_with_phone"
	        const val AUTH_LOGIN_WITH_EMAIL = "auth_login_with_email"
	        const val AUTH_LOGIN_EMAIL_TITLE = "auth_login_email_title"
	        const val AUTH_LOGIN_EMAIL_SUBTITLE = "auth_login_email_subtitle"
	        const val AUTH_LOGIN_PHONE_SUBTITLE = "auth_login_phone_subtitle"
	        const val AUTH_LOGIN_CANCEL_QUESTION = "auth_login_cancel_question"
	        const val AUTH_LOGIN_PROBLEM_TITLE = "auth_login_problem_title"
	        const val AUTH_LOGIN_PROBLEM_SUBTITLE = "auth_login_problem_subtitle"
	        const val AUTH_LOGIN_PROBLEM_HELP = "auth_login_problem_help"
	        const val AUTH_LOGIN_PROBLEM_SEND_LOGS = "auth_login_problem_send_logs"
	        const val AUTH_LOGIN_CANCEL_BUTTON = "auth_login_cancel_button"
	        const val AUTH_LOGIN_HINT_EMAIL = "auth_login_hint_email"
	        const val AUTH_LOGIN_HELP_OTHER_OPTIONS_TITLE = "auth_login_help_other_options_title"
	        const val AUTH_LOGIN_HELP_LIVE_CHAT = "auth_login_help_live_chat"
	        const val AUTH_LOGIN_REMEMBER_ME_WARNING_REJECT = "auth_login_remember_me_warning_reject"
	        const val AUTH_PHONE_IN_USE_ERROR_TITLE = "auth_phone_in_use_error_title"
	        const val AUTH_PHONE_IN_USE_ERROR_SUBTITLE = "auth_phone_in_use_error_subtitle"
	        const val AUTH_EMAIL_IN_USE_ERROR_TITLE = "auth_email_in_use_error_title"
	        const val AUTH_EMAIL_IN_USE_ERROR_SUBTITLE = "auth_email_in_use_error_subtitle"
	        const val AUTH_FINGERPRINT_ERROR_TITLE = "auth_fingerprint_error_title"
	        const val AUTH_FINGERPRINT_ERROR_SUBTITLE = "auth_fingerprint_error_subtitle"
	        const val AUTH_MAINTENANCE_TITLE = "auth_maintenance_title"
	        const val AUTH_MAINTENANCE_SUB_TITLE = "auth_maintenance_sub_title"
	        const val AMOUNT = "amount"
	        const val AMOUNT_LOTS = "amount_lots"
	        const val AMOUNT_UNITS = "amount_units"
	        const val ACCOUNTS_TITLE = "accounts_title"
	        const val ACCOUNTS_ACTIVE_BALANCE = "accounts_active_balance"
	        const val ACCOUNTS_ACTIVE_EQUITY = "accounts_active_equity"
	        const val ACCOUNTS_ACTIVE_EQUITY_SL = "accounts_active_equity_sl"
	        const val ACCOUNTS_ACTIVE_ACCOUNT_NUMBER_COPIED = "accounts_active_account_number_copied"
	        const val ACCOUNTS_FILTER_BOTTOMSHEET_TITLE = "accounts_filter_bottomsheet_title"
	        const val ACCOUNTS_FILTER_ALL_ACCOUNTS = "accounts_filter_all_accounts"
	        const val ACCOUNTS_FILTER_TRADER_ACCOUNTS = "accounts_filter_trader_accounts"
	        const val ACCOUNTS_FILTER_PARTNER_ACCOUNTS = "accounts_filter_partner_accounts"
	        const val ACCOUNTS_FILTER_LEADER_ACCOUNTS = "accounts_filter_leader_accounts"
	        const val ACCOUNTS_FILTER_ARCHIVED_ACCOUNTS = "accounts_filter_archived_accounts"
	        /**
	         * The timer text is split into two keys, so each part is looked up on its own and both
	         * must exist for the full text.
	         */
	        const val ACCOUNTS_DEMO_ARCHIVE_TIMER_PART_ONE = "accounts_demo_archive_timer_part_one"
	        const val ACCOUNTS_DEMO_ARCHIVE_TIMER_PART_TWO = "accounts_demo_archive_timer_part_two"
	        const val ACCOUNTS_EMPTY_LIST_STATE_TITLE = "accounts_empty_list_state_title"
	        const val ACCOUNTS_EMPTY_LIST_STATE_DESCRIPTION = "accounts_empty_list_state_description"
	        const val ACCOUNTS_LIST_TITLE = "accounts_list_title"
	        const val ACCOUNTS_ADD_ACCOUNT_BUTTON_TITLE = "accounts_add_account_button_title"
	        const val ACCOUNTS_SWITCH = "accounts_switch"
	        const val ACCOUNTS_MORE = "accounts_more"
	        const val ACCOUNTS_CHANGE_LEVERAGE = "accounts_change_leverage"
	        const val ACCOUNTS_RENAME_UPDATE = "accounts_rename_update"
	        const val ACCOUNTS_RENAME = "accounts_rename"
	        const val ACCOUNTS_DEPOSIT = "accounts_deposit"
	        const val ACCOUNTS_WITHDRAW = "accounts_withdraw"
	        const val ACCOUNTS_VERIFY_KYC_TITLE = "accounts_verify_kyc_title"
	        const val ACCOUNTS_ARCHIVE = "accounts_archive"
	        const val ACCOUNTS_UNARCHIVE = "accounts_unarchive"
	        const val ACCOUNTS_ARCHIVE_ALERT_MESSAGE = "accounts_archive_alert_message"
	        const val ACCOUNTS_ARCHIVE_ALERT = "accounts_archive_alert"
	        const val ACCOUNTS_VERIFY_INDENTITY_TITLE = "accounts_verify_indentity_title"
	        const val ACCOUNTS_TYPE_OPTION_FOLLOWER = "accounts_type_option_follower"
	        const val ACCOUNTS_ACTIVE_ACCOUNT_TYPE = "accounts_active_account_type"
	        const val ACCOUNTS_ACTIVE_NUMBER = "accounts_active_number"
	        const val ACCOUNTS_SL_AMOUNT_ERROR = "accounts_sl_amount_error"
	        const val ANALYTICS_CALENDAR = "analytics_calendar"
	        const val ANALYTICS_FEATURED_IDEAS = "analytics_featured_ideas"
	        const val ANALYTICS_FOREX = "analytics_forex"
	        const val ANALYTICS_INDICES = "analytics_indices"
	        const val ANALYTICS_COMMODITIES = "analytics_commodities"
	        const val ANALYTICS_TRADING_CENTRAL_RESISTANCE = "analytics_trading_central_resistance"
	        const val ANALYTICS_TRADING_CENTRAL_LAST = "analytics_trading_central_last"
	        const val ANALYTICS_NEWS_SOURCE_FMT = "analytics_news_source_fmt"
	        const val ANALYTICS_NO_EVENTS_TITLE = "analytics_no_events_title"
	        const val ANALYTICS_CALENDAR_EVENT_DETAILS_ABOUT = "analytics_calendar_event_details_about"
	        /**
	         * The volatility keys are not a full set for each level. Each description and label is
	         * its own key, so a level shows only those keys listed here.
	         */
	        const val ANALYTICS_CALENDAR_EVENT_DETAILS_VOLATILITY_LOW_DESC = "analytics_calendar_event_details_volatility_low_desc"
	        const val ANALYTICS_CALENDAR_EVENT_DETAILS_VOLATILITY_HIGH_DESC = "analytics_calendar_event_details_volatility_high_desc"
	        const val ANALYTICS_CALENDAR_EVENT_DETAILS_VOLATILITY_LOW = "analytics_calendar_event_details_volatility_low"
	        const val ANALYTICS_CALENDAR_EVENT_DETAILS_VOLATILITY_MEDIUM_DESC = "analytics_calendar_event_details_volatility_medium_desc"
	        const val ANALYTICS_SCREEN_LIST_SUPPORTS_RESISTANCES_TITLE = "analytics_screen_list_supports_resistances_title"
	        const val ANALYTICS_SCREEN_LIST_SECTION_INTRADAY_TITLE = "analytics_screen_list_section_intraday_title"
	        const val ANALYTICS_SCREEN_LIST_SECTION_PIVOT_TITLE = "analytics_screen_list_section_pivot_title"
	        const val ANALYTICS_SCREEN_LIST_SECTION_PIVOT_DESCRIPTION = "analytics_screen_list_section_pivot_description"
	        const val ADD_TO_FAVORITES = "add_to_favorites"
	        const val ACCOUNTS_FAVOURITED_TOAST_TITLE = "accounts_favourited_toast_title"
	        const val ACCOUNTS_ADD_TO_FAVOURITES_PROMO_BUTTON_TEXT = "accounts_add_to_favourites_promo_button_text"
	        const val ACCOUNTS_UNFAVOURITED_TOAST_TITLE = "accounts_unfavourited_toast_title"
	        const val ADD_FUNDS_SUCCESS = "add_funds_success"
	        const val ACCOUNT_TYPE_SWITCHER_TYPE_COPY_TRADING = "account_type_switcher_type_copy_trading"
	        const val ACCOUNT_TYPE_SWITCHER_TYPE_SELF_TRADING = "account_type_switcher_type_self_trading"
	        const val ACCOUNTS_NOT_FOR_TRADING_INFO = "accounts_not_for_trading_info"
	        const val ACCOUNT_PRO_STP_TITLE = "account_pro_stp_title"
	        const val ACCOUNT_NUM = "account_num"
	        const val ACCOUNT_OVERVIEW_TITLE = "account_overview_title"
	        const val ACCOUNT_OVERVIEW_TRANSFER_ACTION = "account_overview_transfer_action"
	        const val ACCOUNT_OVERVIEW_DEPOSIT_ACTION = "account_overview_deposit_action"
	        const val ACCOUNT_OVERVIEW_WITHDRAW_ACTION = "account_overview_withdraw_action"
	        const val ACCOUNT_OVERVIEW_ACCOUNT_NAME = "account_overview_account_name"
	        const val ACCOUNT_OVERVIEW_AVAILABLE_FUNDS = "account_overview_available_funds"
	        const val ACCOUNT_OVERVIEW_CREDIT_TITLE = "account_overview_credit_title"
	        const val ACCOUNT_OVERVIEW_BALANCE = "account_overview_balance"
	        const val ACCOUNT_OVERVIEW_USED_IN_TRADES = "account_overview_used_in_trades"
	        const val ACCOUNT_OVERVIEW_MARGIN_LEVEL = "account_overview_margin_level"
	        const val ACCOUNT_OVERVIEW_MARGIN_LEVEL_INFO_TITLE = "account_overview_margin_level_info_title"
	        const val ACCOUNT_OVERVIEW_OPEN_ORDERS = "account_overview_open_orders"
	        const val ACCOUNT_OVERVIEW_MARGIN_LEVEL_INFO = "account_overview_margin_level_info"
	        const val ACCOUNT_OVERVIEW_STOP_OUT_TITLE = "account_overview_stop_out_title"
	        const val ACCOUNT_OVERVIEW_MARGIN_CALL_TITLE = "account_overview_margin_call_title"
	        const val ACCOUNT_OVERVIEW_OPENED_ORDERS_ALERT_TITLE = "account_overview_opened_orders_alert_title"
	        const val ACCOUNT_OVERVIEW_OPENED_ORDERS_ALERT_MESSAGE = "account_overview_opened_orders_alert_message"
	        const val ACCOUNT_OVERVIEW_CLOSE_ALL = "account_overview_close_all"
	        const val ACCOUNT_OVERVIEW_EQUITY_STOP_LOSS_SUCCESSES = "account_overview_equity_stop_loss_successes"
	        const val ACCOUNT_OVERVIEW_LEVERAGE_SUCCESSES = "account_overview_leverage_successes"
	        const val ACCOUNT_OVERVIEW_SET_STOP_LOSS_SHEET_TITLE = "account_overview_set_stop_loss_sheet_title"
	        const val ACCOUNT_OVERVIEW_RENAME_SHEET_TITLE = "account_overview_rename_sheet_title"
	        const val ACCOUNT_OVERVIEW_CHOOSE_LEVERAGE_SHEET_TITLE = "account_overview_choose_leverage_sheet_title"
	        const val ACCOUNT_OVERVIEW_CHOOSE_LEVERAGE_SHEET_DESCRIPTION = "account_overview_choose_leverage_sheet_description"
	        const val ACCOUNT_OVERVIEW_REPORT_ACTION = "account_overview_report_action"
	        const val ACCOUNT_OVERVIEW_FINANCIAL_REPPORT = "account_overview_financial_repport"
	        const val ACCOUNT_OVERVIEW_EQUITY_STOP_LOSS = "account_overview_equity_stop_loss"
	        const val ACCOUNT_OVERVIEW_DEMO_FUNDS_POPUP_TITLE = "account_overview_demo_funds_popup_title"
	        const val ACCOUNT_OVERVIEW_DEMO_FUNDS_POPUP_SUBTITLE_ANDROID = "account_overview_demo_funds_popup_subtitle_android"
	        const val ACCOUNT_OVERVIEW_DEMO_FUNDS_POPUP_WRONG_INPUT_ERROR = "account_overview_demo_funds_popup_wrong_input_error"
	        const val ACCOUNT_OVERVIEW_DEMO_FUNDS_POPUP_MAX_AMOUNT_ERROR = "account_overview_demo_funds_popup_max_amount_error"
	        const val ACCOUNT_OVERVIEW_DEMO_FUNDS_POPUP_MAX_AMOUNT_ERROR_DESCRIPTION = "account_overview_demo_funds_popup_max_amount_error_description"
	        const val ACCOUNT_OVERVIEW_WRONG_DATE_FORMAT_TITLE = "account_overview_wrong_date_format_title"
	        const val ACCOUNT_OVERVIEW_WRONG_DATE_FORMAT_MESSAGE = "account_overview_wrong_date_format_message"
	        const val ACCOUNT_REPORT_SELECT_PERIOD_TITLE = "account_report_select_period_title"
	        const val ACCOUNT_REPORT_SWAPS = "account_report_swaps"
	        const val ACCOUNT_REPORT_WITHDRAWAL = "account_report_withdrawal"
	        const val ACCOUNT_REPORT_DEPOSIT = "account_report_deposit"
	        const val ACCOUNT_REPORT_START_BALANCE = "account_report_start_balance"
	        const val ACCOUNT_REPORT_CLOSED_PL = "account_report_closed_pl"
	        const val ACCOUNT_REPORT_CORRECTIONS = "account_report_corrections"
	        const val ACCOUNT_REPORT_COMMISSION = "account_report_commission"
	        const val ACCOUNT_REPORT_INTERNAL_TRANSFERS = "account_report_internal_transfers"
	        const val ACCOUNT_REPORT_DIVIDENDS = "account_report_dividends"
	        const val ACCOUNT_REPORT_END_BALANCE = "account_report_end_balance"
	        const val ACCOUNT_REPORT_RESULT = "account_report_result"
	        const val ACCOUNT_REPORT_MT4_SYNCED = "account_report_mt4_synced"
	        const val AGREEMENTS_KYC_TITLE = "agreements_kyc_title"
	        const val AGREEMENTS_CLIENT_TITLE = "agreements_client_title"
	        const val AGREEMENTS_NOTICE_OF_RISK_TITLE = "agreements_notice_of_risk_title"
	        const val AGREEMENTS_COMPLAINTS_POLICY_TITLE = "agreements_complaints_policy_title"
	        const val AGREEMENTS_SWAP_FREE_ACCOUNTS_TITLE = "agreements_swap_free_accounts_title"
	        const val AGREEMENTS_PARTNERSHIP_TITLE = "agreements_partnership_title"
	        const val AGREEMENTS_REGULATIONS_TITLE = "agreements_regulations_title"
	        const val AGREEMENTS_EULA_TITLE = "agreements_eula_title"
	        const val AGREEMENTS_REFUND_POLICY_TITLE = "agreements_refund_policy_title"
	        const val APP_UPDATE_NEW_VERSION_AVAILABLE_TITLE = "app_update_new_version_available_title"
	        const val APP_UPDATE_NEW_VERSION_AVAILABLE_DESCRIPTION = "app_update_new_version_available_description"
	        const val APP_UPDATE_DOWNLOADING_UPDATE = "app_update_downloading_update"
	        const val APP_UPDATE_DOWNLOADING_STATE_IN_MB = "app_update_downloading_state_in_mb"
	        const val APP_UPDATE_ERROR_CONNECTION_FAILED_TITLE = "app_update_error_connection_failed_title"
	        const val APP_UPDATE_ERROR_CONNECTION_FAILED_DESCRIPTION = "app_update_error_connection_failed_description"
	        const val APP_UPDATE_ERROR_SOMETHING_WENT_WRONG_DESCRIPTION = "app_update_error_something_went_wrong_description"
	        const val APP_UPDATE_UPDATE_LATER_BUTTON = "app_update_update_later_button"
	        const val ABOUT_TOOLBAR_TITLE = "about_toolbar_title"
	        const val ABOUT_CHART_HEADER = "about_chart_header"
	        const val ABOUT_FOREX_TEXT_SEVENTH = "about_forex_text_seventh"
	        const val ABOUT_FOREX_TEXT_EIGHT = "about_forex_text_eight"
	        const val ABOUT_STATISTICS_HEADER = "about_statistics_header"

	        /**
	         * These statistics titles follow ABOUT_STATISTICS_HEADER. They share its prefix and
	         * are kept together with it.
	         */
	        const val ABOUT_STATISTICS_TOTAL_ACCOUNTS_TITLE = "about_statistics_total_accounts_title"
	        const val ABOUT_STATISTICS_TOTAL_ORDERS_TITLE = "about_statistics_total_orders_title"
	        const val ABOUT_STATISTICS_OPENED_ORDERS_TITLE = "about_statistics_opened_orders_title"
	        const val ABOUT_STATISTICS_TOTAL_ADDITIONAL_CRITERIA_TITLE = "about_statistics_total_additional_criteria_title"
	    }
	}
}
