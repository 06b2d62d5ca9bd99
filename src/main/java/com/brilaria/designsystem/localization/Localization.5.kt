/*
 * Defines a flat catalogue of string key constants, grouped by comment headers into screen
 * sections: KYC, leader lists and details, leader search filters, the profit calculator, leader
 * tabs, trades, accounts, reviews, bottom navigation, maintenance and market info. All keys sit as
 * compile-time String constants inside the nested Localization.Key object, so callers write
 * Localization.Key.NAME. Each value is the constant's own name in lowercase. Because the compiler
 * rejects two members with the same name in one object, no two values here can be equal. There is
 * no state, no logic and no required call order.
 */
package com.brilaria.designsystem.localization

/**
 * The interface declares no members of its own. It acts only as the enclosing namespace for Key,
 * so code can read the constants without implementing or instantiating anything.
 */
public interface Localization {

    /**
     * Key is a singleton object whose members are all const val. Kotlin copies a const val's
     * literal into each use site at compile time, so a changed value only reaches another module
     * once that module is recompiled. Renaming a constant, by contrast, breaks callers at compile
     * time, which makes rename errors visible early. The naming rule throughout is the lowercase
     * of the constant name, for example KYC_START holds "kyc_start".
     */
    public object Key {

        // KYC Main Screen
        public const val KYC_TITLE: String = "kyc_title"
        /**
         * Keeping the value identical to the lowercased name means one text search finds both the
         * constant and its string. A rename that changes only one side breaks that match for every
         * later reader.
         */
        public const val KYC_VERIFICATION_PHOTO_DESCRIPTION: String = "kyc_verification_photo_description"
        public const val KYC_START: String = "kyc_start"
        /**
         * The name and value carry the same segments in the same order; for example,
         * QUESTIONNAIRE_UNDER_REVIEW appears in the name and questionnaire_under_review in the
         * value.
         */
        public const val KYC_QUESTIONNAIRE_UNDER_REVIEW_DESCRIPTION: String = "kyc_questionnaire_under_review_description"

