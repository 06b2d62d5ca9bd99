/*
 * Holds the string keys that screens pass to a text lookup, gathered in the nested Key object so
 * callers write Localization.Key.NAME without creating anything. Each entry is a compile-time
 * const whose value is the snake_case string the lookup receives, and with one exception noted
 * below each value is the constant's name in lower case. There are no methods, shared state or
 * call order here. Because const values are inlined into every caller when it compiles, a changed
 * value reaches only code that is rebuilt against it. The order of entries has no effect on
 * lookups.
 */
package com.brilaria.designsystem.localization

// Localization key string constants for create-account, discovery, document
// verification, errors and FAQ entries.
interface Localization {
    /**
     * Key is an object nested in the interface, so its members are reached through the type name
     * alone, and a const val inside it must be a primitive or String known at compile time. Two
     * constants with the same name here fail to compile, but two names sharing one value compile
     * silently, so a new value should be checked against the existing ones.
     */
    object Key {
        /**
         * The value is the text a lookup sees, not the Kotlin name, so renaming the constant is
         * safe while editing the string changes which entry is found.
         */
        const val EXIT_APP_WARNING = "exit_app_warning"
        const val FAQ = "faq"
        /**
         * The value keeps the _android suffix, so the entry it finds is separate from any entry
         * spelled without that suffix.
         */
        const val FAQ_ITEM_ACCOUNT_SELECTION_DESCRIPTION_ANDROID =
            "faq_item_account_selection_description_android"
        const val FAQ_ITEM_ACCOUNT_SELECTION_TITLE = "faq_item_account_selection_title"
        const val FAQ_ITEM_ACCOUNT_SELECTION_VIDEO_TITLE =
            "faq_item_account_selection_video_title"
        const val FAQ_ITEM_ANALYTICS_DESCRIPTION_ANDROID =
            "faq_item_analytics_description_android"
        const val FAQ_ITEM_ANALYTICS_TITLE = "faq_item_analytics_title"
        const val FAQ_ITEM_ANALYTICS_VIDEO_TITLE = "faq_item_analytics_video_title"
        /**
         * MT4 appears in both the name and the value as it stands, so a search for the key must
         * use the same case-insensitive spelling.
         */
        const val FAQ_ITEM_CANT_CHOOSE_MT4_DESCRIPTION =
            "faq_item_cant_choose_mt4_description"
        const val FAQ_ITEM_CANT_CHOOSE_MT4_TITLE = "faq_item_cant_choose_mt4_title"
        /**
         * From here the keys leave FAQ for favorites editing, the editing label and email
         * validation; grouping is by position only and carries no meaning in code.
         */
        const val EDIT_FAVORITES_SAVE = "edit_favorites_save"
        const val EDIT_FAVORITES_TITLE = "edit_favorites_title"
        const val EDITING_FOR = "editing_for"
        const val EMAIL_VALIDATION_SUCCESS = "email_validation_success"

