/*
 * Gathers the string identifiers for localized UI text as constants, grouped by screen: FAQ
 * entries, shared buttons and errors, historical data cache options, home widgets, instruments and
 * KYC flows. Callers name an entry through Localization.Key rather than typing the literal, so
 * each identifier is spelled in one place. Most values are the constant name in lower case, with a
 * few exceptions noted below. Everything is a compile-time constant, so there is no state and no
 * call order to keep.
 */
package com.brilaria.designsystem.localization

/**
 * In this file the interface holds only the nested Key object, so a key such as
 * Localization.Key.GENERAL_OK can be reached statically without any implementation of
 * Localization.
 */
interface Localization {

    /**
     * Every member is a const val, so the Kotlin compiler inlines the literal at each call site. A
     * changed value therefore reaches other modules only after they are recompiled. The keys can
     * also be used in annotation arguments and when branches. Renaming a constant changes only
     * source code, while changing its string changes the identifier every caller passes on.
     */
    object Key {
        // ===== FAQ =====
        const val FAQ_ITEM_CHANGE_PASSWORD_TITLE = "faq_item_change_password_title"
        /**
         * Keys ending in _android are separate identifiers from any unsuffixed key. This
         * description carries the suffix, while FAQ_ITEM_CHANGE_VOLUME_DESCRIPTION two lines below
         * does not, so callers must use the exact constant rather than build the string by
         * appending a suffix.
         */
        const val FAQ_ITEM_CHANGE_PASSWORD_DESCRIPTION_ANDROID = "faq_item_change_password_description_android"
        const val FAQ_ITEM_CHANGE_VOLUME_TITLE = "faq_item_change_volume_title"
        const val FAQ_ITEM_CHANGE_VOLUME_DESCRIPTION = "faq_item_change_volume_description"
        const val FAQ_ITEM_CONTACT_SUPPORT_TITLE = "faq_item_contact_support_title"
        const val FAQ_ITEM_CONTACT_SUPPORT_DESCRIPTION_ANDROID = "faq_item_contact_support_description_android"
        const val FAQ_ITEM_DEPOSIT_TITLE = "faq_item_deposit_title"
        const val FAQ_ITEM_DEPOSIT_DESCRIPTION_ANDROID = "faq_item_deposit_description_android"
        const val FAQ_ITEM_DEPOSIT_VIDEO_TITLE = "faq_item_deposit_video_title"
        const val FAQ_ITEM_PLACE_ORDER_TITLE = "faq_item_place_order_title"
        /**
         * The place-order FAQ text is split into a TOP and a BOTTOM key, and the copy trading item
         * below repeats that split, so each item has two body strings instead of one DESCRIPTION
         * key.
         */
        const val FAQ_ITEM_PLACE_ORDER_DESCRIPTION_TOP_ANDROID = "faq_item_place_order_description_top_android"
        const val FAQ_ITEM_PLACE_ORDER_DESCRIPTION_BOTTOM_ANDROID = "faq_item_place_order_description_bottom_android"
        const val FAQ_ITEM_PLACE_ORDER_VIDEO_TITLE = "faq_item_place_order_video_title"
        const val FAQ_ITEM_CREATE_DEMO_TITLE = "faq_item_create_demo_title"
        const val FAQ_ITEM_CREATE_DEMO_DESCRIPTION = "faq_item_create_demo_description"
        const val FAQ_ITEM_CREATE_DEMO_ACCOUNT_IMAGE_TITLE = "faq_item_create_demo_account_image_title"
        const val FAQ_ITEM_CREATE_DEMO_VIDEO_TITLE = "faq_item_create_demo_video_title"
        /**
         * These two FAQ keys carry no item name, unlike the per-item VIDEO_TITLE keys such as
         * FAQ_ITEM_DEPOSIT_VIDEO_TITLE or FAQ_ITEM_SET_STOP_LOSS_VIDEO_TITLE.
         */
        const val FAQ_VIEW_WATCH_VIDEO = "faq_view_watch_video"
        const val FAQ_VIDEO_DESCRIPTION = "faq_video_description"
        const val FAQ_ITEM_WHY_STOP_LOSS_TITLE = "faq_item_why_stop_loss_title"
        const val FAQ_ITEM_WHY_STOP_LOSS_DESCRIPTION = "faq_item_why_stop_loss_description"
        const val FAQ_ITEM_SET_STOP_LOSS_TITLE = "faq_item_set_stop_loss_title"
        const val FAQ_ITEM_SET_STOP_LOSS_DESCRIPTION_ANDROID = "faq_item_set_stop_loss_description_android"
        const val FAQ_ITEM_SET_STOP_LOSS_VIDEO_TITLE = "faq_item_set_stop_loss_video_title"
        const val FAQ_ITEM_COPY_TRADING_TITLE = "faq_item_copy_trading_title"
        const val FAQ_ITEM_COPY_TRADING_DESCRIPTION_TOP_ANDROID = "faq_item_copy_trading_description_top_android"
        const val FAQ_ITEM_COPY_TRADING_DESCRIPTION_BOTTOM_ANDROID = "faq_item_copy_trading_description_bottom_android"
        const val FAQ_ITEM_COPY_TRADING_VIDEO_TITLE = "faq_item_copy_trading_video_title"
        const val FAQ_ITEM_CHECK_BONUS_TITLE = "faq_item_check_bonus_title"
        /**
         * The value has a description segment that the constant name lacks: the name ends in
         * CHECK_BONUS_ANDROID, but the string is faq_item_check_bonus_description_android.
         * Searching text sources by the lowercased name will not find this entry, so search by the
         * string value.
         */
        const val FAQ_ITEM_CHECK_BONUS_ANDROID = "faq_item_check_bonus_description_android"