        // Leader Main Screen Components
        public const val LEADERS_SCREEN_SEARCH_PLACEHOLDER: String = "leaders_screen_search_placeholder"
        /**
         * Words that repeat across groups still get separate keys.
         * LEADERS_SEGMENT_CONTROL_TRENDING holds "leaders_segment_control_trending" and
         * LEADERS_SORT_BY_TRENDING holds "leaders_sort_by_trending", so the two are distinct
         * strings and cannot be confused by a lookup on value.
         */
        public const val LEADERS_SEGMENT_CONTROL_TRENDING: String = "leaders_segment_control_trending"
        public const val LEADERS_SEGMENT_CONTROL_FAVORITES: String = "leaders_segment_control_favorites"
        public const val LEADERS_SORT_BY_TRENDING: String = "leaders_sort_by_trending"
        public const val LEADERS_SORT_BY_RATING: String = "leaders_sort_by_rating"
        public const val LEADERS_SORT_BY_PERFORMANCE: String = "leaders_sort_by_performance"
        /**
         * The suffixes ONE, FEW, MANY and OTHER are four of the six CLDR plural category names;
         * ZERO and TWO have no key in this group. The category word is part of the string too, for
         * example "leaders_screen_follower_plural_few".
         */
        public const val LEADERS_SCREEN_FOLLOWER_PLURAL_ONE: String = "leaders_screen_follower_plural_one"
        public const val LEADERS_SCREEN_FOLLOWER_PLURAL_FEW: String = "leaders_screen_follower_plural_few"
        public const val LEADERS_SCREEN_FOLLOWER_PLURAL_MANY: String = "leaders_screen_follower_plural_many"
        public const val LEADERS_SCREEN_FOLLOWER_PLURAL_OTHER: String = "leaders_screen_follower_plural_other"
        public const val LEADERS_DETAILS_CHART_GAIN_TITLE: String = "leaders_details_chart_gain_title"
        /**
         * Five chart period keys follow, covering one month, half year, year, seven days and
         * quarter. Their order in the file has no effect, since each const val stands alone and
         * nothing here iterates over them.
         */
        public const val LEADERS_DETAILS_CHART_PERIOD_ONE_MONTH_TITLE: String = "leaders_details_chart_period_one_month_title"
        public const val LEADERS_DETAILS_CHART_PERIOD_HALF_YEAR_TITLE: String = "leaders_details_chart_period_half_year_title"
        public const val LEADERS_DETAILS_CHART_PERIOD_YEAR_TITLE: String = "leaders_details_chart_period_year_title"
        public const val LEADERS_DETAILS_CHART_PERIOD_SEVEN_DAYS_TITLE: String = "leaders_details_chart_period_seven_days_title"
        public const val LEADERS_DETAILS_CHART_PERIOD_QUARTER_TITLE: String = "leaders_details_chart_period_quarter_title"
        /**
         * AVG is kept in abbreviated form in both the name and the value,
         * "leaders_details_chart_avg_annotation"; the unabbreviated spelling is not a key.
         */
        public const val LEADERS_DETAILS_CHART_AVG_ANNOTATION: String = "leaders_details_chart_avg_annotation"
        public const val LEADERS_DETAILS_CHART_EMPTY_STATE_DESCRIPTION: String = "leaders_details_chart_empty_state_description"
        public const val LEADERS_DETAILS_CHART_RISK_HISTORY_TITLE: String = "leaders_details_chart_risk_history_title"
        public const val LEADERS_DETAILS_CHART_BALANCE_TITLE: String = "leaders_details_chart_balance_title"
        public const val LEADERS_DETAILS_CHART_EQUITY_TITLE: String = "leaders_details_chart_equity_title"
        public const val LEADERS_DETAILS_CHART_FOLLOWERS_TITLE: String = "leaders_details_chart_followers_title"
        public const val LEADERS_DETAILS_CHART_TITLE: String = "leaders_details_chart_title"
        public const val LEADERS_DETAILS_GAIN_TITLE: String = "leaders_details_gain_title"
        public const val LEADERS_DETAILS_EQUITY_TITLE: String = "leaders_details_equity_title"
        /**
         * The copy commission has separate TITLE and DESCRIPTION keys, so the two strings can be
         * changed one at a time.
         */
        public const val LEADERS_DETAILS_COPY_COMMISSION_TITLE: String = "leaders_details_copy_commission_title"
        public const val LEADERS_DETAILS_COPY_COMMISSION_DESCRIPTION: String = "leaders_details_copy_commission_description"
        public const val LEADERS_DETAILS_ACCOUNTS_AGE_TITLE: String = "leaders_details_accounts_age_title"
        public const val LEADERS_DETAILS_ACCOUNTS_FOLLOWERS_TITLE: String = "leaders_details_accounts_followers_title"
        public const val LEADERS_DETAILS_ABOUT_TITLE: String = "leaders_details_about_title"
        public const val LEADERS_DETAILS_PORTFOLIO_TITLE: String = "leaders_details_portfolio_title"
        public const val LEADERS_DETAILS_PROFITABLE_TRADES_TITLE: String = "leaders_details_profitable_trades_title"
        public const val LEADERS_DETAILS_SHOW_ALL_TRADES_BUTTON: String = "leaders_details_show_all_trades_button"
        /**
         * Digits stay in the value as written, so this key is "leaders_gain_30_days" with the
         * number inside it.
         */
        public const val LEADERS_GAIN_30_DAYS: String = "leaders_gain_30_days"
        public const val LEADERS_RISK_TITLE: String = "leaders_risk_title"
        /**
         * The WITH_ARG suffix is part of both the name and the value. Nothing in this object
         * records how many arguments a text should take or checks them.
         */
        public const val LEADERS_SEARCH_RESULTS_FOUND_WITH_ARG: String = "leaders_search_results_found_with_arg"

