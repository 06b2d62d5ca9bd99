/*
 * Collects route names from other feature packages under profile-local names, so the profile graph
 * refers to all of them from one place.
 */
package com.brilaria.feature.profile.profile_screen.navigation

import com.brilaria.feature.profile.kyc.verification.navigation.kycVerificationRoutePattern
import com.brilaria.feature.profile.messages.messages_details.navigation.messagesDetailsRoute
import com.brilaria.feature.profile.profile_details.navigation.profileDetailsGraph
import com.brilaria.feature.profile.transaction_history.navigation.TransactionHistoryNavigationRoute

/**
 * Routes the profile graph navigates to. The string ones are prefixes: the caller appends the
 * route's arguments.
 */
internal val TransactionHistoryRouteName = TransactionHistoryNavigationRoute

/**
 * This compiles as const only while profileDetailsGraph stays a compile-time constant; the same
 * holds for the next line.
 */
internal const val ProfileDetailsRouteName = profileDetailsGraph

internal const val KycVerificationRouteName = kycVerificationRoutePattern

/**
 * Ends with a slash, so an appended argument forms the next path segment.
 */
internal const val EmailVerificationRouteName = "email_verification_code_route/"

internal const val PhoneVerificationRouteName = "phone_verification_code_route/"

/**
 * Appending MessageParams.routeArguments gives the four-segment path that messagesDetailGraph
 * declares.
 */
internal const val MessagesDetailsRouteName = "$messagesDetailsRoute/"