        // ===== General / Common =====
        const val GENERAL_YES = "general_yes"
        /**
         * This group mixes keys with the general_ prefix and keys without it, such as
         * fetch_data_from_server_error, internet_call_now and friday_title_long. The section
         * heading does not affect any value, so copy the prefix exactly from here.
         */
        const val GENERAL_NO = "general_no"
        const val GENERAL_CANCEL = "general_cancel"
        const val GENERAL_CONTINUE = "general_continue"
        const val GENERAL_OK = "general_ok"
        const val GENERAL_CLOSE = "general_close"
        const val GENERAL_CONFIRM = "general_confirm"
        /**
         * GENERAL_SERVER_ERROR, GENERAL_ERROR_MESSAGE_DEFAULT and FETCH_DATA_FROM_SERVER_ERROR are
         * three unrelated strings. None is derived from another, and the caller picks the one it
         * passes.
         */
        const val GENERAL_SERVER_ERROR = "general_server_error"
        const val GENERAL_ERROR_MESSAGE_DEFAULT = "general_error_message_default"
        const val FETCH_DATA_FROM_SERVER_ERROR = "fetch_data_from_server_error"
        const val GENERAL_ID = "general_id"
        const val GENERAL_TRYING_TO_ESTABLISH_INTERNET_CONNECTION = "general_trying_to_establish_internet_connection"
        const val INTERNET_CALL_NOW = "internet_call_now"
        const val GENERAL_TRY_AGAIN = "general_try_again"

        const val GENERAL_SAVE = "general_save"
        const val GENERAL_DOCUMENT_UPLOAD = "general_document_upload"
        const val GENERAL_DOCUMENT_ATTACH = "general_document_attach"
        const val GENERAL_REMOVE = "general_remove"
        const val FRIDAY_TITLE_LONG = "friday_title_long"
        const val GENERAL_GOT_IT = "general_got_it"
        const val GENERAL_COPY = "general_copy"
        const val GENERAL_COPIED = "general_copied"
        const val GENERAL_SELECT = "general_select"
        const val GENERAL_CREATE = "general_create"
        const val GENERAL_CONTACT_SUPPORT = "general_contact_support"
        const val GENERAL_SET = "general_set"
        const val GENERAL_VERIFIED = "general_verified"