        // Leaders Search filters
        public const val LEADERS_SEARCH_FILTERS_TITLE: String = "leaders_search_filters_title"
        /**
         * From here on most declarations break after the colon and put the literal on the next
         * line. The break is formatting only and leaves the string itself unchanged.
         */
        public const val LEADERS_SEARCH_FILTERS_PERFORMANCE_SEGMENT_TITLE: String =
            "leaders_search_filters_performance_segment_title"
        public const val LEADERS_SEARCH_FILTERS_GAIN_ONE_YEAR_TITLE: String =
            "leaders_search_filters_gain_one_year_title"
        public const val LEADERS_SEARCH_FILTERS_GAIN_ONE_MONTH_TITLE: String =
            "leaders_search_filters_gain_one_month_title"
        public const val LEADERS_SEARCH_FILTERS_VOLATILITY_TITLE: String =
            "leaders_search_filters_volatility_title"
        public const val LEADERS_SEARCH_FILTERS_EQUITY_TITLE: String =
            "leaders_search_filters_equity_title"
        public const val LEADERS_SEARCH_FILTERS_TRADING_DAYS_TITLE: String =
            "leaders_search_filters_trading_days_title"
        public const val LEADERS_SEARCH_FILTERS_RISK_SEGMENT_TITLE: String =
            "leaders_search_filters_risk_segment_title"
        public const val LEADERS_SEARCH_FILTERS_AVERAGE_TRADE_TIME_TITLE: String =
            "leaders_search_filters_average_trade_time_title"
        public const val LEADERS_SEARCH_FILTERS_MAX_DRAWDOWN_TITLE: String =
            "leaders_search_filters_max_drawdown_title"
        public const val LEADERS_SEARCH_FILTERS_PROFITABLE_TRADES_TITLE: String =
            "leaders_search_filters_profitable_trades_title"
        public const val LEADERS_SEARCH_FILTERS_PROFILE_SEGMENT_TITLE: String =
            "leaders_search_filters_profile_segment_title"
        public const val LEADERS_SEARCH_FILTERS_COUNTRY_TITLE: String =
            "leaders_search_filters_country_title"
        public const val LEADERS_SEARCH_FILTERS_CURRENCY_TITLE: String =
            "leaders_search_filters_currency_title"
        /**
         * ANY_TITLE is a generic key in this group, separate from ACCOUNT_AGE_ANY_TITLE and
         * RISK_LEVEL_ANY_TITLE further down, which each hold their own values.
         */
        public const val LEADERS_SEARCH_FILTERS_ANY_TITLE: String =
            "leaders_search_filters_any_title"
        /**
         * Three currency keys follow, for USD, EUR and RUB. The currency code appears in lowercase
         * inside each value, for example "leaders_search_filters_currency_eur_title".
         */
        public const val LEADERS_SEARCH_FILTERS_CURRENCY_USD_TITLE: String =
            "leaders_search_filters_currency_usd_title"
        public const val LEADERS_SEARCH_FILTERS_CURRENCY_EUR_TITLE: String =
            "leaders_search_filters_currency_eur_title"
        public const val LEADERS_SEARCH_FILTERS_CURRENCY_RUB_TITLE: String =
            "leaders_search_filters_currency_rub_title"
        public const val LEADERS_SEARCH_FILTERS_COUNTRY_PICKER_TITLE: String =
            "leaders_search_filters_country_picker_title"
        public const val LEADERS_SEARCH_FILTERS_COUNTRY_PICKER_APPLY_BUTTON_TITLE: String =
            "leaders_search_filters_country_picker_apply_button_title"
        /**
         * MIN_TITLE and MAX_TITLE are not tied to a specific filter by name, unlike the per-filter
         * titles around them.
         */
        public const val LEADERS_SEARCH_FILTERS_MIN_TITLE: String =
            "leaders_search_filters_min_title"
        public const val LEADERS_SEARCH_FILTERS_MAX_TITLE: String =
            "leaders_search_filters_max_title"
        public const val LEADERS_SEARCH_FILTERS_DAYS_PLACEHOLDER: String =
            "leaders_search_filters_days_placeholder"
        /**
         * Four average trade time buckets follow: up to two hours, up to a day, up to a week and
         * more than a week. Only the keys are fixed here; no bounds or values come with them.
         */
        public const val LEADERS_SEARCH_FILTERS_AVG_TRADE_TIME_UP_TO_TWO_HOURS_TITLE: String =
            "leaders_search_filters_avg_trade_time_up_to_two_hours_title"
        public const val LEADERS_SEARCH_FILTERS_AVG_TRADE_TIME_UP_TO_A_DAY_TITLE: String =
            "leaders_search_filters_avg_trade_time_up_to_a_day_title"
        public const val LEADERS_SEARCH_FILTERS_AVG_TRADE_TIME_UP_TO_A_WEEK_TITLE: String =
            "leaders_search_filters_avg_trade_time_up_to_a_week_title"
        public const val LEADERS_SEARCH_FILTERS_AVG_TRADE_TIME_MORE_THAN_A_WEEK_TITLE: String =
            "leaders_search_filters_avg_trade_time_more_than_a_week_title"
        public const val LEADERS_SEARCH_FILTERS_ACCOUNT_AGE_ANY_TITLE: String =
            "leaders_search_filters_account_age_any_title"
        /**
         * RISK_LEVEL_TITLE names the group, followed by five level keys: any, low, medium, high
         * and very high.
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
         * This key ends in _ARG rather than _WITH_ARG, and its value keeps that exact suffix,
         * "leaders_search_filters_show_leaders_button_title_arg".
         */
        public const val LEADERS_SEARCH_FILTERS_SHOW_LEADERS_BUTTON_TITLE_ARG: String =
            "leaders_search_filters_show_leaders_button_title_arg"
        public const val LEADERS_SEARCH_FILTERS_ONLY_LEADERS_WITH_PHOTO_TITLE: String =
            "leaders_search_filters_only_leaders_with_photo_title"
        public const val LEADERS_SEARCH_FILTERS_ONLY_LEADERS_WITH_REVIEWS_TITLE: String =
            "leaders_search_filters_only_leaders_with_reviews_title"
        public const val LEADERS_SEARCH_FILTERS_ACTIVE_FOLLOWERS_TITLE: String =
            "leaders_search_filters_active_followers_title"
        /**
         * TRADING_METHOD_TITLE and ACCOUNT_TYPE_TITLE name two groups. The group under
         * TRADING_METHOD_TITLE has three option keys: manual, expert and mixed.
         */
        public const val LEADERS_SEARCH_FILTERS_TRADING_METHOD_TITLE: String =
            "leaders_search_filters_trading_method_title"
        public const val LEADERS_SEARCH_FILTERS_ACCOUNT_TYPE_TITLE: String =
            "leaders_search_filters_account_type_title"
        public const val LEADERS_SEARCH_FILTERS_MANUAL_TRADING_METHOD_TITLE: String =
            "leaders_search_filters_manual_trading_method_title"
        public const val LEADERS_SEARCH_FILTERS_EXPERT_TRADING_METHOD_TITLE: String =
            "leaders_search_filters_expert_trading_method_title"
        public const val LEADERS_SEARCH_FILTERS_MIXED_TRADING_METHOD_TITLE: String =
            "leaders_search_filters_mixed_trading_method_title"
        /**
         * The ACCOUNT_TYPE_TITLE group has five account keys: classic pro, classic standard,
         * classic fixed, cent pro and cent fixed.
         */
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
         * The calculator keys use the LEADERS_CALCULATOR_ prefix. The calculator keys in the
         * overview group below use LEADER_OVERVIEW_CALCULATOR_ instead, so values from the two
         * groups never coincide.
         */
        public const val LEADERS_CALCULATOR_TITLE: String = "leaders_calculator_title"
        public const val LEADERS_CALCULATOR_CONTENT: String = "leaders_calculator_content"
        public const val LEADERS_CALCULATOR_DISCLAIMER: String = "leaders_calculator_disclaimer"
        public const val LEADERS_CALCULATOR_PERIOD_DESCRIPTION: String =
            "leaders_calculator_period_description"
        public const val LEADERS_CALCULATOR_AMOUNT_DESCRIPTION: String =
            "leaders_calculator_amount_description"
        /**
         * The calculator periods 1m, 3m and 6m are separate keys from the chart periods above.
         * "leaders_calculator_period_1m" and "leaders_details_chart_period_one_month_title" are
         * different strings even though both name one month.
         */
        public const val LEADERS_CALCULATOR_PERIOD_1M: String = "leaders_calculator_period_1m"
        public const val LEADERS_CALCULATOR_PERIOD_3M: String = "leaders_calculator_period_3m"
        public const val LEADERS_CALCULATOR_PERIOD_6M: String = "leaders_calculator_period_6m"

