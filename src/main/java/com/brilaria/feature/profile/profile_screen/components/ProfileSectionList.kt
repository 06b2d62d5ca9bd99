/*
 * Shows the profile screen as one lazily built vertical list. While loading, the list holds only a
 * loading placeholder. Once loaded, it holds the main account card, then one row per profile
 * section, then jurisdiction info last. Clicks reach the caller as a ProfileOptionId through
 * onItemClick; only the personal-data verification case goes to completeProfileSetup instead.
 */
package com.brilaria.feature.profile.profile_screen.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brilaria.common.model.profile.ProfileOptionId
import com.brilaria.core.domain.balance.model.AccountBannerVerificationState
import com.brilaria.core.domain.deposit_limit.model.DepositLimitData
import com.brilaria.feature.profile.profile_screen.model.ProfileCardItem
import com.brilaria.feature.profile.profile_screen.model.ProfileItem

/**
 * isLoading defaults to true, so a caller that omits it sees only the loading row and none of the
 * profile content.
 */
@Composable
internal fun ProfileSectionList(
    modifier: Modifier = Modifier,
    profileSections: List<ProfileItem>,
    profileMainCard: ProfileCardItem,
    listState: LazyListState,
    isKycVisible: Boolean = false,
    currentJurisdictionInfo: String?,
    completeProfileSetup: () -> Unit,
    onItemClick: (ProfileOptionId) -> Unit = {},
    isLoading: Boolean = true,
    depositLimitData: DepositLimitData,
    showDepositLimitInfoBottomSheet: () -> Unit = {},
) {
    // SUMSUB_ACCOUNT_VERIFICATION when SumSub is enabled, DEFAULT_ACCOUNT_VERIFICATION otherwise
    val verifyId = if (profileMainCard.isSumSubEnabled) {
        ProfileOptionId.SUMSUB_ACCOUNT_VERIFICATION
    } else {
        ProfileOptionId.DEFAULT_ACCOUNT_VERIFICATION
    }

    // listState comes from the caller, so the scroll position is held outside this composable.
    LazyColumn(
        modifier = modifier,
        state = listState
    ) {
        if (isLoading) {
            item {
                ProfileSectionLoading()
            }
        } else {
            item {
                // Each callback is wrapped in remember with the values it captures as keys, so the
                // same lambda is reused across recompositions until one of those keys changes.
                ProfileMainCard(
                    username = profileMainCard.username,
                    userInitials = profileMainCard.userInitials,
                    contactInformation = profileMainCard.contactInformation,
                    isKycVerificationVisible = isKycVisible,
                    accountBannerVerificationState = profileMainCard.verificationState,
                    onVerify = remember(profileMainCard, completeProfileSetup, onItemClick, verifyId) {
                        {
                            // A card in PERSONAL_DATA_VERIFICATION state runs
                            // completeProfileSetup. Any other state sends verifyId; for example,
                            // with SumSub enabled the tap sends SUMSUB_ACCOUNT_VERIFICATION.
                            if (profileMainCard.verificationState == AccountBannerVerificationState.PERSONAL_DATA_VERIFICATION) {
                                completeProfileSetup()
                            } else {
                                onItemClick(verifyId)
                            }
                        }
                    },
                    onKycVerify = remember(onItemClick) {
                        { onItemClick(ProfileOptionId.KYC) }
                    },
                    onProfileCardClicked = remember(onItemClick) {
                        { onItemClick(ProfileOptionId.PERSONAL_DETAILS) }
                    },
                    depositLimitData = depositLimitData,
                    showDepositLimitInfoBottomSheet = showDepositLimitInfoBottomSheet
                )

                // The spacer sits inside the card's own item, so the 20 dp gap scrolls together
                // with the card.
                Spacer(modifier = Modifier.height(20.dp))
            }

            // Each row gets the whole list plus its index rather than one element. An empty
            // profileSections adds no rows, so the jurisdiction item follows the card directly.
            items(profileSections.size) { index ->
                ProfileSectionItem(
                    profileSections = profileSections,
                    onItemClick = onItemClick,
                    index = index
                )
            }

            // currentJurisdictionInfo is passed through even when null.
            item {
                JurisdictionInfo(
                    jurisdictionInfo = currentJurisdictionInfo
                )
            }
        }
    }
}
