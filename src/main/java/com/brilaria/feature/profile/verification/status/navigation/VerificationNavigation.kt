/*
 * Builds a nested verification graph and offers a way to enter it from outside. The graph opens on
 * the status screen. Its step callback sends unverified steps to the address, example, upload or
 * ID selection screens. The example and ID selection screens then lead on to the upload screen,
 * which starts in camera, gallery or status mode. Every screen gets the same NavController, so
 * each forward and back move changes one shared back stack.
 */
package com.brilaria.feature.profile.verification.status.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.navigation

import com.brilaria.common.navigation.safeNavigate
import com.brilaria.core.domain.verification.model.DocumentType
import com.brilaria.core.domain.verification.model.VerificationStatus
import com.brilaria.feature.profile.verification.address.navigation.addressVerificationScreen
import com.brilaria.feature.profile.verification.address.navigation.navigateToAddressVerification
import com.brilaria.feature.profile.verification.example.navigation.navigateToVerificationExample
import com.brilaria.feature.profile.verification.example.navigation.verificationExampleScreen
import com.brilaria.feature.profile.verification.id.navigation.documentIdSelectionScreen
import com.brilaria.feature.profile.verification.id.navigation.navigateToDocumentIdSelection
import com.brilaria.feature.profile.verification.status.VerificationStatusRoute
import com.brilaria.feature.profile.verification.status.model.VerificationStepType
import com.brilaria.feature.profile.verification.upload.model.InitScreenState
import com.brilaria.feature.profile.verification.upload.navigation.documentUploadScreen
import com.brilaria.feature.profile.verification.upload.navigation.navigateToDocumentUploadScreen

fun NavController.navigateToVerificationGraph(navOptions: NavOptions? = null) {
    // The target is the graph's own route, not the status screen's route, so entering always lands
    // on the graph's start destination.
    safeNavigate { navigate(route = VerificationNavigationRoutePattern, navOptions) }
}

fun NavGraphBuilder.verificationGraph(navController: NavController) {
    // The graph and its start screen use two different serializable objects. The graph is keyed by
    // the pattern object, and the status screen is keyed by VerificationNavigationRoute.
    navigation<VerificationNavigationRoutePattern>(startDestination = VerificationNavigationRoute::class) {
        composable<VerificationNavigationRoute> {
            VerificationStatusRoute(
                onStepClicked = { step ->
                    if (!step.status.verified()) {
                        // A step that is already verified does nothing. Among unverified steps,
                        // any type not listed below also falls through to Unit.
                        when (step.type) {
                            VerificationStepType.RESIDENCE -> navController.navigateToAddressVerification()
                            // Address steps use the utility bill document type on both branches.
                            VerificationStepType.ADDRESS -> {
                                when {
                                    // An IDLE address step opens the example screen first. Any
                                    // other unverified status skips the example and goes straight
                                    // to upload in STATUS mode.
                                    step.status == VerificationStatus.IDLE -> navController.navigateToVerificationExample(
                                        DocumentType.UtilityBill.stringValue
                                    )

                                    else -> navController.navigateToDocumentUploadScreen(
                                        false,
                                        initScreenState = InitScreenState.STATUS,
                                        documentType = DocumentType.UtilityBill.stringValue
                                    )
                                }
                            }

                            // ID steps do not fix a document type here. The type is chosen on the
                            // selection screen.
                            VerificationStepType.ID ->
                                navController.navigateToDocumentIdSelection()

                            else -> Unit
                        }
                    }
                },
                onNavigateBack = { navController.navigateUp() }
            )
        }

        // Whatever document type string the example screen hands back goes unchanged to the upload
        // screen. The button pressed decides whether upload starts in CAMERA or GALLERY mode.
        verificationExampleScreen(
            navController,
            onTakePhoto = {
                navController.navigateToDocumentUploadScreen(
                    false,
                    initScreenState = InitScreenState.CAMERA,
                    documentType = it
                )
            },
            onOpenGallery = {
                navController.navigateToDocumentUploadScreen(
                    false,
                    initScreenState = InitScreenState.GALLERY,
                    documentType = it
                )
            }
        )

        // The address screen's only exit wired here is popping back up the stack.
        addressVerificationScreen(
            onBack = {
                navController.navigateUp()
            }
        )
        // Unlike the other routes into the example screen, this one passes hideButton = true.
        documentUploadScreen(
            onOpenExample = { navController.navigateToVerificationExample(it, hideButton = true) },
            navController = navController
        )
        // If needExample is true, the chosen type goes to the example screen, and from there to
        // upload through camera or gallery. Otherwise upload opens directly in STATUS mode for
        // that type.
        documentIdSelectionScreen(
            navController = navController,
            onIdSelected = { type, needExample ->
                if (needExample) {
                    // No hideButton argument is passed here, unlike the route from the upload
                    // screen.
                    navController.navigateToVerificationExample(type.stringValue)
                } else {
                    navController.navigateToDocumentUploadScreen(
                        false,
                        documentType = type.stringValue,
                        initScreenState = InitScreenState.STATUS
                    )
                }
            }
        )
    }
}
