package com.brilaria.core.domain.profile.model

data class AccountNameParams(
    val accountId: String,
    val name: String,
)