        // Leaders Details tabs
        public const val LEADER_TAB_OVERVIEW: String = "leader_tab_overview"
        /**
         * Six tab keys with the singular LEADER_ prefix: overview, active accounts, archived
         * accounts, reviews, trades and similar leaders.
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
         * The calculator banner has separate TITLE and SUBTITLE keys, so each can be changed on
         * its own.
         */
        public const val LEADER_OVERVIEW_CALCULATOR_BANNER_SUBTITLE: String =
            "leader_overview_calculator_banner_subtitle"
        public const val LEADER_OVERVIEW_CALCULATOR_TITLE: String =
            "leader_overview_calculator_title"
        /**
         * This key has no section word between the prefix and its subject, so its value is just
         * "leader_expected_profit".
         */
        public const val LEADER_EXPECTED_PROFIT: String =
            "leader_expected_profit"

        // Leaders Details trades
        public const val LEADER_TRADES_EMPTY_STATE_TITLE: String =
            "leader_trades_empty_state_title"
        /**
         * The empty state for trades has a title and a description, the same two-part pattern used
         * by the active and archived accounts groups below.
         */
        public const val LEADER_TRADES_EMPTY_STATE_DESCRIPTION: String =
            "leader_trades_empty_state_description"
        public const val LEADER_TRADES_AVG_TRADE_TIME_TITLE: String =
            "leader_trades_avg_trade_time_title"
        /**
         * As with the calculator keys, this one differs from a similarly worded filter key by
         * prefix: "leader_trades_avg_trade_time_title" and
         * "leaders_search_filters_average_trade_time_title" are distinct values.
         */
        public const val LEADER_TRADES_OPENED_VOLUME_TITLE: String =
            "leader_trades_opened_volume_title"

