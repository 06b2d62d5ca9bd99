/*
 * Declares the contract through which screens turn string keys into display text, with the full
 * table of key names they pass in. A caller takes a constant from Localization.Key and passes it
 * to a get overload. For counted text it passes getPlural a function that returns a key for each
 * Quantity, and it gets a String back. subscribeAll exposes the whole key-to-text table as a
 * StateFlow, so observers can rebuild text when a new table is published. No lookup logic is
 * declared here: the implementation behind the interface decides where text comes from and what an
 * absent key yields. The constants carry only key names, so adding one means adding the same
 * string to that implementation's table as well.
 */
package com.brilaria.designsystem.localization

import com.brilaria.designsystem.localization.model.Quantity
import kotlinx.coroutines.flow.StateFlow

// Lookup of localized strings, plain and plural, and a flow of all strings by key.
// Key holds the string keys used for lookups.
interface Localization {
	/**
	 * Because this is an operator, a call site can write localization[Localization.Key.GENERAL_OK]
	 * instead of calling get by name. The return type is non-null, so an implementation must
	 * return some String even when the key has no entry. A caller therefore cannot test for null
	 * to detect a missing translation.
	 */
	operator fun get(key: String): String

	/**
	 * The extra values reach the implementation as an Array<out Any>. Kotlin prefers the overload
	 * without a vararg when no extra argument is written, so get(key) alone resolves to the
	 * operator above and never to this one. To forward an existing array, spread it as get(key,
	 * *values). Passed bare, the array becomes one argument, so text expecting two values would
	 * receive a single array.
	 */
	fun get(key: String, vararg args: Any): String

	/**
	 * The caller supplies a function from Quantity to key rather than one key. The implementation,
	 * which receives count, can then decide which Quantity applies and only afterwards ask for the
	 * key name. For the follower keys such a function would map each Quantity to one of
	 * LEADERS_SCREEN_FOLLOWER_PLURAL_ONE, _FEW, _MANY or _OTHER. The function must return a String
	 * for every Quantity it can be given.
	 */
	fun getPlural(key: (Quantity) -> String, count: Int): String

	/**
	 * Because the function parameter comes first, trailing-lambda syntax does not apply in either
	 * getPlural overload, so the lambda or a function reference goes inside the parentheses, as in
	 * getPlural(::followerKey, n, name). With no values after count, overload resolution picks the
	 * two-parameter form above.
	 */
	fun getPlural(key: (Quantity) -> String, count: Int, vararg args: Any): String

	/**
	 * A StateFlow has a current value at all times, so a new collector receives the present map at
	 * once and can read value without suspending. It then re-emits only when the new map differs
	 * by equals. Map equality compares entries, so publishing an identical table does not wake
	 * collectors. String keys in this map are matched exactly and case-sensitively.
	 */
	fun subscribeAll(): StateFlow<Map<String, String>>