        // ===== Historical data cache =====
        const val HISTORICAL_DATA_CACHE_OPTIONS_ALWAYS = "historical_data_cache_options_always"
        /**
         * Each cache option has its own key with the historical_data_cache_options_ prefix. A new
         * option added here should keep that prefix so it stays in this group.
         */
        const val HISTORICAL_DATA_CACHE_OPTIONS_NEVER = "historical_data_cache_options_never"
        const val HISTORICAL_DATA_CACHE_OPTIONS_WIFI = "historical_data_cache_options_wifi"

        // ===== Home =====
        const val HOME_CREATE_DEMO_ACCCOUNT_BOTTOM_SHEET_TITLE = "home_create_demo_acccount_bottom_sheet_title"
        /**
         * Both the constant names and their values spell acccount with three letters c. Any entry
         * keyed by this string must use that same spelling. Changing the name alone leaves the
         * string as it is, while changing the string changes the identifier every caller passes.
         */
        const val HOME_CREATE_DEMO_ACCCOUNT_BOTTOM_SHEET_DESCRIPTION = "home_create_demo_acccount_bottom_sheet_description"
        const val HOME_COMPLETE_BUTTON = "home_complete_button"
        const val HOME_COMPLETE_SETUP = "home_complete_setup"
        const val HOME_COMPLETE_PROFILE_SETUP_SCREEN_DESCRIPTION = "home_complete_profile_setup_screen_description"
        const val HOME_COMPLETE_PROFILE_SETUP = "home_complete_profile_setup"
        const val HOME_COMPLETE_PROFILE_HEADER = "home_complete_profile_header"
        const val HOME_COMPLETE_PROFILE_SETUP_DESCRIPTION = "home_complete_profile_setup_description"
        const val HOME_CREATE_A_DEMO_ACCOUNT = "home_create_a_demo_account"
        const val HOME_DEPOSIT_BANNER_TITLE = "home_deposit_banner_title"
        const val HOME_DEPOSIT_BANNER_BODY = "home_deposit_banner_body"
        const val HOME_DEPOSIT_BANNER_TERMS_BUTTON = "home_deposit_banner_terms_button"
        const val HOME_FAVOURITE_INSTRUMENTS_TITLE = "home_favourite_instruments_title"
        const val HOME_BOTTOM_NAVIGATION_LABEL = "home_bottom_navigation_label"

        /**
         * HOME_WIDGET_TOTAL_PL and HOME_WIDGET_PL are two separate keys, as are
         * INSTRUMENTS_ORDERS_PL and INSTRUMENTS_ORDERS_PL_TOTAL further down. TOTAL sits in a
         * different position in each pair, so no single renaming rule maps one pair onto the
         * other.
         */
        const val HOME_WIDGET_TOTAL_PL = "home_widget_total_pl"
        const val HOME_WIDGET_EDIT_BUTTON_TITLE = "home_widget_edit_button_title"
        const val HOME_EMPTY_WIDGETS_TITLE = "home_empty_widgets_title"
        const val HOME_EMPTY_WIDGETS_DESCRIPTION = "home_empty_widgets_description"
        const val HOME_ADD_WIDGET = "home_add_widget"
        const val HOME_TRY_TRADING_RISK_FREE = "home_try_trading_risk_free"
        /**
         * Empty-state keys come in TITLE and DESCRIPTION pairs for the instruments and orders
         * widgets, following HOME_EMPTY_WIDGETS_TITLE and HOME_EMPTY_WIDGETS_DESCRIPTION above.
         */
        const val HOME_WIDGET_INSTRUMENTS_EMPTY_TITLE = "home_widget_instruments_empty_title"
        const val HOME_WIDGET_INSTRUMENTS_EMPTY_DESCRIPTION = "home_widget_instruments_empty_description"
        const val HOME_WIDGET_ORDERS_EMPTY_TITLE = "home_widget_orders_empty_title"
        const val HOME_WIDGET_ORDERS_EMPTY_DESCRIPTION = "home_widget_orders_empty_description"
        const val HOME_WIDGET_PL = "home_widget_pl"
        const val HOME_DEPOSIT_LIMIT = "home_deposit_limit"
        const val HOME_DEPOSIT_LIMIT_REACHED = "home_deposit_limit_reached"
        // ===== Instruments =====
        const val INSTRUMENTS_TAB_FAVORITES = "instruments_tab_favorites"

