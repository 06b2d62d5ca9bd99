/*
 * Account categories with the label shown for each.
 */
package com.brilaria.feature.profile.accounts.accounts_shared.model

enum class MyAccountType(val displayName: String) {
    TRADER("Trader"),
    DEMO("Demo"),
    LEADER("Leader"),
    PARTNER("Partner"),
    ARCHIVED("Archived"),
    COPY("Copy")
}
