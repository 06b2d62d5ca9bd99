package com.brilaria.feature.profile.messages.messages_details.navigation

import android.net.Uri
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.brilaria.designsystem.animation.forexEnterScreenTransition
import com.brilaria.designsystem.animation.forexExitScreenTransition
import com.brilaria.feature.profile.messages.navigation.MessageParams

const val messagesDetailsRoute = "messages_details_route"

/**
 * The details route's path arguments, in the order messagesDetailGraph declares them; each is
 * Uri-encoded, so the screen reads back exactly the values of [MessageParams].
 */
val MessageParams.routeArguments: String
    get() = listOf(messageTitle, subject, date, rawTemplateBase64).joinToString("/") { Uri.encode(it) }

fun NavGraphBuilder.messagesDetailGraph(onBack: () -> Unit) {
    composable(
        route = "$messagesDetailsRoute/{senderArg}/{subjectArg}/{dateArg}/{rawArg}",
        enterTransition = forexEnterScreenTransition(),
        exitTransition = forexExitScreenTransition(),
        content = MessagesDetailGraphContent(onNavigateBack = onBack).content,
    )
}