        /**
         * This section uses both the plural INSTRUMENTS_ prefix and the singular INSTRUMENT_
         * prefix, and IN_PROGRESS_STATUS has neither. Each value follows its own constant, for
         * example instrument_price beside instruments_order_close, so match the prefix literally.
         */
        const val INSTRUMENTS_FAVORITES_EDIT_TITLE = "instruments_favorites_edit_title"
        const val INSTRUMENTS_SHARE_OPEN_POSITIONS = "instruments_share_open_positions"
        const val INSTRUMENTS_SHARE_CURRENT_BUY = "instruments_share_current_buy"
        const val INSTRUMENTS_SHARE_CURRENT_SELL = "instruments_share_current_sell"
        const val INSTRUMENTS_SHARE_PROFIT_LOSS = "instruments_share_profit_loss"
        const val INSTRUMENTS_SHARE_RETURN_OF_INVESTMENT = "instruments_share_return_of_investment"
        const val INSTRUMENTS_SHARE_INSIGHTS = "instruments_share_insights"
        const val INSTRUMENTS_ORDERS_PL = "instruments_orders_pl"
        const val INSTRUMENTS_ORDERS_PL_TOTAL = "instruments_orders_pl_total"
        const val INSTRUMENTS_CONTAINS_ORDERS_TITLE = "instruments_contains_orders_title"
        const val INSTRUMENTS_CONTAINS_ORDERS_DESCRIPTION = "instruments_contains_orders_description"
        const val INSTRUMENTS_CONTAINS_ORDERS_CLOSE_REMOVE = "instruments_contains_orders_close_remove"