        // Leader Active Accounts
        public const val LEADER_ACTIVE_ACCOUNTS_EMPTY_TITLE: String =
            "leader_active_accounts_empty_title"
        /**
         * A title and a description form each empty-state pair, and the word "empty" sits in the
         * same place in both names of the pair.
         */
        public const val LEADER_ACTIVE_ACCOUNTS_EMPTY_DESCRIPTION: String =
            "leader_active_accounts_empty_description"

        // Leader Archived Accounts
        public const val LEADER_ARCHIVED_ACCOUNTS_EMPTY_TITLE: String =
            "leader_archived_accounts_empty_title"
        public const val LEADER_ARCHIVED_ACCOUNTS_EMPTY_DESCRIPTION: String =
            "leader_archived_accounts_empty_description"

        // Leader Archived Account Row
        public const val LEADER_ARCHIVED_ACCOUNTS_FOLLOWERS_TITLE: String =
            "leader_archived_accounts_followers_title"
        /**
         * The archived account row keys for followers, age and gain are separate from
         * LEADERS_DETAILS_ACCOUNTS_AGE_TITLE and LEADERS_DETAILS_ACCOUNTS_FOLLOWERS_TITLE. The
         * prefixes differ, so the values differ too.
         */
        public const val LEADER_ARCHIVED_ACCOUNTS_AGE_TITLE: String =
            "leader_archived_accounts_age_title"
        public const val LEADER_ARCHIVED_ACCOUNTS_GAIN_TITLE: String =
            "leader_archived_accounts_gain_title"

