/*
 * Describes the cards shown when choosing an account type. Each constant holds private title and
 * description keys, a popular and a default card background, and exactly two AccountBenefit rows
 * with icons. getTitle and getDescription resolve the keys during composition. Unlike the sibling
 * enums, they return a plain String rather than UiText.
 */
package com.brilaria.feature.profile.accounts.my_accounts.account_creation.model

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import com.brilaria.designsystem.R
import com.brilaria.designsystem.localization.composable.stringResource

/**
 * The constant order differs from AccountCreationTypes, so ordinals do not line up.
 * CLASSIC_STANDARD is 3 here and 4 there, and DEMO is 4 here and 3 there. Title keys match between
 * the two enums, but the description keys do not.
 */
enum class ChooseAccountType(
    private val titleKey: String,
    private val descriptionKey: String,
    @DrawableRes val cardBgPopular: Int,
    @DrawableRes val cardBgDefault: Int,
    val benefits: List<AccountBenefit>,
) {
    /**
     * The variable-spread row with ic_floating_spread also appears in CENT_PRO. There it comes
     * second instead of first.
     */
    CLASSIC_PRO(
        titleKey = "create_account_classic_pro_title",
        descriptionKey = "create_account_classic_pro_description",
        cardBgPopular = R.drawable.bg_classic_pro_card_popular,
        cardBgDefault = R.drawable.bg_classic_pro_card_default,
        benefits = listOf(
            AccountBenefit(
                textKey = "create_account_variable_spread",
                iconRes = R.drawable.ic_floating_spread,
            ),
            AccountBenefit(
                textKey = "create_account_classic_pro_level_two_quotes",
                iconRes = R.drawable.ic_quotes,
            )
        )
    ),
    CENT_PRO(
        titleKey = "create_account_cent_pro_title",
        descriptionKey = "create_account_cent_pro_description",
        cardBgPopular = R.drawable.bg_cent_pro_card_popular,
        cardBgDefault = R.drawable.bg_cent_pro_card_default,
        benefits = listOf(
            AccountBenefit(
                textKey = "create_account_cent_pro_micro_lots",
                iconRes = R.drawable.ic_micro_lots,
            ),

            AccountBenefit(
                textKey = "create_account_variable_spread",
                iconRes = R.drawable.ic_floating_spread,
            )
        )
    ),
    /**
     * This type has the same two benefits as CLASSIC_STANDARD in reverse order, with variable
     * spread first and no commission second.
     */
    CENT_STANDARD(
        titleKey = "create_account_cent_standard_title",
        descriptionKey = "create_account_cent_standard_description",
        cardBgPopular = R.drawable.bg_cent_standard_card_popular,
        cardBgDefault = R.drawable.bg_cent_standard_card_default,
        benefits = listOf(
            AccountBenefit(
                textKey = "create_account_classic_standard_variable_spread",
                iconRes = R.drawable.ic_floating_spread
            ),
            AccountBenefit(
                textKey = "create_account_classic_standard_no_commission",
                iconRes = R.drawable.ic_no_commissions,
            )
        )
    ),
    /**
     * The description uses the _ios key here, while AccountCreationTypes uses the _ios key for
     * CLASSIC_PRO instead.
     */
    CLASSIC_STANDARD(
        titleKey = "create_account_classic_standard_title",
        descriptionKey = "create_account_classic_standard_description_ios",
        cardBgPopular = R.drawable.bg_classic_standard_card_popular,
        cardBgDefault = R.drawable.bg_classic_standard_card_default,
        benefits = listOf(
            AccountBenefit(
                textKey = "create_account_classic_standard_no_commission",
                iconRes = R.drawable.ic_no_commissions,
            ),
            AccountBenefit(
                textKey = "create_account_classic_standard_variable_spread",
                iconRes = R.drawable.ic_floating_spread
            )
        )
    ),
    /**
     * Both backgrounds point to bg_demo_card_default, so choosing the popular or the default
     * background shows the same drawable for this card.
     */
    DEMO(
        titleKey = "create_account_demo_account_title",
        descriptionKey = "create_account_demo_description",
        cardBgPopular = R.drawable.bg_demo_card_default,
        cardBgDefault = R.drawable.bg_demo_card_default,
        benefits = listOf(
            AccountBenefit(
                textKey =  "create_account_demo_same_as_classic_pro",
                iconRes =  R.drawable.ic_like_24
            ),
            AccountBenefit(
                textKey = "create_account_demo_risk_free",
                iconRes =  R.drawable.ic_no_commissions,
            )
        )
    );


    companion object {
        /**
         * This returns the resolved String itself. A caller that needs UiText has to wrap the
         * result.
         */
        @Composable
        fun ChooseAccountType.getTitle(): String = stringResource(titleKey)

        @Composable
        fun ChooseAccountType.getDescription(): String =
            stringResource(descriptionKey)
    }
}