        const val IN_PROGRESS_STATUS = "in_progress_status"
        const val INSTRUMENTS_ALL_SEARCH_HINT = "instruments_all_search_hint"
        const val INSTRUMENTS_SEARCH_EMPTY_TITLE = "instruments_search_empty_title"
        const val INSTRUMENTS_SEARCH_EMPTY_DESCRIPTION = "instruments_search_empty_description"
        const val INSTRUMENTS_TRADING_BREAK = "instruments_trading_break"
        const val INSTRUMENTS_ORDERS_CLOSE_ALL = "instruments_orders_close_all"
        const val INSTRUMENTS_ORDERS_CLOSE_ALL_CONFIRMATION_TITLE = "instruments_orders_close_all_confirmation_title"
        const val INSTRUMENTS_ORDERS_CLOSE_ALL_CONFIRMATION_DESCRIPTION = "instruments_orders_close_all_confirmation_description"
        const val INSTRUMENTS_ORDER_CLOSE = "instruments_order_close"
        const val INSTRUMENT_INVESTMENT = "instrument_investment"
        const val INSTRUMENT_PRICE = "instrument_price"
        const val INSTRUMENT_BUY_CONFIRMATION_TITLE = "instrument_buy_confirmation_title"
        const val INSTRUMENT_SELL_CONFIRMATION_TITLE = "instrument_sell_confirmation_title"
        const val INSTRUMENT_AVAILABLE = "instrument_available"
        /**
         * This object holds four distinct trading-break strings: INSTRUMENTS_TRADING_BREAK,
         * INSTRUMENT_TRADING_BREAK_SERVER, INSTRUMENT_TRADING_BREAK_LOCAL and
         * INSTRUMENT_STATUS_TRADING_BREAK. Each is its own identifier, and none is built from
         * another.
         */
        const val INSTRUMENT_TRADING_BREAK_SERVER = "instrument_trading_break_server"
        const val INSTRUMENT_TRADING_BREAK_LOCAL = "instrument_trading_break_local"
        const val INSTRUMENT_UNABLE_TO_TRADE = "instrument_unable_to_trade"
        const val INSTRUMENT_STATUS_TRADING_BREAK = "instrument_status_trading_break"
        const val INSTRUMENT_AVAILABLE_FUNDS_TITLE = "instrument_available_funds_title"
        const val INSTRUMENT_INVESTMENT_REQUIRED_TITLE = "instrument_investment_required_title"
        /**
         * Order opening confirmation uses three keys: AT, BUY and SELL. The confirmation titles
         * above also give buy and sell a separate key each, so both texts depend on the side of
         * the order.
         */
        const val INSTRUMENT_ORDER_OPENING_CONFIRMATION_AT = "instrument_order_opening_confirmation_at"
        const val INSTRUMENT_ORDER_OPENING_CONFIRMATION_BUY = "instrument_order_opening_confirmation_buy"
        const val INSTRUMENT_ORDER_OPENING_CONFIRMATION_SELL = "instrument_order_opening_confirmation_sell"
        const val INSTRUMENT_CALENDAR_UPDATES_HEADER = "instrument_calendar_updates_header"
        const val INSTRUMENT_CALENDAR_UPDATES_EMPTY = "instrument_calendar_updates_empty"
        const val INSTRUMENT_INSUFFICIENT_BALANCE_ALERT_TITLE = "instrument_insufficient_balance_alert_title"
        const val INSTRUMENT_INSUFFICIENT_BALANCE_ALERT_DESCRIPTION = "instrument_insufficient_balance_alert_description"
        // ===== Instrument list =====
        const val INSTRUMENT_LIST_HEADER_PRICE_FMT_ANDROID = "instrument_list_header_price_fmt_android"
        /**
         * These keys spell FAVORITE, while HOME_FAVOURITE_INSTRUMENTS_TITLE spells FAVOURITE. Both
         * spellings also appear in the values, so match each one literally.
         */
        const val INSTRUMENT_LIST_EMPTY_FAVORITE_TITLE = "instrument_list_empty_favorite_title"
        const val INSTRUMENT_LIST_EMPTY_FAVORITE_SUBTITLE = "instrument_list_empty_favorite_subtitle"
        /**
         * Adding and removing a favourite each have their own toast key, so each outcome shows a
         * different string.
         */
        const val INSTRUMENT_LIST_TOAST_FAVORITE_ADDED = "instrument_list_toast_favorite_added"
        const val INSTRUMENT_LIST_TOAST_FAVORITE_REMOVED = "instrument_list_toast_favorite_removed"

        /**
         * These two keys sit in the instrument list section by placement only. Their values start
         * with instrument_technical_analysis_, not instrument_list_.
         */
        const val INSTRUMENT_TECHNICAL_ANALYSIS_TITLE = "instrument_technical_analysis_title"
        const val INSTRUMENT_TECHNICAL_ANALYSIS_EMPTY_DESCRIPTION = "instrument_technical_analysis_empty_description"

        // ===== KYC (General) =====
        const val KYC_CONTACT_US = "kyc_contact_us"

        // ===== KYC Status Screens =====
        const val KYC_APPROVE_DOWNLOAD_PDF = "kyc_approve_download_pdf"
        /**
         * The PDF download outcomes are three separate strings: failure, success and missing
         * permissions. Each outcome branch passes its own key.
         */
        const val KYC_APPROVE_SUPPORT = "kyc_approve_support"
        const val KYC_PDF_DOWNLOADED_UNSUCCESSFULLY = "kyc_pdf_downloaded_unsuccessfully"
        const val KYC_PDF_DOWNLOADED_SUCCESSFULLY = "kyc_pdf_downloaded_successfully"
        const val KYC_PDF_DOWNLOAD_NO_PERMISSIONS = "kyc_pdf_download_no_permissions"

