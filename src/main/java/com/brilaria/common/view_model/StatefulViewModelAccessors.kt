package com.brilaria.common.view_model

import androidx.compose.runtime.Composable

/**
 * Callers use the accessor form of [StatefulViewModel.state] and [StatefulViewModel.uiState].
 */
fun <S : Any> StatefulViewModel<S>.getState(): S = state

fun <S : Any> StatefulViewModel<S>.setState(value: S) {
    state = value
}

@Composable
fun <S : Any> StatefulViewModel<S>.getUiState(): S = uiState

/**
 * Replaces the state with the one [reducer] builds from the current state.
 */
fun <S : Any> StatefulViewModel<S>.setState(reducer: S.() -> S) {
    state = state.reducer()
}