        /**
         * The error keys that follow are plain strings like the rest, so choosing between them,
         * for example between the higher and lower spread variants, happens in the calling code.
         */
        const val ERROR_INTERNET_UNAVAILABLE = "error_internet_unavailable"
        const val ERROR_SL_DISTANCE_INVALID = "error_sl_distance_invalid"
        const val ERROR_TP_DISTANCE_INVALID = "error_tp_distance_invalid"
        const val ERROR_WRONG_STOP_LOSS = "error_wrong_stop_loss"
        const val ERROR_WRONG_TAKE_PROFIT = "error_wrong_take_profit"
        const val ERROR_ADD_FUNDS = "error_add_funds"
        const val ERROR_ORDER_OFF_QUOTES_NULL = "error_order_off_quotes_null"
        const val ERROR_PLACE_PENDING_ORDER = "error_place_pending_order"
        const val ERROR_ORDER_CLOSE = "error_order_close"
        const val ERROR_ORDER_CANCEL = "error_order_cancel"
        const val ERROR_ORDER_EDIT = "error_order_edit"
        /**
         * The amount pair splits a minimum check from a step check, giving a caller two separate
         * messages rather than one combined text.
         */
        const val ERROR_AMOUNT_MIN = "error_amount_min"
        const val ERROR_AMOUNT_STEP = "error_amount_step"
        /**
         * The four spread keys form a two-by-two set: SL or TP crossed with higher or lower, so
         * ERROR_TP_SPREAD_LOWER maps to "error_tp_spread_lower" and each combination has its own
         * text.
         */
        const val ERROR_SL_SPREAD_HIGHER = "error_sl_spread_higher"
        const val ERROR_SL_SPREAD_LOWER = "error_sl_spread_lower"
        const val ERROR_TP_SPREAD_HIGHER = "error_tp_spread_higher"
        const val ERROR_TP_SPREAD_LOWER = "error_tp_spread_lower"
        const val ERROR_PLACE_ORDER = "error_place_order"
        const val ERROR_MARKETPLACE = "error_marketplace"
        const val ERROR_INVALID_SL_TP = "error_invalid_sl_tp"
        const val ERROR_UNKNOWN = "error_unknown"
        /**
         * Account-creation keys begin here, followed by the single-word key "demo", whose short
         * value makes an accidental match with another entry easier.
         */
        const val CREATE_ACCOUNT_TITLE = "create_account_title"
        const val CREATE_ACCOUNT_VARIABLE_SPREAD = "create_account_variable_spread"
        const val CREATE_DEMO_ACCOUNT_BUTTON = "create_demo_account_button"
        const val DEMO = "demo"
        /**
         * Unlike its neighbours, the value does not mirror the constant's name:
         * DEPOSIT_LIMIT_SHEET_CONTENT resolves to "deposit_limit_sheet_description", so searching
         * the text source for "content" finds nothing.
         */
        const val DEPOSIT_LIMIT_SHEET_CONTENT = "deposit_limit_sheet_description"
        /**
         * The three trend-picker choices share the prefix discovery_trend_picker_ and differ only
         * in the last word, which a caller can use to keep them as one set.
         */
        const val DISCOVERY_TREND_PICKER_BULLISH = "discovery_trend_picker_bullish"
        const val DISCOVERY_TREND_PICKER_BEARISH = "discovery_trend_picker_bearish"
        const val DISCOVERY_TREND_PICKER_NEUTRAL = "discovery_trend_picker_neutral"
        const val DISCOVERY_TREND = "discovery_trend"
        const val DISCOVERY_CRYPTO = "discovery_crypto"
        const val DISCOVERY_STOCKS = "discovery_stocks"
        const val DISCOVERY_TREND_PICKER_MARKET_TREND =
            "discovery_trend_picker_market_trend"
        const val DISCOVERY_SCREEN_TRADING_CENTRAL = "discovery_screen_trading_central"
        /**
         * Only daily and weekly timeframe keys exist, so a caller needing another period has no
         * key for it.
         */
        const val DISCOVERY_TIMEFRAME_DAILY = "discovery_timeframe_daily"
        const val DISCOVERY_TIMEFRAME_WEEKLY = "discovery_timeframe_weekly"
        /**
         * The country-picker keys run Norway through United States, then start again at Africa and
         * run alphabetically, so the list is not one sorted sequence and a new country needs a
         * check of both runs to avoid a duplicate.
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
         * Region keys such as Africa, Americas, Asia, Europe, European Union and Oceania share the
         * country prefix, so from the key alone a caller cannot tell a region from a country.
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
         * This entry is the picker's heading rather than a country, even though it uses the same
         * discovery_country_picker_ prefix.
         */
        const val DISCOVERY_COUNTRY_PICKER_SELECT_COUNTRIES =
            "discovery_country_picker_select_countries"

