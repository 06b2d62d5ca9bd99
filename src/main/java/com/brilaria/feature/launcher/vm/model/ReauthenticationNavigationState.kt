/*
 * Lists the two values a reauthentication navigation state can hold.
 */
package com.brilaria.feature.launcher.vm.model

enum class ReauthenticationNavigationState {
    SELF_METHOD,
    COPY_METHOD
}
