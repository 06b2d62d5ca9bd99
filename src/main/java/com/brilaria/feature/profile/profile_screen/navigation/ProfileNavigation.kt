package com.brilaria.feature.profile.profile_screen.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.brilaria.common.model.profile.ProfileOptionId
import com.brilaria.common.navigation.safeNavigate
import com.brilaria.core.domain.account.model.AccountVerificationProvider
import com.brilaria.core.domain.verification.model.VerificationStatusWrapper
import com.brilaria.feature.profile.about_us.navigation.aboutUsScreen
import com.brilaria.feature.profile.agreements.navigation.agreementsScreen
import com.brilaria.feature.profile.call_us.navigation.callUsScreen
import com.brilaria.feature.profile.faq.navigation.faqScreen
import com.brilaria.feature.profile.faq.navigation.faqVideosScreen
import com.brilaria.feature.profile.kyc.verification.navigation.kycVerificationGraph
import com.brilaria.feature.profile.messages.messages_details.navigation.messagesDetailGraph
import com.brilaria.feature.profile.messages.navigation.messagesScreen
import com.brilaria.feature.profile.notifications.navigation.notificationSettingsScreen
import com.brilaria.feature.profile.privacy_security.navigation.PrivacySecurityNavigationRoute
import com.brilaria.feature.profile.privacy_security.navigation.privacySecurityScreen
import com.brilaria.feature.profile.privacy_security.two_f_a.navigation.twoFASetupScreen
import com.brilaria.feature.profile.privacy_security.two_f_a.navigation.twoFAVerificationScreen
import com.brilaria.feature.profile.profile_details.navigation.profileDetailsScreen
import com.brilaria.feature.profile.settings.navigation.settingsGraph
import com.brilaria.feature.profile.trading_preferences.navigation.tradingPreferencesScreen
import com.brilaria.feature.profile.transaction_history.filters.navigation.transactionFilterScreen
import com.brilaria.feature.profile.transaction_history.navigation.transactionHistoryScreen
import com.brilaria.feature.profile.verification.phone.navigation.navigateToVerificationHelp
import okhttp3.ResponseBody

fun NavController.navigateToProfile(navOptions: NavOptions? = null) {
    safeNavigate { navigate(route = ProfileRoutePattern, navOptions = navOptions) }
}

/**
 * The same onBack is handed to every screen in the graph, so each of them exits the same way
 * rather than popping its own entry.
 */
