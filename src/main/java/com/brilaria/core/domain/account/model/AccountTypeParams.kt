package com.brilaria.core.domain.account.model

/**
 * The parameters a new account of a type can be created with, each with its default and choices.
 */
data class AccountTypeParams(
    val required: Boolean,
    val children: Children,
) {
    data class Children(
        val leverage: Param,
        val currency: Param,
        val swapType: Param,
        val sendReport: Param,
        val password: Param,
    )

    data class Param(
        val value: String = "",
        val required: Boolean = false,
        val choices: Map<String, String> = emptyMap(),
    )
}