        // ===== KYC Questionnaire Screens =====
        const val KYC_QUESTIONNAIRE_TITLE = "kyc_questionnaire_title"
        /**
         * Questionnaire descriptions have one key per state: approved, rejected and required. The
         * additional documents keys below follow the same pattern with default, under review and
         * rejected.
         */
        const val KYC_QUESTIONNAIRE_APPROVED_DESCRIPTION = "kyc_questionnaire_approved_description"
        const val KYC_QUESTIONNAIRE_REJECTED_DESCRIPTION = "kyc_questionnaire_rejected_description"
        const val KYC_QUESTIONNAIRE_REQUIRED_DESCRIPTION = "kyc_questionnaire_required_description"

        // Additional documents
        const val KYC_ADDITIONAL_DOCUMENTS = "kyc_additional_documents"
        const val KYC_ADD_DOCUMENTS = "kyc_add_documents"
        const val KYC_ADDITIONAL_DOCUMENTS_DEFAULT_DESCRIPTION = "kyc_additional_documents_default_description"
        const val KYC_ADDITIONAL_DOCUMENTS_UNDER_REVIEW_DESCRIPTION = "kyc_additional_documents_under_review_description"
        const val KYC_ADDITIONAL_DOCUMENTS_REJECTED_DESCRIPTION = "kyc_additional_documents_rejected_description"

        // Questionnaire
        const val KYC_INTRO_PROFESSIONAL_STATUS_TITLE = "kyc_intro_professional_status_title"
        /**
         * Four professional status options come first, then a company info title, a description
         * and seven field keys. All of them share the kyc_intro_professional_status_ prefix.
         */
        const val KYC_INTRO_PROFESSIONAL_STATUS_OPTION_EMPLOYED = "kyc_intro_professional_status_option_employed"
        const val KYC_INTRO_PROFESSIONAL_STATUS_OPTION_SELF_EMPLOYED = "kyc_intro_professional_status_option_self_employed"
        const val KYC_INTRO_PROFESSIONAL_STATUS_OPTION_UNEMPLOYED = "kyc_intro_professional_status_option_unemployed"
        const val KYC_INTRO_PROFESSIONAL_STATUS_OPTION_RETIRED = "kyc_intro_professional_status_option_retired"
        const val KYC_INTRO_PROFESSIONAL_STATUS_COMPANY_INFO_TITLE = "kyc_intro_professional_status_company_info_title"
        const val KYC_INTRO_PROFESSIONAL_STATUS_COMPANY_INFO_DESCRIPTION = "kyc_intro_professional_status_company_info_description"
        const val KYC_INTRO_PROFESSIONAL_STATUS_COMPANY_INFO_FIELD_COMPANY_NAME = "kyc_intro_professional_status_company_info_field_company_name"
        const val KYC_INTRO_PROFESSIONAL_STATUS_COMPANY_INFO_FIELD_INDUSTRY = "kyc_intro_professional_status_company_info_field_industry"
        const val KYC_INTRO_PROFESSIONAL_STATUS_COMPANY_INFO_FIELD_OCCUPATION = "kyc_intro_professional_status_company_info_field_occupation"
        const val KYC_INTRO_PROFESSIONAL_STATUS_COMPANY_INFO_FIELD_COMPANY_ADDRESS = "kyc_intro_professional_status_company_info_field_company_address"
        const val KYC_INTRO_PROFESSIONAL_STATUS_COMPANY_INFO_FIELD_CITY = "kyc_intro_professional_status_company_info_field_city"
        const val KYC_INTRO_PROFESSIONAL_STATUS_COMPANY_INFO_FIELD_POSTAL_CODE = "kyc_intro_professional_status_company_info_field_postal_code"
        const val KYC_INTRO_PROFESSIONAL_STATUS_COMPANY_INFO_FIELD_COUNTRY = "kyc_intro_professional_status_company_info_field_country"
        /**
         * The three financial information questions have only title keys here. Their answers use
         * the shared kyc_financial_info_ keys that follow.
         */
        const val KYC_INTRO_FINANCIAL_INFORMATION_GROSS_ANNUAL_INCOME = "kyc_intro_financial_information_gross_annual_income"
        const val KYC_INTRO_FINANCIAL_INFORMATION_NET_WORTH = "kyc_intro_financial_information_net_worth"
        const val KYC_INTRO_FINANCIAL_INFORMATION_PLANNED_INVESTMENT = "kyc_intro_financial_information_planned_investment"
        /**
         * The seven financial info bands run in order from less_than_10000 to more_than_5000000.
         * Neighbouring bands share a boundary number in their keys: 10000 ends the first name and
         * starts the second. The keys alone do not say which band a boundary amount belongs to,
         * and the numbers exist only inside the strings, not as numeric values.
         */
        const val KYC_FINANCIAL_INFO_LESS_THAN_10000 = "kyc_financial_info_less_than_10000"
        const val KYC_FINANCIAL_INFO_BETWEEN_10000_50000 = "kyc_financial_info_between_10000_50000"
        const val KYC_FINANCIAL_INFO_BETWEEN_50000_100000 = "kyc_financial_info_between_50000_100000"
        const val KYC_FINANCIAL_INFO_BETWEEN_100000_500000 = "kyc_financial_info_between_100000_500000"
        const val KYC_FINANCIAL_INFO_BETWEEN_500000_1000000 = "kyc_financial_info_between_500000_1000000"
        const val KYC_FINANCIAL_INFO_BETWEEN_1000000_5000000 = "kyc_financial_info_between_1000000_5000000"
        const val KYC_FINANCIAL_INFO_MORE_THAN_5000000 = "kyc_financial_info_more_than_5000000"