	/**
	 * Silences the MaxLineLength lint rule for the whole nested class, since many constant
	 * declarations below stay on one long line.
	 */
	@Suppress("MaxLineLength")
	class Key {
	    // A const val in a companion object compiles to a static final field on Key, so Java code
	    // can also read Localization.Key.NAME. Because these are compile-time constants, they can
	    // serve as when-branch conditions and as annotation arguments.
	    companion object {
	        /**
	         * The string is the lookup name, and here it mirrors the constant's name in lower
	         * case. That mirroring is a habit the compiler does not check. A typo in the value
	         * still compiles and only shows when the lookup finds no entry in the table.
	         */
	        const val AUTH_REGISTER_BY_WHATSAPP_BUTTON = "auth_register_by_whatsapp_button"
	        /**
	         * Each sending channel has its own button key, so the WhatsApp, SMS and email labels
	         * resolve independently and a translation can word them differently. Swapping one
	         * constant for another at a call site changes only which text appears.
	         */
	        const val AUTH_REGISTER_BY_SMS_BUTTON = "auth_register_by_sms_button"
	        const val AUTH_REGISTER_EMAIL_BUTTON = "auth_register_email_button"
	        /**
	         * The disclaimer is one table entry. If its text holds placeholders, a caller fills
	         * them through the vararg get overload, because the operator form takes no values.
	         */
	        const val AUTH_REGISTER_AVAILABILITY_DISCLAIMER = "auth_register_availability_disclaimer"
	        const val AUTH_NEED_HELP_BUTTON_TITLE = "auth_need_help_button_title"
	        /**
	         * Registration and login each have their own cancel question (see
	         * AUTH_LOGIN_CANCEL_QUESTION further down). Changing the text of one leaves the other
	         * untouched.
	         */
	        const val AUTH_REGISTER_CANCEL_QUESTION = "auth_register_cancel_question"
	        /**
	         * The help page title and the phone and email verification titles are three separate
	         * entries. A help screen that shows all three performs three lookups.
	         */
	        const val AUTH_HELP_PAGE_TITLE = "auth_help_page_title"
	        const val AUTH_HELP_PHONE_VERIFICATION_TITLE = "auth_help_phone_verification_title"
	        const val AUTH_HELP_EMAIL_VERIFICATION_TITLE = "auth_help_email_verification_title"
	        /**
	         * This subtitle and its _BOTTOM companion belong with AUTH_REGISTER_HELP_FIRST_TITLE
	         * and the SECOND keys declared further down. Declaration order carries no meaning, so
	         * a screen gathers them from both places.
	         */
	        const val AUTH_REGISTER_HELP_FIRST_SUBTITLE = "auth_register_help_first_subtitle"
	        const val AUTH_REGISTER_HELP_FIRST_SUBTITLE_BOTTOM = "auth_register_help_first_subtitle_bottom"
	        /**
	         * Email code request and resend texts for registration. The channel-specific resend
	         * timers are separate *_TIMER_ANDROID constants declared further down.
	         */
	        const val AUTH_REGISTER_EMAIL_REQUEST_CODE_IN = "auth_register_email_request_code_in"
	        const val AUTH_REGISTER_EMAIL_RESEND_CODE = "auth_register_email_resend_code"
	        const val AUTH_PROFILE_SETUP_SUBTITLE = "auth_profile_setup_subtitle"
	        /**
	         * Invitation-code wording is spread over several keys: this hint,
	         * AUTH_INVITATION_CODE_ERROR, AUTH_REGISTER_INVITE_CODE and the
	         * AUTH_REGISTER_INVITATION_CODE_* pair. Each resolves on its own.
	         */
	        const val AUTH_HINT_INVITATION_CODE_OPTIONAL = "auth_hint_invitation_code_optional"
	        /**
	         * The country-screen terms text is a single entry. The separate
	         * AUTH_REGISTER_TERMS_SUBSTRING and privacy-policy substring keys further down are
	         * distinct lookups with their own strings.
	         */
	        const val AUTH_REGISTER_COUNTRY_SCREEN_TERMS_AND_CONDITIONS = "auth_register_country_screen_terms_and_conditions"
	        const val AUTH_INVITATION_CODE_ERROR = "auth_invitation_code_error"
	        /**
	         * The title and subtitle of the create-password step come first, and the three
	         * requirement lines follow.
	         */
	        const val AUTH_REGISTER_CREATE_PASSWORD_SUBTITLE = "auth_register_create_password_subtitle"
	        const val AUTH_REGISTER_CREATE_PASSWORD_TITLE = "auth_register_create_password_title"
	        /**
	         * Number, length and letter requirements are separate keys, so each rule line can be
	         * shown on its own. Any threshold such as a minimum length is not stored here: it
	         * exists only in the translated text and in whatever code validates the password.
	         */
	        const val AUTH_REGISTER_CREATE_PASSWORD_REQUIREMENTS_NUMBER = "auth_register_create_password_requirements_number"
	        const val AUTH_REGISTER_CREATE_PASSWORD_REQUIREMENTS_LENGTH = "auth_register_create_password_requirements_length"
	        const val AUTH_REGISTER_CREATE_PASSWORD_REQUIREMENTS_LETTER = "auth_register_create_password_requirements_letter"
	        /**
	         * Segment titles for choosing phone or email. Login and registration both sit on their
	         * own keys further down, so these two serve only as the segment labels.
	         */
	        const val AUTH_PHONE_SEGMENT_TITLE = "auth_phone_segment_title"
	        const val AUTH_EMAIL_SEGMENT_TITLE = "auth_email_segment_title"
	        /**
	         * AUTH_LOG_IN is separate from the with-phone and with-email variants that follow, so
	         * a generic login label and a channel-specific one can differ.
	         */
	        const val AUTH_LOG_IN = "auth_log_in"
	        const val AUTH_LOGIN_WITH_PHONE = "auth_login_with_phone"
	        const val AUTH_LOGIN_WITH_EMAIL = "auth_login_with_email"
	        /**
	         * The email login title and subtitle are a pair, while the phone path here declares
	         * only a subtitle key.
	         */
	        const val AUTH_LOGIN_EMAIL_TITLE = "auth_login_email_title"
	        const val AUTH_LOGIN_EMAIL_SUBTITLE = "auth_login_email_subtitle"
	        const val AUTH_LOGIN_PHONE_SUBTITLE = "auth_login_phone_subtitle"
	        /**
	         * Login's cancel question is paired with its own cancel button key,
	         * AUTH_LOGIN_CANCEL_BUTTON, declared a few entries below.
	         */
	        const val AUTH_LOGIN_CANCEL_QUESTION = "auth_login_cancel_question"
	        /**
	         * Title, subtitle, help and send-logs texts for the login-problem view. Each is a
	         * separate entry, so the view needs four lookups to fill all of them.
	         */
	        const val AUTH_LOGIN_PROBLEM_TITLE = "auth_login_problem_title"
	        const val AUTH_LOGIN_PROBLEM_SUBTITLE = "auth_login_problem_subtitle"
	        const val AUTH_LOGIN_PROBLEM_HELP = "auth_login_problem_help"
	        const val AUTH_LOGIN_PROBLEM_SEND_LOGS = "auth_login_problem_send_logs"
	        const val AUTH_LOGIN_CANCEL_BUTTON = "auth_login_cancel_button"
	        /**
	         * This is the email field hint for login. The registration and contact screens read
	         * their own placeholder keys such as CONTACT_PLACEHOLDER_EMAIL and PLACEHOLDER_EMAIL.
	         */
	        const val AUTH_LOGIN_HINT_EMAIL = "auth_login_hint_email"
	        const val AUTH_LOGIN_HELP_OTHER_OPTIONS_TITLE = "auth_login_help_other_options_title"
	        const val AUTH_LOGIN_HELP_LIVE_CHAT = "auth_login_help_live_chat"
	        /**
	         * Only the reject label of the remember-me warning has a key in this companion.
	         */
	        const val AUTH_LOGIN_REMEMBER_ME_WARNING_REJECT = "auth_login_remember_me_warning_reject"
	        /**
	         * Phone-in-use and email-in-use each have a title and subtitle, which makes four
	         * entries. An error view picks the pair that matches the identifier the user entered.
	         */
	        const val AUTH_PHONE_IN_USE_ERROR_TITLE = "auth_phone_in_use_error_title"
	        const val AUTH_PHONE_IN_USE_ERROR_SUBTITLE = "auth_phone_in_use_error_subtitle"
	        const val AUTH_EMAIL_IN_USE_ERROR_TITLE = "auth_email_in_use_error_title"
	        const val AUTH_EMAIL_IN_USE_ERROR_SUBTITLE = "auth_email_in_use_error_subtitle"
	        /**
	         * The fingerprint error pair is distinct from BIOMETRIC_LOGIN_ERROR and the
	         * BIOMETRIC_SETTING_ERROR_* keys further down, so the three biometric error paths read
	         * different strings.
	         */
	        const val AUTH_FINGERPRINT_ERROR_TITLE = "auth_fingerprint_error_title"
	        const val AUTH_FINGERPRINT_ERROR_SUBTITLE = "auth_fingerprint_error_subtitle"
	        /**
	         * The subtitle key is spelled sub_title here, and the lookup must use that spelling.
	         * MAINTENANCE_SHEET_TITLE further down is yet another, separate entry.
	         */
	        const val AUTH_MAINTENANCE_TITLE = "auth_maintenance_title"
	        const val AUTH_MAINTENANCE_SUB_TITLE = "auth_maintenance_sub_title"
	        /**
	         * Plain amount plus lots and units variants. A caller showing a volume chooses one of
	         * the three keys; nothing here ties that choice to a unit value.
	         */
	        const val AMOUNT = "amount"
	        const val AMOUNT_LOTS = "amount_lots"
	        const val AMOUNT_UNITS = "amount_units"
	        /**
	         * Labels for the active account card: balance, equity and the equity stop-loss line.
	         */
	        const val ACCOUNTS_TITLE = "accounts_title"
	        const val ACCOUNTS_ACTIVE_BALANCE = "accounts_active_balance"
	        const val ACCOUNTS_ACTIVE_EQUITY = "accounts_active_equity"
	        const val ACCOUNTS_ACTIVE_EQUITY_SL = "accounts_active_equity_sl"
	        /**
	         * This toast key is distinct from GENERAL_COPIED, so the account-number toast can read
	         * differently from other copy confirmations.
	         */
	        const val ACCOUNTS_ACTIVE_ACCOUNT_NUMBER_COPIED = "accounts_active_account_number_copied"
	        /**
	         * The filter sheet title plus five filter labels. A sixth filter would need a new
	         * constant here and a matching string in the table.
	         */
	        const val ACCOUNTS_FILTER_BOTTOMSHEET_TITLE = "accounts_filter_bottomsheet_title"
	        const val ACCOUNTS_FILTER_ALL_ACCOUNTS = "accounts_filter_all_accounts"
	        const val ACCOUNTS_FILTER_TRADER_ACCOUNTS = "accounts_filter_trader_accounts"
	        const val ACCOUNTS_FILTER_PARTNER_ACCOUNTS = "accounts_filter_partner_accounts"
	        const val ACCOUNTS_FILTER_LEADER_ACCOUNTS = "accounts_filter_leader_accounts"
	        const val ACCOUNTS_FILTER_ARCHIVED_ACCOUNTS = "accounts_filter_archived_accounts"
	        /**
	         * The demo-archive timer sentence is split into two keys, so a caller reads both and
	         * joins them itself, for example with the remaining time placed between them.
	         */
	        const val ACCOUNTS_DEMO_ARCHIVE_TIMER_PART_ONE = "accounts_demo_archive_timer_part_one"
	        const val ACCOUNTS_DEMO_ARCHIVE_TIMER_PART_TWO = "accounts_demo_archive_timer_part_two"
	        /**
	         * Empty-state title and description for the accounts list.
	         */
	        const val ACCOUNTS_EMPTY_LIST_STATE_TITLE = "accounts_empty_list_state_title"
	        const val ACCOUNTS_EMPTY_LIST_STATE_DESCRIPTION = "accounts_empty_list_state_description"
	        const val ACCOUNTS_LIST_TITLE = "accounts_list_title"
	        const val ACCOUNTS_ADD_ACCOUNT_BUTTON_TITLE = "accounts_add_account_button_title"
	        /**
	         * Action labels for an account row. Each action is its own entry, so the text of one
	         * action cannot bleed into another.
	         */
	        const val ACCOUNTS_SWITCH = "accounts_switch"
	        const val ACCOUNTS_MORE = "accounts_more"
	        /**
	         * The short leverage action label is separate from
	         * ACCOUNT_OVERVIEW_CHOOSE_LEVERAGE_SHEET_TITLE, which titles the sheet itself.
	         */
	        const val ACCOUNTS_CHANGE_LEVERAGE = "accounts_change_leverage"
	        /**
	         * Rename has two keys, one for the action and one for its update step, and they
	         * resolve independently.
	         */
	        const val ACCOUNTS_RENAME_UPDATE = "accounts_rename_update"
	        const val ACCOUNTS_RENAME = "accounts_rename"
	        const val ACCOUNTS_DEPOSIT = "accounts_deposit"
	        const val ACCOUNTS_WITHDRAW = "accounts_withdraw"
	        const val ACCOUNTS_VERIFY_KYC_TITLE = "accounts_verify_kyc_title"
	        /**
	         * The archive and unarchive labels are a pair. A caller picks between them from the
	         * account's archived state, which this file does not hold.
	         */
	        const val ACCOUNTS_ARCHIVE = "accounts_archive"
	        const val ACCOUNTS_UNARCHIVE = "accounts_unarchive"
	        /**
	         * The archive alert text and its title are separate entries.
	         */
	        const val ACCOUNTS_ARCHIVE_ALERT_MESSAGE = "accounts_archive_alert_message"
	        const val ACCOUNTS_ARCHIVE_ALERT = "accounts_archive_alert"
	        const val ACCOUNTS_VERIFY_INDENTITY_TITLE = "accounts_verify_indentity_title"
	        /**
	         * Account-type and number labels for the active account, plus the follower option
	         * label.
	         */
	        const val ACCOUNTS_TYPE_OPTION_FOLLOWER = "accounts_type_option_follower"
	        const val ACCOUNTS_ACTIVE_ACCOUNT_TYPE = "accounts_active_account_type"
	        const val ACCOUNTS_ACTIVE_NUMBER = "accounts_active_number"
	        /**
	         * Error text for a stop-loss amount. The allowed range is not stored here.
	         */
	        const val ACCOUNTS_SL_AMOUNT_ERROR = "accounts_sl_amount_error"
	        /**
	         * Section labels of the analytics screen. Each section name is its own entry.
	         */
	        const val ANALYTICS_CALENDAR = "analytics_calendar"
	        const val ANALYTICS_FEATURED_IDEAS = "analytics_featured_ideas"
	        const val ANALYTICS_FOREX = "analytics_forex"
	        const val ANALYTICS_INDICES = "analytics_indices"
	        const val ANALYTICS_COMMODITIES = "analytics_commodities"
	        /**
	         * Resistance and last-value labels for the analytics source.
	         */
	        const val ANALYTICS_TRADING_CENTRAL_RESISTANCE = "analytics_trading_central_resistance"
	        const val ANALYTICS_TRADING_CENTRAL_LAST = "analytics_trading_central_last"
	        /**
	         * If this text needs a value such as a source name, the caller must use the vararg get
	         * overload, since the operator form passes nothing in.
	         */
	        const val ANALYTICS_NEWS_SOURCE_FMT = "analytics_news_source_fmt"
	        /**
	         * Empty-state title for when the calendar has no events.
	         */
	        const val ANALYTICS_NO_EVENTS_TITLE = "analytics_no_events_title"
	        /**
	         * The about label of the event details.
	         */
	        const val ANALYTICS_CALENDAR_EVENT_DETAILS_ABOUT = "analytics_calendar_event_details_about"
	        /**
	         * Description keys exist for low, medium and high volatility, but a short label key
	         * exists here only for low. The CALENDAR_LOW, CALENDAR_MEDIUM and CALENDAR_HIGH keys
	         * further down are separate strings.
	         */
	        const val ANALYTICS_CALENDAR_EVENT_DETAILS_VOLATILITY_LOW_DESC = "analytics_calendar_event_details_volatility_low_desc"
	        const val ANALYTICS_CALENDAR_EVENT_DETAILS_VOLATILITY_HIGH_DESC = "analytics_calendar_event_details_volatility_high_desc"
	        const val ANALYTICS_CALENDAR_EVENT_DETAILS_VOLATILITY_LOW = "analytics_calendar_event_details_volatility_low"
	        const val ANALYTICS_CALENDAR_EVENT_DETAILS_VOLATILITY_MEDIUM_DESC = "analytics_calendar_event_details_volatility_medium_desc"
	        /**
	         * Section titles for the analytics list: supports and resistances, intraday and pivot,
	         * with a description for pivot only.
	         */
	        const val ANALYTICS_SCREEN_LIST_SUPPORTS_RESISTANCES_TITLE = "analytics_screen_list_supports_resistances_title"
	        const val ANALYTICS_SCREEN_LIST_SECTION_INTRADAY_TITLE = "analytics_screen_list_section_intraday_title"
	        const val ANALYTICS_SCREEN_LIST_SECTION_PIVOT_TITLE = "analytics_screen_list_section_pivot_title"
	        const val ANALYTICS_SCREEN_LIST_SECTION_PIVOT_DESCRIPTION = "analytics_screen_list_section_pivot_description"
	        /**
	         * Favourites appear with two spellings across keys: favorites here and favourites in
	         * the account toasts below. A lookup must match the spelling its constant holds.
	         */
	        const val ADD_TO_FAVORITES = "add_to_favorites"
	        /**
	         * Toast shown on favouriting; its opposite is ACCOUNTS_UNFAVOURITED_TOAST_TITLE two
	         * entries down.
	         */
	        const val ACCOUNTS_FAVOURITED_TOAST_TITLE = "accounts_favourited_toast_title"
	        const val ACCOUNTS_ADD_TO_FAVOURITES_PROMO_BUTTON_TEXT = "accounts_add_to_favourites_promo_button_text"
	        const val ACCOUNTS_UNFAVOURITED_TOAST_TITLE = "accounts_unfavourited_toast_title"
	        /**
	         * This success text pairs with ERROR_ADD_FUNDS further down, giving one key for each
	         * outcome.
	         */
	        const val ADD_FUNDS_SUCCESS = "add_funds_success"
	        /**
	         * Switcher labels for copy trading and self trading.
	         */
	        const val ACCOUNT_TYPE_SWITCHER_TYPE_COPY_TRADING = "account_type_switcher_type_copy_trading"
	        const val ACCOUNT_TYPE_SWITCHER_TYPE_SELF_TRADING = "account_type_switcher_type_self_trading"
	        /**
	         * Informational text for accounts not used for trading.
	         */
	        const val ACCOUNTS_NOT_FOR_TRADING_INFO = "accounts_not_for_trading_info"
	        /**
	         * The pro STP account title is distinct from ST_PRO_STP declared much later, so the
	         * two resolve separately.
	         */
	        const val ACCOUNT_PRO_STP_TITLE = "account_pro_stp_title"
	        const val ACCOUNT_NUM = "account_num"
	        /**
	         * Overview action labels for transfer, deposit and withdraw. ACCOUNTS_DEPOSIT and
	         * ACCOUNTS_WITHDRAW above are different entries with their own text.
	         */
	        const val ACCOUNT_OVERVIEW_TITLE = "account_overview_title"
	        const val ACCOUNT_OVERVIEW_TRANSFER_ACTION = "account_overview_transfer_action"
	        const val ACCOUNT_OVERVIEW_DEPOSIT_ACTION = "account_overview_deposit_action"
	        const val ACCOUNT_OVERVIEW_WITHDRAW_ACTION = "account_overview_withdraw_action"
	        /**
	         * Overview field labels. The figures shown beside them come from account data, not
	         * from here.
	         */
	        const val ACCOUNT_OVERVIEW_ACCOUNT_NAME = "account_overview_account_name"
	        const val ACCOUNT_OVERVIEW_AVAILABLE_FUNDS = "account_overview_available_funds"
	        const val ACCOUNT_OVERVIEW_CREDIT_TITLE = "account_overview_credit_title"
	        const val ACCOUNT_OVERVIEW_BALANCE = "account_overview_balance"
	        const val ACCOUNT_OVERVIEW_USED_IN_TRADES = "account_overview_used_in_trades"
	        /**
	         * The margin level label has its own info title and info body keys, so a tooltip reads
	         * three entries in all.
	         */
	        const val ACCOUNT_OVERVIEW_MARGIN_LEVEL = "account_overview_margin_level"
	        const val ACCOUNT_OVERVIEW_MARGIN_LEVEL_INFO_TITLE = "account_overview_margin_level_info_title"
	        /**
	         * The open-orders label of the overview.
	         */
	        const val ACCOUNT_OVERVIEW_OPEN_ORDERS = "account_overview_open_orders"
	        const val ACCOUNT_OVERVIEW_MARGIN_LEVEL_INFO = "account_overview_margin_level_info"
	        /**
	         * Stop-out and margin-call titles. Any thresholds they refer to live only in the
	         * translated text.
	         */
	        const val ACCOUNT_OVERVIEW_STOP_OUT_TITLE = "account_overview_stop_out_title"
	        const val ACCOUNT_OVERVIEW_MARGIN_CALL_TITLE = "account_overview_margin_call_title"
	        /**
	         * The alert shown when opened orders exist has a title, a message and the close-all
	         * action label.
	         */
	        const val ACCOUNT_OVERVIEW_OPENED_ORDERS_ALERT_TITLE = "account_overview_opened_orders_alert_title"
	        const val ACCOUNT_OVERVIEW_OPENED_ORDERS_ALERT_MESSAGE = "account_overview_opened_orders_alert_message"
	        const val ACCOUNT_OVERVIEW_CLOSE_ALL = "account_overview_close_all"
	        /**
	         * Success messages for equity stop-loss and leverage changes.
	         */
	        const val ACCOUNT_OVERVIEW_EQUITY_STOP_LOSS_SUCCESSES = "account_overview_equity_stop_loss_successes"
	        const val ACCOUNT_OVERVIEW_LEVERAGE_SUCCESSES = "account_overview_leverage_successes"
	        /**
	         * Sheet titles for stop loss, rename and leverage. Only the leverage sheet has a
	         * description key.
	         */
	        const val ACCOUNT_OVERVIEW_SET_STOP_LOSS_SHEET_TITLE = "account_overview_set_stop_loss_sheet_title"
	        const val ACCOUNT_OVERVIEW_RENAME_SHEET_TITLE = "account_overview_rename_sheet_title"
	        const val ACCOUNT_OVERVIEW_CHOOSE_LEVERAGE_SHEET_TITLE = "account_overview_choose_leverage_sheet_title"
	        const val ACCOUNT_OVERVIEW_CHOOSE_LEVERAGE_SHEET_DESCRIPTION = "account_overview_choose_leverage_sheet_description"
	        /**
	         * Report action and financial report labels, with the equity stop-loss label after
	         * them.
	         */
	        const val ACCOUNT_OVERVIEW_REPORT_ACTION = "account_overview_report_action"
	        const val ACCOUNT_OVERVIEW_FINANCIAL_REPPORT = "account_overview_financial_repport"
	        const val ACCOUNT_OVERVIEW_EQUITY_STOP_LOSS = "account_overview_equity_stop_loss"
	        /**
	         * The demo funds popup uses a title, an Android subtitle and two error families. The
	         * wrong-input error has no description key; the max-amount error has one.
	         */
	        const val ACCOUNT_OVERVIEW_DEMO_FUNDS_POPUP_TITLE = "account_overview_demo_funds_popup_title"
	        const val ACCOUNT_OVERVIEW_DEMO_FUNDS_POPUP_SUBTITLE_ANDROID = "account_overview_demo_funds_popup_subtitle_android"
	        /**
	         * The maximum itself is not stored here. If the error text shows it, the caller
	         * supplies the number through the vararg get.
	         */
	        const val ACCOUNT_OVERVIEW_DEMO_FUNDS_POPUP_WRONG_INPUT_ERROR = "account_overview_demo_funds_popup_wrong_input_error"
	        const val ACCOUNT_OVERVIEW_DEMO_FUNDS_POPUP_MAX_AMOUNT_ERROR = "account_overview_demo_funds_popup_max_amount_error"
	        const val ACCOUNT_OVERVIEW_DEMO_FUNDS_POPUP_MAX_AMOUNT_ERROR_DESCRIPTION = "account_overview_demo_funds_popup_max_amount_error_description"
	        /**
	         * Title and message for a date that fails the expected format.
	         */
	        const val ACCOUNT_OVERVIEW_WRONG_DATE_FORMAT_TITLE = "account_overview_wrong_date_format_title"
	        const val ACCOUNT_OVERVIEW_WRONG_DATE_FORMAT_MESSAGE = "account_overview_wrong_date_format_message"
	        /**
	         * The period title for the account report.
	         */
	        const val ACCOUNT_REPORT_SELECT_PERIOD_TITLE = "account_report_select_period_title"
	        /**
	         * Report line labels. Their on-screen order is set by the code that lists them, not by
	         * declaration order.
	         */
	        const val ACCOUNT_REPORT_SWAPS = "account_report_swaps"
	        const val ACCOUNT_REPORT_WITHDRAWAL = "account_report_withdrawal"
	        const val ACCOUNT_REPORT_DEPOSIT = "account_report_deposit"
	        /**
	         * Start and end balance labels bracket the movement lines.
	         */
	        const val ACCOUNT_REPORT_START_BALANCE = "account_report_start_balance"
	        const val ACCOUNT_REPORT_CLOSED_PL = "account_report_closed_pl"
	        const val ACCOUNT_REPORT_CORRECTIONS = "account_report_corrections"
	        const val ACCOUNT_REPORT_COMMISSION = "account_report_commission"
	        const val ACCOUNT_REPORT_INTERNAL_TRANSFERS = "account_report_internal_transfers"
	        const val ACCOUNT_REPORT_DIVIDENDS = "account_report_dividends"
	        const val ACCOUNT_REPORT_END_BALANCE = "account_report_end_balance"
	        /**
	         * The result label of the account report.
	         */
	        const val ACCOUNT_REPORT_RESULT = "account_report_result"
	        /**
	         * The synced-status label for the report.
	         */
	        const val ACCOUNT_REPORT_MT4_SYNCED = "account_report_mt4_synced"
	        /**
	         * Nine agreement titles. PROFILE_AGREEMENTS and PROFILE_OPTION_LEGAL_AGREEMENTS
	         * further down are other entries for reaching this list.
	         */
	        const val AGREEMENTS_KYC_TITLE = "agreements_kyc_title"
	        const val AGREEMENTS_CLIENT_TITLE = "agreements_client_title"
	        const val AGREEMENTS_NOTICE_OF_RISK_TITLE = "agreements_notice_of_risk_title"
	        const val AGREEMENTS_COMPLAINTS_POLICY_TITLE = "agreements_complaints_policy_title"
	        const val AGREEMENTS_SWAP_FREE_ACCOUNTS_TITLE = "agreements_swap_free_accounts_title"
	        const val AGREEMENTS_PARTNERSHIP_TITLE = "agreements_partnership_title"
	        const val AGREEMENTS_REGULATIONS_TITLE = "agreements_regulations_title"
	        const val AGREEMENTS_EULA_TITLE = "agreements_eula_title"
	        const val AGREEMENTS_REFUND_POLICY_TITLE = "agreements_refund_policy_title"
	        /**
	         * Title and description for an available app update.
	         */
	        const val APP_UPDATE_NEW_VERSION_AVAILABLE_TITLE = "app_update_new_version_available_title"
	        const val APP_UPDATE_NEW_VERSION_AVAILABLE_DESCRIPTION = "app_update_new_version_available_description"
	        /**
	         * The downloading label and the progress text for the download.
	         */
	        const val APP_UPDATE_DOWNLOADING_UPDATE = "app_update_downloading_update"
	        /**
	         * If the progress text shows the downloaded size, that value goes in through the
	         * vararg get overload.
	         */
	        const val APP_UPDATE_DOWNLOADING_STATE_IN_MB = "app_update_downloading_state_in_mb"
	        /**
	         * Connection failure has a title and description, while the generic failure has only a
	         * description key.
	         */
	        const val APP_UPDATE_ERROR_CONNECTION_FAILED_TITLE = "app_update_error_connection_failed_title"
	        const val APP_UPDATE_ERROR_CONNECTION_FAILED_DESCRIPTION = "app_update_error_connection_failed_description"
	        const val APP_UPDATE_ERROR_SOMETHING_WENT_WRONG_DESCRIPTION = "app_update_error_something_went_wrong_description"
	        /**
	         * The later-button label for updates is distinct from the plain LATER key declared
	         * further down.
	         */
	        const val APP_UPDATE_UPDATE_LATER_BUTTON = "app_update_update_later_button"
	        /**
	         * Toolbar and chart header labels for the about screen.
	         */
	        const val ABOUT_TOOLBAR_TITLE = "about_toolbar_title"
	        const val ABOUT_CHART_HEADER = "about_chart_header"
	        /**
	         * Only the seventh and eighth forex text keys appear in this companion.
	         */
	        const val ABOUT_FOREX_TEXT_SEVENTH = "about_forex_text_seventh"
	        const val ABOUT_FOREX_TEXT_EIGHT = "about_forex_text_eight"
	        const val ABOUT_STATISTICS_HEADER = "about_statistics_header"

	        /**
	         * Statistics titles for the about screen: totals, opened orders and an
	         * additional-criteria total.
	         */
	        const val ABOUT_STATISTICS_TOTAL_ACCOUNTS_TITLE = "about_statistics_total_accounts_title"
	        const val ABOUT_STATISTICS_TOTAL_ORDERS_TITLE = "about_statistics_total_orders_title"
	        const val ABOUT_STATISTICS_OPENED_ORDERS_TITLE = "about_statistics_opened_orders_title"
	        const val ABOUT_STATISTICS_TOTAL_ADDITIONAL_CRITERIA_TITLE = "about_statistics_total_additional_criteria_title"

	        // ---- keys from part 2 ----
	        // Localization key constants for authentication and registration screens, chart settings,
	        // calendar, contact, copy rules and account creation.
	        const val AUTH_СONFIRM_AND_CONTINUE = "auth_\u0441onfirm_and_continue"
	        /**
	         * Title and description shown when the web view is disabled.
	         */
	        const val AUTH_WEBVIEW_DISABLED_TITLE = "auth_webview_disabled_title"
	        const val AUTH_WEBVIEW_DISABLED_DESCRIPTION = "auth_webview_disabled_description"
	        /**
	         * Subtitle asking for real information during registration.
	         */
	        const val AUTH_SELECT_REAL_INFORMATION_SUBTITLE = "auth_select_real_information_subtitle"
	        /**
	         * The substring and part-two keys are separate lookups. A caller building one sentence
	         * from them joins the pieces itself, and the translations must agree for the result to
	         * read correctly.
	         */
	        const val AUTH_REGISTER_TERMS_SUBSTRING = "auth_register_terms_substring"
	        const val AUTH_REGISTER_TERMS_PART_TWO = "auth_register_terms_part_two"
	        const val AUTH_REGISTER_PRIVACY_POLICY_SUBSTRING = "auth_register_privacy_policy_substring"
	        /**
	         * The first and second help blocks are titled here. The first block's subtitles are
	         * declared near the top of the companion.
	         */
	        const val AUTH_REGISTER_HELP_FIRST_TITLE = "auth_register_help_first_title"
	        const val AUTH_REGISTER_HELP_SECOND_TITLE = "auth_register_help_second_title"
	        const val AUTH_REGISTER_HELP_SECOND_SUBTITLE = "auth_register_help_second_subtitle"
	        /**
	         * Hints for the first-name and last-name fields.
	         */
	        const val AUTH_REGISTER_PERSONAL_DATA_FIRST_NAME_HINT = "auth_register_personal_data_first_name_hint"
	        const val AUTH_REGISTER_PERSONAL_DATA_LAST_NAME_HINT = "auth_register_personal_data_last_name_hint"
	        /**
	         * The invite code label for registration.
	         */
	        const val AUTH_REGISTER_INVITE_CODE = "auth_register_invite_code"
	        /**
	         * Register-with labels for email and phone, distinct from the AUTH_LOGIN_WITH_* pair.
	         */
	        const val AUTH_REGISTER_WITH_EMAIL = "auth_register_with_email"
	        const val AUTH_REGISTER_WITH_PHONE = "auth_register_with_phone"
	        /**
	         * Resend labels for SMS and email plus the subtitle of the resend sheet.
	         */
	        const val AUTH_REGISTER_RESEND_CODE_SMS = "auth_register_resend_code_sms"
	        const val AUTH_REGISTER_RESEND_CODE_EMAIL = "auth_register_resend_code_email"
	        const val AUTH_REGISTER_RESEND_CODE_SHEET_SUBTITLE = "auth_register_resend_code_sheet_subtitle"
	        /**
	         * Title and placeholder for the invitation code field.
	         */
	        const val AUTH_REGISTER_INVITATION_CODE_TITLE = "auth_register_invitation_code_title"
	        const val AUTH_REGISTER_INVITATION_CODE_PLACEHOLDER = "auth_register_invitation_code_placeholder"
	        /**
	         * One timer text per channel: email, SMS and WhatsApp. If the text shows the seconds
	         * remaining, that count is passed through the vararg get.
	         */
	        const val AUTH_REGISTER_RESEND_CODE_EMAIL_TIMER_ANDROID = "auth_register_resend_code_email_timer_android"
	        const val AUTH_REGISTER_RESEND_CODE_SMS_TIMER_ANDROID = "auth_register_resend_code_sms_timer_android"
	        const val AUTH_REGISTER_RESEND_CODE_WHATSAPP_TIMER_ANDROID = "auth_register_resend_code_whatsapp_timer_android"
	        /**
	         * Generic resend label, separate from the channel-specific ones above.
	         */
	        const val AUTH_REGISTER_RESEND_CODE = "auth_register_resend_code"
	        /**
	         * Error text tied to the PIN timer.
	         */
	        const val AUTH_TIMER_PIN_ERROR = "auth_timer_pin_error"
	        /**
	         * Send-code labels per channel, matching the three register buttons at the top of the
	         * companion.
	         */
	        const val AUTH_REGISTER_SEND_CODE_SMS = "auth_register_send_code_sms"
	        const val AUTH_REGISTER_SEND_CODE_WHATSAPP = "auth_register_send_code_whatsapp"
	        const val AUTH_REGISTER_SEND_CODE_EMAIL = "auth_register_send_code_email"
	        /**
	         * Registration and welcome titles. The welcome title has a second variant key right
	         * after it.
	         */
	        const val AUTH_REGISTER_TITLE = "auth_register_title"
	        const val AUTH_WELCOME_TITLE = "auth_welcome_title"
	        const val AUTH_WELCOME_TITLE_S4Y = "auth_welcome_title_s4y"
	        /**
	         * The trailing 5 is part of the key string. No other sales-point key appears in this
	         * companion.
	         */
	        const val AUTH_SALES_POINT_TITLE5 = "auth_sales_point_title5"
	        /**
	         * One of several generic error keys, alongside ERROR_UNKNOWN, SMTH_WENT_WRONG and
	         * GENERAL_ERROR_MESSAGE_DEFAULT. Each resolves to its own text.
	         */
	        const val AUTH_UNEXPECTED_ERROR = "auth_unexpected_error"
	        /**
	         * Title and error text for biometric login.
	         */
	        const val BIOMETRIC_LOGIN_TITLE = "biometric_login_title"
	        const val BIOMETRIC_LOGIN_ERROR = "biometric_login_error"
	        /**
	         * BUTTON_CLOSE and BUTTON_CANCEL are distinct from GENERAL_CLOSE and GENERAL_CANCEL. A
	         * call site shows whichever its constant names.
	         */
	        const val BUTTON_CLOSE = "button_close"
	        const val BUTTON_CANCEL = "button_cancel"
	        /**
	         * A generic open-settings label. The biometric settings error has its own
	         * open-settings key a few entries down.
	         */
	        const val BUTTON_OPEN_SETTINGS = "button_open_settings"
	        /**
	         * Camera permission denial. Storage denial and a missing camera use
	         * UPLOAD_STORAGE_PERMISSION_DENIED and DOCUMENT_UPLOAD_NO_CAMERA instead.
	         */
	        const val CAMERA_PERMISSION_DENIED = "camera_permission_denied"
	        /**
	         * Save and change button labels. GENERAL_SAVE further down is a separate entry.
	         */
	        const val BUTTON_SAVE = "button_save"
	        const val BUTTON_CHANGE = "button_change"
	        /**
	         * The biometric settings error offers a title and two actions, dismiss and open
	         * settings.
	         */
	        const val BIOMETRIC_SETTING_ERROR_TITLE = "biometric_setting_error_title"
	        const val BIOMETRIC_SETTING_ERROR_DISMISS = "biometric_setting_error_dismiss"
	        const val BIOMETRIC_SETTING_ERROR_OPEN_SETTINGS = "biometric_setting_error_open_settings"
	        /**
	         * Day plurals have only one and few forms here. A getPlural key function built from
	         * them must return one of these two for any other Quantity it is given, since it has
	         * no other day key to return.
	         */
	        const val COMMON_DAYS_PLURAL_ONE = "common_days_plural_one"
	        const val COMMON_DAYS_PLURAL_FEW = "common_days_plural_few"
	        /**
	         * Chart settings section labels for timeframe, chart type and showing positions.
	         */
	        const val CHART_SETTINGS_TIMEFRAME = "chart_settings_timeframe"
	        const val CHART_SETTINGS_CHART_TYPE = "chart_settings_chart_type"
	        const val CHART_SETTINGS_SHOW_POSITIONS = "chart_settings_show_positions"
	        /**
	         * Nine chart type labels, from candlestick to high-low. Code mapping a chart type to
	         * its label needs one branch per constant, and a type without a key here has no label.
	         */
	        const val CHART_SETTINGS_TYPE_CANDLESTICK = "chart_settings_type_candlestick"
	        const val CHART_SETTINGS_TYPE_BARS = "chart_settings_type_bars"
	        const val CHART_SETTINGS_TYPE_LINE = "chart_settings_type_line"
	        const val CHART_SETTINGS_TYPE_AREA = "chart_settings_type_area"
	        const val CHART_SETTINGS_TYPE_BASELINE = "chart_settings_type_baseline"
	        const val CHART_SETTINGS_TYPE_HEIKEN_ASHI = "chart_settings_type_heiken_ashi"
	        const val CHART_SETTINGS_TYPE_HOLLOW_CANDLES = "chart_settings_type_hollow_candles"
	        const val CHART_SETTINGS_TYPE_COLUMNS = "chart_settings_type_columns"
	        const val CHART_SETTINGS_TYPE_HIGH_LOW = "chart_settings_type_high_low"
	        /**
	         * The change-language entry. The system-default language option appears under two
	         * other keys further down.
	         */
	        const val CHANGE_LANGUAGE = "change_language"
	        /**
	         * The partial-close button label is distinct from ORDER_SETTINGS_LABEL_PARTIAL_CLOSE.
	         */
	        const val BUTTON_PARTIAL_CLOSE = "button_partial_close"
	        /**
	         * Relative day labels for the calendar.
	         */
	        const val CALENDAR_TODAY = "calendar_today"
	        const val CALENDAR_TOMORROW = "calendar_tomorrow"
	        /**
	         * Text shown when calendar filters leave nothing.
	         */
	        const val CALENDAR_FILTER_NO_RESULTS = "calendar_filter_no_results"
	        /**
	         * Volatility level labels for the calendar filter.
	         */
	        const val CALENDAR_LOW = "calendar_low"
	        const val CALENDAR_MEDIUM = "calendar_medium"
	        const val CALENDAR_HIGH = "calendar_high"
	        /**
	         * Column labels for actual, forecast and previous values.
	         */
	        const val CALENDAR_ACTUAL = "calendar_actual"
	        const val CALENDAR_FORECAST = "calendar_forecast"
	        const val CALENDAR_PREVIOUS = "calendar_previous"
	        /**
	         * Filter section labels for volatility, country and period, with the apply button
	         * after them.
	         */
	        const val CALENDAR_VOLATILITY = "calendar_volatility"
	        const val CALENDAR_COUNTRY = "calendar_country"
	        const val CALENDAR_PERIOD = "calendar_period"
	        const val CALENDAR_APPLY = "calendar_apply"
	        /**
	         * Revised-from label. The earlier value it refers to is supplied by the caller if the
	         * text needs it.
	         */
	        const val CALENDAR_REVISED_FROM = "calendar_revised_from"
	        /**
	         * Toggle label for expired events.
	         */
	        const val CALENDAR_SHOW_EXPIRED_EVENTS = "calendar_show_expired_events"
	        /**
	         * The generic country picker title. Discovery and leader filters use their own picker
	         * keys.
	         */
	        const val COUNTRY_PICKER_TITLE = "country_picker_title"
	        /**
	         * Forgot-password button label.
	         */
	        const val BUTTON_FORGOT_PASSWORD = "button_forgot_password"
	        /**
	         * Contact placeholders for email, free phone, internet call and working hours.
	         */
	        const val CONTACT_PLACEHOLDER_EMAIL = "contact_placeholder_email"
	        const val CONTACT_PLACEHOLDER_FREE_PHONE = "contact_placeholder_free_phone"
	        const val CONTACT_PLACEHOLDER_INTERNET_CALL = "contact_placeholder_internet_call"
	        const val CONTACT_PLACEHOLDER_WORKING_HOURS = "contact_placeholder_working_hours"
	        /**
	         * The all-languages label on the contact screen.
	         */
	        const val CONTACT_ALL_LANGUAGES = "contact_all_languages"
	        /**
	         * Short account-family names, with an NDD variant for each.
	         */
	        const val CLASSIC = "classic"
	        const val CENT = "cent"
	        const val CLASSIC_NDD = "classic_ndd"
	        const val CENT_NDD = "cent_ndd"
	        /**
	         * Popular tag and create button on the account creation screen.
	         */
	        const val CREATE_ACCOUNT_POPULAR_TAG = "create_account_popular_tag"
	        const val CREATE_ACCOUNT_BUTTON = "create_account_button"
	        /**
	         * Key features and market execution labels.
	         */
	        const val CREATE_ACCOUNT_KEY_FEATURES = "create_account_key_features"
	        const val CREATE_ACCOUNT_MARKET_EXECUTION = "create_account_market_execution"
	        /**
	         * The swap options each have a title. Overnight adds a button key, while regular, free
	         * and fee each add a description.
	         */
	        const val CREATE_ACCOUNT_SWAP_OVERNIGHT_TITLE = "create_account_swap_overnight_title"
	        const val CREATE_ACCOUNT_SWAP_OVERNIGHT_BUTTON = "create_account_swap_overnight_button"
	        const val CREATE_ACCOUNT_SWAP_REGULAR_TITLE = "create_account_swap_regular_title"
	        const val CREATE_ACCOUNT_SWAP_REGULAR_DESCRIPTION = "create_account_swap_regular_description"
	        const val CREATE_ACCOUNT_SWAP_FREE_TITLE = "create_account_swap_free_title"
	        const val CREATE_ACCOUNT_SWAP_FREE_DESCRIPTION = "create_account_swap_free_description"
	        const val CREATE_ACCOUNT_SWAP_FEE_TITLE = "create_account_swap_fee_title"
	        const val CREATE_ACCOUNT_SWAP_FEE_DESCRIPTION = "create_account_swap_fee_description"
	        /**
	         * Field labels for currency, leverage and platform type.
	         */
	        const val CREATE_ACCOUNT_CURRENCY = "create_account_currency"
	        const val CREATE_ACCOUNT_LEVERAGE = "create_account_leverage"
	        const val CREATE_ACCOUNT_PLATFORM_TYPE_TITLE = "create_account_platform_type_title"
	        /**
	         * Android variant of the success toast. The suffix is part of the string, and nothing
	         * in this interface chooses keys by platform.
	         */
	        const val CREATE_ACCOUNT_SUCCESS_TOAST_MESSAGE_ANDROID = "create_account_success_toast_message_android"
	        /**
	         * Demo account title and long description.
	         */
	        const val CREATE_ACCOUNT_DEMO_ACCOUNT_TITLE = "create_account_demo_account_title"
	        const val CREATE_ACCOUNT_DEMO_ACCOUNT_LONG_DESCRIPTION = "create_account_demo_account_long_description"
	        /**
	         * Classic standard keys, including an _IOS description. Choosing between the plain and
	         * _IOS description is up to the caller.
	         */
	        const val CREATE_ACCOUNT_CLASSIC_STANDARD_TITLE = "create_account_classic_standard_title"
	        const val CREATE_ACCOUNT_CLASSIC_STANDARD_DESCRIPTION = "create_account_classic_standard_description"
	        const val CREATE_ACCOUNT_CLASSIC_STANDARD_DESCRIPTION_IOS = "create_account_classic_standard_description_ios"
	        /**
	         * Feature lines of the classic standard card. Each line is its own entry.
	         */
	        const val CREATE_ACCOUNT_CLASSIC_STANDARD_NO_COMMISSION = "create_account_classic_standard_no_commission"
	        const val CREATE_ACCOUNT_CLASSIC_STANDARD_VARIABLE_SPREAD = "create_account_classic_standard_variable_spread"
	        const val CREATE_ACCOUNT_CLASSIC_STANDARD_UNLIMITED_ORDERS = "create_account_classic_standard_unlimited_orders"
	        /**
	         * Classic pro title and descriptions, with its feature lines following.
	         */
	        const val CREATE_ACCOUNT_CLASSIC_PRO_TITLE = "create_account_classic_pro_title"
	        const val CREATE_ACCOUNT_CLASSIC_PRO_DESCRIPTION = "create_account_classic_pro_description"
	        const val CREATE_ACCOUNT_CLASSIC_PRO_DESCRIPTION_IOS = "create_account_classic_pro_description_ios"
	        /**
	         * Classic pro feature lines: commission, stop level, quotes, open orders, history and
	         * lot size.
	         */
	        const val CREATE_ACCOUNT_CLASSIC_PRO_COMMISSION = "create_account_classic_pro_commission"
	        const val CREATE_ACCOUNT_CLASSIC_PRO_STOP_LEVEL = "create_account_classic_pro_stop_level"
	        const val CREATE_ACCOUNT_CLASSIC_PRO_LEVEL_TWO_QUOTES = "create_account_classic_pro_level_two_quotes"
	        const val CREATE_ACCOUNT_CLASSIC_PRO_OPEN_ORDERS = "create_account_classic_pro_open_orders"
	        const val CREATE_ACCOUNT_CLASSIC_PRO_ORDERS_HISTORY = "create_account_classic_pro_orders_history"
	        const val CREATE_ACCOUNT_CLASSIC_PRO_LOT_SIZE = "create_account_classic_pro_lot_size"
	        /**
	         * Cent standard title, description, detailed description and two feature lines.
	         */
	        const val CREATE_ACCOUNT_CENT_STANDARD_TITLE = "create_account_cent_standard_title"
	        const val CREATE_ACCOUNT_CENT_STANDARD_DESCRIPTION = "create_account_cent_standard_description"
	        const val CREATE_ACCOUNT_CENT_STANDARD_DESCRIPTION_DETAILED = "create_account_cent_standard_description_detailed"
	        const val CREATE_ACCOUNT_CENT_STANDARD_LOT_SIZE = "create_account_cent_standard_lot_size"
	        const val CREATE_ACCOUNT_CENT_STANDARD_UNLIMITED_HISTORY = "create_account_cent_standard_unlimited_history"
	        /**
	         * Cent pro title and descriptions, followed by its feature lines.
	         */
	        const val CREATE_ACCOUNT_CENT_PRO_TITLE = "create_account_cent_pro_title"
	        const val CREATE_ACCOUNT_CENT_PRO_DESCRIPTION = "create_account_cent_pro_description"
	        const val CREATE_ACCOUNT_CENT_PRO_DESCRIPTION_IOS = "create_account_cent_pro_description_ios"
	        /**
	         * Cent pro feature lines. Their order on screen is set by whatever lists them.
	         */
	        const val CREATE_ACCOUNT_CENT_PRO_STOP_LEVEL = "create_account_cent_pro_stop_level"
	        const val CREATE_ACCOUNT_CENT_PRO_MICRO_LOTS = "create_account_cent_pro_micro_lots"
	        const val CREATE_ACCOUNT_CENT_PRO_LOT_SIZE = "create_account_cent_pro_lot_size"
	        const val CREATE_ACCOUNT_CENT_PRO_ORDERS_HISTORY = "create_account_cent_pro_orders_history"
	        const val CREATE_ACCOUNT_CENT_PRO_COMMISSION = "create_account_cent_pro_commission"
	        const val CREATE_ACCOUNT_CENT_PRO_FREE_SWAP = "create_account_cent_pro_free_swap"
	        const val CREATE_ACCOUNT_CENT_PRO_SPREAD_MARKUP = "create_account_cent_pro_spread_markup"
	        /**
	         * Demo card description and feature lines.
	         */
	        const val CREATE_ACCOUNT_DEMO_DESCRIPTION = "create_account_demo_description"
	        const val CREATE_ACCOUNT_DEMO_SAME_AS_CLASSIC_PRO = "create_account_demo_same_as_classic_pro"
	        const val CREATE_ACCOUNT_DEMO_RISK_FREE = "create_account_demo_risk_free"
	        /**
	         * Titles and descriptions for the error dialog and the confirm dialog.
	         */
	        const val CREATE_ACCOUNT_ERROR_DIALOG_TITLE = "create_account_error_dialog_title"
	        const val CREATE_ACCOUNT_ERROR_DIALOG_DESCRIPTION = "create_account_error_dialog_description"
	        const val CREATE_ACCOUNT_CONFIRM_DIALOG_TITLE = "create_account_confirm_dialog_title"
	        const val CREATE_ACCOUNT_CONFIRM_DIALOG_DESCRIPTION = "create_account_confirm_dialog_description"
	        /**
	         * Update and start-to-copy actions for a copy rule.
	         */
	        const val COPY_RULE_UPDATE = "copy_rule_update"
	        const val COPY_RULE_START_TO_COPY = "copy_rule_start_to_copy"
	        /**
	         * Small action labels of the settings form.
	         */
	        const val COPY_RULE_SETTINGS_DONE = "copy_rule_settings_done"
	        const val COPY_RULE_SETTINGS_SET = "copy_rule_settings_set"
	        const val COPY_RULE_SETTINGS_ALL = "copy_rule_settings_all"
	        const val COPY_RULE_SETTINGS_CLEAR = "copy_rule_settings_clear"
	        const val COPY_RULE_SETTINGS_SET_AMOUNT = "copy_rule_settings_set_amount"
	        /**
	         * The own-account title and the stopped description.
	         */
	        const val COPY_RULE_MY_ACCOUNT_TITLE = "copy_rule_my_account_title"
	        const val COPY_RULE_STOPPED_DESCRIPTION = "copy_rule_stopped_description"
	        /**
	         * The details title of a copy rule.
	         */
	        const val COPY_RULE_DETAILS_TITLE = "copy_rule_details_title"
	        /**
	         * Separate toasts for editing an existing rule and saving a new one.
	         */
	        const val COPY_RULE_SETTINGS_EDIT_SUCCESS_TOAST = "copy_rule_settings_edit_success_toast"
	        const val COPY_RULE_SETTINGS_SUCCESS_TOAST = "copy_rule_settings_success_toast"
	        /**
	         * Text after deletion, then the label of the delete button.
	         */
	        const val COPY_RULE_DELETED = "copy_rule_deleted"
	        const val COPY_RULE_DELETE_BUTTON_TITLE = "copy_rule_delete_button_title"
	        /**
	         * Error for a rule name of the wrong length. The allowed length appears only in the
	         * text, if anywhere.
	         */
	        const val COPY_RULE_SETTINGS_NAME_LENGTH_ERROR = "copy_rule_settings_name_length_error"
	        /**
	         * The investment bounds are not stored here. If the error text shows them, the caller
	         * passes the numbers through the vararg get.
	         */
	        const val COPY_RULE_SETTINGS_MIN_INVESTMENT_ERROR_ARG = "copy_rule_settings_min_investment_error_arg"
	        const val COPY_RULE_SETTINGS_MAX_INVESTMENT_ERROR_ARG = "copy_rule_settings_max_investment_error_arg"
	        /**
	         * Keys use both COPY_RULE_ and COPY_RULES_ prefixes, and a lookup must use the exact
	         * prefix of its string.
	         */
	        const val COPY_RULES_SETTINGS_MORE_OPTIONS = "copy_rules_settings_more_options"
	        /**
	         * Max and min value errors for a setting, with values supplied by the caller if shown.
	         */
	        const val COPY_RULE_SETTINGS_VALUE_MAX_ERROR_ARG = "copy_rule_settings_value_max_error_arg"
	        const val COPY_RULE_SETTINGS_VALUE_MIN_ERROR_ARG = "copy_rule_settings_value_min_error_arg"
	        /**
	         * Label for rescaling after close.
	         */
	        const val COPY_RULE_SETTINGS_RESCALE_AFTER_CLOSE = "copy_rule_settings_rescale_after_close"
	        /**
	         * The copy-open-trades label has its own info text key on the next line.
	         */
	        const val COPY_RULE_SETTINGS_COPY_OPEN_TRADES = "copy_rule_settings_copy_open_trades"
	        const val COPY_RULE_SETTINGS_COPY_OPEN_INFO = "copy_rule_settings_copy_open_info"
	        /**
	         * Multiplier label, followed by Android-specific errors for a value too high or too
	         * low.
	         */
	        const val COPY_RULE_SETTINGS_COPY_MULTIPLIER = "copy_rule_settings_copy_multiplier"
	        const val COPY_RULE_SETTINGS_MULTIPLIER_HIGHER_ERROR_ANDROID = "copy_rule_settings_multiplier_higher_error_android"
	        const val COPY_RULE_SETTINGS_MULTIPLIER_LOWER_ERROR_ANDROID = "copy_rule_settings_multiplier_lower_error_android"
	        /**
	         * Label for copying instruments.
	         */
	        const val COPY_RULE_SETTINGS_COPY_INSTRUMENTS = "copy_rule_settings_copy_instruments"
	        /**
	         * Volume limit labels: minimum, maximum and maximum allowed open volume.
	         */
	        const val COPY_RULES_SETTINGS_MIN_TRADE_VOLUME = "copy_rules_settings_min_trade_volume"
	        const val COPY_RULES_SETTINGS_MAX_TRADE_VOLUME = "copy_rules_settings_max_trade_volume"
	        const val COPY_RULES_SETTINGS_MAX_ALLOWED_OPEN_VOLUME = "copy_rules_settings_max_allowed_open_volume"
	        /**
	         * Stop-loss label for a copy rule.
	         */
	        const val COPY_RULES_SETTINGS_TRADE_STOP_LOSS = "copy_rules_settings_trade_stop_loss"
	        /**
	         * Name, title and investment labels of the settings form.
	         */
	        const val COPY_RULES_SETTINGS_RULE_NAME = "copy_rules_settings_rule_name"
	        const val COPY_RULES_SETTINGS_TITLE = "copy_rules_settings_title"
	        const val COPY_RULES_SETTINGS_INVESTMENT = "copy_rules_settings_investment"
	        /**
	         * Action labels: withdraw, pause, transfer and deposit.
	         */
	        const val COPY_RULES_WITHDRAW_BUTTON_TITLE = "copy_rules_withdraw_button_title"
	        const val COPY_RULES_PAUSE_BUTTON_TITLE = "copy_rules_pause_button_title"
	        const val COPY_RULES_TRANSFER_BUTTON_TITLE = "copy_rules_transfer_button_title"
	        const val COPY_RULES_DEPOSIT_BUTTON_TITLE = "copy_rules_deposit_button_title"
	        /**
	         * Titles for copy result, open trades and multiplier.
	         */
	        const val COPY_RULES_COPY_RESULT_TITLE = "copy_rules_copy_result_title"
	        const val COPY_RULES_OPEN_TRADES_TITLE = "copy_rules_open_trades_title"
	        const val COPY_RULES_MULTIPLIER_TITLE = "copy_rules_multiplier_title"
	        /**
	         * Equity and balance headers for the stats section.
	         */
	        const val COPY_RULES_STATS_HEADER_EQUITY_TITLE = "copy_rules_stats_header_equity_title"
	        const val COPY_RULES_STATS_HEADER_BALANCE_TITLE = "copy_rules_stats_header_balance_title"
	        /**
	         * Title and button of the stop-copying alert.
	         */
	        const val COPY_RULES_STOP_COPYING_ALERT_TITLE = "copy_rules_stop_copying_alert_title"
	        const val COPY_RULES_STOP_COPYING_ALERT_BUTTON = "copy_rules_stop_copying_alert_button"
	        /**
	         * Title and message shown when the leader account is archived.
	         */
	        const val COPY_RULES_LEADER_ACCOUNT_ARCHIVED_ALERT_TITLE = "copy_rules_leader_account_archived_alert_title"
	        const val COPY_RULES_LEADER_ACCOUNT_ARCHIVED_ALERT_MESSAGE = "copy_rules_leader_account_archived_alert_message"
	        /**
	         * Delete alert message with separate cancel and confirm labels.
	         */
	        const val COPY_RULES_DELETE_ALERT_MESSAGE = "copy_rules_delete_alert_message"
	        const val COPY_RULES_DELETE_ALERT_CANCEL_BUTTON_TITLE = "copy_rules_delete_alert_cancel_button_title"
	        const val COPY_RULES_DELETE_ALERT_CONFIRM_BUTTON_TITLE = "copy_rules_delete_alert_confirm_button_title"
	        /**
	         * Default empty state for the copy rules list.
	         */
	        const val COPY_RULES_DEFAULT_EMPTY_STATE_TITLE = "copy_rules_default_empty_state_title"
	        const val COPY_RULES_DEFAULT_EMPTY_STATE_DESCRIPTION = "copy_rules_default_empty_state_description"
	        /**
	         * Title and description of the crash screen.
	         */
	        const val CRASH_SCREEN_TITLE = "crash_screen_title"
	        const val CRASH_SCREEN_DESCRIPTION = "crash_screen_description"

	        // ---- keys from part 3 ----
	        // Localization key string constants for create-account, discovery, document
	        // verification, errors and FAQ entries.
	        const val EXIT_APP_WARNING = "exit_app_warning"
	        /**
	         * The FAQ label.
	         */
	        const val FAQ = "faq"
	        /**
	         * The string sits on the following line. Kotlin reads the declaration as one
	         * statement, so the key is unchanged by the break.
	         */
	        const val FAQ_ITEM_ACCOUNT_SELECTION_DESCRIPTION_ANDROID =
	            "faq_item_account_selection_description_android"
	        /**
	         * Each FAQ item tends to have title, description and video-title keys. This item
	         * follows that shape.
	         */
	        const val FAQ_ITEM_ACCOUNT_SELECTION_TITLE = "faq_item_account_selection_title"
	        const val FAQ_ITEM_ACCOUNT_SELECTION_VIDEO_TITLE =
	            "faq_item_account_selection_video_title"
	        /**
	         * Android description for the analytics FAQ item.
	         */
	        const val FAQ_ITEM_ANALYTICS_DESCRIPTION_ANDROID =
	            "faq_item_analytics_description_android"
	        const val FAQ_ITEM_ANALYTICS_TITLE = "faq_item_analytics_title"
	        const val FAQ_ITEM_ANALYTICS_VIDEO_TITLE = "faq_item_analytics_video_title"
	        /**
	         * Description and title of the FAQ item about platform choice.
	         */
	        const val FAQ_ITEM_CANT_CHOOSE_MT4_DESCRIPTION =
	            "faq_item_cant_choose_mt4_description"
	        const val FAQ_ITEM_CANT_CHOOSE_MT4_TITLE = "faq_item_cant_choose_mt4_title"
	        /**
	         * Save label and title for editing favorites.
	         */
	        const val EDIT_FAVORITES_SAVE = "edit_favorites_save"
	        const val EDIT_FAVORITES_TITLE = "edit_favorites_title"
	        /**
	         * Editing-for label. Any name shown with it comes in through the vararg get.
	         */
	        const val EDITING_FOR = "editing_for"
	        /**
	         * Email validation success, paired with PHONE_VALIDATION_SUCCESS further down.
	         */
	        const val EMAIL_VALIDATION_SUCCESS = "email_validation_success"

	        /**
	         * Error for missing internet, separate from
	         * GENERAL_TRYING_TO_ESTABLISH_INTERNET_CONNECTION.
	         */
	        const val ERROR_INTERNET_UNAVAILABLE = "error_internet_unavailable"
	        /**
	         * Distance errors for stop loss and take profit.
	         */
	        const val ERROR_SL_DISTANCE_INVALID = "error_sl_distance_invalid"
	        const val ERROR_TP_DISTANCE_INVALID = "error_tp_distance_invalid"
	        /**
	         * Wrong stop-loss and take-profit errors. The ORDER_SETTINGS_ERROR_WRONG_* keys
	         * further down are separate entries with their own descriptions.
	         */
	        const val ERROR_WRONG_STOP_LOSS = "error_wrong_stop_loss"
	        const val ERROR_WRONG_TAKE_PROFIT = "error_wrong_take_profit"
	        /**
	         * Failure text for adding funds, paired with ADD_FUNDS_SUCCESS.
	         */
	        const val ERROR_ADD_FUNDS = "error_add_funds"
	        /**
	         * An error key for orders.
	         */
	        const val ERROR_ORDER_OFF_QUOTES_NULL = "error_order_off_quotes_null"
	        /**
	         * Placing a pending order has its own error key, separate from ERROR_PLACE_ORDER
	         * below.
	         */
	        const val ERROR_PLACE_PENDING_ORDER = "error_place_pending_order"
	        /**
	         * Errors for closing, cancelling and editing an order.
	         */
	        const val ERROR_ORDER_CLOSE = "error_order_close"
	        const val ERROR_ORDER_CANCEL = "error_order_cancel"
	        const val ERROR_ORDER_EDIT = "error_order_edit"
	        /**
	         * Errors for amount minimum and step. The limits are not stored here and reach the
	         * text only through the vararg get.
	         */
	        const val ERROR_AMOUNT_MIN = "error_amount_min"
	        const val ERROR_AMOUNT_STEP = "error_amount_step"
	        /**
	         * Four spread errors, covering each combination of stop loss or take profit with
	         * higher or lower.
	         */
	        const val ERROR_SL_SPREAD_HIGHER = "error_sl_spread_higher"
	        const val ERROR_SL_SPREAD_LOWER = "error_sl_spread_lower"
	        const val ERROR_TP_SPREAD_HIGHER = "error_tp_spread_higher"
	        const val ERROR_TP_SPREAD_LOWER = "error_tp_spread_lower"
	        /**
	         * The general order placement error.
	         */
	        const val ERROR_PLACE_ORDER = "error_place_order"
	        /**
	         * Marketplace error, invalid stop loss or take profit, and an unknown-error fallback.
	         */
	        const val ERROR_MARKETPLACE = "error_marketplace"
	        const val ERROR_INVALID_SL_TP = "error_invalid_sl_tp"
	        const val ERROR_UNKNOWN = "error_unknown"
	        /**
	         * Create account title, separate from TITLE_CREATE_ACCOUNT declared much later.
	         */
	        const val CREATE_ACCOUNT_TITLE = "create_account_title"
	        const val CREATE_ACCOUNT_VARIABLE_SPREAD = "create_account_variable_spread"
	        /**
	         * The create-demo button and a bare demo label.
	         */
	        const val CREATE_DEMO_ACCOUNT_BUTTON = "create_demo_account_button"
	        const val DEMO = "demo"
	        const val DEPOSIT_LIMIT_SHEET_CONTENT = "deposit_limit_sheet_description"
	        /**
	         * Trend picker options for bullish, bearish and neutral.
	         */
	        const val DISCOVERY_TREND_PICKER_BULLISH = "discovery_trend_picker_bullish"
	        const val DISCOVERY_TREND_PICKER_BEARISH = "discovery_trend_picker_bearish"
	        const val DISCOVERY_TREND_PICKER_NEUTRAL = "discovery_trend_picker_neutral"
	        /**
	         * The trend label plus crypto and stocks category labels.
	         */
	        const val DISCOVERY_TREND = "discovery_trend"
	        const val DISCOVERY_CRYPTO = "discovery_crypto"
	        const val DISCOVERY_STOCKS = "discovery_stocks"
	        const val DISCOVERY_TREND_PICKER_MARKET_TREND =
	            "discovery_trend_picker_market_trend"
	        /**
	         * A discovery screen tab label.
	         */
	        const val DISCOVERY_SCREEN_TRADING_CENTRAL = "discovery_screen_trading_central"
	        /**
	         * Daily and weekly timeframe labels.
	         */
	        const val DISCOVERY_TIMEFRAME_DAILY = "discovery_timeframe_daily"
	        const val DISCOVERY_TIMEFRAME_WEEKLY = "discovery_timeframe_weekly"
	        /**
	         * Country labels for the discovery picker. Declaration order has no runtime effect, so
	         * a picker wanting alphabetical order must sort by displayed text.
	         */
	        const val DISCOVERY_COUNTRY_PICKER_NORWAY = "discovery_country_picker_norway"
	        const val DISCOVERY_COUNTRY_PICKER_POLAND = "discovery_country_picker_poland"
	        const val DISCOVERY_COUNTRY_PICKER_PORTUGAL = "discovery_country_picker_portugal"
	        const val DISCOVERY_COUNTRY_PICKER_ROMANIA = "discovery_country_picker_romania"
	        const val DISCOVERY_COUNTRY_PICKER_RUSSIA = "discovery_country_picker_russia"
	        const val DISCOVERY_COUNTRY_PICKER_SINGAPORE = "discovery_country_picker_singapore"
	        const val DISCOVERY_COUNTRY_PICKER_SLOVAKIA = "discovery_country_picker_slovakia"
	        const val DISCOVERY_COUNTRY_PICKER_SOUTH_KOREA =
	            "discovery_country_picker_south_korea"
	        const val DISCOVERY_COUNTRY_PICKER_SPAIN = "discovery_country_picker_spain"
	        const val DISCOVERY_COUNTRY_PICKER_SWEDEN = "discovery_country_picker_sweden"
	        const val DISCOVERY_COUNTRY_PICKER_SWITZERLAND =
	            "discovery_country_picker_switzerland"
	        const val DISCOVERY_COUNTRY_PICKER_TURKEY = "discovery_country_picker_turkey"
	        const val DISCOVERY_COUNTRY_PICKER_UNITED_KINGDOM =
	            "discovery_country_picker_united_kingdom"
	        const val DISCOVERY_COUNTRY_PICKER_UNITED_STATES =
	            "discovery_country_picker_united_states"
	        /**
	         * Regions such as Africa, the Americas, Asia, Europe, the European Union and Oceania
	         * sit among single countries. The keys alone do not say which region holds which
	         * country.
	         */
	        const val DISCOVERY_COUNTRY_PICKER_AFRICA = "discovery_country_picker_africa"
	        const val DISCOVERY_COUNTRY_PICKER_AMERICAS = "discovery_country_picker_americas"
	        const val DISCOVERY_COUNTRY_PICKER_ARGENTINA =
	            "discovery_country_picker_argentina"
	        const val DISCOVERY_COUNTRY_PICKER_ASIA = "discovery_country_picker_asia"
	        const val DISCOVERY_COUNTRY_PICKER_AUSTRALIA =
	            "discovery_country_picker_australia"
	        const val DISCOVERY_COUNTRY_PICKER_AUSTRIA = "discovery_country_picker_austria"
	        const val DISCOVERY_COUNTRY_PICKER_BELGIUM = "discovery_country_picker_belgium"
	        const val DISCOVERY_COUNTRY_PICKER_BRAZIL = "discovery_country_picker_brazil"
	        const val DISCOVERY_COUNTRY_PICKER_CANADA = "discovery_country_picker_canada"
	        const val DISCOVERY_COUNTRY_PICKER_CHILE = "discovery_country_picker_chile"
	        const val DISCOVERY_COUNTRY_PICKER_CHINA = "discovery_country_picker_china"
	        const val DISCOVERY_COUNTRY_PICKER_COLOMBIA = "discovery_country_picker_colombia"
	        const val DISCOVERY_COUNTRY_PICKER_CZECH_REPUBLIC =
	            "discovery_country_picker_czech_republic"
	        const val DISCOVERY_COUNTRY_PICKER_DENMARK = "discovery_country_picker_denmark"
	        const val DISCOVERY_COUNTRY_PICKER_EUROPE = "discovery_country_picker_europe"
	        /**
	         * A European Union entry exists beside the Europe entry, and the two resolve
	         * separately.
	         */
	        const val DISCOVERY_COUNTRY_PICKER_EUROPEAN_UNION =
	            "discovery_country_picker_european_union"
	        const val DISCOVERY_COUNTRY_PICKER_FINLAND = "discovery_country_picker_finland"
	        const val DISCOVERY_COUNTRY_PICKER_FRANCE = "discovery_country_picker_france"
	        const val DISCOVERY_COUNTRY_PICKER_GERMANY = "discovery_country_picker_germany"
	        const val DISCOVERY_COUNTRY_PICKER_GREECE = "discovery_country_picker_greece"
	        const val DISCOVERY_COUNTRY_PICKER_HONG_KONG =
	            "discovery_country_picker_hong_kong"
	        const val DISCOVERY_COUNTRY_PICKER_HUNGARY = "discovery_country_picker_hungary"
	        const val DISCOVERY_COUNTRY_PICKER_ICELAND = "discovery_country_picker_iceland"
	        const val DISCOVERY_COUNTRY_PICKER_INDIA = "discovery_country_picker_india"
	        const val DISCOVERY_COUNTRY_PICKER_INDONESIA =
	            "discovery_country_picker_indonesia"
	        const val DISCOVERY_COUNTRY_PICKER_IRELAND = "discovery_country_picker_ireland"
	        const val DISCOVERY_COUNTRY_PICKER_ITALY = "discovery_country_picker_italy"
	        const val DISCOVERY_COUNTRY_PICKER_JAPAN = "discovery_country_picker_japan"
	        const val DISCOVERY_COUNTRY_PICKER_MEXICO = "discovery_country_picker_mexico"
	        const val DISCOVERY_COUNTRY_PICKER_NETHERLANDS =
	            "discovery_country_picker_netherlands"
	        const val DISCOVERY_COUNTRY_PICKER_NEW_ZEALAND =
	            "discovery_country_picker_new_zealand"
	        const val DISCOVERY_COUNTRY_PICKER_OCEANIA = "discovery_country_picker_oceania"
	        const val DISCOVERY_COUNTRY_PICKER_SOUTH_AFRICA =
	            "discovery_country_picker_south_africa"
	        /**
	         * The picker's select-countries label.
	         */
	        const val DISCOVERY_COUNTRY_PICKER_SELECT_COUNTRIES =
	            "discovery_country_picker_select_countries"

	        /**
	         * Bill instructions carry their step index in the key. There are four steps, and a
	         * fifth would need a new constant.
	         */
	        const val DOCUMENT_BILL_INSTRUCTION_1 = "document_bill_instruction_1"
	        const val DOCUMENT_BILL_INSTRUCTION_2 = "document_bill_instruction_2"
	        const val DOCUMENT_BILL_INSTRUCTION_3 = "document_bill_instruction_3"
	        const val DOCUMENT_BILL_INSTRUCTION_4 = "document_bill_instruction_4"
	        /**
	         * Four instruction steps for the digital NIN slip.
	         */
	        const val DOCUMENT_DIGITAL_NIN_SLIP_INSTRUCTION_1 =
	            "document_digital_nin_slip_instruction_1"
	        const val DOCUMENT_DIGITAL_NIN_SLIP_INSTRUCTION_2 =
	            "document_digital_nin_slip_instruction_2"
	        const val DOCUMENT_DIGITAL_NIN_SLIP_INSTRUCTION_3 =
	            "document_digital_nin_slip_instruction_3"
	        const val DOCUMENT_DIGITAL_NIN_SLIP_INSTRUCTION_4 =
	            "document_digital_nin_slip_instruction_4"
	        /**
	         * Four instruction steps for a driver's license.
	         */
	        const val DOCUMENT_DRIVERS_LICENSE_INSTRUCTION_1 =
	            "document_drivers_license_instruction_1"
	        const val DOCUMENT_DRIVERS_LICENSE_INSTRUCTION_2 =
	            "document_drivers_license_instruction_2"
	        const val DOCUMENT_DRIVERS_LICENSE_INSTRUCTION_3 =
	            "document_drivers_license_instruction_3"
	        const val DOCUMENT_DRIVERS_LICENSE_INSTRUCTION_4 =
	            "document_drivers_license_instruction_4"
	        /**
	         * Four steps for an electronic digital ID card.
	         */
	        const val DOCUMENT_ELECTRONIC_DIGITAL_ID_CARD_INSTRUCTION_1 =
	            "document_electronic_digital_id_card_instruction_1"
	        const val DOCUMENT_ELECTRONIC_DIGITAL_ID_CARD_INSTRUCTION_2 =
	            "document_electronic_digital_id_card_instruction_2"
	        const val DOCUMENT_ELECTRONIC_DIGITAL_ID_CARD_INSTRUCTION_3 =
	            "document_electronic_digital_id_card_instruction_3"
	        const val DOCUMENT_ELECTRONIC_DIGITAL_ID_CARD_INSTRUCTION_4 =
	            "document_electronic_digital_id_card_instruction_4"
	        /**
	         * Four steps for an ID document.
	         */
	        const val DOCUMENT_ID_INSTRUCTION_1 = "document_id_instruction_1"
	        const val DOCUMENT_ID_INSTRUCTION_2 = "document_id_instruction_2"
	        const val DOCUMENT_ID_INSTRUCTION_3 = "document_id_instruction_3"
	        const val DOCUMENT_ID_INSTRUCTION_4 = "document_id_instruction_4"
	        /**
	         * National e-ID instructions run to five steps, one more than the other documents. A
	         * screen that builds keys from an index must allow 1 to 5 here.
	         */
	        const val DOCUMENT_NATIONAL_E_ID_INSTRUCTION_1 =
	            "document_national_e_id_instruction_1"
	        const val DOCUMENT_NATIONAL_E_ID_INSTRUCTION_2 =
	            "document_national_e_id_instruction_2"
	        const val DOCUMENT_NATIONAL_E_ID_INSTRUCTION_3 =
	            "document_national_e_id_instruction_3"
	        const val DOCUMENT_NATIONAL_E_ID_INSTRUCTION_4 =
	            "document_national_e_id_instruction_4"
	        /**
	         * The fifth e-ID step. No other document type declares a fifth instruction key in this
	         * companion.
	         */
	        const val DOCUMENT_NATIONAL_E_ID_INSTRUCTION_5 =
	            "document_national_e_id_instruction_5"
	        /**
	         * Four steps for a passport.
	         */
	        const val DOCUMENT_PASSPORT_INSTRUCTION_1 = "document_passport_instruction_1"
	        const val DOCUMENT_PASSPORT_INSTRUCTION_2 = "document_passport_instruction_2"
	        const val DOCUMENT_PASSPORT_INSTRUCTION_3 = "document_passport_instruction_3"
	        const val DOCUMENT_PASSPORT_INSTRUCTION_4 = "document_passport_instruction_4"
	        /**
	         * Four steps for a printed digital ID card.
	         */
	        const val DOCUMENT_PRINTED_DIGITAL_ID_CARD_INSTRUCTION_1 =
	            "document_printed_digital_id_card_instruction_1"
	        const val DOCUMENT_PRINTED_DIGITAL_ID_CARD_INSTRUCTION_2 =
	            "document_printed_digital_id_card_instruction_2"
	        const val DOCUMENT_PRINTED_DIGITAL_ID_CARD_INSTRUCTION_3 =
	            "document_printed_digital_id_card_instruction_3"
	        const val DOCUMENT_PRINTED_DIGITAL_ID_CARD_INSTRUCTION_4 =
	            "document_printed_digital_id_card_instruction_4"
	        /**
	         * Four steps for a printed NIN slip.
	         */
	        const val DOCUMENT_PRINTED_NIN_SLIP_INSTRUCTION_1 =
	            "document_printed_nin_slip_instruction_1"
	        const val DOCUMENT_PRINTED_NIN_SLIP_INSTRUCTION_2 =
	            "document_printed_nin_slip_instruction_2"
	        const val DOCUMENT_PRINTED_NIN_SLIP_INSTRUCTION_3 =
	            "document_printed_nin_slip_instruction_3"
	        const val DOCUMENT_PRINTED_NIN_SLIP_INSTRUCTION_4 =
	            "document_printed_nin_slip_instruction_4"
	        /**
	         * Attach description for a voter's card, followed by its four steps.
	         */
	        const val DOCUMENT_VERIFICATION_ATTACH_VOTERS_CARD_DESCRIPTION =
	            "document_verification_attach_voters_card_description"
	        const val DOCUMENT_VOTERS_CARD_INSTRUCTION_1 =
	            "document_voters_card_instruction_1"
	        const val DOCUMENT_VOTERS_CARD_INSTRUCTION_2 =
	            "document_voters_card_instruction_2"
	        const val DOCUMENT_VOTERS_CARD_INSTRUCTION_3 =
	            "document_voters_card_instruction_3"
	        const val DOCUMENT_VOTERS_CARD_INSTRUCTION_4 =
	            "document_voters_card_instruction_4"
	        /**
	         * A shared instruction to attach both sides of a document.
	         */
	        const val DOCUMENT_VERIFICATION_ATTACH_BOTH_SIDES_OF_DOCUMENT =
	            "document_verification_attach_both_sides_of_document"
	        /**
	         * Attach descriptions, one per document type.
	         */
	        const val DOCUMENT_VERIFICATION_ATTACH_DIGITAL_ID_ELECTRONIC_DESCRIPTION =
	            "document_verification_attach_digital_id_electronic_description"
	        const val DOCUMENT_VERIFICATION_ATTACH_DIGITAL_ID_PRINTED_DESCRIPTION =
	            "document_verification_attach_digital_id_printed_description"
	        const val DOCUMENT_VERIFICATION_ATTACH_DIGITAL_NIN_SLIP_DESCRIPTION =
	            "document_verification_attach_digital_nin_slip_description"
	        const val DOCUMENT_VERIFICATION_ATTACH_ID_DESCRIPTION =
	            "document_verification_attach_id_description"
	        const val DOCUMENT_VERIFICATION_ATTACH_LICENCE_DESCRIPTION =
	            "document_verification_attach_licence_description"
	        const val DOCUMENT_VERIFICATION_ATTACH_NATIONAL_ID_DESCRIPTION =
	            "document_verification_attach_national_id_description"
	        const val DOCUMENT_VERIFICATION_ATTACH_PASS_DESCRIPTION =
	            "document_verification_attach_pass_description"
	        const val DOCUMENT_VERIFICATION_ATTACH_PRINTED_DIGITAL_NIN_SLIP_DESCRIPTION =
	            "document_verification_attach_printed_digital_nin_slip_description"
	        /**
	         * Bottom sheet titles, one per document type.
	         */
	        const val DOCUMENT_VERIFICATION_BOTTOM_SHEET_DIGITAL_ID_CARD_ELECTRONIC_TITLE =
	            "document_verification_bottom_sheet_digital_id_card_electronic_title"
	        const val DOCUMENT_VERIFICATION_BOTTOM_SHEET_DIGITAL_ID_CARD_PRINTED_TITLE =
	            "document_verification_bottom_sheet_digital_id_card_printed_title"
	        const val DOCUMENT_VERIFICATION_BOTTOM_SHEET_DIGITAL_NIN_SLIP_TITLE =
	            "document_verification_bottom_sheet_digital_nin_slip_title"
	        const val DOCUMENT_VERIFICATION_BOTTOM_SHEET_LICENSE_ID_TITLE =
	            "document_verification_bottom_sheet_license_id_title"
	        const val DOCUMENT_VERIFICATION_BOTTOM_SHEET_NATIONAL_ID_TITLE =
	            "document_verification_bottom_sheet_national_id_title"
	        const val DOCUMENT_VERIFICATION_BOTTOM_SHEET_PASSPORT_TITLE =
	            "document_verification_bottom_sheet_passport_title"
	        const val DOCUMENT_VERIFICATION_BOTTOM_SHEET_PRINTED_DIGITAL_NIN_SLIP_TITLE =
	            "document_verification_bottom_sheet_printed_digital_nin_slip_title"
	        const val DOCUMENT_VERIFICATION_BOTTOM_SHEET_VOTERS_CARD_TITLE =
	            "document_verification_bottom_sheet_voters_card_title"
	        /**
	         * Choose-photo label. Take-photo is declared further down, and a source picker reads
	         * both.
	         */
	        const val DOCUMENT_VERIFICATION_CHOOSE_PHOTO = "document_verification_choose_photo"
	        /**
	         * Document type labels shown in the selection list.
	         */
	        const val DOCUMENT_VERIFICATION_DIGITAL_ID_CARD_ELECTRONIC =
	            "document_verification_digital_id_card_electronic"
	        const val DOCUMENT_VERIFICATION_DIGITAL_ID_CARD_PRINTED =
	            "document_verification_digital_id_card_printed"
	        const val DOCUMENT_VERIFICATION_DIGITAL_NIN_SLIP =
	            "document_verification_digital_nin_slip"
	        const val DOCUMENT_VERIFICATION_DRIVERS_LICENSE =
	            "document_verification_drivers_license"
	        /**
	         * Label and description for the example view.
	         */
	        const val DOCUMENT_VERIFICATION_EXAMPLE_BUTTON =
	            "document_verification_example_button"
	        const val DOCUMENT_VERIFICATION_EXAMPLE_DESCRIPTION =
	            "document_verification_example_description"
	        const val DOCUMENT_VERIFICATION_ID = "document_verification_id"
	        /**
	         * The instructions label.
	         */
	        const val DOCUMENT_VERIFICATION_INSTRUCTIONS =
	            "document_verification_instructions"
	        const val DOCUMENT_VERIFICATION_NATIONAL_ID =
	            "document_verification_national_id"
	        const val DOCUMENT_VERIFICATION_PASSPORT = "document_verification_passport"
	        const val DOCUMENT_VERIFICATION_PRINTED_NIN_SLIP =
	            "document_verification_printed_nin_slip"
	        /**
	         * The rejected-documents label.
	         */
	        const val DOCUMENT_VERIFICATION_REJECTED_DOCUMENTS =
	            "document_verification_rejected_documents"
	        const val DOCUMENT_VERIFICATION_TAKE_PHOTO = "document_verification_take_photo"
	        /**
	         * Upload label for address proof, separate from the attach keys below.
	         */
	        const val DOCUMENT_VERIFICATION_UPLOAD_ADDRESS_PROOF =
	            "document_verification_upload_address_proof"
	        /**
	         * Description and title for uploading an ID.
	         */
	        const val DOCUMENT_VERIFICATION_UPLOAD_ID_DESCRIPTION =
	            "document_verification_upload_id_description"
	        const val DOCUMENT_VERIFICATION_UPLOAD_ID_TITLE =
	            "document_verification_upload_id_title"
	        const val DOCUMENT_VERIFICATION_VOTERS_CARD = "document_verification_voters_card"
	        /**
	         * Label and description for attaching address proof.
	         */
	        const val DOCUMENT_VERIFICATION_ATTACH_ADDRESS_PROOF =
	            "document_verification_attach_address_proof"
	        const val DOCUMENT_VERIFICATION_ATTACH_ADDRESS_PROOF_DESCRIPTION =
	            "document_verification_attach_address_proof_description"
	        /**
	         * Upload errors for a file that is too large and for a failed upload.
	         */
	        const val DOCUMENT_UPLOAD_FILE_TOO_LARGE =
	            "document_upload_file_too_large"
	        const val DOCUMENT_UPLOAD_FAILED =
	            "document_upload_failed"
	        /**
	         * Removal failure text.
	         */
	        const val DOCUMENT_REMOVAL_FAILED =
	            "document_removal_failed"
	        /**
	         * Text for when no camera is available.
	         */
	        const val DOCUMENT_UPLOAD_NO_CAMERA =
	            "document_upload_no_camera"


	        // ---- keys from part 4 ----
	        /**
	         * Key is a nested object, so callers read Localization.Key.NAME without needing an
	         * implementation of the interface. Each key is a const val, so its string is copied into every
	         * call site when that code compiles. After a value changes, every module that reads it must be
	         * recompiled, or it keeps using the old string.
	         */
	        // ===== FAQ =====
	        const val FAQ_ITEM_CHANGE_PASSWORD_TITLE = "faq_item_change_password_title"
	        /**
	         * Android description of the change-password FAQ item.
	         */
	        const val FAQ_ITEM_CHANGE_PASSWORD_DESCRIPTION_ANDROID = "faq_item_change_password_description_android"
	        /**
	         * Title and description of the change-volume FAQ item.
	         */
	        const val FAQ_ITEM_CHANGE_VOLUME_TITLE = "faq_item_change_volume_title"
	        const val FAQ_ITEM_CHANGE_VOLUME_DESCRIPTION = "faq_item_change_volume_description"
	        /**
	         * Contact-support FAQ item with an Android description.
	         */
	        const val FAQ_ITEM_CONTACT_SUPPORT_TITLE = "faq_item_contact_support_title"
	        const val FAQ_ITEM_CONTACT_SUPPORT_DESCRIPTION_ANDROID = "faq_item_contact_support_description_android"
	        /**
	         * The deposit FAQ item has title, Android description and video title.
	         */
	        const val FAQ_ITEM_DEPOSIT_TITLE = "faq_item_deposit_title"
	        const val FAQ_ITEM_DEPOSIT_DESCRIPTION_ANDROID = "faq_item_deposit_description_android"
	        const val FAQ_ITEM_DEPOSIT_VIDEO_TITLE = "faq_item_deposit_video_title"
	        /**
	         * The place-order item splits its description into top and bottom keys, so it is read
	         * in two lookups.
	         */
	        const val FAQ_ITEM_PLACE_ORDER_TITLE = "faq_item_place_order_title"
	        const val FAQ_ITEM_PLACE_ORDER_DESCRIPTION_TOP_ANDROID = "faq_item_place_order_description_top_android"
	        const val FAQ_ITEM_PLACE_ORDER_DESCRIPTION_BOTTOM_ANDROID = "faq_item_place_order_description_bottom_android"
	        const val FAQ_ITEM_PLACE_ORDER_VIDEO_TITLE = "faq_item_place_order_video_title"
	        /**
	         * Create-demo FAQ item, including an image title.
	         */
	        const val FAQ_ITEM_CREATE_DEMO_TITLE = "faq_item_create_demo_title"
	        const val FAQ_ITEM_CREATE_DEMO_DESCRIPTION = "faq_item_create_demo_description"
	        const val FAQ_ITEM_CREATE_DEMO_ACCOUNT_IMAGE_TITLE = "faq_item_create_demo_account_image_title"
	        const val FAQ_ITEM_CREATE_DEMO_VIDEO_TITLE = "faq_item_create_demo_video_title"
	        /**
	         * The watch-video label and the video description.
	         */
	        const val FAQ_VIEW_WATCH_VIDEO = "faq_view_watch_video"
	        const val FAQ_VIDEO_DESCRIPTION = "faq_video_description"
	        /**
	         * Title and description for the why-stop-loss item.
	         */
	        const val FAQ_ITEM_WHY_STOP_LOSS_TITLE = "faq_item_why_stop_loss_title"
	        const val FAQ_ITEM_WHY_STOP_LOSS_DESCRIPTION = "faq_item_why_stop_loss_description"
	        /**
	         * The set-stop-loss item has its own video title.
	         */
	        const val FAQ_ITEM_SET_STOP_LOSS_TITLE = "faq_item_set_stop_loss_title"
	        const val FAQ_ITEM_SET_STOP_LOSS_DESCRIPTION_ANDROID = "faq_item_set_stop_loss_description_android"
	        const val FAQ_ITEM_SET_STOP_LOSS_VIDEO_TITLE = "faq_item_set_stop_loss_video_title"
	        /**
	         * The copy trading item splits its description into top and bottom parts.
	         */
	        const val FAQ_ITEM_COPY_TRADING_TITLE = "faq_item_copy_trading_title"
	        const val FAQ_ITEM_COPY_TRADING_DESCRIPTION_TOP_ANDROID = "faq_item_copy_trading_description_top_android"
	        const val FAQ_ITEM_COPY_TRADING_DESCRIPTION_BOTTOM_ANDROID = "faq_item_copy_trading_description_bottom_android"
	        const val FAQ_ITEM_COPY_TRADING_VIDEO_TITLE = "faq_item_copy_trading_video_title"
	        /**
	         * Title of the check-bonus item.
	         */
	        const val FAQ_ITEM_CHECK_BONUS_TITLE = "faq_item_check_bonus_title"
	        const val FAQ_ITEM_CHECK_BONUS_ANDROID = "faq_item_check_bonus_description_android"

	        // ===== General / Common =====
	        const val GENERAL_YES = "general_yes"
	        /**
	         * Yes and no labels.
	         */
	        const val GENERAL_NO = "general_no"
	        /**
	         * Common dialog actions. They are separate from the BUTTON_* keys declared earlier.
	         */
	        const val GENERAL_CANCEL = "general_cancel"
	        const val GENERAL_CONTINUE = "general_continue"
	        const val GENERAL_OK = "general_ok"
	        const val GENERAL_CLOSE = "general_close"
	        const val GENERAL_CONFIRM = "general_confirm"
	        /**
	         * Server error and default error message, distinct from the other generic error keys.
	         */
	        const val GENERAL_SERVER_ERROR = "general_server_error"
	        const val GENERAL_ERROR_MESSAGE_DEFAULT = "general_error_message_default"
	        /**
	         * Error for failing to fetch data from the server.
	         */
	        const val FETCH_DATA_FROM_SERVER_ERROR = "fetch_data_from_server_error"
	        /**
	         * The generic ID label.
	         */
	        const val GENERAL_ID = "general_id"
	        /**
	         * Text shown while reconnecting to the internet.
	         */
	        const val GENERAL_TRYING_TO_ESTABLISH_INTERNET_CONNECTION = "general_trying_to_establish_internet_connection"
	        /**
	         * Label for starting an internet call.
	         */
	        const val INTERNET_CALL_NOW = "internet_call_now"
	        /**
	         * Try-again label, separate from RETRY further down.
	         */
	        const val GENERAL_TRY_AGAIN = "general_try_again"

	        /**
	         * Save label, distinct from BUTTON_SAVE.
	         */
	        const val GENERAL_SAVE = "general_save"
	        /**
	         * Upload, attach and remove labels for documents.
	         */
	        const val GENERAL_DOCUMENT_UPLOAD = "general_document_upload"
	        const val GENERAL_DOCUMENT_ATTACH = "general_document_attach"
	        const val GENERAL_REMOVE = "general_remove"
	        /**
	         * The long Friday name. The other long day names sit at MONDAY_TITLE_LONG and in the
	         * date region at the end, seven keys in all.
	         */
	        const val FRIDAY_TITLE_LONG = "friday_title_long"
	        /**
	         * The got-it label.
	         */
	        const val GENERAL_GOT_IT = "general_got_it"
	        /**
	         * Copy and copied labels.
	         */
	        const val GENERAL_COPY = "general_copy"
	        const val GENERAL_COPIED = "general_copied"
	        /**
	         * Select and create labels.
	         */
	        const val GENERAL_SELECT = "general_select"
	        const val GENERAL_CREATE = "general_create"
	        /**
	         * The contact-support label.
	         */
	        const val GENERAL_CONTACT_SUPPORT = "general_contact_support"
	        /**
	         * Set and verified labels.
	         */
	        const val GENERAL_SET = "general_set"
	        const val GENERAL_VERIFIED = "general_verified"

	        // ===== Historical data cache =====
	        const val HISTORICAL_DATA_CACHE_OPTIONS_ALWAYS = "historical_data_cache_options_always"
	        /**
	         * Cache options never and wifi; always is on the line above. The
	         * SETTINGS_CHART_CACHE_* keys further down are a separate set of three.
	         */
	        const val HISTORICAL_DATA_CACHE_OPTIONS_NEVER = "historical_data_cache_options_never"
	        const val HISTORICAL_DATA_CACHE_OPTIONS_WIFI = "historical_data_cache_options_wifi"

	        // ===== Home =====
	        const val HOME_CREATE_DEMO_ACCCOUNT_BOTTOM_SHEET_TITLE = "home_create_demo_acccount_bottom_sheet_title"
	        const val HOME_CREATE_DEMO_ACCCOUNT_BOTTOM_SHEET_DESCRIPTION = "home_create_demo_acccount_bottom_sheet_description"
	        /**
	         * Complete button and setup labels on the home screen.
	         */
	        const val HOME_COMPLETE_BUTTON = "home_complete_button"
	        const val HOME_COMPLETE_SETUP = "home_complete_setup"
	        /**
	         * Description, title, header and setup description for profile completion.
	         */
	        const val HOME_COMPLETE_PROFILE_SETUP_SCREEN_DESCRIPTION = "home_complete_profile_setup_screen_description"
	        const val HOME_COMPLETE_PROFILE_SETUP = "home_complete_profile_setup"
	        const val HOME_COMPLETE_PROFILE_HEADER = "home_complete_profile_header"
	        const val HOME_COMPLETE_PROFILE_SETUP_DESCRIPTION = "home_complete_profile_setup_description"
	        /**
	         * Label for creating a demo account.
	         */
	        const val HOME_CREATE_A_DEMO_ACCOUNT = "home_create_a_demo_account"
	        /**
	         * Title, body and terms button of the deposit banner.
	         */
	        const val HOME_DEPOSIT_BANNER_TITLE = "home_deposit_banner_title"
	        const val HOME_DEPOSIT_BANNER_BODY = "home_deposit_banner_body"
	        const val HOME_DEPOSIT_BANNER_TERMS_BUTTON = "home_deposit_banner_terms_button"
	        /**
	         * Favourite instruments title and bottom navigation label.
	         */
	        const val HOME_FAVOURITE_INSTRUMENTS_TITLE = "home_favourite_instruments_title"
	        const val HOME_BOTTOM_NAVIGATION_LABEL = "home_bottom_navigation_label"

	        /**
	         * Total profit-or-loss label of the home widget.
	         */
	        const val HOME_WIDGET_TOTAL_PL = "home_widget_total_pl"
	        /**
	         * Edit button title of the widget.
	         */
	        const val HOME_WIDGET_EDIT_BUTTON_TITLE = "home_widget_edit_button_title"
	        /**
	         * Empty-state title and description for widgets.
	         */
	        const val HOME_EMPTY_WIDGETS_TITLE = "home_empty_widgets_title"
	        const val HOME_EMPTY_WIDGETS_DESCRIPTION = "home_empty_widgets_description"
	        /**
	         * Add-widget and risk-free trial labels.
	         */
	        const val HOME_ADD_WIDGET = "home_add_widget"
	        const val HOME_TRY_TRADING_RISK_FREE = "home_try_trading_risk_free"
	        /**
	         * Empty states for the instruments widget.
	         */
	        const val HOME_WIDGET_INSTRUMENTS_EMPTY_TITLE = "home_widget_instruments_empty_title"
	        const val HOME_WIDGET_INSTRUMENTS_EMPTY_DESCRIPTION = "home_widget_instruments_empty_description"
	        /**
	         * Empty states for the orders widget.
	         */
	        const val HOME_WIDGET_ORDERS_EMPTY_TITLE = "home_widget_orders_empty_title"
	        const val HOME_WIDGET_ORDERS_EMPTY_DESCRIPTION = "home_widget_orders_empty_description"
	        /**
	         * The widget's profit-or-loss label.
	         */
	        const val HOME_WIDGET_PL = "home_widget_pl"
	        /**
	         * Deposit limit and limit-reached labels. The limit value itself is not stored here.
	         */
	        const val HOME_DEPOSIT_LIMIT = "home_deposit_limit"
	        const val HOME_DEPOSIT_LIMIT_REACHED = "home_deposit_limit_reached"
	        // ===== Instruments =====
	        const val INSTRUMENTS_TAB_FAVORITES = "instruments_tab_favorites"

	        /**
	         * Edit title for the favorites tab.
	         */
	        const val INSTRUMENTS_FAVORITES_EDIT_TITLE = "instruments_favorites_edit_title"
	        /**
	         * Share labels for open positions and current prices.
	         */
	        const val INSTRUMENTS_SHARE_OPEN_POSITIONS = "instruments_share_open_positions"
	        const val INSTRUMENTS_SHARE_CURRENT_BUY = "instruments_share_current_buy"
	        const val INSTRUMENTS_SHARE_CURRENT_SELL = "instruments_share_current_sell"
	        /**
	         * Profit-or-loss, return and insights labels for sharing.
	         */
	        const val INSTRUMENTS_SHARE_PROFIT_LOSS = "instruments_share_profit_loss"
	        const val INSTRUMENTS_SHARE_RETURN_OF_INVESTMENT = "instruments_share_return_of_investment"
	        const val INSTRUMENTS_SHARE_INSIGHTS = "instruments_share_insights"
	        /**
	         * Per-order and total profit-or-loss labels.
	         */
	        const val INSTRUMENTS_ORDERS_PL = "instruments_orders_pl"
	        const val INSTRUMENTS_ORDERS_PL_TOTAL = "instruments_orders_pl_total"
	        /**
	         * Title, description and close-remove action for an instrument that has orders.
	         */
	        const val INSTRUMENTS_CONTAINS_ORDERS_TITLE = "instruments_contains_orders_title"
	        const val INSTRUMENTS_CONTAINS_ORDERS_DESCRIPTION = "instruments_contains_orders_description"
	        const val INSTRUMENTS_CONTAINS_ORDERS_CLOSE_REMOVE = "instruments_contains_orders_close_remove"

	        /**
	         * The in-progress status label.
	         */
	        const val IN_PROGRESS_STATUS = "in_progress_status"
	        /**
	         * Search hint and empty search results.
	         */
	        const val INSTRUMENTS_ALL_SEARCH_HINT = "instruments_all_search_hint"
	        const val INSTRUMENTS_SEARCH_EMPTY_TITLE = "instruments_search_empty_title"
	        const val INSTRUMENTS_SEARCH_EMPTY_DESCRIPTION = "instruments_search_empty_description"
	        /**
	         * The trading-break label.
	         */
	        const val INSTRUMENTS_TRADING_BREAK = "instruments_trading_break"
	        /**
	         * Close-all action with its confirmation title and description.
	         */
	        const val INSTRUMENTS_ORDERS_CLOSE_ALL = "instruments_orders_close_all"
	        const val INSTRUMENTS_ORDERS_CLOSE_ALL_CONFIRMATION_TITLE = "instruments_orders_close_all_confirmation_title"
	        const val INSTRUMENTS_ORDERS_CLOSE_ALL_CONFIRMATION_DESCRIPTION = "instruments_orders_close_all_confirmation_description"
	        /**
	         * Label for closing one order.
	         */
	        const val INSTRUMENTS_ORDER_CLOSE = "instruments_order_close"
	        /**
	         * Investment and price labels.
	         */
	        const val INSTRUMENT_INVESTMENT = "instrument_investment"
	        const val INSTRUMENT_PRICE = "instrument_price"
	        /**
	         * Separate confirmation titles for buy and sell.
	         */
	        const val INSTRUMENT_BUY_CONFIRMATION_TITLE = "instrument_buy_confirmation_title"
	        const val INSTRUMENT_SELL_CONFIRMATION_TITLE = "instrument_sell_confirmation_title"
	        /**
	         * The available label.
	         */
	        const val INSTRUMENT_AVAILABLE = "instrument_available"
	        /**
	         * Trading-break texts in server time and in local time. The caller picks which to
	         * show, and TRADING_HOURS_LOCAL and TRADING_HOURS_SERVER form a related pair.
	         */
	        const val INSTRUMENT_TRADING_BREAK_SERVER = "instrument_trading_break_server"
	        const val INSTRUMENT_TRADING_BREAK_LOCAL = "instrument_trading_break_local"
	        /**
	         * Unable-to-trade text and trading-break status label.
	         */
	        const val INSTRUMENT_UNABLE_TO_TRADE = "instrument_unable_to_trade"
	        const val INSTRUMENT_STATUS_TRADING_BREAK = "instrument_status_trading_break"
	        /**
	         * Available funds and required investment titles.
	         */
	        const val INSTRUMENT_AVAILABLE_FUNDS_TITLE = "instrument_available_funds_title"
	        const val INSTRUMENT_INVESTMENT_REQUIRED_TITLE = "instrument_investment_required_title"
	        /**
	         * At, buy and sell fragments of the order opening confirmation. A caller assembles
	         * them with the price and side.
	         */
	        const val INSTRUMENT_ORDER_OPENING_CONFIRMATION_AT = "instrument_order_opening_confirmation_at"
	        const val INSTRUMENT_ORDER_OPENING_CONFIRMATION_BUY = "instrument_order_opening_confirmation_buy"
	        const val INSTRUMENT_ORDER_OPENING_CONFIRMATION_SELL = "instrument_order_opening_confirmation_sell"
	        /**
	         * Header and empty text for calendar updates.
	         */
	        const val INSTRUMENT_CALENDAR_UPDATES_HEADER = "instrument_calendar_updates_header"
	        const val INSTRUMENT_CALENDAR_UPDATES_EMPTY = "instrument_calendar_updates_empty"
	        /**
	         * Title and description of the insufficient balance alert.
	         */
	        const val INSTRUMENT_INSUFFICIENT_BALANCE_ALERT_TITLE = "instrument_insufficient_balance_alert_title"
	        const val INSTRUMENT_INSUFFICIENT_BALANCE_ALERT_DESCRIPTION = "instrument_insufficient_balance_alert_description"
	        // ===== Instrument list =====
	        const val INSTRUMENT_LIST_HEADER_PRICE_FMT_ANDROID = "instrument_list_header_price_fmt_android"
	        /**
	         * Empty favorites title and subtitle.
	         */
	        const val INSTRUMENT_LIST_EMPTY_FAVORITE_TITLE = "instrument_list_empty_favorite_title"
	        const val INSTRUMENT_LIST_EMPTY_FAVORITE_SUBTITLE = "instrument_list_empty_favorite_subtitle"
	        /**
	         * Toasts for adding and removing a favorite.
	         */
	        const val INSTRUMENT_LIST_TOAST_FAVORITE_ADDED = "instrument_list_toast_favorite_added"
	        const val INSTRUMENT_LIST_TOAST_FAVORITE_REMOVED = "instrument_list_toast_favorite_removed"

	        /**
	         * Title and empty description for technical analysis.
	         */
	        const val INSTRUMENT_TECHNICAL_ANALYSIS_TITLE = "instrument_technical_analysis_title"
	        const val INSTRUMENT_TECHNICAL_ANALYSIS_EMPTY_DESCRIPTION = "instrument_technical_analysis_empty_description"

	        // ===== KYC (General) =====
	        const val KYC_CONTACT_US = "kyc_contact_us"

	        // ===== KYC Status Screens =====
	        const val KYC_APPROVE_DOWNLOAD_PDF = "kyc_approve_download_pdf"
	        /**
	         * Labels for downloading the PDF and for support.
	         */
	        const val KYC_APPROVE_SUPPORT = "kyc_approve_support"
	        /**
	         * Outcomes of a PDF download, including missing permissions.
	         */
	        const val KYC_PDF_DOWNLOADED_UNSUCCESSFULLY = "kyc_pdf_downloaded_unsuccessfully"
	        const val KYC_PDF_DOWNLOADED_SUCCESSFULLY = "kyc_pdf_downloaded_successfully"
	        const val KYC_PDF_DOWNLOAD_NO_PERMISSIONS = "kyc_pdf_download_no_permissions"

	        // ===== KYC Questionnaire Screens =====
	        const val KYC_QUESTIONNAIRE_TITLE = "kyc_questionnaire_title"
	        /**
	         * Questionnaire descriptions per state: approved, rejected and required. Under review
	         * sits at KYC_QUESTIONNAIRE_UNDER_REVIEW_DESCRIPTION further down.
	         */
	        const val KYC_QUESTIONNAIRE_APPROVED_DESCRIPTION = "kyc_questionnaire_approved_description"
	        const val KYC_QUESTIONNAIRE_REJECTED_DESCRIPTION = "kyc_questionnaire_rejected_description"
	        const val KYC_QUESTIONNAIRE_REQUIRED_DESCRIPTION = "kyc_questionnaire_required_description"

	        // Additional documents
	        const val KYC_ADDITIONAL_DOCUMENTS = "kyc_additional_documents"
	        /**
	         * Add action and default description for additional documents.
	         */
	        const val KYC_ADD_DOCUMENTS = "kyc_add_documents"
	        const val KYC_ADDITIONAL_DOCUMENTS_DEFAULT_DESCRIPTION = "kyc_additional_documents_default_description"
	        /**
	         * Under-review and rejected descriptions for additional documents.
	         */
	        const val KYC_ADDITIONAL_DOCUMENTS_UNDER_REVIEW_DESCRIPTION = "kyc_additional_documents_under_review_description"
	        const val KYC_ADDITIONAL_DOCUMENTS_REJECTED_DESCRIPTION = "kyc_additional_documents_rejected_description"

	        // Questionnaire
	        const val KYC_INTRO_PROFESSIONAL_STATUS_TITLE = "kyc_intro_professional_status_title"
	        /**
	         * Four professional status options.
	         */
	        const val KYC_INTRO_PROFESSIONAL_STATUS_OPTION_EMPLOYED = "kyc_intro_professional_status_option_employed"
	        const val KYC_INTRO_PROFESSIONAL_STATUS_OPTION_SELF_EMPLOYED = "kyc_intro_professional_status_option_self_employed"
	        const val KYC_INTRO_PROFESSIONAL_STATUS_OPTION_UNEMPLOYED = "kyc_intro_professional_status_option_unemployed"
	        const val KYC_INTRO_PROFESSIONAL_STATUS_OPTION_RETIRED = "kyc_intro_professional_status_option_retired"
	        /**
	         * Title and description of the company info step.
	         */
	        const val KYC_INTRO_PROFESSIONAL_STATUS_COMPANY_INFO_TITLE = "kyc_intro_professional_status_company_info_title"
	        const val KYC_INTRO_PROFESSIONAL_STATUS_COMPANY_INFO_DESCRIPTION = "kyc_intro_professional_status_company_info_description"
	        /**
	         * Seven company info field labels, from company name to country.
	         */
	        const val KYC_INTRO_PROFESSIONAL_STATUS_COMPANY_INFO_FIELD_COMPANY_NAME = "kyc_intro_professional_status_company_info_field_company_name"
	        const val KYC_INTRO_PROFESSIONAL_STATUS_COMPANY_INFO_FIELD_INDUSTRY = "kyc_intro_professional_status_company_info_field_industry"
	        const val KYC_INTRO_PROFESSIONAL_STATUS_COMPANY_INFO_FIELD_OCCUPATION = "kyc_intro_professional_status_company_info_field_occupation"
	        const val KYC_INTRO_PROFESSIONAL_STATUS_COMPANY_INFO_FIELD_COMPANY_ADDRESS = "kyc_intro_professional_status_company_info_field_company_address"
	        const val KYC_INTRO_PROFESSIONAL_STATUS_COMPANY_INFO_FIELD_CITY = "kyc_intro_professional_status_company_info_field_city"
	        const val KYC_INTRO_PROFESSIONAL_STATUS_COMPANY_INFO_FIELD_POSTAL_CODE = "kyc_intro_professional_status_company_info_field_postal_code"
	        const val KYC_INTRO_PROFESSIONAL_STATUS_COMPANY_INFO_FIELD_COUNTRY = "kyc_intro_professional_status_company_info_field_country"
	        /**
	         * Labels for annual income, net worth and planned investment.
	         */
	        const val KYC_INTRO_FINANCIAL_INFORMATION_GROSS_ANNUAL_INCOME = "kyc_intro_financial_information_gross_annual_income"
	        const val KYC_INTRO_FINANCIAL_INFORMATION_NET_WORTH = "kyc_intro_financial_information_net_worth"
	        const val KYC_INTRO_FINANCIAL_INFORMATION_PLANNED_INVESTMENT = "kyc_intro_financial_information_planned_investment"
	        /**
	         * Seven contiguous income buckets. The bounds exist only as text in the keys, so the
	         * code choosing a bucket must hold the numbers itself. For example, 75000 would fall
	         * in BETWEEN_50000_100000 once that code picks it.
	         */
	        const val KYC_FINANCIAL_INFO_LESS_THAN_10000 = "kyc_financial_info_less_than_10000"
	        const val KYC_FINANCIAL_INFO_BETWEEN_10000_50000 = "kyc_financial_info_between_10000_50000"
	        const val KYC_FINANCIAL_INFO_BETWEEN_50000_100000 = "kyc_financial_info_between_50000_100000"
	        const val KYC_FINANCIAL_INFO_BETWEEN_100000_500000 = "kyc_financial_info_between_100000_500000"
	        const val KYC_FINANCIAL_INFO_BETWEEN_500000_1000000 = "kyc_financial_info_between_500000_1000000"
	        const val KYC_FINANCIAL_INFO_BETWEEN_1000000_5000000 = "kyc_financial_info_between_1000000_5000000"
	        /**
	         * The top bucket has no upper bound in its key.
	         */
	        const val KYC_FINANCIAL_INFO_MORE_THAN_5000000 = "kyc_financial_info_more_than_5000000"

	        /**
	         * Title and options for beneficial owner: sole or multiple.
	         */
	        const val KYC_BENEFICIAL_OWNER_TITLE = "kyc_beneficial_owner_title"
	        const val KYC_BENEFICIAL_OWNER_SOLE = "kyc_beneficial_owner_sole"
	        const val KYC_BENEFICIAL_OWNER_MULTIPLE = "kyc_beneficial_owner_multiple"

	        /**
	         * Title and options for origin of funds, ending in an other label.
	         */
	        const val KYC_ORIGIN_OF_FUNDS_TITLE = "kyc_origin_of_funds_title"
	        const val KYC_ORIGIN_OF_FUNDS_OPTION_SALARY = "kyc_origin_of_funds_option_salary"
	        const val KYC_ORIGIN_OF_FUNDS_OPTION_REAL_RETAIL_SALE = "kyc_origin_of_funds_option_real_retail_sale"
	        const val KYC_ORIGIN_OF_FUNDS_OPTION_INVESTMENT = "kyc_origin_of_funds_option_investment"
	        const val KYC_ORIGIN_OF_FUNDS_OPTION_DIVIDENDS = "kyc_origin_of_funds_option_dividends"
	        const val KYC_ORIGIN_OF_FUNDS_OPTION_OTHER_LABEL = "kyc_origin_of_funds_option_other_label"

	        /**
	         * Title and options for investment goals.
	         */
	        const val KYC_INVESTMENT_GOALS_TITLE = "kyc_investment_goals_title"
	        const val KYC_INVESTMENT_GOALS_OPTION_HEDGING = "kyc_investment_goals_option_hedging"
	        const val KYC_INVESTMENT_GOALS_OPTION_SPECULATION = "kyc_investment_goals_option_speculation"
	        const val KYC_INVESTMENT_GOALS_OPTION_INVESTMENT = "kyc_investment_goals_option_investment"

	        // ---- keys from part 5 ----

	        // KYC Main Screen
	        public const val KYC_TITLE: String = "kyc_title"
	        /**
	         * Writing public and : String spells out Kotlin's defaults, so these declarations mean
	         * the same as the shorter const val form above.
	         */
	        public const val KYC_VERIFICATION_PHOTO_DESCRIPTION: String = "kyc_verification_photo_description"
	        /**
	         * The start label of the main screen.
	         */
	        public const val KYC_START: String = "kyc_start"
	        /**
	         * Under-review description, completing the questionnaire states above.
	         */
	        public const val KYC_QUESTIONNAIRE_UNDER_REVIEW_DESCRIPTION: String = "kyc_questionnaire_under_review_description"

	        // Leader Main Screen Components
	        public const val LEADERS_SCREEN_SEARCH_PLACEHOLDER: String = "leaders_screen_search_placeholder"
	        /**
	         * Trending and favorites segment labels.
	         */
	        public const val LEADERS_SEGMENT_CONTROL_TRENDING: String = "leaders_segment_control_trending"
	        public const val LEADERS_SEGMENT_CONTROL_FAVORITES: String = "leaders_segment_control_favorites"
	        /**
	         * Three sort labels: trending, rating and performance.
	         */
	        public const val LEADERS_SORT_BY_TRENDING: String = "leaders_sort_by_trending"
	        public const val LEADERS_SORT_BY_RATING: String = "leaders_sort_by_rating"
	        public const val LEADERS_SORT_BY_PERFORMANCE: String = "leaders_sort_by_performance"
	        /**
	         * Follower plurals have four forms: one, few, many and other. A key function for
	         * getPlural built from them can return a distinct key for each of those four
	         * categories.
	         */
	        public const val LEADERS_SCREEN_FOLLOWER_PLURAL_ONE: String = "leaders_screen_follower_plural_one"
	        public const val LEADERS_SCREEN_FOLLOWER_PLURAL_FEW: String = "leaders_screen_follower_plural_few"
	        public const val LEADERS_SCREEN_FOLLOWER_PLURAL_MANY: String = "leaders_screen_follower_plural_many"
	        public const val LEADERS_SCREEN_FOLLOWER_PLURAL_OTHER: String = "leaders_screen_follower_plural_other"
	        /**
	         * Chart gain title and period labels.
	         */
	        public const val LEADERS_DETAILS_CHART_GAIN_TITLE: String = "leaders_details_chart_gain_title"
	        /**
	         * Period labels for the leader chart.
	         */
	        public const val LEADERS_DETAILS_CHART_PERIOD_ONE_MONTH_TITLE: String = "leaders_details_chart_period_one_month_title"
	        public const val LEADERS_DETAILS_CHART_PERIOD_HALF_YEAR_TITLE: String = "leaders_details_chart_period_half_year_title"
	        public const val LEADERS_DETAILS_CHART_PERIOD_YEAR_TITLE: String = "leaders_details_chart_period_year_title"
	        public const val LEADERS_DETAILS_CHART_PERIOD_SEVEN_DAYS_TITLE: String = "leaders_details_chart_period_seven_days_title"
	        public const val LEADERS_DETAILS_CHART_PERIOD_QUARTER_TITLE: String = "leaders_details_chart_period_quarter_title"
	        /**
	         * Average annotation and empty-state description for the chart.
	         */
	        public const val LEADERS_DETAILS_CHART_AVG_ANNOTATION: String = "leaders_details_chart_avg_annotation"
	        public const val LEADERS_DETAILS_CHART_EMPTY_STATE_DESCRIPTION: String = "leaders_details_chart_empty_state_description"
	        /**
	         * Titles for risk history, balance, equity and followers charts.
	         */
	        public const val LEADERS_DETAILS_CHART_RISK_HISTORY_TITLE: String = "leaders_details_chart_risk_history_title"
	        public const val LEADERS_DETAILS_CHART_BALANCE_TITLE: String = "leaders_details_chart_balance_title"
	        public const val LEADERS_DETAILS_CHART_EQUITY_TITLE: String = "leaders_details_chart_equity_title"
	        public const val LEADERS_DETAILS_CHART_FOLLOWERS_TITLE: String = "leaders_details_chart_followers_title"
	        public const val LEADERS_DETAILS_CHART_TITLE: String = "leaders_details_chart_title"
	        /**
	         * Gain and equity titles on the leader details screen.
	         */
	        public const val LEADERS_DETAILS_GAIN_TITLE: String = "leaders_details_gain_title"
	        public const val LEADERS_DETAILS_EQUITY_TITLE: String = "leaders_details_equity_title"
	        /**
	         * Title and description of the copy commission.
	         */
	        public const val LEADERS_DETAILS_COPY_COMMISSION_TITLE: String = "leaders_details_copy_commission_title"
	        public const val LEADERS_DETAILS_COPY_COMMISSION_DESCRIPTION: String = "leaders_details_copy_commission_description"
	        /**
	         * Age and followers titles for accounts.
	         */
	        public const val LEADERS_DETAILS_ACCOUNTS_AGE_TITLE: String = "leaders_details_accounts_age_title"
	        public const val LEADERS_DETAILS_ACCOUNTS_FOLLOWERS_TITLE: String = "leaders_details_accounts_followers_title"
	        /**
	         * About, portfolio and profitable trades titles.
	         */
	        public const val LEADERS_DETAILS_ABOUT_TITLE: String = "leaders_details_about_title"
	        public const val LEADERS_DETAILS_PORTFOLIO_TITLE: String = "leaders_details_portfolio_title"
	        public const val LEADERS_DETAILS_PROFITABLE_TRADES_TITLE: String = "leaders_details_profitable_trades_title"
	        /**
	         * Label of the show-all-trades button.
	         */
	        public const val LEADERS_DETAILS_SHOW_ALL_TRADES_BUTTON: String = "leaders_details_show_all_trades_button"
	        /**
	         * The 30 in the key is text only. A change of period would need a new key and text.
	         */
	        public const val LEADERS_GAIN_30_DAYS: String = "leaders_gain_30_days"
	        /**
	         * The risk title.
	         */
	        public const val LEADERS_RISK_TITLE: String = "leaders_risk_title"
	        /**
	         * Results-found text. The count comes in through the vararg get if the text shows it.
	         */
	        public const val LEADERS_SEARCH_RESULTS_FOUND_WITH_ARG: String = "leaders_search_results_found_with_arg"

	        // Leaders Search filters
	        public const val LEADERS_SEARCH_FILTERS_TITLE: String = "leaders_search_filters_title"
	        /**
	         * Performance segment title of the leader filters.
	         */
	        public const val LEADERS_SEARCH_FILTERS_PERFORMANCE_SEGMENT_TITLE: String =
	            "leaders_search_filters_performance_segment_title"
	        /**
	         * Filter titles for one-year and one-month gain.
	         */
	        public const val LEADERS_SEARCH_FILTERS_GAIN_ONE_YEAR_TITLE: String =
	            "leaders_search_filters_gain_one_year_title"
	        public const val LEADERS_SEARCH_FILTERS_GAIN_ONE_MONTH_TITLE: String =
	            "leaders_search_filters_gain_one_month_title"
	        /**
	         * Titles for volatility, equity and trading days.
	         */
	        public const val LEADERS_SEARCH_FILTERS_VOLATILITY_TITLE: String =
	            "leaders_search_filters_volatility_title"
	        public const val LEADERS_SEARCH_FILTERS_EQUITY_TITLE: String =
	            "leaders_search_filters_equity_title"
	        public const val LEADERS_SEARCH_FILTERS_TRADING_DAYS_TITLE: String =
	            "leaders_search_filters_trading_days_title"
	        /**
	         * Title of the risk segment.
	         */
	        public const val LEADERS_SEARCH_FILTERS_RISK_SEGMENT_TITLE: String =
	            "leaders_search_filters_risk_segment_title"
	        /**
	         * Titles for average trade time, max drawdown and profitable trades.
	         */
	        public const val LEADERS_SEARCH_FILTERS_AVERAGE_TRADE_TIME_TITLE: String =
	            "leaders_search_filters_average_trade_time_title"
	        public const val LEADERS_SEARCH_FILTERS_MAX_DRAWDOWN_TITLE: String =
	            "leaders_search_filters_max_drawdown_title"
	        public const val LEADERS_SEARCH_FILTERS_PROFITABLE_TRADES_TITLE: String =
	            "leaders_search_filters_profitable_trades_title"
	        /**
	         * Profile segment title with country and currency filters.
	         */
	        public const val LEADERS_SEARCH_FILTERS_PROFILE_SEGMENT_TITLE: String =
	            "leaders_search_filters_profile_segment_title"
	        public const val LEADERS_SEARCH_FILTERS_COUNTRY_TITLE: String =
	            "leaders_search_filters_country_title"
	        public const val LEADERS_SEARCH_FILTERS_CURRENCY_TITLE: String =
	            "leaders_search_filters_currency_title"
	        /**
	         * An any option for filters.
	         */
	        public const val LEADERS_SEARCH_FILTERS_ANY_TITLE: String =
	            "leaders_search_filters_any_title"
	        /**
	         * Three currency options: USD, EUR and RUB.
	         */
	        public const val LEADERS_SEARCH_FILTERS_CURRENCY_USD_TITLE: String =
	            "leaders_search_filters_currency_usd_title"
	        public const val LEADERS_SEARCH_FILTERS_CURRENCY_EUR_TITLE: String =
	            "leaders_search_filters_currency_eur_title"
	        public const val LEADERS_SEARCH_FILTERS_CURRENCY_RUB_TITLE: String =
	            "leaders_search_filters_currency_rub_title"
	        /**
	         * Title and apply button of the country picker.
	         */
	        public const val LEADERS_SEARCH_FILTERS_COUNTRY_PICKER_TITLE: String =
	            "leaders_search_filters_country_picker_title"
	        public const val LEADERS_SEARCH_FILTERS_COUNTRY_PICKER_APPLY_BUTTON_TITLE: String =
	            "leaders_search_filters_country_picker_apply_button_title"
	        /**
	         * Min and max labels for range filters.
	         */
	        public const val LEADERS_SEARCH_FILTERS_MIN_TITLE: String =
	            "leaders_search_filters_min_title"
	        public const val LEADERS_SEARCH_FILTERS_MAX_TITLE: String =
	            "leaders_search_filters_max_title"
	        /**
	         * The days placeholder for range input.
	         */
	        public const val LEADERS_SEARCH_FILTERS_DAYS_PLACEHOLDER: String =
	            "leaders_search_filters_days_placeholder"
	        /**
	         * Four average trade time buckets, from up to two hours to more than a week. The hour
	         * and day bounds are text only.
	         */
	        public const val LEADERS_SEARCH_FILTERS_AVG_TRADE_TIME_UP_TO_TWO_HOURS_TITLE: String =
	            "leaders_search_filters_avg_trade_time_up_to_two_hours_title"
	        public const val LEADERS_SEARCH_FILTERS_AVG_TRADE_TIME_UP_TO_A_DAY_TITLE: String =
	            "leaders_search_filters_avg_trade_time_up_to_a_day_title"
	        public const val LEADERS_SEARCH_FILTERS_AVG_TRADE_TIME_UP_TO_A_WEEK_TITLE: String =
	            "leaders_search_filters_avg_trade_time_up_to_a_week_title"
	        public const val LEADERS_SEARCH_FILTERS_AVG_TRADE_TIME_MORE_THAN_A_WEEK_TITLE: String =
	            "leaders_search_filters_avg_trade_time_more_than_a_week_title"
	        /**
	         * Any option for account age.
	         */
	        public const val LEADERS_SEARCH_FILTERS_ACCOUNT_AGE_ANY_TITLE: String =
	            "leaders_search_filters_account_age_any_title"
	        /**
	         * Risk level title and five options: any, low, medium, high and very high.
	         */
	        public const val LEADERS_SEARCH_FILTERS_RISK_LEVEL_TITLE: String =
	            "leaders_search_filters_risk_level_title"
	        public const val LEADERS_SEARCH_FILTERS_RISK_LEVEL_ANY_TITLE: String =
	            "leaders_search_filters_risk_level_any_title"
	        public const val LEADERS_SEARCH_FILTERS_RISK_LEVEL_LOW_TITLE: String =
	            "leaders_search_filters_risk_level_low_title"
	        public const val LEADERS_SEARCH_FILTERS_RISK_LEVEL_MEDIUM_TITLE: String =
	            "leaders_search_filters_risk_level_medium_title"
	        public const val LEADERS_SEARCH_FILTERS_RISK_LEVEL_HIGH_TITLE: String =
	            "leaders_search_filters_risk_level_high_title"
	        public const val LEADERS_SEARCH_FILTERS_RISK_LEVEL_VERY_HIGH_TITLE: String =
	            "leaders_search_filters_risk_level_very_high_title"
	        /**
	         * The show-leaders button. A result count, if shown, goes in through the vararg get.
	         */
	        public const val LEADERS_SEARCH_FILTERS_SHOW_LEADERS_BUTTON_TITLE_ARG: String =
	            "leaders_search_filters_show_leaders_button_title_arg"
	        /**
	         * Toggles for leaders with photo and with reviews.
	         */
	        public const val LEADERS_SEARCH_FILTERS_ONLY_LEADERS_WITH_PHOTO_TITLE: String =
	            "leaders_search_filters_only_leaders_with_photo_title"
	        public const val LEADERS_SEARCH_FILTERS_ONLY_LEADERS_WITH_REVIEWS_TITLE: String =
	            "leaders_search_filters_only_leaders_with_reviews_title"
	        /**
	         * The active-followers filter.
	         */
	        public const val LEADERS_SEARCH_FILTERS_ACTIVE_FOLLOWERS_TITLE: String =
	            "leaders_search_filters_active_followers_title"
	        /**
	         * Trading method filter with three options: manual, expert and mixed.
	         */
	        public const val LEADERS_SEARCH_FILTERS_TRADING_METHOD_TITLE: String =
	            "leaders_search_filters_trading_method_title"
	        /**
	         * Account type filter with five options across the classic and cent families.
	         */
	        public const val LEADERS_SEARCH_FILTERS_ACCOUNT_TYPE_TITLE: String =
	            "leaders_search_filters_account_type_title"
	        public const val LEADERS_SEARCH_FILTERS_MANUAL_TRADING_METHOD_TITLE: String =
	            "leaders_search_filters_manual_trading_method_title"
	        public const val LEADERS_SEARCH_FILTERS_EXPERT_TRADING_METHOD_TITLE: String =
	            "leaders_search_filters_expert_trading_method_title"
	        public const val LEADERS_SEARCH_FILTERS_MIXED_TRADING_METHOD_TITLE: String =
	            "leaders_search_filters_mixed_trading_method_title"
	        public const val LEADERS_SEARCH_FILTERS_CLASSIC_PRO_ACCOUNT_TITLE: String =
	            "leaders_search_filters_classic_pro_account_title"
	        public const val LEADERS_SEARCH_FILTERS_CLASSIC_STANDARD_ACCOUNT_TITLE: String =
	            "leaders_search_filters_classic_standard_account_title"
	        public const val LEADERS_SEARCH_FILTERS_CLASSIC_FIXED_ACCOUNT_TITLE: String =
	            "leaders_search_filters_classic_fixed_account_title"
	        public const val LEADERS_SEARCH_FILTERS_CENT_PRO_ACCOUNT_TITLE: String =
	            "leaders_search_filters_cent_pro_account_title"
	        public const val LEADERS_SEARCH_FILTERS_CENT_FIXED_ACCOUNT_TITLE: String =
	            "leaders_search_filters_cent_fixed_account_title"

	        // Leaders Calculator
	        public const val LEADERS_CALCULATOR_SUBMIT: String = "leaders_calculator_submit"
	        /**
	         * Title, content and disclaimer of the calculator.
	         */
	        public const val LEADERS_CALCULATOR_TITLE: String = "leaders_calculator_title"
	        public const val LEADERS_CALCULATOR_CONTENT: String = "leaders_calculator_content"
	        public const val LEADERS_CALCULATOR_DISCLAIMER: String = "leaders_calculator_disclaimer"
	        /**
	         * Descriptions for the calculator's period and amount.
	         */
	        public const val LEADERS_CALCULATOR_PERIOD_DESCRIPTION: String =
	            "leaders_calculator_period_description"
	        public const val LEADERS_CALCULATOR_AMOUNT_DESCRIPTION: String =
	            "leaders_calculator_amount_description"
	        /**
	         * Period options of one, three and six months. The digits are key text, not values.
	         */
	        public const val LEADERS_CALCULATOR_PERIOD_1M: String = "leaders_calculator_period_1m"
	        public const val LEADERS_CALCULATOR_PERIOD_3M: String = "leaders_calculator_period_3m"
	        public const val LEADERS_CALCULATOR_PERIOD_6M: String = "leaders_calculator_period_6m"

	        // Leaders Details tabs
	        public const val LEADER_TAB_OVERVIEW: String = "leader_tab_overview"
	        /**
	         * Leader details has six tab labels, counting LEADER_TAB_OVERVIEW above.
	         */
	        public const val LEADER_TAB_ACTIVE_ACCOUNTS: String = "leader_tab_active_accounts"
	        public const val LEADER_TAB_ARCHIVED_ACCOUNTS: String = "leader_tab_archived_accounts"
	        public const val LEADER_TAB_REVIEWS: String = "leader_tab_reviews"
	        public const val LEADER_TAB_TRADES: String = "leader_tab_trades"
	        public const val LEADER_TAB_SIMILAR_LEADERS: String = "leader_tab_similar_leaders"

	        // Leaders Details overview
	        public const val LEADER_OVERVIEW_CALCULATOR_BANNER_TITLE: String =
	            "leader_overview_calculator_banner_title"
	        /**
	         * Subtitle and title of the calculator banner.
	         */
	        public const val LEADER_OVERVIEW_CALCULATOR_BANNER_SUBTITLE: String =
	            "leader_overview_calculator_banner_subtitle"
	        public const val LEADER_OVERVIEW_CALCULATOR_TITLE: String =
	            "leader_overview_calculator_title"
	        /**
	         * Expected profit label. The amount is supplied by the caller if the text shows it.
	         */
	        public const val LEADER_EXPECTED_PROFIT: String =
	            "leader_expected_profit"

	        // Leaders Details trades
	        public const val LEADER_TRADES_EMPTY_STATE_TITLE: String =
	            "leader_trades_empty_state_title"
	        /**
	         * Empty description for trades.
	         */
	        public const val LEADER_TRADES_EMPTY_STATE_DESCRIPTION: String =
	            "leader_trades_empty_state_description"
	        /**
	         * Average trade time and opened volume titles.
	         */
	        public const val LEADER_TRADES_AVG_TRADE_TIME_TITLE: String =
	            "leader_trades_avg_trade_time_title"
	        public const val LEADER_TRADES_OPENED_VOLUME_TITLE: String =
	            "leader_trades_opened_volume_title"

	        // Leader Active Accounts
	        public const val LEADER_ACTIVE_ACCOUNTS_EMPTY_TITLE: String =
	            "leader_active_accounts_empty_title"
	        /**
	         * Empty description for active accounts.
	         */
	        public const val LEADER_ACTIVE_ACCOUNTS_EMPTY_DESCRIPTION: String =
	            "leader_active_accounts_empty_description"

	        // Leader Archived Accounts
	        public const val LEADER_ARCHIVED_ACCOUNTS_EMPTY_TITLE: String =
	            "leader_archived_accounts_empty_title"
	        /**
	         * Empty description for archived accounts.
	         */
	        public const val LEADER_ARCHIVED_ACCOUNTS_EMPTY_DESCRIPTION: String =
	            "leader_archived_accounts_empty_description"

	        // Leader Archived Account Row
	        public const val LEADER_ARCHIVED_ACCOUNTS_FOLLOWERS_TITLE: String =
	            "leader_archived_accounts_followers_title"
	        /**
	         * Age and gain titles on an archived account row.
	         */
	        public const val LEADER_ARCHIVED_ACCOUNTS_AGE_TITLE: String =
	            "leader_archived_accounts_age_title"
	        public const val LEADER_ARCHIVED_ACCOUNTS_GAIN_TITLE: String =
	            "leader_archived_accounts_gain_title"

	        // Leaders Details reviews
	        public const val LEADER_REVIEW_EMPTY_TITLE: String =
	            "leader_review_empty_title"
	        /**
	         * Anonymous label for reviews.
	         */
	        public const val LEADER_REVIEW_ANONYMOUS: String =
	            "leader_review_anonymous"
	        /**
	         * Button and placeholder for reviews.
	         */
	        public const val LEADER_REVIEW_BUTTON: String =
	            "leader_review_button"
	        public const val LEADER_REVIEW_PLACEHOLDER: String =
	            "leader_review_placeholder"
	        /**
	         * Empty description and by-label for reviews.
	         */
	        public const val LEADER_REVIEW_EMPTY_DESCRIPTION: String =
	            "leader_review_empty_description"
	        public const val LEADER_REVIEW_BY: String =
	            "leader_review_by"
	        /**
	         * Write and edit review labels. A caller picks one depending on whether a review
	         * exists.
	         */
	        public const val LEADER_REVIEW_WRITE_REVIEW: String =
	            "leader_review_write_review"
	        public const val LEADER_REVIEW_EDIT_REVIEW: String =
	            "leader_review_edit_review"

	        // Leaders Screen
	        public const val LEADER_FOLLOWED_TOAST_MESSAGE: String =
	            "leader_followed_toast_message"
	        /**
	         * Unfollow toast, paired with the follow toast above.
	         */
	        public const val LEADER_UNFOLLOWED_TOAST_MESSAGE: String =
	            "leader_unfollowed_toast_message"
	        /**
	         * Private empty states, with separate texts for when filters are active.
	         */
	        public const val LEADER_PRIVATE_EMPTY_STATE_DESCRIPTION: String =
	            "leader_private_empty_state_description"
	        public const val LEADER_PRIVATE_EMPTY_STATE_DESCRIPTION_FILTERS: String =
	            "leader_private_empty_state_description_filters"
	        public const val LEADER_PRIVATE_EMPTY_STATE_TITLE_FILTERS: String =
	            "leader_private_empty_state_title_filters"
	        public const val LEADER_PRIVATE_EMPTY_STATE_BUTTON_TITLE: String =
	            "leader_private_empty_state_button_title"
	        /**
	         * Empty state for favourites.
	         */
	        public const val LEADER_FAVOURITES_EMPTY_STATE_TITLE: String =
	            "leader_favourites_empty_state_title"
	        public const val LEADER_FAVOURITES_EMPTY_STATE_DESCRIPTION: String =
	            "leader_favourites_empty_state_description"
	        /**
	         * Empty state for trending.
	         */
	        public const val LEADER_TRENDING_EMPTY_STATE_TITLE: String =
	            "leader_trending_empty_state_title"

	        // Bottom Navigation
	        public const val MAIN_BOTTOM_NAV_COPY_RULES: String = "main_bottom_nav_copy_rules"
	        /**
	         * Bottom navigation labels, five in all with MAIN_BOTTOM_NAV_COPY_RULES.
	         */
	        public const val MAIN_BOTTOM_NAV_ORDERS: String = "main_bottom_nav_orders"
	        public const val MAIN_BOTTOM_NAV_LEADERS: String = "main_bottom_nav_leaders"
	        public const val MAIN_BOTTOM_NAV_TRADING: String = "main_bottom_nav_trading"
	        public const val MAIN_BOTTOM_NAV_PROFILE: String = "main_bottom_nav_profile"

	        // Maintenance
	        public const val MAINTENANCE_SHEET_TITLE: String = "maintenance_sheet_title"

	        // KYC Sign Screen
	        public const val KYC_SIGN_TITLE: String = "kyc_sign_title"
	        /**
	         * Description, finalise and stay labels for the sign step.
	         */
	        public const val KYC_SIGN_DESCRIPTION: String = "kyc_sign_description"
	        public const val KYC_SIGN_FINALISE: String = "kyc_sign_finalise"
	        public const val KYC_SIGN_STAY: String = "kyc_sign_stay"
	        /**
	         * Popup message on finalising.
	         */
	        public const val KYC_SIGN_FINALISE_POPUP_MESSAGE: String = "kyc_sign_finalise_popup_message"

	        // KYC Trading Experience Questionnaire
	        public const val KYC_TRADING_EXPERIENCE_TITLE: String = "kyc_trading_experience_title"
	        /**
	         * Instruments and option labels for trading experience.
	         */
	        public const val KYC_TRADING_EXPERIENCE_INSTRUMENTS: String = "kyc_trading_experience_instruments"
	        /**
	         * Options under and over ten. The number is text only.
	         */
	        public const val KYC_TRADING_EXPERIENCE_OPTION_LESS_THAN_10: String =
	            "kyc_trading_experience_option_less_than_10"
	        public const val KYC_TRADING_EXPERIENCE_OPTION_MORE_THAN_10: String =
	            "kyc_trading_experience_option_more_than_10"
	        /**
	         * Expected, professional qualification and risks labels.
	         */
	        public const val KYC_TRADING_EXPERIENCE_EXPECTED: String = "kyc_trading_experience_expected"
	        public const val KYC_TRADING_EXPERIENCE_PROFESSIONAL_QUALIFICATION: String =
	            "kyc_trading_experience_professional_qualification"
	        public const val KYC_TRADING_EXPERIENCE_RISKS: String = "kyc_trading_experience_risks"

	        // Later button
	        public const val LATER: String = "later"

	        // Market Info Screen
	        public const val MARKET_INFO_TITLE: String = "market_info_title"
	        /**
	         * Market info labels for minimum amount and step.
	         */
	        public const val MARKET_INFO_MIN_AMOUNT: String = "market_info_min_amount"
	        public const val MARKET_INFO_MIN_STEP: String = "market_info_min_step"
	        /**
	         * Leverage description.
	         */
	        public const val MARKET_INFO_LEVERAGE_DESCRIPTION: String = "market_info_leverage_description"
	        /**
	         * Pip label and pip size description.
	         */
	        public const val MARKET_INFO_PIP: String = "market_info_pip"
	        public const val MARKET_INFO_PIP_SIZE_DESCRIPTION: String = "market_info_pip_size_description"
	        /**
	         * Scale label.
	         */
	        public const val MARKET_INFO_SCALE: String = "market_info_scale"
	        /**
	         * Spread label and description.
	         */
	        public const val MARKET_INFO_SPREAD: String = "market_info_spread"
	        public const val MARKET_INFO_SPREAD_DESCRIPTION: String = "market_info_spread_description"
	        /**
	         * Long and short swap labels, each with a description.
	         */
	        public const val MARKET_INFO_LONG_SWAP: String = "market_info_long_swap"
	        public const val MARKET_INFO_LONG_SWAP_DESCRIPTION: String = "market_info_long_swap_description"
	        public const val MARKET_INFO_SHORT_SWAP: String = "market_info_short_swap"
	        public const val MARKET_INFO_SHORT_SWAP_DESCRIPTION: String = "market_info_short_swap_description"
	        /**
	         * Market hours, open and closes-in labels. The remaining time comes through the vararg
	         * get if shown.
	         */
	        public const val MARKET_INFO_MARKET_HOURS: String = "market_info_market_hours"
	        public const val MARKET_INFO_OPEN: String = "market_info_open"
	        public const val MARKET_INFO_CLOSES_IN_SHORT: String = "market_info_closes_in_short"
	        /**
	         * Closed, opens and opens-in labels.
	         */
	        public const val MARKET_INFO_MARKET_CLOSED: String = "market_info_market_closed"
	        public const val MARKET_INFO_OPENS: String = "market_info_opens"
	        public const val MARKET_INFO_OPENS_IN_SHORT: String = "market_info_opens_in_short"
	        /**
	         * The show-all label.
	         */
	        public const val MARKET_INFO_SHOW_ALL: String = "market_info_show_all"
	        /**
	         * Short day names, five here. Tuesday and Wednesday short names are declared further
	         * down.
	         */
	        public const val MARKET_INFO_MONDAY_TITLE_SHORT: String = "market_info_monday_title_short"
	        public const val MARKET_INFO_THURSDAY_TITLE_SHORT: String = "market_info_thursday_title_short"
	        public const val MARKET_INFO_FRIDAY_TITLE_SHORT: String = "market_info_friday_title_short"
	        public const val MARKET_INFO_SATURDAY_TITLE_SHORT: String = "market_info_saturday_title_short"
	        public const val MARKET_INFO_SUNDAY_TITLE_SHORT: String = "market_info_sunday_title_short"

	        // ---- keys from part 6 ----
	        // The nested Key object holds the localization key strings for market info, menus, messages,
	        // notifications, orders, phone codes, privacy and security, profile, promotions, rate-app
	        // sheets, recovery and app restart.
	        const val PHONE_CODES_SEARCH_HINT = "phone_codes_search_hint"
	        /**
	         * Phone validation success, paired with EMAIL_VALIDATION_SUCCESS.
	         */
	        const val PHONE_VALIDATION_SUCCESS = "phone_validation_success"
	        /**
	         * Label for verifying now from promotions.
	         */
	        const val PROMOTIONS_PROGRESS_VERIFY_NOW = "promotions_progress_verify_now"
	        /**
	         * The rate-app sheet has two answer labels, a description and a title.
	         */
	        const val RATE_APP_SHEET_COULD_BE_BETTER = "rate_app_sheet_could_be_better"
	        const val RATE_APP_SHEET_DESCRIPTION = "rate_app_sheet_description"
	        const val RATE_APP_SHEET_LIKE_IT = "rate_app_sheet_like_it"
	        const val RATE_APP_SHEET_TITLE = "rate_app_sheet_title"
	        /**
	         * Recover button and code input titles.
	         */
	        const val RECOVERY_BUTTON_RECOVER = "recovery_button_recover"
	        const val RECOVERY_CODE_EMAIL_INPUT_TITLE = "recovery_code_email_input_title"
	        /**
	         * Subtitle of the code input, shared by the phone and email paths.
	         */
	        const val RECOVERY_CODE_INPUT_SUBTITLE = "recovery_code_input_subtitle"
	        const val RECOVERY_CODE_PHONE_INPUT_TITLE = "recovery_code_phone_input_title"
	        /**
	         * Subtitle and title for a new password.
	         */
	        const val RECOVERY_NEW_PASSWORD_SUBTITLE = "recovery_new_password_subtitle"
	        const val RECOVERY_NEW_PASSWORD_TITLE = "recovery_new_password_title"
	        /**
	         * Recovery subtitles for the email and phone paths.
	         */
	        const val RECOVERY_SUBTITLE_EMAIL = "recovery_subtitle_email"
	        const val RECOVERY_SUBTITLE_PHONE = "recovery_subtitle_phone"
	        /**
	         * Remove from favorites, paired with ADD_TO_FAVORITES.
	         */
	        const val REMOVE_FROM_FAVORITES = "remove_from_favorites"
	        /**
	         * The restart-app button label.
	         */
	        const val RESTART_APP_BUTTON = "restart_app_button"
	        /**
	         * RETRY and GENERAL_TRY_AGAIN resolve separately, so the two retry labels can differ.
	         */
	        const val RETRY = "retry"
	        /**
	         * The long Monday name, separate from the others in the date region.
	         */
	        const val MONDAY_TITLE_LONG = "monday_title_long"
	        /**
	         * Fallback label for an unknown money value.
	         */
	        const val MONEY_UNKNOWN = "money_unknown"
	        /**
	         * Notification texts for order events: cancelled, changed, closed, opened, pending,
	         * sent, and a pending order that opened.
	         */
	        const val NOTIFICATION_ORDER_CANCELLED = "notification_order_cancelled"
	        const val NOTIFICATION_ORDER_CHANGED = "notification_order_changed"
	        const val NOTIFICATION_ORDER_CLOSED = "notification_order_closed"
	        const val NOTIFICATION_ORDER_OPENED = "notification_order_opened"
	        const val NOTIFICATION_ORDER_PENDING = "notification_order_pending"
	        const val NOTIFICATION_ORDER_SENT = "notification_order_sent"
	        const val NOTIFICATION_PENDING_ORDER_OPENED = "notification_pending_order_opened"
	        /**
	         * Notification setting for confirmation codes on withdrawals.
	         */
	        const val NOTIFICATION_SETTINGS_CONFIRMATION_CODES_WITHDRAWALS =
	            "notification_settings_confirmation_codes_withdrawals"
	        /**
	         * Notification settings for deposits and stop-loss events.
	         */
	        const val NOTIFICATION_SETTINGS_DEPOSITS = "notification_settings_deposits"
	        const val NOTIFICATION_SETTINGS_EQUITY_STOP_LOSS = "notification_settings_equity_stop_loss"
	        const val NOTIFICATION_SETTINGS_PUSH_NOTIFICATION = "notification_settings_push_notifications"
	        const val NOTIFICATION_SETTINGS_STOP_LOSS = "notification_settings_stop_loss"
	        /**
	         * Settings for stop out and withdrawals.
	         */
	        const val NOTIFICATION_SETTINGS_STOP_OUT = "notification_settings_stop_out"
	        const val NOTIFICATION_SETTINGS_WITHDRAWALS = "notification_settings_withdrawals"
	        /**
	         * Email notification options under the notif_settings prefix.
	         */
	        const val NOTIF_SETTINGS_EMAIL = "notif_settings_email"
	        const val NOTIF_SETTINGS_EMAIL_EDUCATION_MATERIALS = "notif_settings_email_education_materials"
	        /**
	         * Error text for failing to change email settings.
	         */
	        const val NOTIF_SETTINGS_EMAIL_ERROR = "notif_settings_email_error"
	        const val NOTIF_SETTINGS_EMAIL_NEWS = "notif_settings_email_news"
	        const val NOTIF_SETTINGS_EMAIL_PROMOTIONS = "notif_settings_email_promotions"
	        const val NOTIF_SETTINGS_EMAIL_TRADING_SCHEDULE = "notif_settings_email_trading_schedule"
	        /**
	         * Settings for in-app messages and phone.
	         */
	        const val NOTIF_SETTINGS_IN_APP_MESSAGES = "notif_settings_in_app_messages"
	        const val NOTIF_SETTINGS_PHONE = "notif_settings_phone"
	        /**
	         * Errors for phone and push settings.
	         */
	        const val NOTIF_SETTINGS_PHONE_ERROR = "notif_settings_phone_error"
	        const val NOTIF_SETTINGS_PUSH_ERROR = "notif_settings_push_error"
	        /**
	         * Switch description and title of the one-tap trading sheet.
	         */
	        const val ONE_TAP_TRADING_SHEET_SWITCH_DESCRIPTION = "one_tap_trading_sheet_switch_description"
	        const val ONE_TAP_TRADING_SHEET_TITLE = "one_tap_trading_sheet_title"
	        /**
	         * Empty states for orders, with a go-to-trading action.
	         */
	        const val ORDERS_CLOSED_EMPTY_TITLE = "orders_closed_empty_title"
	        const val ORDERS_EMPTY_DESCRIPTION = "orders_empty_description"
	        const val ORDERS_EMPTY_GO_TO_TRADING = "orders_empty_go_to_trading"
	        /**
	         * Order detail labels. Each field label is its own entry.
	         */
	        const val ORDERS_LABEL_AMOUNT = "orders_label_amount"
	        const val ORDERS_LABEL_CATEGORY = "orders_label_category"
	        const val ORDERS_LABEL_CLOSED_TIME = "orders_label_closed_time"
	        const val ORDERS_LABEL_COMMISSION = "orders_label_commission"
	        const val ORDERS_LABEL_CURRENT_PRICE = "orders_label_current_price"
	        const val ORDERS_LABEL_ID = "orders_label_id"
	        const val ORDERS_LABEL_INVESTED = "orders_label_invested"
	        /**
	         * Open-close and open-current price labels.
	         */
	        const val ORDERS_LABEL_OPEN_CLOSE_PRICE = "orders_label_open_close_price"
	        const val ORDERS_LABEL_OPEN_CURRENT_PRICE = "orders_label_open_current_price"
	        const val ORDERS_LABEL_OPEN_TIME = "orders_label_open_time"
	        /**
	         * Profit-or-loss, result and swap labels, with swap info.
	         */
	        const val ORDERS_LABEL_PROFIT_LOSS = "orders_label_profit_loss"
	        const val ORDERS_LABEL_RESULT = "orders_label_result"
	        const val ORDERS_LABEL_SWAP = "orders_label_swap"
	        const val ORDERS_LABEL_SWAP_INFO = "orders_label_swap_info"
	        /**
	         * Trigger price labels.
	         */
	        const val ORDERS_LABEL_TRIGGER_CURRENT_PRICE = "orders_label_trigger_current_price"
	        const val ORDERS_LABEL_TRIGGER_PRICE = "orders_label_trigger_price"
	        /**
	         * Empty state for open orders.
	         */
	        const val ORDERS_OPEN_EMPTY_SUBTITLE = "orders_open_empty_subtitle"
	        const val ORDERS_OPEN_EMPTY_TITLE = "orders_open_empty_title"
	        /**
	         * Margin level header for open orders.
	         */
	        const val ORDERS_OPEN_HEADER_MARGIN_LEVEL = "orders_open_header_margin_level"
	        /**
	         * Empty title for pending orders.
	         */
	        const val ORDERS_PENDING_EMPTY_TITLE = "orders_pending_empty_title"
	        /**
	         * Share labels for closed and open orders.
	         */
	        const val ORDERS_SHARE_CLOSED = "orders_share_closed"
	        const val ORDERS_SHARE_OPEN = "orders_share_open"
	        /**
	         * Three order tab labels.
	         */
	        const val ORDERS_TAB_CLOSED = "orders_tab_closed"
	        const val ORDERS_TAB_OPEN = "orders_tab_open"
	        const val ORDERS_TAB_PENDING = "orders_tab_pending"
	        /**
	         * Buy and sell labels, declared apart.
	         */
	        const val ORDER_BUY = "order_buy"
	        /**
	         * Close dialog text.
	         */
	        const val ORDER_CLOSE_DIALOG_TEXT = "order_close_dialog_text"
	        /**
	         * Lot and unit text, matching the AMOUNT_LOTS and AMOUNT_UNITS choice.
	         */
	        const val ORDER_LOT_TEXT = "order_lot_text"
	        /**
	         * Partial close errors for an incorrect, too large or too small amount. The limits are
	         * not stored here.
	         */
	        const val ORDER_PARTIAL_CLOSE_INCORRECT_AMOUNT_ERROR = "order_partial_close_incorrect_amount_error"
	        const val ORDER_PARTIAL_CLOSE_MAX_AMOUNT_ERROR = "order_partial_close_max_amount_error"
	        const val ORDER_PARTIAL_CLOSE_MIN_AMOUNT_ERROR = "order_partial_close_min_amount_error"
	        const val ORDER_SELL = "order_sell"
	        /**
	         * Settings actions to cancel, close and confirm an order.
	         */
	        const val ORDER_SETTINGS_CANCEL_ORDER = "order_settings_cancel_order"
	        const val ORDER_SETTINGS_CLOSE_ORDER = "order_settings_close_order"
	        const val ORDER_SETTINGS_CONFIRM = "order_settings_confirm"
	        /**
	         * Wrong stop-loss error with a description key.
	         */
	        const val ORDER_SETTINGS_ERROR_WRONG_STOP_LOSS = "order_settings_error_wrong_stop_loss"
	        const val ORDER_SETTINGS_ERROR_WRONG_STOP_LOSS_DESCRIPTION = "order_settings_error_wrong_stop_loss_description"
	        /**
	         * Wrong take-profit error with a description key.
	         */
	        const val ORDER_SETTINGS_ERROR_WRONG_TAKE_PROFIT = "order_settings_error_wrong_take_profit"
	        const val ORDER_SETTINGS_ERROR_WRONG_TAKE_PROFIT_DESCRIPTION = "order_settings_error_wrong_take_profit_description"
	        /**
	         * Distance and lots labels.
	         */
	        const val ORDER_SETTINGS_LABEL_DISTANCE = "order_settings_label_distance"
	        const val ORDER_SETTINGS_LABEL_LOTS = "order_settings_label_lots"
	        /**
	         * Partial close, stop loss, take profit and trade-if labels.
	         */
	        const val ORDER_SETTINGS_LABEL_PARTIAL_CLOSE = "order_settings_label_partial_close"
	        const val ORDER_SETTINGS_LABEL_STOP_LOSS = "order_settings_label_stop_loss"
	        const val ORDER_SETTINGS_LABEL_TAKE_PROFIT = "order_settings_label_take_profit"
	        const val ORDER_SETTINGS_LABEL_TRADE_IF = "order_settings_label_trade_if"
	        /**
	         * Title when the market is closed.
	         */
	        const val ORDER_SETTINGS_MARKET_CLOSED_TITLE = "order_settings_market_closed_title"
	        /**
	         * Section titles in the settings.
	         */
	        const val ORDER_SETTINGS_TITLE_STOP_LOSS = "order_settings_title_stop_loss"
	        const val ORDER_SETTINGS_TITLE_TAKE_PROFIT = "order_settings_title_take_profit"
	        const val ORDER_SETTINGS_TITLE_TRADE_IF = "order_settings_title_trade_if"
	        /**
	         * Text for a trading break.
	         */
	        const val ORDER_SETTINGS_TRADING_BREAK_TEXT = "order_settings_trading_break_text"
	        /**
	         * Android format text for a trading break. Any times it shows come through the vararg
	         * get.
	         */
	        const val ORDER_TRADING_BREAK_ANDROID_FMT = "order_trading_break_android_fmt"
	        /**
	         * Unit text.
	         */
	        const val ORDER_UNIT_TEXT = "order_unit_text"
	        /**
	         * The password label.
	         */
	        const val PASSWORD = "password"
	        /**
	         * Placeholders for input fields.
	         */
	        const val PLACEHOLDER_CURRENT_PASSWORD = "placeholder_current_password"
	        const val PLACEHOLDER_EMAIL = "placeholder_email"
	        const val PLACEHOLDER_ENTER_ACCOUNT_NAME = "placeholder_enter_account_name"
	        const val PLACEHOLDER_ENTER_AMOUNT = "placeholder_enter_amount"
	        const val PLACEHOLDER_ENTER_FULLNAME = "placeholder_enter_fullname"
	        const val PLACEHOLDER_ENTER_NEW_PASSWORD = "placeholder_enter_new_password"
	        /**
	         * These keys contain upper-case 2FA. Map lookup is case-sensitive, so the table entry
	         * must use the same capitals.
	         */
	        const val PRIVACY_SECURITY_2FA_COPIED = "privacy_security_2FA_copied"
	        const val PRIVACY_SECURITY_2FA_DISABLE = "privacy_security_2FA_disable"
	        /**
	         * Setup and success texts for 2FA.
	         */
	        const val PRIVACY_SECURITY_2FA_SETUP = "privacy_security_2FA_setup"
	        const val PRIVACY_SECURITY_2FA_SUCCESS = "privacy_security_2FA_success"
	        /**
	         * Texts for verifying 2FA codes by app, email and SMS.
	         */
	        const val PRIVACY_SECURITY_2FA_VERIFY_AUTH_CODE = "privacy_security_2FA_verify_auth_code"
	        const val PRIVACY_SECURITY_2FA_VERIFY_CODE_EMAIL = "privacy_security_2FA_verify_code_email"
	        const val PRIVACY_SECURITY_2FA_VERIFY_CODE_SMS = "privacy_security_2FA_verify_code_sms"
	        /**
	         * The enable-2FA subtitle is split into first and second parts. A caller reads both
	         * and joins them.
	         */
	        const val PRIVACY_SECURITY_ENABLE_2FA_AUTHENTICATION_SUBTITLE_FIRST_PART =
	            "privacy_security_enable_2FA_authentication_subtitle_first_part"
	        const val PRIVACY_SECURITY_ENABLE_2FA_AUTHENTICATION_SUBTITLE_SECOND_PART =
	            "privacy_security_enable_2FA_authentication_subtitle_second_part"
	        /**
	         * Title for enabling 2FA.
	         */
	        const val PRIVACY_SECURITY_ENABLE_2FA_AUTHENTICATION_TITLE = "privacy_security_enable_2FA_authentication_title"
	        /**
	         * Enter-key label.
	         */
	        const val PRIVACY_SECURITY_ENTER_KEY = "privacy_security_enter_key"
	        /**
	         * Help titles and subtitles for privacy and security.
	         */
	        const val PRIVACY_SECURITY_HELP_FIRST_SUBTITLE = "privacy_security_help_first_subtitle"
	        const val PRIVACY_SECURITY_HELP_FIRST_TITLE = "privacy_security_help_first_title"
	        const val PRIVACY_SECURITY_HELP_SECOND_SUBTITLE = "privacy_security_help_second_subtitle"
	        const val PRIVACY_SECURITY_HELP_SECOND_TITLE = "privacy_security_help_second_title"
	        /**
	         * Invalid code error.
	         */
	        const val PRIVACY_SECURITY_INVALID_CODE = "privacy_security_invalid_code"
	        /**
	         * Confirmation that the key is backed up.
	         */
	        const val PRIVACY_SECURITY_I_HAVE_BACKED_UP_MY_KEY = "privacy_security_i_have_backed_up_my_key"
	        /**
	         * Labels for opening an authenticator app.
	         */
	        const val PRIVACY_SECURITY_OPEN_AUTH_APP = "privacy_security_open_auth_app"
	        const val PRIVACY_SECURITY_OPEN_IN_2FA_APP = "privacy_security_open_in_2FA_app"
	        /**
	         * Profile labels.
	         */
	        const val PROFILE_ACCOUNT = "profile_account"
	        const val PROFILE_ACCOUNTS = "profile_accounts"
	        const val PROFILE_AGREEMENTS = "profile_agreements"
	        const val PROFILE_ALL_ACCOUNTS = "profile_all_accounts"
	        const val PROFILE_APPLY = "profile_apply"
	        /**
	         * Bug report and call labels.
	         */
	        const val PROFILE_BUG_REPORT = "profile_bug_report"
	        const val PROFILE_CALL = "profile_call"
	        /**
	         * Clear, date and deposits labels.
	         */
	        const val PROFILE_CLEAR = "profile_clear"
	        const val PROFILE_DATE = "profile_date"
	        const val PROFILE_DEPOSITS = "profile_deposits"
	        const val PROFILE_DEPOSIT_AMOUNT = "profile_deposit_amount"
	        /**
	         * Settings divider label.
	         */
	        const val PROFILE_DIVIDER_SETTINGS = "profile_divider_settings"
	        /**
	         * External and filter labels.
	         */
	        const val PROFILE_EXTERNAL = "profile_external"
	        const val PROFILE_FILTER = "profile_filter"
	        const val PROFILE_FILTERS = "profile_filters"
	        /**
	         * Change password label and client ID.
	         */
	        const val PROFILE_INFO_CHANGE_PASSWORD = "profile_info_change_password"
	        const val PROFILE_INFO_CLIENT_ID = "profile_info_client_id"
	        const val PROFILE_INTERNAL = "profile_internal"
	        /**
	         * Logout message with yes and no labels, separate from GENERAL_YES and GENERAL_NO.
	         */
	        const val PROFILE_LOGOUT_MESSAGE = "profile_logout_message"
	        const val PROFILE_LOGOUT_NO = "profile_logout_no"
	        const val PROFILE_LOGOUT_YES = "profile_logout_yes"
	        /**
	         * Messages and notifications labels.
	         */
	        const val PROFILE_MESSAGES = "profile_messages"
	        const val PROFILE_NOTIFICATIONS = "profile_notifications"
	        const val PROFILE_OPTION_ABOUT_TRADE4YOU = "profile_option_about_trade4you"
	        /**
	         * Profile menu options.
	         */
	        const val PROFILE_OPTION_ACCOUNT_VERIFICATION = "profile_option_account_verification"
	        const val PROFILE_OPTION_LEGAL_AGREEMENTS = "profile_option_legal_agreements"
	        const val PROFILE_OPTION_LOG_OUT = "profile_option_log_out"
	        const val PROFILE_OPTION_MESSAGES = "profile_option_messages"
	        const val PROFILE_OPTION_NOTIFICATIONS = "profile_option_notifications"
	        const val PROFILE_OPTION_SETTINGS = "profile_option_settings"
	        const val PROFILE_OPTION_SUPPORT = "profile_option_support"
	        /**
	         * Period and privacy labels.
	         */
	        const val PROFILE_PERIOD = "profile_period"
	        const val PROFILE_PRIVACY_SECURITY = "profile_privacy_security"
	        /**
	         * Recipient and reference labels.
	         */
	        const val PROFILE_RECIPIENT = "profile_recipient"
	        const val PROFILE_REFERENCE = "profile_reference"
	        /**
	         * About-us paragraphs, one key each. The screen sets their order.
	         */
	        const val PROFILE_SECTION_ABOUT_US_DESCRIPTION_APPLICATION =
	            "profile_section_about_us_description_application"
	        const val PROFILE_SECTION_ABOUT_US_DESCRIPTION_EXISTS_SINCE =
	            "profile_section_about_us_description_exists_since"
	        const val PROFILE_SECTION_ABOUT_US_DESCRIPTION_FOUNDED = "profile_section_about_us_description_founded"
	        const val PROFILE_SECTION_ABOUT_US_DESCRIPTION_GROWTH = "profile_section_about_us_description_growth"
	        const val PROFILE_SECTION_ABOUT_US_DESCRIPTION_INVEST = "profile_section_about_us_description_invest"
	        const val PROFILE_SECTION_ABOUT_US_DESCRIPTION_PARTNERSHIP =
	            "profile_section_about_us_description_partnership"
	        const val PROFILE_SECTION_ABOUT_US_DESCRIPTION_REGISTRATION_BVI =
	            "profile_section_about_us_description_registration_bvi"
	        const val PROFILE_SECTION_ABOUT_US_DESCRIPTION_REGISTRATION_GRENADINES =
	            "profile_section_about_us_description_registration_grenadines"
	        const val PROFILE_SECTION_ABOUT_US_DESCRIPTION_RISK = "profile_section_about_us_description_risk"
	        const val PROFILE_SECTION_ABOUT_US_DESCRIPTION_TRADEMARKS =
	            "profile_section_about_us_description_trademarks"
	        const val PROFILE_SECTION_ABOUT_US_DESCRIPTION_UNAVAILABLE_REGIONS =
	            "profile_section_about_us_description_unavailable_regions"
	        const val PROFILE_SECTION_ABOUT_US_DESCRIPTION_VISION = "profile_section_about_us_description_vision"
	        /**
	         * Select-account and select-period labels.
	         */
	        const val PROFILE_SELECT_ACCOUNT = "profile_select_account"
	        const val PROFILE_SELECT_PERIOD = "profile_select_period"
	        /**
	         * Sender, serviced-by and set labels.
	         */
	        const val PROFILE_SENDER = "profile_sender"
	        const val PROFILE_SERVICED_BY = "profile_serviced_by"
	        const val PROFILE_SET = "profile_set"
	        /**
	         * Transaction status labels, including an any option.
	         */
	        const val PROFILE_STATUS_ANY = "profile_status_any"
	        const val PROFILE_STATUS_CHECKED_WAITING_FOR_EXECUTION = "profile_status_checked_waiting_for_execution"
	        const val PROFILE_STATUS_COMPLETED = "profile_status_completed"
	        const val PROFILE_STATUS_EXPIRED = "profile_status_expired"
	        const val PROFILE_STATUS_FAILED = "profile_status_failed"
	        const val PROFILE_STATUS_IN_PROCESS_OF_EXECUTION = "profile_status_in_process_of_execution"
	        const val PROFILE_STATUS_NOT_COMPLETED = "profile_status_not_completed"
	        const val PROFILE_STATUS_NOT_CONFIRMED = "profile_status_not_confirmed"
	        const val PROFILE_STATUS_PENDING = "profile_status_pending"
	        /**
	         * Type label with the status labels.
	         */
	        const val PROFILE_STATUS_TYPE = "profile_status_type"
	        const val PROFILE_STATUS_WAITING_FOR_EXECUTION = "profile_status_waiting_for_execution"
	        /**
	         * Suggest improvements.
	         */
	        const val PROFILE_SUGGEST_IMPROVEMENTS = "profile_suggest_improvements"
	        /**
	         * Support description, unavailable texts and title.
	         */
	        const val PROFILE_SUPPORT_DESCRIPTION = "profile_support_description"
	        const val PROFILE_SUPPORT_IS_UNAVAILABLE_DESCRIPTION = "profile_support_is_unavailable_description"
	        const val PROFILE_SUPPORT_IS_UNAVAILABLE_TITLE = "profile_support_is_unavailable_title"
	        const val PROFILE_SUPPORT_TITLE = "profile_support_title"
	        /**
	         * Trading preferences label.
	         */
	        const val PROFILE_TRADING_PREFERENCES = "profile_trading_preferences"
	        /**
	         * Transaction details, history and empty history.
	         */
	        const val PROFILE_TRANSACTION_DETAILS = "profile_transaction_details"
	        const val PROFILE_TRANSACTION_HISTORY = "profile_transaction_history"
	        const val PROFILE_TRANSACTION_HISTORY_EMPTY = "profile_transaction_history_empty"
	        /**
	         * Transfers, withdrawals and amount labels.
	         */
	        const val PROFILE_TRANSFERS = "profile_transfers"
	        const val PROFILE_TRANSFER_AMOUNT = "profile_transfer_amount"
	        const val PROFILE_TYPE = "profile_type"
	        const val PROFILE_WITHDRAWALS = "profile_withdrawals"
	        const val PROFILE_WITHDRAWAL_AMOUNT = "profile_withdrawal_amount"
	        /**
	         * Trading hours label.
	         */
	        const val MARKET_INFO_TRADING_HOURS = "market_info_trading_hours"
	        /**
	         * Short Tuesday name. With Wednesday two lines down, these complete the seven short
	         * names begun earlier.
	         */
	        const val MARKET_INFO_TUESDAY_TITLE_SHORT = "market_info_tuesday_title_short"
	        /**
	         * Type label of market info.
	         */
	        const val MARKET_INFO_TYPE = "market_info_type"
	        const val MARKET_INFO_WEDNESDAY_TITLE_SHORT = "market_info_wednesday_title_short"
	        /**
	         * The whole-week label.
	         */
	        const val MARKET_INFO_WHOLE_WEEK = "market_info_whole_week"
	        /**
	         * Menu labels for password, live chat and theme.
	         */
	        const val MENU_CHANGE_PASSWORD = "menu_change_password"
	        const val MENU_LIVE_CHAT = "menu_live_chat"
	        const val MENU_THEME = "menu_theme"
	        /**
	         * Mark-as-read and empty message texts.
	         */
	        const val MESSAGES_MARK_AS_READ = "messages_mark_as_read"
	        const val MESSAGES_NO_MESSAGES_SUBTITLE = "messages_no_messages_subtitle"
	        const val MESSAGES_NO_MESSAGES_TITLE = "messages_no_messages_title"
	        /**
	         * Status messages for an archived account, a cleaned cache and close-only trading.
	         */
	        const val MESSAGE_ACCOUNT_ARCHIVED = "message_account_archived"
	        const val MESSAGE_CACHED_CLEANED = "message_cached_cleaned"
	        const val MESSAGE_TRADING_CLOSE_ONLY = "message_trading_close_only"

	        // ---- keys from part 7 ----
	        @Suppress("MemberVisibilityCanBePrivate")

	        // region TwoFactorAuth
	        const val TWO_FACTOR_AUTH_HELP_TITLE = "two_factor_auth_help_title"
	        /**
	         * The MemberVisibilityCanBePrivate suppression above attaches to the first declaration
	         * after it, so this constant and later ones fall outside it.
	         */
	        const val TWO_FACTOR_AUTH_HELP_DESCRIPTION_POINT_FIRST =
	            "two_factor_auth_help_description_point_first"
	        const val TWO_FACTOR_AUTH_HELP_DESCRIPTION_POINT_SECOND =
	            "two_factor_auth_help_description_point_second"
	        const val TWO_FACTOR_AUTH_HELP_DESCRIPTION_POINT_THIRD =
	            "two_factor_auth_help_description_point_third"
	        /**
	         * Four help points, numbered first to fourth in the key names.
	         */
	        const val TWO_FACTOR_AUTH_HELP_DESCRIPTION_POINT_FOURTH =
	            "two_factor_auth_help_description_point_fourth"
	        /**
	         * Second help title.
	         */
	        const val TWO_FACTOR_AUTH_HELP_SECOND_TITLE = "two_factor_auth_help_second_title"
	        /**
	         * Subtitle for the second help step of setup.
	         */
	        const val TWO_FACTOR_SETUP_HELP_SECOND_SUBTITLE =
	            "two_factor_setup_help_second_subtitle"
	        // endregion TwoFactorAuth
	        const val SEARCH_INSTRUMENT_TITLE = "search_instrument_title"
	        /**
	         * Trading hours text.
	         */
	        const val TEXT_TRADING_HOURS = "text_trading_hours"
	        /**
	         * SYSTEM_DEFAULT_LANGUAGE and SETTINGS_LANGUAGE_SYSTEM_DEFAULT are two different
	         * entries for the same idea. A call site shows whichever it names.
	         */
	        const val SYSTEM_DEFAULT_LANGUAGE = "system_default_language"
	        /**
	         * The leverage text.
	         */
	        const val TEXT_LEVERAGE = "text_leverage"
	        /**
	         * Password recovery title.
	         */
	        const val TITLE_PASSWORD_RECOVERY = "title_password_recovery"
	        /**
	         * The rejected status label.
	         */
	        const val STATUS_REJECTED = "status_rejected"

	        // region Error
	        const val TITLE_ERROR = "title_error"
	        /**
	         * Generic failure text.
	         */
	        const val SMTH_WENT_WRONG = "smth_went_wrong"
	        /**
	         * Errors for a missing user, by phone and by email.
	         */
	        const val USER_WITH_PHONE_NOT_EXIST = "user_with_phone_not_exist"
	        const val USER_WITH_EMAIL_NOT_EXIST = "user_with_email_not_exist"
	        // endregion Error

	        // region MakeTransaction
	        const val TITLE_RESULT = "title_result"
	        /**
	         * Transaction labels for take profit and prices.
	         */
	        const val TITLE_TAKE_PROFIT = "title_take_profit"
	        const val TITLE_OPEN_PRICE = "title_open_price"
	        const val TITLE_CURRENT_PRICE = "title_current_price"
	        const val TITLE_CLOSE_PRICE = "title_close_price"
	        // endregion MakeTransaction
	        // region Settings
	        const val SETTINGS_TITLE = "settings_title"
	        /**
	         * Timezone and biometrics settings.
	         */
	        const val SETTINGS_TIMEZONE = "settings_timezone"
	        const val SETTINGS_BIOMETRICS = "settings_biometrics"
	        /**
	         * Biometrics description.
	         */
	        const val SETTINGS_BIOMETRICS_DESCRIPTION = "settings_biometrics_description"
	        /**
	         * Chart cache settings and clean action.
	         */
	        const val SETTINGS_CHART_CACHE = "settings_chart_cache"
	        const val SETTINGS_CHART_CACHE_CLEAN = "settings_chart_cache_clean"
	        /**
	         * Options for chart cache: always, wifi and never.
	         */
	        const val SETTINGS_CHART_CACHE_ALWAYS = "settings_chart_cache_always"
	        const val SETTINGS_CHART_CACHE_WIFI = "settings_chart_cache_wifi"
	        const val SETTINGS_CHART_CACHE_NEVER = "settings_chart_cache_never"
	        /**
	         * Title for passcode authorization.
	         */
	        const val SETTINGS_PASSCODE_AUTHORIZE_TITLE =
	            "settings_passcode_authorize_title"
	        /**
	         * Change, enter and forgot labels for the passcode.
	         */
	        const val SETTINGS_PASSCODE_CHANGE = "settings_passcode_change"
	        const val SETTINGS_PASSCODE_ENTER = "settings_passcode_enter"
	        const val SETTINGS_PASSCODE_FORGOT = "settings_passcode_forgot"
	        /**
	         * Title, description and system option of the theme picker. The THEME_OPTION_* keys
	         * further down are separate.
	         */
	        const val SETTINGS_THEME_PICKER_TITLE = "settings_theme_picker_title"
	        const val SETTINGS_THEME_PICKER_DESCRIPTION = "settings_theme_picker_description"
	        const val SETTINGS_THEME_PICKER_SYSTEM_THEME = "settings_theme_picker_system_theme"
	        /**
	         * Error for reusing the same passcode.
	         */
	        const val SETTINGS_PASSCODE_CAN_NOT_USE_SAME = "settings_passcode_can_not_use_same"
	        /**
	         * The language system-default option.
	         */
	        const val SETTINGS_LANGUAGE_SYSTEM_DEFAULT = "settings_language_system_default"
	        // endregion Settings

	        // region Setup
	        const val SETUP_CREATE_PASSCODE_TITLE = "setup_create_passcode_title"
	        /**
	         * Title and error for confirming the passcode.
	         */
	        const val SETUP_CONFIRM_PASSCODE_TITLE = "setup_confirm_passcode_title"
	        const val SETUP_CONFIRM_PASSCODE_ERROR = "setup_confirm_passcode_error"
	        /**
	         * Biometric permission prompt and its description.
	         */
	        const val SETUP_ALLOW_USE_BIOMETRIC_FINGERPRINT =
	            "setup_allow_use_biometric_fingerprint"
	        const val SETUP_ALLOW_USE_BIOMETRIC_IDENTIFICATION_DESCRIPTION =
	            "setup_allow_use_biometric_identification_description"
	        /**
	         * Success text for a passcode change.
	         */
	        const val SETUP_CHANGE_PASSCODE_SUCCESS = "setup_change_passcode_success"
	        // endregion Setup
	        const val TITLE_VERIFICATION = "title_verification"
	        /**
	         * Didn't-solve-problem text, separate from VERIFICATION_DIDNT_SOLVE_PROBLEM_TITLE.
	         */
	        const val DIDNT_SOLVE_PROBLEM = "didnt_solve_problem"
	        /**
	         * Description for local time.
	         */
	        const val USE_LOCAL_TIME_DESCRIPTION = "use_local_time_description"
	        // region VerificationEmail
	        const val VERIFICATION_EMAIL_TITLE = "verification_email_title"
	        /**
	         * Subtitle for email verification.
	         */
	        const val VERIFICATION_EMAIL_SUBTITLE = "verification_email_subtitle"
	        /**
	         * The code-sent-to text. The address, if shown, comes through the vararg get.
	         */
	        const val VERIFICATION_ENTER_VERIFICATION_CODE_THAT_WE_SENT_TO =
	            "verification_enter_verification_code_that_we_sent_to"
	        // endregion VerificationEmail
	        const val VERIFICATION_EMAIL_VERIFY = "verification_email_verify"
	        /**
	         * Invalid email error.
	         */
	        const val VERIFICATION_EMAIL_INVALID_EMAIL_ADDRESS =
	            "verification_email_invalid_email_address"

	        // region VerificationPhone
	        const val VERIFICATION_PHONE_TITLE = "verification_phone_title"
	        /**
	         * Subtitle, invalid-number error and hint for phone verification.
	         */
	        const val VERIFICATION_PHONE_SUBTITLE = "verification_phone_subtitle"
	        const val VERIFICATION_PHONE_INVALID_NUMBER = "verification_phone_invalid_number"
	        const val VERIFICATION_PHONE_HINT = "verification_phone_hint"
	        /**
	         * Title for a mobile phone.
	         */
	        const val VERIFICATION_MOBILE_PHONE_TITLE = "verification_mobile_phone_title"
	        // endregion VerificationPhone

	        const val VERIFICATION_DIDNT_SOLVE_PROBLEM_TITLE =
	            "verification_didnt_solve_problem_title"
	        /**
	         * Confirm-and-proceed label.
	         */
	        const val VERIFICATION_CONFIRM_PROCEED = "verification_confirm_proceed"

	        // region VerificationFatca
	        const val VERIFICATION_FATCA_TITLE = "verification_fatca_title"
	        /**
	         * Subtitle for the fatca step.
	         */
	        const val VERIFICATION_FATCA_SUBTITLE = "verification_fatca_subtitle"
	        /**
	         * Field labels for the fatca form.
	         */
	        const val VERIFICATION_FATCA_US_UK_RESIDENT = "verification_fatca_us_uk_resident"
	        const val VERIFICATION_FATCA_TIN_NUMBER = "verification_fatca_tin_number"
	        const val VERIFICATION_FATCA_POLITICIAN = "verification_fatca_politician"
	        const val VERIFICATION_FATCA_DATE_OF_BIRTH = "verification_fatca_date_of_birth"
	        const val VERIFICATION_FATCA_CITY = "verification_fatca_city"
	        const val VERIFICATION_FATCA_STREET = "verification_fatca_street"
	        const val VERIFICATION_FATCA_ZIP_CODE = "verification_fatca_zip_code"
	        /**
	         * Labels for funds source, investment and income.
	         */
	        const val VERIFICATION_FATCA_FUNDS_SOURCE = "verification_fatca_funds_source"
	        const val VERIFICATION_FATCA_INVESTMENT = "verification_fatca_investment"
	        const val VERIFICATION_FATCA_ANNUAL_INCOME = "verification_fatca_annual_income"
	        const val VERIFICATION_FATCA_FUNDS_TO_INVEST = "verification_fatca_funds_to_invest"
	        /**
	         * The confirm label.
	         */
	        const val VERIFICATION_FATCA_CONFIRM = "verification_fatca_confirm"
	        // endregion VerificationFatca

	        const val VERIFICATION_PREMIUM_TITLE = "verification_premium_title"
	        /**
	         * Premium subtitle and status prefixes.
	         */
	        const val VERIFICATION_PREMIUM_SUBTITLE = "verification_premium_subtitle"
	        /**
	         * Unverified and verified prefixes. The caller chooses one from verification status.
	         */
	        const val VERIFICATION_PREMIUM_UNVERIFIED_PREFIX =
	            "verification_premium_unverified_prefix"
	        const val VERIFICATION_PREMIUM_VERIFIED_PREFIX =
	            "verification_premium_verified_prefix"
	        /**
	         * Five premium features, numbered in the key strings.
	         */
	        const val VERIFICATION_PREMIUM_FEATURE_1 = "verification_premium_feature_1"
	        const val VERIFICATION_PREMIUM_FEATURE_2 = "verification_premium_feature_2"
	        const val VERIFICATION_PREMIUM_FEATURE_3 = "verification_premium_feature_3"
	        const val VERIFICATION_PREMIUM_FEATURE_4 = "verification_premium_feature_4"
	        const val VERIFICATION_PREMIUM_FEATURE_5 = "verification_premium_feature_5"
	        /**
	         * Benefits titles for unverified and verified users.
	         */
	        const val VERIFICATION_PREMIUM_BENEFITS_UNVERIFIED_TITLE =
	            "verification_premium_benefits_unverified_title"
	        const val VERIFICATION_PREMIUM_BENEFITS_VERIFIED_TITLE =
	            "verification_premium_benefits_verified_title"
	        /**
	         * Benefit line labels.
	         */
	        const val VERIFICATION_PREMIUM_BENEFITS_DEPOSIT =
	            "verification_premium_benefits_deposit"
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
	        /**
	         * The semicolon ends this declaration and starts the savings one on the same line.
	         * Both are ordinary companion members.
	         */
	        const val VERIFICATION_FATCA_FUNDS_SOURCE_ESTATE_INCOME =
	            "verification_fatca_funds_source_estate_income"; const val VERIFICATION_FATCA_FUNDS_SOURCE_SAVINGS =
	            "verification_fatca_funds_source_savings"
	        /**
	         * Funds source option for investment.
	         */
	        const val VERIFICATION_FATCA_FUNDS_SOURCE_INVESTMENT =
	            "verification_fatca_funds_source_investment"
	        /**
	         * The semicolon also joins the loan option to this line.
	         */
	        const val VERIFICATION_FATCA_FUNDS_SOURCE_GOV_ASSISTANCE =
	            "verification_fatca_funds_source_gov_assistance"; const val VERIFICATION_FATCA_FUNDS_SOURCE_LOAN =
	            "verification_fatca_funds_source_loan"
	        /**
	         * Royalties option.
	         */
	        const val VERIFICATION_FATCA_FUNDS_SOURCE_ROYALTIES =
	            "verification_fatca_funds_source_royalties"
	        /**
	         * The other option shares this line after the semicolon.
	         */
	        const val VERIFICATION_FATCA_FUNDS_SOURCE_GIFTS_AND_INHERITANCE =
	            "verification_fatca_funds_source_gifts_and_inheritance"; const val VERIFICATION_FATCA_FUNDS_SOURCE_OTHER =
	            "verification_fatca_funds_source_other"
	        // endregion VerificationFatcaFundsSource


	        // region VerificationFatcaSavedIncome
	        const val VERIFICATION_FATCA_INVESTMENT_LESS_THAN_5000 =
	            "verification_fatca_investment_less_than_5000"
	        /**
	         * Fatca investment buckets. Their bounds are text in the key strings, and the set
	         * includes both less_than_5000 and less_than_10000 as separate keys.
	         */
	        const val VERIFICATION_FATCA_INVESTMENT_BETWEEN_5000_10000 =
	            "verification_fatca_investment_between_5000_10000"
	        /**
	         * This key's range includes that of the less-than-5000 key. Choosing which keys to
	         * show is up to the caller.
	         */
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
	         * Both more-than-1000000 and more-than-5000000 exist, so the top bucket depends on
	         * which set the caller lists.
	         */
	        const val VERIFICATION_FATCA_INVESTMENT_MORE_THAN_1000000 =
	            "verification_fatca_investment_more_than_1000000"
	        const val VERIFICATION_FATCA_INVESTMENT_MORE_THAN_5000000 =
	            "verification_fatca_investment_more_than_5000000"
	        // endregion VerificationFatcaSavedIncome

	        // region Verification status
	        const val VERIFICATION_STATUS_VERIFY_EMAIL =
	            "verification_status_verify_email"
	        /**
	         * Verification status texts for phone and ID.
	         */
	        const val VERIFICATION_STATUS_VERIFY_PHONE =
	            "verification_status_verify_phone"
	        const val VERIFICATION_STATUS_UPLOAD_PERSONAL_ID =
	            "verification_status_upload_personal_id"
	        /**
	         * Hint for the personal ID upload.
	         */
	        const val VERIFICATION_STATUS_UPLOAD_PERSONAL_ID_HINT =
	            "verification_status_upload_personal_id_hint"
	        /**
	         * Address proof status with an India hint key.
	         */
	        const val VERIFICATION_STATUS_UPLOAD_ADDRESS_PROOF =
	            "verification_status_upload_address_proof"
	        const val VERIFICATION_STATUS_UPLOAD_ADDRESS_PROOF_HINT_INDIA =
	            "verification_status_upload_address_proof_hint_india"
	        /**
	         * Add-address status.
	         */
	        const val VERIFICATION_STATUS_ADD_ADDRESS =
	            "verification_status_add_address"
	        /**
	         * The under-review status.
	         */
	        const val VERIFICATION_STATUS_UNDER_REVIEW =
	            "verification_status_under_review"
	        /**
	         * Reverification statuses for documents, ID and address.
	         */
	        const val VERIFICATION_STATUS_DOCUMENT_REVERIFICATION_NEEDED =
	            "verification_status_document_reverification_needed"
	        const val VERIFICATION_STATUS_ID_REVERIFICATION =
	            "verification_status_id_reverification"
	        const val VERIFICATION_STATUS_ADDRESS_REVERIFICATION =
	            "verification_status_address_reverification"
	        /**
	         * Failure statuses for documents, ID and address.
	         */
	        const val VERIFICATION_STATUS_DOCUMENT_VERIFICATION_FAILED =
	            "verification_status_document_verification_failed"
	        const val VERIFICATION_STATUS_ID_VERIFICATION_FAILED =
	            "verification_status_id_verification_failed"
	        const val VERIFICATION_STATUS_ADDRESS_VERIFICATION_FAILED =
	            "verification_status_address_verification_failed"
	        // endregion Verification status




	        const val VERIFICATION_DOCUMENTS_PROCESSING_TITLE =
	            "verification_documents_processing_title"
	        /**
	         * Subtitle for document processing.
	         */
	        const val VERIFICATION_DOCUMENTS_PROCESSING_SUBTITLE =
	            "verification_documents_processing_subtitle"
	        /**
	         * Jurisdiction term title for country of residence.
	         */
	        const val VERIFY_COUNTRY_OF_RESIDENCE_JURISDICTION_TERM_TITLE =
	            "verify_country_of_residence_jurisdiction_term_title"
	        const val VERIFY_COUNTRY_OF_RESIDENCE = "verify_country_of_residence"
	        /**
	         * Citizenship label.
	         */
	        const val VERIFY_CITIZENSHIP = "verify_citizenship"
	        /**
	         * Address proof hint and title.
	         */
	        const val UPLOAD_PROOF_OF_ADDRESS_HINT =
	            "upload_proof_of_address_hint"
	        const val TITLE_PROOF_OF_ADDRESS = "title_proof_of_address"
	        /**
	         * Storage permission denied.
	         */
	        const val UPLOAD_STORAGE_PERMISSION_DENIED =
	            "upload_storage_permission_denied"
	        /**
	         * Trading widget titles. Each widget reads its own key.
	         */
	        const val TRADING_WIDGET_TARGET_PRICE_TITLE =
	            "trading_widget_target_price_title"
	        const val TRADING_WIDGET_QUANTAMENTAL_RATING_TITLE =
	            "trading_widget_quantamental_rating_title"
	        const val TRADING_WIDGET_FUNDAMENTAL_SIGNAL_TITLE =
	            "trading_widget_fundamental_signal_title"
	        const val TRADING_WIDGET_NEWS_FEED_TITLE =
	            "trading_widget_news_feed_title"
	        const val TRADING_WIDGET_TECHNICAL_SUMMARY_SCORE_TITLE =
	            "trading_widget_technical_summary_score_title"

	        /**
	         * Titles for the earnings calendar and fear index widgets.
	         */
	        const val TRADING_WIDGET_EARNINGS_CALENDAR_TITLE =
	            "trading_widget_earnings_calendar_title"
	        const val TRADING_WIDGET_FEAR_INDEX_HISTORY_TITLE =
	            "trading_widget_fear_index_history_title"
	        const val TRADING_WIDGET_FEAR_INDEX_MARKET_COMPARISON_TITLE =
	            "trading_widget_fear_index_market_comparison_title"

	        /**
	         * News tab title.
	         */
	        const val TRADING_NEWS_TAB_TITLE = "trading_news_tab_title"
	        /**
	         * Mentions history and sources titles.
	         */
	        const val TRADING_WIDGET_MENTIONS_HISTORY_TITLE =
	            "trading_widget_mentions_history_title"
	        const val TRADING_WIDGET_MENTIONS_SOURCES_TITLE =
	            "trading_widget_mentions_sources_title"
	        /**
	         * Sentiment widget titles.
	         */
	        const val TRADING_WIDGET_SENTIMENT_HISTORY_TITLE =
	            "trading_widget_sentiment_history_title"
	        const val TRADING_WIDGET_SENTIMENT_SCORE_TITLE =
	            "trading_widget_sentiment_score_title"
	        const val TRADING_WIDGET_SENTIMENT_SUBJECTIVITY_TITLE =
	            "trading_widget_sentiment_subjectivity_title"

	        const val TRADING_WIDGET_SENTIMENT_SIGNAL_TITLE =
	            "trading_widget_sentiment_signal_title"

	        /**
	         * Info tab and key stats titles.
	         */
	        const val TRADING_INFO_TAB_TITLE = "trading_info_tab_title"
	        const val TRADING_WIDGET_KEY_STATS_TITLE =
	            "trading_widget_key_stats_title"

	        /**
	         * Confidence title.
	         */
	        const val TRADING_WIDGET_CONFIDENCE_TITLE =
	            "trading_widget_confidence_title"
	        /**
	         * Reinvest label, title and subtitle.
	         */
	        const val RE_INVEST = "re_invest"
	        const val RE_INVEST_TITLE = "re_invest_title"
	        const val RE_INVEST_SUB_TITLE = "re_invest_sub_title"

	        /**
	         * A short key distinct from ACCOUNT_PRO_STP_TITLE.
	         */
	        const val ST_PRO_STP = "st_pro_stp"
	        /**
	         * Factors and consensus titles.
	         */
	        const val TRADING_WIDGET_FACTORS_TITLE =
	            "trading_widget_factors_title"
	        const val TRADING_WIDGET_ANALYST_CONSENSUS_RATING_TITLE =
	            "trading_widget_analyst_consensus_rating_title"
	        /**
	         * Overall mentions title.
	         */
	        const val TRADING_WIDGET_OVERALL_MENTIONS_TITLE =
	            "trading_widget_overall_mentions_title"
	        /**
	         * Fundamental and sentimental tab titles.
	         */
	        const val TRADING_FUNDAMENTAL_TAB_TITLE =
	            "trading_fundamental_tab_title"
	        const val TRADING_SENTIMENTAL_TAB_TITLE =
	            "trading_sentimental_tab_title"
	        /**
	         * The overview tab title.
	         */
	        const val TRADING_OVERVIEW_TAB_TITLE = "trading_overview_tab_title"
	        /**
	         * Rating history and fair value titles.
	         */
	        const val TRADING_WIDGET_QUANTAMENTAL_RATING_HISTORY_TITLE =
	            "trading_widget_quantamental_rating_history_title"
	        const val TRADING_WIDGET_FAIR_VALUE_TITLE =
	            "trading_widget_fair_value_title"

	        /**
	         * Local and server trading hours labels. The caller picks one per a time-zone
	         * preference it holds.
	         */
	        const val TRADING_HOURS_LOCAL = "trading_hours_local"
	        const val TRADING_HOURS_SERVER = "trading_hours_server"
	        /**
	         * Share text for a copy result in USD. The value comes through the vararg get.
	         */
	        const val SHARE_COPY_RESULT_VALUE_IN_USD =
	            "share_copy_result_value_in_usd"
	        /**
	         * Instrument status labels.
	         */
	        const val STATUS_TRADABLE = "status_tradable"
	        const val STATUS_CLOSE_ONLY = "status_close_only"
	        const val STATUS_TRADING_BREAK = "status_trading_break"
	        const val STATUS_MARKET_CLOSED = "status_market_closed"
	        /**
	         * Support channel options, one key each.
	         */
	        const val SUPPORT_OPTION_MESSENGER = "support_option_messenger"
	        const val SUPPORT_OPTION_TELEGRAM = "support_option_telegram"
	        const val SUPPORT_OPTION_WHATSAPP = "support_option_whatsapp"
	        const val SUPPORT_OPTION_LINE = "support_option_line"

	        /**
	         * The review prompt has title, content, action and postpone keys.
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
	         * This key's string is capitalized. Map lookups are case-sensitive, so the table entry
	         * must match it exactly. The other key here is the account type selection title.
	         */
	        const val SELECT_ACCOUNT_TYPE_TITLE = "select_account_type_title"
	        // endregion ACCOUNTS

	        // region TRADING PREFERENCES
	        const val TRADING_PREF_TP_SL_PRICE = "trading_pref_tp_sl_price"
	        /**
	         * TP/SL price preference with a description.
	         */
	        const val TRADING_PREF_TP_SL_PRICE_DESCRIPTION = "trading_pref_tp_sl_price_description"
	        /**
	         * Theme options for dark, light and system. SETTINGS_THEME_PICKER_SYSTEM_THEME is a
	         * separate entry.
	         */
	        const val THEME_OPTION_DARK = "theme_option_dark"
	        const val THEME_OPTION_LIGHT = "theme_option_light"
	        const val THEME_OPTION_SYSTEM = "theme_option_system"
	        /**
	         * One-click trading preference and its description.
	         */
	        const val TRADING_PREF_ONE_CLICK_TRADING = "trading_pref_one_click_trading"
	        const val TRADING_PREF_ONE_CLICK_TRADING_DESCRIPTION = "trading_pref_one_click_trading_description"
	        /**
	         * Preferences for SL/TP levels and trigger validation.
	         */
	        const val TRADING_PREF_SL_TP_LEVELS = "trading_pref_sl_tp_levels"
	        const val TRADING_PREF_SL_TP_LEVELS_DESCRIPTION = "trading_pref_sl_tp_levels_description"
	        const val TRADING_PREF_TRIGGER_VALIDATION = "trading_pref_trigger_validation"
	        const val TRADING_PREF_TRIGGER_VALIDATION_DESCRIPTION = "trading_pref_trigger_validation_description"
	        /**
	         * The amount preference and its description.
	         */
	        const val TRADING_PREF_AMOUNT = "trading_pref_amount"
	        const val TRADING_PREF_AMOUNT_DESCRIPTION = "trading_pref_amount_description"
	        // endregion TRADING PREFERENCES

	        // region Date
	        const val SUNDAY_TITLE_LONG = "sunday_title_long"
	        /**
	         * Long day names. Together with FRIDAY_TITLE_LONG and MONDAY_TITLE_LONG declared
	         * earlier, they make seven.
	         */
	        const val TUESDAY_TITLE_LONG = "tuesday_title_long"
	        const val WEDNESDAY_TITLE_LONG = "wednesday_title_long"
	        const val THURSDAY_TITLE_LONG = "thursday_title_long"
	        /**
	         * The long Saturday name completes the set.
	         */
	        const val SATURDAY_TITLE_LONG = "saturday_title_long"
	        // endregion Date
	    }
	}
}
