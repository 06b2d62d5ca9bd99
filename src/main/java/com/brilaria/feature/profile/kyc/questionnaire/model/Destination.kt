package com.brilaria.feature.profile.kyc.questionnaire.model

/**
 * The questionnaire steps in order, with their routes and the progress (0..5, one unit a section:
 * professional, financial, trading experience, beneficial owner, signature) shown on reaching each.
 */
enum class Destination(val route: String, val progress: Float) {
    PROFESSIONAL_STATUS("professional_status_route", 0.5f),
    COMPANY_INFO("company_info_route", 1.0f),
    GROSS_ANNUAL("gross_annual_route", 1.2f),
    NET_WORTH("net_worth_route", 1.4f),
    PLANNED_INVESTMENT("planned_investment_route", 1.6f),
    ORIGIN_OF_FUNDS("origin_of_funds_route", 1.8f),
    INVESTMENT_GOALS("investment_goal_route", 2.0f),
    TRADING_EXPERIENCE("trading_experience_route", 3.0f),
    BENEFICIAL_OWNER("beneficial_owner_route", 4.0f),
    SIGN("sign_route", 5.0f),
}