        /**
         * The beneficial owner question has a title and exactly two options, SOLE and MULTIPLE.
         */
        const val KYC_BENEFICIAL_OWNER_TITLE = "kyc_beneficial_owner_title"
        const val KYC_BENEFICIAL_OWNER_SOLE = "kyc_beneficial_owner_sole"
        const val KYC_BENEFICIAL_OWNER_MULTIPLE = "kyc_beneficial_owner_multiple"

        const val KYC_ORIGIN_OF_FUNDS_TITLE = "kyc_origin_of_funds_title"
        const val KYC_ORIGIN_OF_FUNDS_OPTION_SALARY = "kyc_origin_of_funds_option_salary"
        const val KYC_ORIGIN_OF_FUNDS_OPTION_REAL_RETAIL_SALE = "kyc_origin_of_funds_option_real_retail_sale"
        const val KYC_ORIGIN_OF_FUNDS_OPTION_INVESTMENT = "kyc_origin_of_funds_option_investment"
        const val KYC_ORIGIN_OF_FUNDS_OPTION_DIVIDENDS = "kyc_origin_of_funds_option_dividends"
        /**
         * Unlike the other origin of funds options, this key ends in _LABEL, so it does not follow
         * the plain OPTION_ plus name pattern.
         */
        const val KYC_ORIGIN_OF_FUNDS_OPTION_OTHER_LABEL = "kyc_origin_of_funds_option_other_label"

        /**
         * The investment goals list has three options. One is named INVESTMENT, the same name as
         * an origin of funds option, but the two are distinct keys kept apart by their prefixes.
         */
        const val KYC_INVESTMENT_GOALS_TITLE = "kyc_investment_goals_title"
        const val KYC_INVESTMENT_GOALS_OPTION_HEDGING = "kyc_investment_goals_option_hedging"
        const val KYC_INVESTMENT_GOALS_OPTION_SPECULATION = "kyc_investment_goals_option_speculation"
        const val KYC_INVESTMENT_GOALS_OPTION_INVESTMENT = "kyc_investment_goals_option_investment"
    }
}
