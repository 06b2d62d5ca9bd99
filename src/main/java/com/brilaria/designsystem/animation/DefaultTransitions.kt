/*
 * Builds navigation transition lambdas for NavBackStackEntry destinations, returned as functions
 * so they can be passed as enter or exit transitions. The first pair slides content within its
 * container over 400 milliseconds, by default up when entering and down when exiting; the second
 * pair fades while sliding horizontally.
 */
package com.brilaria.designsystem.animation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

fun forexEnterTransition(
    towards: AnimatedContentTransitionScope.SlideDirection = AnimatedContentTransitionScope.SlideDirection.Up,
): (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition) =
    { slideIntoContainer(towards, animationSpec = tween(400)) }

fun forexExitTransition(
    towards: AnimatedContentTransitionScope.SlideDirection = AnimatedContentTransitionScope.SlideDirection.Down,
): (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition) =
    { slideOutOfContainer(towards, animationSpec = tween(400)) }

fun forexEnterScreenTransition(): (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition) =
    { fadeIn().plus(slideInHorizontally { it }) }

fun forexExitScreenTransition(): (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition) =
    { fadeOut().plus(slideOutHorizontally { it }) }
