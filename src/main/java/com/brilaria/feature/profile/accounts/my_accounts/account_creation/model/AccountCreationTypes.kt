/*
 * Lists the account types that can be created, each with a type string, a background drawable and
 * localization keys for its title, description and ordered benefit lines. The description and
 * benefit keys are private, so screens read them only as UiText through the composable extensions
 * in the companion. The type string and titleKey stay public and can be read directly. Each call
 * to these extensions resolves its keys through stringResource, so it must run inside composition.
 */
package com.brilaria.feature.profile.accounts.my_accounts.account_creation.model

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.localization.composable.stringResource

/**
 * After getBenefits runs, the order of benefitKeys is the order of the returned list. The lists
 * hold seven to nine keys per type, and many keys are shared between types.
 */
enum class AccountCreationTypes(
    val type: String,
    @DrawableRes val bgRes: Int,
    val titleKey: String,
    private val descriptionKey: String,
    private val benefitKeys: List<String>
) {
    CLASSIC_PRO(
        type = "classic_ndd",
        bgRes = R.drawable.bg_gradient_classic_pro_screen,
        titleKey = "create_account_classic_pro_title",
        descriptionKey = "create_account_classic_pro_description_ios",
        benefitKeys = listOf(
            "create_account_classic_pro_lot_size",
            "create_account_classic_pro_open_orders",
            "create_account_classic_pro_orders_history",
            "create_account_market_execution",
            "create_account_variable_spread",
            "create_account_classic_pro_stop_level",
            "create_account_classic_pro_commission"
        )
    ),
    CENT_PRO(
        type = "cent_ndd",
        bgRes = R.drawable.bg_gradient_cent_pro_screen,
        titleKey = "create_account_cent_pro_title",
        descriptionKey = "create_account_cent_pro_description_ios",
        benefitKeys = listOf(
            "create_account_cent_pro_lot_size",
            "create_account_classic_pro_open_orders",
            "create_account_cent_pro_orders_history",
            "create_account_market_execution",
            "create_account_cent_pro_free_swap",
            "create_account_variable_spread",
            "create_account_cent_pro_stop_level",
            "create_account_cent_pro_commission"
        )
    ),
    /**
     * This type has the longest list, with nine keys. It mixes cent_standard, classic_standard,
     * classic_pro and cent_pro keys.
     */
    CENT_STANDARD(
        type = "cent_standard",
        bgRes = R.drawable.bg_gradient_cent_standard_screen,
        titleKey = "create_account_cent_standard_title",
        descriptionKey = "create_account_cent_standard_description_detailed",
        benefitKeys = listOf(
            "create_account_cent_standard_lot_size",
            "create_account_classic_standard_unlimited_orders",
            "create_account_cent_standard_unlimited_history",
            "create_account_market_execution",
            "create_account_cent_pro_free_swap",
            "create_account_classic_standard_variable_spread",
            "create_account_classic_pro_stop_level",
            "create_account_classic_standard_no_commission",
            "create_account_cent_pro_spread_markup"
        )
    ),
    /**
     * These benefit keys match CLASSIC_PRO entry for entry, so both types list the same seven
     * lines. Only the type, background, title and description differ.
     */
    DEMO(
        type = "demo",
        bgRes = R.drawable.bg_gradient_demo_screen,
        titleKey = "create_account_demo_account_title",
        descriptionKey = "create_account_demo_account_long_description",
        benefitKeys = listOf(
            "create_account_classic_pro_lot_size",
            "create_account_classic_pro_open_orders",
            "create_account_classic_pro_orders_history",
            "create_account_market_execution",
            "create_account_variable_spread",
            "create_account_classic_pro_stop_level",
            "create_account_classic_pro_commission",
        )
    ),
    /**
     * This type reuses the classic_pro and classic_standard keys, but in its own order. For
     * example, stop level comes second here but sixth in CLASSIC_PRO.
     */
    CLASSIC_STANDARD(
        type = "pro_stp_standard",
        bgRes = R.drawable.bg_classic_standard,
        titleKey = "create_account_classic_standard_title",
        descriptionKey = "create_account_classic_standard_description",
        benefitKeys = listOf(
            "create_account_classic_pro_lot_size",
            "create_account_classic_pro_stop_level",
            "create_account_classic_standard_no_commission",
            "create_account_market_execution",
            "create_account_classic_standard_variable_spread",
            "create_account_classic_pro_open_orders",
            "create_account_classic_pro_orders_history",
        )
    );

    /**
     * The extensions are declared inside the companion object, so code outside the enum must
     * import them from Companion before it can call them on a constant.
     */
    companion object {
        @Composable
        fun AccountCreationTypes.getTitle(): UiText = stringResource(titleKey).asUiText

        @Composable
        fun AccountCreationTypes.getDescription(): UiText =
            stringResource(descriptionKey).asUiText

        /**
         * Because map is inline, each stringResource call runs directly in the calling composable.
         * A constant always makes the same number of calls, for example seven for DEMO, so the
         * order of composable calls stays the same across recompositions.
         */
        @Composable
        fun AccountCreationTypes.getBenefits(): List<UiText> =
            benefitKeys.map { stringResource(it).asUiText}
    }
}