        // Leaders Details reviews
        public const val LEADER_REVIEW_EMPTY_TITLE: String =
            "leader_review_empty_title"
        /**
         * There are eight review keys, covering the empty state, an anonymous author label, a
         * button, a placeholder, the by-line and the write and edit actions.
         */
        public const val LEADER_REVIEW_ANONYMOUS: String =
            "leader_review_anonymous"
        public const val LEADER_REVIEW_BUTTON: String =
            "leader_review_button"
        public const val LEADER_REVIEW_PLACEHOLDER: String =
            "leader_review_placeholder"
        public const val LEADER_REVIEW_EMPTY_DESCRIPTION: String =
            "leader_review_empty_description"
        public const val LEADER_REVIEW_BY: String =
            "leader_review_by"
        public const val LEADER_REVIEW_WRITE_REVIEW: String =
            "leader_review_write_review"
        public const val LEADER_REVIEW_EDIT_REVIEW: String =
            "leader_review_edit_review"

        // Leaders Screen
        public const val LEADER_FOLLOWED_TOAST_MESSAGE: String =
            "leader_followed_toast_message"
        /**
         * The follow and unfollow toast messages are two separate keys, so each state has its own
         * text.
         */
        public const val LEADER_UNFOLLOWED_TOAST_MESSAGE: String =
            "leader_unfollowed_toast_message"
        public const val LEADER_PRIVATE_EMPTY_STATE_DESCRIPTION: String =
            "leader_private_empty_state_description"
        /**
         * The keys with the _FILTERS suffix sit beside the plain private empty state description
         * and hold their own values.
         */
        public const val LEADER_PRIVATE_EMPTY_STATE_DESCRIPTION_FILTERS: String =
            "leader_private_empty_state_description_filters"
        public const val LEADER_PRIVATE_EMPTY_STATE_TITLE_FILTERS: String =
            "leader_private_empty_state_title_filters"
        public const val LEADER_PRIVATE_EMPTY_STATE_BUTTON_TITLE: String =
            "leader_private_empty_state_button_title"
        /**
         * FAVOURITES in these names uses a different spelling from
         * LEADERS_SEGMENT_CONTROL_FAVORITES above. Each value copies its own name, so a search for
         * one spelling misses the other.
         */
        public const val LEADER_FAVOURITES_EMPTY_STATE_TITLE: String =
            "leader_favourites_empty_state_title"
        public const val LEADER_FAVOURITES_EMPTY_STATE_DESCRIPTION: String =
            "leader_favourites_empty_state_description"
        public const val LEADER_TRENDING_EMPTY_STATE_TITLE: String =
            "leader_trending_empty_state_title"

        // Bottom Navigation
        public const val MAIN_BOTTOM_NAV_COPY_RULES: String = "main_bottom_nav_copy_rules"
        /**
         * There are five bottom navigation keys: copy rules, orders, leaders, trading and profile.
         * Nothing in this object fixes their order on screen.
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
         * The sign screen has a title, a description, the finalise and stay choices, and a popup
         * message for finalising.
         */
        public const val KYC_SIGN_DESCRIPTION: String = "kyc_sign_description"
        public const val KYC_SIGN_FINALISE: String = "kyc_sign_finalise"
        public const val KYC_SIGN_STAY: String = "kyc_sign_stay"
        public const val KYC_SIGN_FINALISE_POPUP_MESSAGE: String = "kyc_sign_finalise_popup_message"