fun NavGraphBuilder.profileScreen(
    onBack: () -> Unit = {},
    navController: NavController,
    onTradingMethodSwitchNavigate: () -> Unit = { },
    onLiveChatOpen: () -> Unit = { },
    isSelfTrading: Boolean,
    navigateToProfileItem: (ProfileOptionId) -> Unit = { },
    navigateToProofOfAddress: (AccountVerificationProvider, VerificationStatusWrapper) -> Unit,
    navigateToUploadId: (AccountVerificationProvider) -> Unit,
    downloadPdf: (ResponseBody) -> Unit = {},
    onDocumentTypeClicked : (String) -> Unit = {},
    onOpenNotificationDialog: () -> Unit,
    openAccountOverview: () -> Unit = {},
    completePersonalData: () -> Unit = {},
) {
    // Navigating to ProfileRoutePattern opens this nested graph, which always lands on
    // ProfileRoute first. Every destination below is reachable only as part of this graph.
    navigation<ProfileRoutePattern>(
        startDestination = ProfileRoute::class,
    ) {
        composable<ProfileRoute> {
            ProfileScreen(
                isSelfTrading = isSelfTrading,
                onItemClick = { id ->
                    when (id) {
                        // Live chat and account overview are also left to the caller. Wallet,
                        // messages and any id not listed here do nothing when clicked.
                        ProfileOptionId.LIVE_CHAT -> onLiveChatOpen()
                        ProfileOptionId.CUSTOMER_PROFILE -> openAccountOverview()
                        ProfileOptionId.WALLET -> {}
                        ProfileOptionId.MESSAGES -> {}
                        ProfileOptionId.TRANSACTION_HISTORY -> {
                            navController.navigate(
                                route = TransactionHistoryRouteName
                            )
                        }
                        ProfileOptionId.PERSONAL_DETAILS -> {
                            navController.safeNavigate {
                                navigate(
                                    route = ProfileDetailsRouteName
                                )
                            }
                        }
                        ProfileOptionId.CALL_US -> {
                            // These options are not routed here. The caller receives the id and
                            // chooses the destination.
                            navigateToProfileItem(ProfileOptionId.CALL_US)
                        }
                        ProfileOptionId.SETTINGS -> {
                            navigateToProfileItem(ProfileOptionId.SETTINGS)
                        }
                        ProfileOptionId.ABOUT_US -> {
                            navigateToProfileItem(ProfileOptionId.ABOUT_US)
                        }
                        ProfileOptionId.TRADING_PREFERENCES -> {
                            navigateToProfileItem(ProfileOptionId.TRADING_PREFERENCES)
                        }
                        ProfileOptionId.AGREEMENTS -> {
                            navigateToProfileItem(ProfileOptionId.AGREEMENTS)
                        }
                        else -> {}
                    }
                },
                onTradingMethodSwitchNavigate = onTradingMethodSwitchNavigate,
                onLiveChatOpen = onLiveChatOpen,
                completePersonalData = completePersonalData
            )
        }
        // The four unnamed lambdas are positional, so their order decides which prefix gets each
        // route suffix: KYC, phone, email, then proof of address. Reordering them sends a screen
        // to the wrong verification flow. Further down, navigateBackWithComplete pops to the
        // literal "profile_details_route" and keeps it (inclusive = false), so that string must
        // stay equal to the details screen's registered route.
        profileDetailsScreen(
            onBack,
            { route ->
                navController.navigate(route = KycVerificationRouteName + route)
            },
            { route ->
                navController.navigate(route = PhoneVerificationRouteName + route)
            },
            { route ->
                navController.navigate(route = EmailVerificationRouteName + route)
            },
            { route ->
                navController.navigate(route = ProofOfAddressRouteName + route)
            },
            onOpenAddress = navigateToProofOfAddress,
            onOpenIdCard = navigateToUploadId,
            navigateBackWithComplete = {
                navController.popBackStack(
                    route = "profile_details_route",
                    inclusive = false
                )
            },
            navigateToHelpOptions = { isPhone ->
                navController.navigateToVerificationHelp(isPhone)
            },
            onLiveChatOpen = onLiveChatOpen,
            openPrivacySecurityScreen = { navController.navigate(route = PrivacySecurityNavigationRoute) },
            openAddAdditionalAccount = { navController.navigate(route = AddAdditionalAccountNavigationRoute) },
            navController = navController
        )
        // The two arguments of onOpenVideos are ignored, so every call opens the same videos
        // route.
        faqScreen(
            onBack = onBack,
            onOpenHelpScreen = onLiveChatOpen,
            onOpenVideos = { _, _ ->
                navController.safeNavigate {
                    navigate(
                        route = FaqVideosRouteName
                    )
                }
            }
        )
        faqVideosScreen(
            onBack = onBack,
        )
        tradingPreferencesScreen(
            onBack = onBack,
        )
        transactionHistoryScreen(
            onBack = onBack,
            openTransactionFilterScreen = {
                navController.safeNavigate {
                    navigate(
                        route = TransactionFiltersRouteName
                    )
                }
            }
        )
        transactionFilterScreen(
            onBack = onBack,
            navController = navController
        )
        // Both callbacks build a route from the same prefix, so only the suffix passed in by the
        // notification screen tells the two destinations apart.
        notificationSettingsScreen(
            onBack = onBack,
            openNotificationSettingsAdvancedScreen = {
                navController.navigate(
                    route = NotificationSettingsRouteName + it
                )
            },
            openOtherServicesScreen = {
                navController.navigate(
                    route = NotificationSettingsRouteName + it
                )
            },
            openPromptToEnableNotificationsDialog = onOpenNotificationDialog
        )


        // openWebsite is wired to the live chat callback, so that action leaves this graph through
        // the caller.
        privacySecurityScreen(
            onBack = onBack,
            onOpenTransactionHistoryScreen = {
                navController.safeNavigate {
                    navigate(
                        route = TransactionHistoryRouteName
                    )
                }
            },
            faqItem = { questionId ->
                navController.navigate(
                    route = FaqRouteName + questionId
                )
            },
            openWebsite = onLiveChatOpen,
        )

        // Returns to the privacy & security screen, keeping it on the back stack
        twoFASetupScreen(
            onCTAButtonClick = {
                navController.navigate(
                    route = PrivacySecurityNavigationRoute,
                ) {
                    // Clears every screen above the privacy and security screen while keeping that
                    // screen itself. Together with launchSingleTop, this returns to the existing
                    // screen instead of pushing a second copy on top.
                    popUpTo(route = PrivacySecurityNavigationRoute) {
                        inclusive = false
                    }
                    launchSingleTop = true
                }
            },
            openUrl = { url -> navController.navigate(route = AboutUsNavigationRoute + url) }
        )

        // onSetupClick ignores both arguments and always opens the setup screen through its fixed
        // route name.
        twoFAVerificationScreen(
            onBack = onBack,
            onSetupClick = { _, _ -> navController.navigate(route = TwoFASetupRouteName) },
            onCTAButtonClick = {
                navController.navigate(
                    route = PrivacySecurityNavigationRoute,
                ) {
                    // This matches the setup screen's CTA, so leaving two-factor setup from either
                    // the verification or setup screen ends on the same privacy and security
                    // entry.
                    popUpTo(route = PrivacySecurityNavigationRoute) {
                        inclusive = false
                    }
                    launchSingleTop = true
                }
            },
            navController = navController
        )

        settingsGraph(
            onBack = onBack,
            navController = navController,
        )

        callUsScreen(
            onBack = onBack
        )
        // The message detail graph is registered here, so the MessagesDetailsRouteName suffix
        // built in messagesScreen resolves within this profile graph.
        messagesDetailGraph(
            onBack = onBack
        )
        messagesScreen(
            onBack = onBack,
            openMessageDetails = {
                navController.navigate(
                    route = MessagesDetailsRouteName + it
                )
            }
        )

        aboutUsScreen(
            onBack = onBack
        )

        // Agreement links reuse the about-us route with the link appended, the same pattern the
        // 2FA setup screen uses for its openUrl.
        agreementsScreen(
            onBack = onBack,
            openWebsite = {
                navController.navigate(
                    route = AboutUsNavigationRoute + it
                )
            }
        )
        // openWebUrl ignores the value it receives and navigates to one fixed route.
        kycVerificationGraph(
            openWebUrl = {
                navController.navigate(
                    route = "https_website"
                )
            },
            openHelpScreen = onLiveChatOpen,
            downloadPdf = downloadPdf,
            onDocumentTypeClicked = onDocumentTypeClicked,
            navController = navController
        )
    }
}
