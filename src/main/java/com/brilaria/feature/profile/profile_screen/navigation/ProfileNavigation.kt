/*
 * Builds the profile section of the navigation graph: a nested graph whose start screen is the
 * profile menu, plus the sub-screens reachable from it. Menu clicks are switched on
 * ProfileOptionId. Ids that belong to this graph navigate on the NavController passed in. The
 * remaining ids, and actions such as live chat, proof of address, upload of an id or PDF download,
 * go back to the caller through the lambdas given to profileScreen. Every registered screen gets
 * the same onBack, so back handling is left to the caller. profileScreen has to register this
 * graph in the host's builder before navigateToProfile can resolve ProfileRoutePattern.
 */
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
import com.brilaria.feature.profile.settings.chart_cache.navigation.chartCacheScreen
import com.brilaria.feature.profile.trading_preferences.navigation.tradingPreferencesScreen
import com.brilaria.feature.profile.transaction_history.filters.navigation.transactionFilterScreen
import com.brilaria.feature.profile.transaction_history.navigation.transactionHistoryScreen
import com.brilaria.feature.profile.verification.phone.navigation.navigateToVerificationHelp
import com.brilaria.core.util.pdf_viewer.navigateToPdfViewer
import com.brilaria.feature.profile.privacy_security.change_password.navigation.navigateToChangePassword
import com.brilaria.feature.profile.privacy_security.two_f_a.navigation.navigateToTwoFAVerification
import com.brilaria.feature.profile.verification.email.navigation.EmailVerificationDestination
import com.brilaria.feature.profile.verification.phone.navigation.PhoneVerificationDestination
import com.brilaria.feature.profile.messages.messages_details.navigation.routeArguments
import com.brilaria.feature.profile.faq.navigation.FaqVideosNavigationRoute
import com.brilaria.feature.profile.transaction_history.filters.navigation.TransactionFilterNavigationRoute
import com.brilaria.feature.profile.privacy_security.two_f_a.navigation.TwoFASetupNavigationRoute
import com.brilaria.feature.profile.messages.navigation.navigateToMessages
import com.brilaria.feature.profile.call_us.navigation.navigateToCallUs
import com.brilaria.feature.profile.settings.navigation.SettingsGraph
import com.brilaria.feature.profile.about_us.navigation.navigateToAboutUs
import com.brilaria.feature.profile.trading_preferences.navigation.navigateToTradingPreferences
import com.brilaria.feature.profile.agreements.navigation.navigateToAgreements
import com.brilaria.feature.profile.notifications.navigation.navigateToNotificationSettings
import com.brilaria.feature.profile.privacy_security.navigation.navigateToPrivacySecurity
import com.brilaria.feature.profile.faq.navigation.navigateToFaq
import okhttp3.ResponseBody

/**
 * Navigates to the graph's pattern route rather than to ProfileRoute, so the nested graph is
 * entered and its start destination, the menu, is shown. Extra options such as popUpTo or
 * launchSingleTop come only from the caller; null keeps the library's default behaviour.
 */
fun NavController.navigateToProfile(navOptions: NavOptions? = null) {
    safeNavigate { navigate(route = ProfileRoutePattern, navOptions = navOptions) }
}