        /**
         * Instruction keys come in numbered series of four per document kind, for example
         * DOCUMENT_PASSPORT_INSTRUCTION_3 giving "document_passport_instruction_3", so code that
         * builds the key from a count must match each series' length.
         */
        const val DOCUMENT_BILL_INSTRUCTION_1 = "document_bill_instruction_1"
        const val DOCUMENT_BILL_INSTRUCTION_2 = "document_bill_instruction_2"
        const val DOCUMENT_BILL_INSTRUCTION_3 = "document_bill_instruction_3"
        const val DOCUMENT_BILL_INSTRUCTION_4 = "document_bill_instruction_4"
        const val DOCUMENT_DIGITAL_NIN_SLIP_INSTRUCTION_1 =
            "document_digital_nin_slip_instruction_1"
        const val DOCUMENT_DIGITAL_NIN_SLIP_INSTRUCTION_2 =
            "document_digital_nin_slip_instruction_2"
        const val DOCUMENT_DIGITAL_NIN_SLIP_INSTRUCTION_3 =
            "document_digital_nin_slip_instruction_3"
        const val DOCUMENT_DIGITAL_NIN_SLIP_INSTRUCTION_4 =
            "document_digital_nin_slip_instruction_4"
        const val DOCUMENT_DRIVERS_LICENSE_INSTRUCTION_1 =
            "document_drivers_license_instruction_1"
        const val DOCUMENT_DRIVERS_LICENSE_INSTRUCTION_2 =
            "document_drivers_license_instruction_2"
        const val DOCUMENT_DRIVERS_LICENSE_INSTRUCTION_3 =
            "document_drivers_license_instruction_3"
        const val DOCUMENT_DRIVERS_LICENSE_INSTRUCTION_4 =
            "document_drivers_license_instruction_4"
        const val DOCUMENT_ELECTRONIC_DIGITAL_ID_CARD_INSTRUCTION_1 =
            "document_electronic_digital_id_card_instruction_1"
        const val DOCUMENT_ELECTRONIC_DIGITAL_ID_CARD_INSTRUCTION_2 =
            "document_electronic_digital_id_card_instruction_2"
        const val DOCUMENT_ELECTRONIC_DIGITAL_ID_CARD_INSTRUCTION_3 =
            "document_electronic_digital_id_card_instruction_3"
        const val DOCUMENT_ELECTRONIC_DIGITAL_ID_CARD_INSTRUCTION_4 =
            "document_electronic_digital_id_card_instruction_4"
        const val DOCUMENT_ID_INSTRUCTION_1 = "document_id_instruction_1"
        const val DOCUMENT_ID_INSTRUCTION_2 = "document_id_instruction_2"
        const val DOCUMENT_ID_INSTRUCTION_3 = "document_id_instruction_3"
        const val DOCUMENT_ID_INSTRUCTION_4 = "document_id_instruction_4"
        /**
         * The national e-ID series is the only one that runs to five steps; a loop that stops at
         * four for every document kind would miss its fifth line.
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
         * Fifth and last national e-ID step; no other series here has an entry with the suffix _5.
         */
        const val DOCUMENT_NATIONAL_E_ID_INSTRUCTION_5 =
            "document_national_e_id_instruction_5"
        const val DOCUMENT_PASSPORT_INSTRUCTION_1 = "document_passport_instruction_1"
        const val DOCUMENT_PASSPORT_INSTRUCTION_2 = "document_passport_instruction_2"
        const val DOCUMENT_PASSPORT_INSTRUCTION_3 = "document_passport_instruction_3"
        const val DOCUMENT_PASSPORT_INSTRUCTION_4 = "document_passport_instruction_4"
        const val DOCUMENT_PRINTED_DIGITAL_ID_CARD_INSTRUCTION_1 =
            "document_printed_digital_id_card_instruction_1"
        const val DOCUMENT_PRINTED_DIGITAL_ID_CARD_INSTRUCTION_2 =
            "document_printed_digital_id_card_instruction_2"
        const val DOCUMENT_PRINTED_DIGITAL_ID_CARD_INSTRUCTION_3 =
            "document_printed_digital_id_card_instruction_3"
        const val DOCUMENT_PRINTED_DIGITAL_ID_CARD_INSTRUCTION_4 =
            "document_printed_digital_id_card_instruction_4"
        const val DOCUMENT_PRINTED_NIN_SLIP_INSTRUCTION_1 =
            "document_printed_nin_slip_instruction_1"
        const val DOCUMENT_PRINTED_NIN_SLIP_INSTRUCTION_2 =
            "document_printed_nin_slip_instruction_2"
        const val DOCUMENT_PRINTED_NIN_SLIP_INSTRUCTION_3 =
            "document_printed_nin_slip_instruction_3"
        const val DOCUMENT_PRINTED_NIN_SLIP_INSTRUCTION_4 =
            "document_printed_nin_slip_instruction_4"
        /**
         * This attach-description key for the voters card sits among the instruction series rather
         * than with the other attach descriptions further down, so scanning only one block misses
         * it.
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
         * The attach keys that follow describe what to upload for each document kind; their names
         * do not always reuse the kind's wording, for example PASS and LICENCE here against
         * PASSPORT and LICENSE elsewhere.
         */
        const val DOCUMENT_VERIFICATION_ATTACH_BOTH_SIDES_OF_DOCUMENT =
            "document_verification_attach_both_sides_of_document"
        const val DOCUMENT_VERIFICATION_ATTACH_DIGITAL_ID_ELECTRONIC_DESCRIPTION =
            "document_verification_attach_digital_id_electronic_description"
        const val DOCUMENT_VERIFICATION_ATTACH_DIGITAL_ID_PRINTED_DESCRIPTION =
            "document_verification_attach_digital_id_printed_description"
        const val DOCUMENT_VERIFICATION_ATTACH_DIGITAL_NIN_SLIP_DESCRIPTION =
            "document_verification_attach_digital_nin_slip_description"
        const val DOCUMENT_VERIFICATION_ATTACH_ID_DESCRIPTION =
            "document_verification_attach_id_description"
        /**
         * The value keeps the licence spelling, while the bottom-sheet and selection keys for the
         * same document use license, so a text search must try both spellings.
         */
        const val DOCUMENT_VERIFICATION_ATTACH_LICENCE_DESCRIPTION =
            "document_verification_attach_licence_description"
        const val DOCUMENT_VERIFICATION_ATTACH_NATIONAL_ID_DESCRIPTION =
            "document_verification_attach_national_id_description"
        const val DOCUMENT_VERIFICATION_ATTACH_PASS_DESCRIPTION =
            "document_verification_attach_pass_description"
        const val DOCUMENT_VERIFICATION_ATTACH_PRINTED_DIGITAL_NIN_SLIP_DESCRIPTION =
            "document_verification_attach_printed_digital_nin_slip_description"
        /**
         * Bottom-sheet title keys follow, one per document kind, each ending in _title so they
         * stay apart from the plain selection labels further down that name the same kinds.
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
         * Choose-photo and the take-photo key below are separate entries, giving the two capture
         * paths their own labels.
         */
        const val DOCUMENT_VERIFICATION_CHOOSE_PHOTO = "document_verification_choose_photo"
        const val DOCUMENT_VERIFICATION_DIGITAL_ID_CARD_ELECTRONIC =
            "document_verification_digital_id_card_electronic"
        const val DOCUMENT_VERIFICATION_DIGITAL_ID_CARD_PRINTED =
            "document_verification_digital_id_card_printed"
        const val DOCUMENT_VERIFICATION_DIGITAL_NIN_SLIP =
            "document_verification_digital_nin_slip"
        const val DOCUMENT_VERIFICATION_DRIVERS_LICENSE =
            "document_verification_drivers_license"
        const val DOCUMENT_VERIFICATION_EXAMPLE_BUTTON =
            "document_verification_example_button"
        const val DOCUMENT_VERIFICATION_EXAMPLE_DESCRIPTION =
            "document_verification_example_description"
        const val DOCUMENT_VERIFICATION_ID = "document_verification_id"
        const val DOCUMENT_VERIFICATION_INSTRUCTIONS =
            "document_verification_instructions"
        const val DOCUMENT_VERIFICATION_NATIONAL_ID =
            "document_verification_national_id"
        const val DOCUMENT_VERIFICATION_PASSPORT = "document_verification_passport"
        const val DOCUMENT_VERIFICATION_PRINTED_NIN_SLIP =
            "document_verification_printed_nin_slip"
        /**
         * The value uses the plural rejected_documents, so a lookup spelled in the singular finds
         * no match.
         */
        const val DOCUMENT_VERIFICATION_REJECTED_DOCUMENTS =
            "document_verification_rejected_documents"
        const val DOCUMENT_VERIFICATION_TAKE_PHOTO = "document_verification_take_photo"
        const val DOCUMENT_VERIFICATION_UPLOAD_ADDRESS_PROOF =
            "document_verification_upload_address_proof"
        const val DOCUMENT_VERIFICATION_UPLOAD_ID_DESCRIPTION =
            "document_verification_upload_id_description"
        const val DOCUMENT_VERIFICATION_UPLOAD_ID_TITLE =
            "document_verification_upload_id_title"
        const val DOCUMENT_VERIFICATION_VOTERS_CARD = "document_verification_voters_card"
        const val DOCUMENT_VERIFICATION_ATTACH_ADDRESS_PROOF =
            "document_verification_attach_address_proof"
        const val DOCUMENT_VERIFICATION_ATTACH_ADDRESS_PROOF_DESCRIPTION =
            "document_verification_attach_address_proof_description"
        /**
         * The last four keys cover upload and removal failures and a missing camera, each a
         * separate string so a caller can show the reason that matches the failure it saw.
         */
        const val DOCUMENT_UPLOAD_FILE_TOO_LARGE =
            "document_upload_file_too_large"
        const val DOCUMENT_UPLOAD_FAILED =
            "document_upload_failed"
        const val DOCUMENT_REMOVAL_FAILED =
            "document_removal_failed"
        /**
         * Last key in the object; a new entry added after it still needs a value distinct from
         * every value above.
         */
        const val DOCUMENT_UPLOAD_NO_CAMERA =
            "document_upload_no_camera"

    }
}