        // KYC Trading Experience Questionnaire
        public const val KYC_TRADING_EXPERIENCE_TITLE: String = "kyc_trading_experience_title"
        public const val KYC_TRADING_EXPERIENCE_INSTRUMENTS: String = "kyc_trading_experience_instruments"
        /**
         * The numbers in the option names stay as digits in the values, for example
         * "kyc_trading_experience_option_less_than_10".
         */
        public const val KYC_TRADING_EXPERIENCE_OPTION_LESS_THAN_10: String =
            "kyc_trading_experience_option_less_than_10"
        public const val KYC_TRADING_EXPERIENCE_OPTION_MORE_THAN_10: String =
            "kyc_trading_experience_option_more_than_10"
        public const val KYC_TRADING_EXPERIENCE_EXPECTED: String = "kyc_trading_experience_expected"
        public const val KYC_TRADING_EXPERIENCE_PROFESSIONAL_QUALIFICATION: String =
            "kyc_trading_experience_professional_qualification"
        public const val KYC_TRADING_EXPERIENCE_RISKS: String = "kyc_trading_experience_risks"

        // Later button
        public const val LATER: String = "later"

        // Market Info Screen
        public const val MARKET_INFO_TITLE: String = "market_info_title"
        /**
         * The market info keys pair labels with _DESCRIPTION keys where extra text exists. For
         * example, MARKET_INFO_SPREAD has MARKET_INFO_SPREAD_DESCRIPTION, and LONG_SWAP and
         * SHORT_SWAP each have their own.
         */
        public const val MARKET_INFO_MIN_AMOUNT: String = "market_info_min_amount"
        public const val MARKET_INFO_MIN_STEP: String = "market_info_min_step"
        public const val MARKET_INFO_LEVERAGE_DESCRIPTION: String = "market_info_leverage_description"
        public const val MARKET_INFO_PIP: String = "market_info_pip"
        public const val MARKET_INFO_PIP_SIZE_DESCRIPTION: String = "market_info_pip_size_description"
        public const val MARKET_INFO_SCALE: String = "market_info_scale"
        public const val MARKET_INFO_SPREAD: String = "market_info_spread"
        public const val MARKET_INFO_SPREAD_DESCRIPTION: String = "market_info_spread_description"
        public const val MARKET_INFO_LONG_SWAP: String = "market_info_long_swap"
        public const val MARKET_INFO_LONG_SWAP_DESCRIPTION: String = "market_info_long_swap_description"
        public const val MARKET_INFO_SHORT_SWAP: String = "market_info_short_swap"
        public const val MARKET_INFO_SHORT_SWAP_DESCRIPTION: String = "market_info_short_swap_description"
        public const val MARKET_INFO_MARKET_HOURS: String = "market_info_market_hours"
        public const val MARKET_INFO_OPEN: String = "market_info_open"
        /**
         * _SHORT marks a second key next to a longer one. OPENS and OPENS_IN_SHORT each have a
         * key, while the closing state has only CLOSES_IN_SHORT beside MARKET_CLOSED.
         */
        public const val MARKET_INFO_CLOSES_IN_SHORT: String = "market_info_closes_in_short"
        public const val MARKET_INFO_MARKET_CLOSED: String = "market_info_market_closed"
        public const val MARKET_INFO_OPENS: String = "market_info_opens"
        public const val MARKET_INFO_OPENS_IN_SHORT: String = "market_info_opens_in_short"
        public const val MARKET_INFO_SHOW_ALL: String = "market_info_show_all"
        /**
         * The weekday keys keep the day name in lowercase inside the value, for example
         * "market_info_monday_title_short". Each day is a separate constant and nothing here
         * groups them into a list.
         */
        public const val MARKET_INFO_MONDAY_TITLE_SHORT: String = "market_info_monday_title_short"
        public const val MARKET_INFO_THURSDAY_TITLE_SHORT: String = "market_info_thursday_title_short"
        public const val MARKET_INFO_FRIDAY_TITLE_SHORT: String = "market_info_friday_title_short"
        public const val MARKET_INFO_SATURDAY_TITLE_SHORT: String = "market_info_saturday_title_short"
        public const val MARKET_INFO_SUNDAY_TITLE_SHORT: String = "market_info_sunday_title_short"
    }
}