/**
 * Every navigation lambda inside captures navController, so it has to be the controller that owns
 * the host where this graph is built. Parameters left at their default no-op lambdas turn the
 * matching menu rows or sub-screen actions into taps that do nothing. isSelfTrading is captured as
 * passed and handed to the menu screen unchanged.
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
    // With type-safe routes, ProfileRoutePattern is the graph's own route and ProfileRoute its
    // start, so navigating to the pattern lands on the menu composable registered just below.
    navigation<ProfileRoutePattern>(
        startDestination = ProfileRoute::class,
    ) {
        // The menu screen: onItemClick is the single place where a tapped ProfileOptionId is
        // turned into navigation or a caller callback.
        composable<ProfileRoute> {
            ProfileScreen(
                isSelfTrading = isSelfTrading,
                onItemClick = { id ->
                    when (id) {
                        // Live chat and account overview are also left to the caller. Wallet does
                        // nothing when clicked.
                        ProfileOptionId.LIVE_CHAT -> onLiveChatOpen()
                        ProfileOptionId.CUSTOMER_PROFILE -> openAccountOverview()
                        ProfileOptionId.WALLET -> {}
                        // navigateToMessages targets the screen that messagesScreen registers
                        // further down; its row in turn opens a message detail.
                        ProfileOptionId.MESSAGES -> navController.navigateToMessages()
                        // Transaction history is reached by its route-name string, called straight
                        // on the controller rather than inside safeNavigate as the personal
                        // details branch is.
                        ProfileOptionId.TRANSACTION_HISTORY -> {
                            navController.navigate(
                                route = TransactionHistoryRouteName
                            )
                        }
                        // Personal details opens the destination named by ProfileDetailsRouteName,
                        // registered by profileDetailsScreen below, and goes through safeNavigate.
                        ProfileOptionId.PERSONAL_DETAILS -> {
                            navController.safeNavigate {
                                navigate(
                                    route = ProfileDetailsRouteName
                                )
                            }
                        }
                        // These destinations belong to this graph, so they are routed here; the
                        // caller's navigateToProfileItem handles only the ids it lists.
                        ProfileOptionId.CALL_US -> {
                            // Opens the destination that callUsScreen registers at the end of this
                            // graph.
                            navController.navigateToCallUs()
                        }
                        ProfileOptionId.SETTINGS -> {
                            // SettingsGraph.Route is the nested graph that settingsGraph registers
                            // below, so this lands on that graph's own start destination.
                            navController.safeNavigate { navigate(route = SettingsGraph.Route) }
                        }
                        // Both ids lead to the single about screen that aboutUsScreen registers.
                        ProfileOptionId.ABOUT_US, ProfileOptionId.ABOUT_TRADE4YOU -> {
                            navController.navigateToAboutUs()
                        }
                        // Target is the screen tradingPreferencesScreen registers below, which has
                        // only onBack wired.
                        ProfileOptionId.TRADING_PREFERENCES -> {
                            navController.navigateToTradingPreferences()
                        }
                        // Both agreement ids share one agreements screen, from which documents
                        // open in the PDF viewer.
                        ProfileOptionId.AGREEMENTS, ProfileOptionId.LEGAL_AGREEMENTS -> {
                            navController.navigateToAgreements()
                        }
                        // Each of these three rows opens a screen registered further down in this
                        // same graph.
                        ProfileOptionId.NOTIFICATIONS -> navController.navigateToNotificationSettings()
                        ProfileOptionId.PRIVACY_AND_SECURITY -> navController.navigateToPrivacySecurity()
                        ProfileOptionId.FAQ -> navController.navigateToFaq()
                        // Same string route that the details graph's navigateToKycVerification
                        // uses, so both paths reach the graph kycVerificationGraph registers at
                        // the end.
                        ProfileOptionId.KYC -> navController.navigate(route = KycVerificationRouteName)
                        // My accounts, verification, bug reports and log out are the caller's.
                        else -> navigateToProfileItem(id)
                    }
                },
                onTradingMethodSwitchNavigate = onTradingMethodSwitchNavigate,
                onLiveChatOpen = onLiveChatOpen,
                completePersonalData = completePersonalData
            )
        }
        // The four unnamed lambdas are positional, in the order profileDetailsScreen declares
        // them: e-mail, e-mail code, phone, then phone code. Further down,
        // navigateBackToProfileDetails pops to the literal "profile_details_route" and keeps it
        // (inclusive = false), so that string must stay equal to the details screen's registered
        // route.
        profileDetailsScreen(
            onBack,
            { email ->
                navController.navigate(route = EmailVerificationDestination(email))
            },
            { email ->
                navController.navigate(route = EmailVerificationRouteName + email)
            },
            { phone ->
                navController.navigate(route = PhoneVerificationDestination(phone))
            },
            { phone ->
                navController.navigate(route = PhoneVerificationRouteName + phone)
            },
            navigateToProofOfAddress = navigateToProofOfAddress,
            navigateToUploadId = navigateToUploadId,
            navigateBackToProfileDetails = {
                navController.popBackStack(
                    route = "profile_details_route",
                    inclusive = false
                )
            },
            navigateToVerificationHelpScreen = { isPhone ->
                navController.navigateToVerificationHelp(isPhone)
            },
            navigateToLiveChat = onLiveChatOpen,
            navigateToKycVerification = { navController.navigate(route = KycVerificationRouteName) },
            navController = navController
        )
        // The title and video url of navigateToFaqVideos become the videos route's arguments.
        faqScreen(
            onBack = onBack,
            openLiveChat = onLiveChatOpen,
            navigateToFaqVideos = { title, videoUrl ->
                navController.safeNavigate {
                    // The title and url are carried as fields of the route object, so
                    // faqVideosScreen reads them back from the back stack entry.
                    navigate(
                        route = FaqVideosNavigationRoute(title, videoUrl)
                    )
                }
            }
        )
        // Destination for FaqVideosNavigationRoute; onBack is its only callback.
        faqVideosScreen(
            onBack = onBack,
        )
        // Opened from the trading preferences menu row. Only onBack is wired, so this screen
        // starts no further navigation here.
        tradingPreferencesScreen(
            onBack = onBack,
        )
        // The selectedTab given by the history screen is passed unchanged into
        // TransactionFilterNavigationRoute, so the filter screen opens for that tab.
        transactionHistoryScreen(
            onBack = onBack,
            navigateToTransactionFilter = { selectedTab ->
                navController.safeNavigate {
                    navigate(
                        route = TransactionFilterNavigationRoute(selectedTab)
                    )
                }
            }
        )
        // Gets the controller itself rather than callbacks, so any navigation the filter screen
        // does happens inside transactionFilterScreen.
        transactionFilterScreen(
            onBack = onBack,
            navController = navController
        )
        // Both callbacks open a verification screen of the profile details graph with the
        // number or address passed in by the notification screen.
        notificationSettingsScreen(
            onBack = onBack,
            navigateToPhoneVerification = {
                navController.navigate(
                    route = PhoneVerificationDestination(it.orEmpty())
                )
            },
            navigateToEmailVerification = {
                navController.navigate(
                    route = EmailVerificationDestination(it.orEmpty())
                )
            },
            onOpenNotificationDialog = onOpenNotificationDialog
        )


        // openLiveChat is wired to the live chat callback, so that action leaves this graph
        // through the caller.
        privacySecurityScreen(
            onBack = onBack,
            navigateToChangePassword = {
                navController.navigateToChangePassword()
            },
            navigateToTwoFAVerification = { verificationType ->
                navController.navigateToTwoFAVerification(verificationType)
            },
            openLiveChat = onLiveChatOpen,
        )

        // The setup screen goes on to the verification screen that finalises two-factor
        // authentication.
        twoFASetupScreen(
            onBack = onBack,
            navigateToVerification = { verificationType ->
                navController.navigateToTwoFAVerification(verificationType)
            }
        )

        // navigateToTwoFASetup opens the setup screen with the secret and url it receives.
        twoFAVerificationScreen(
            onBack = onBack,
            navigateToTwoFASetup = { secret, url -> navController.navigate(route = TwoFASetupNavigationRoute(secret, url)) },
            navigateToPrivacySecurity = {
                navController.navigate(
                    route = PrivacySecurityNavigationRoute,
                ) {
                    // Example: the stack profile, privacy, 2FA verification, setup, verification
                    // becomes profile, privacy. Everything above the existing privacy entry is
                    // popped, and inclusive = false keeps that entry.
                    popUpTo(route = PrivacySecurityNavigationRoute) {
                        inclusive = false
                    }
                    // After the pop, privacy is already on top, so this reuses that entry instead
                    // of pushing a second privacy screen onto it.
                    launchSingleTop = true
                }
            },
            navController = navController
        )

        // Settings is its own nested graph with the shared controller, so the moves between its
        // screens are decided inside settingsGraph. It is entered through SettingsGraph.Route from
        // the menu.
        settingsGraph(
            onBack = onBack,
            navController = navController,
        )
        // Registered at this graph's level next to settingsGraph, with only onBack wired.
        chartCacheScreen(
            onBack = onBack,
        )

        // Target of navigateToCallUs from the menu. onBack is its only callback.
        callUsScreen(
            onBack = onBack
        )
        // Registers the detail destination that the messages screen below reaches by a string
        // route.
        messagesDetailGraph(
            onBack = onBack
        )
        // The detail route is built by string concatenation: MessagesDetailsRouteName followed by
        // the message's routeArguments. That suffix therefore has to match the argument pattern
        // that messagesDetailGraph declares, or navigate will find no destination.
        messagesScreen(
            onBack = onBack,
            navigateToMessageDetails = {
                navController.navigate(
                    route = MessagesDetailsRouteName + it.routeArguments
                )
            }
        )

        // The single screen behind both about ids in the menu.
        aboutUsScreen(
            onBack = onBack
        )

        // Agreement links open in the PDF viewer that agreementsScreen registers.
        agreementsScreen(
            onBack = onBack,
            navigateToPdfViewer = {
                navController.navigateToPdfViewer(it)
            }
        )
        // Contact us inside KYC opens live chat through the caller. downloadPdf and
        // onDocumentTypeClicked pass straight through, and when the caller leaves them out they
        // default to lambdas that do nothing.
        kycVerificationGraph(
            onBack = onBack,
            openContactUs = onLiveChatOpen,
            downloadPdf = downloadPdf,
            onDocumentTypeClicked = onDocumentTypeClicked,
            navController = navController
        )
    }
}
